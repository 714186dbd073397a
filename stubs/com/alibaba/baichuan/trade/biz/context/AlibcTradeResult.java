// Stand-in for the Alibaba Baichuan trade SDK (shop trade and sign-in service), which cannot be had here.
package com.alibaba.baichuan.trade.biz.context;

/**
 * 电商操作成功的结果
 */
public class AlibcTradeResult {
}
