// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.android.trade.model;

/**
 * 打开方式
 */
public enum OpenType {
    Auto
}
