/*
 * Search screen callbacks: goods results and parsed passwords arrive as beans, while error text
 * arrives as a plain string.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SearchGoodsBean;

public interface SearchCommodityView extends BaseView {
    void getSearchGoods(Home_SearchGoodsBean bean);//搜索返回的商品
    void getParsePassword(Home_ParsePasswordBean bean);//视频下方当前商品的口令
    void errorCheck(String bean);//淘宝与拼多多口令错误显示
}
