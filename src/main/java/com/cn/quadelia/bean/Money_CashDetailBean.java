/*
 * Holds a withdrawal-detail response: code and msg, plus data with an int status, a status text
 * and three strings for the amount, the charge and the card. Money values stay as text, and each
 * getter returns what its setter stored.
 */
package com.cn.quadelia.bean;

/**
 * 提现详情
 */
public class Money_CashDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The note describes only the value 1. The default 0 when unset, and any other value, fall
         * outside it.
         */
        private int status;//1 已到账
        private String status_tip;
        /**
         * money and service_charge are separate texts; a figure such as "100.00" less "2.00" must
         * be parsed and computed by the caller.
         */
        private String money;
        private String service_charge;
        private String bank_card;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_tip() {
            return status_tip;
        }

        public void setStatus_tip(String status_tip) {
            this.status_tip = status_tip;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }
    }
}
