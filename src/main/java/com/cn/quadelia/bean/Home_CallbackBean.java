/*
 * Holds a parsed payment-result reply. Its data holds a message and a goods summary with image,
 * title, name, address, pay type and pay time. Both nested types are Serializable, so the data
 * object can be put into an intent as one extra.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;

/**
 * 支付结果，DataBean 传给支付结果页
 */
public class Home_CallbackBean {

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

    /**
     * Serializing this type also writes goods, so GoodsBean must stay Serializable as well.
     */
    public static class DataBean implements Serializable {

        private String message;
        private GoodsBean goods;

        public String getMessage() {
            return message;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean implements Serializable {

            private String image;
            private String title;
            private String realname;
            private String address;
            /**
             * An int, so an unset value reads 0. Its meaning is not mapped here.
             */
            private int pay_type;
            /**
             * A long, so it stays exact for large values. Its unit is not set here.
             */
            private long pay_time;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getRealname() {
                return realname;
            }

            public String getAddress() {
                return address;
            }

            public int getPay_type() {
                return pay_type;
            }

            public long getPay_time() {
                return pay_time;
            }
        }
    }
}
