/*
 * Read-only holder for one page of earnings orders: code and msg, then data with a question link
 * and text, a page number and the order list. Only getters exist, so values come from something
 * that writes private fields directly. Each order keeps amounts and labels as Strings and its pay
 * time as a long.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 收益订单列表
 */
public class TaoBao_GatherOrderListBean {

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

        private QuestionBean question;
        /**
         * Reads 0 when unset, so a missing page number cannot be told apart from page 0.
         */
        private int page;
        /**
         * Returned as stored; null when unset, so callers check it before iterating.
         */
        private List<ListBean> list;

        public QuestionBean getQuestion() {
            return question;
        }

        public int getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class QuestionBean {

            private String url;
            private String text;

            public String getUrl() {
                return url;
            }

            public String getText() {
                return text;
            }
        }

        public static class ListBean {

            private String mall_name;
            private String status_text;
            private String remark;
            private String background;
            /**
             * profit_money, pay_price and price are separate texts; "19.90" minus "15.00" gives
             * 4.90 only after the caller parses both.
             */
            private String profit_money;
            private String item_img;
            private String order_type_name;
            private String item_title;
            private String pay_price;
            private String price;
            /**
             * The only long field in the order; unset, it reads 0L.
             */
            private long pay_time;
            private String order_num;

            public String getMall_name() {
                return mall_name;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getRemark() {
                return remark;
            }

            public String getBackground() {
                return background;
            }

            public String getProfit_money() {
                return profit_money;
            }

            public String getItem_img() {
                return item_img;
            }

            public String getOrder_type_name() {
                return order_type_name;
            }

            public String getItem_title() {
                return item_title;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getPrice() {
                return price;
            }

            public long getPay_time() {
                return pay_time;
            }

            public String getOrder_num() {
                return order_num;
            }
        }
    }
}
