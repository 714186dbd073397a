// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * 客户端打开失败时的处理方式
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
