// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * 电商页面结果回调
 */
public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
