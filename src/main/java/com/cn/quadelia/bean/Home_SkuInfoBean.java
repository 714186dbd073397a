/*
 * Holds the reply for one chosen spec: a code and message wrap a DataBean with the spec's image,
 * price and stock. Only getters exist, so nothing here changes the values.
 */
package com.cn.quadelia.bean;

/**
 * 所选规格的价格与库存
 */
public class Home_SkuInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sku_thumb;
        /**
         * market_price is a String, so parse it before any arithmetic; stock and sku_amount are
         * ints that stay 0 if never set.
         */
        private String market_price;
        private int stock;
        private int sku_amount;

        public String getSku_thumb() {
            return sku_thumb;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getStock() {
            return stock;
        }

        public int getSku_amount() {
            return sku_amount;
        }
    }
}
