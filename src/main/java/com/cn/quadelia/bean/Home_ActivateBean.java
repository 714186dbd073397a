/*
 * Holds a parsed activation payment reply. It has getters only, so values come solely from
 * parsing.
 */
package com.cn.quadelia.bean;

/**
 * 超级创客开通支付结果
 */
public class Home_ActivateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_num;
        private int type;
        /**
         * Reuses the payment type nested in Home_PaymentBean, so any change there changes this
         * reply too.
         */
        private Home_PaymentBean.DataBean.PaymentBean payment;

        public String getOrder_num() {
            return order_num;
        }

        public int getType() {
            return type;
        }

        public Home_PaymentBean.DataBean.PaymentBean getPayment() {
            return payment;
        }
    }
}
