/*
 * Holds one page of a parsed order list: a result code, then data with a page number and a list of
 * orders. Each order carries product text, price and quantity as Strings, a shop logo and name, an
 * int status with its display text, and the order number. Values are filled from JSON by
 * reflection and can only be read. Absent keys leave Strings null and ints zero.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 商城订单列表
 */
public class Home_OrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int page;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String image;
            private String title;
            private String sku_names;
            private String price;
            private String buy_num;
            private String pay_price;
            private String logo;
            private String name;
            /**
             * Numeric code paired with status_text. A missing key yields 0, which callers cannot
             * tell apart from a real status of 0.
             */
            private int order_status;
            private String status_text;
            private String order_num;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getSku_names() {
                return sku_names;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getOrder_num() {
                return order_num;
            }
        }
    }
}
