/*
 * Holds a parsed order result: a result code, then data with a balance, an order number and a
 * payment object. The payment object carries app id, partner id, prepay id, package, nonce,
 * timestamp and sign, all read-only after parsing.
 */
package com.cn.quadelia.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单支付结果，payment 为微信支付参数
 */
public class Home_PaymentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;
        private String order_num;
        private PaymentBean payment;

        public String getBalance() {
            return balance;
        }

        public String getOrder_num() {
            return order_num;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public static class PaymentBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the annotation maps the JSON key onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * A long, unlike the other payment fields, which are Strings; a caller that needs it
             * as text must convert it.
             */
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
