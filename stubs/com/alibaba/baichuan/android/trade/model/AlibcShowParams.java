// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/**
 * 页面打开方式参数（服务不可用，只接收不使用）
 */
public class AlibcShowParams {

    public void setOpenType(OpenType openType) {
    }

    public void setClientType(String clientType) {
    }

    public void setBackUrl(String backUrl) {
    }

    public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
    }
}
