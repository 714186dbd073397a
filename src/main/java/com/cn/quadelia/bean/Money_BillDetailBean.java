/*
 * Holds one bill-detail response: code and msg, and a data object of seven fields describing a
 * single entry. Every value except create_time is kept as a String, including turnover, so any
 * arithmetic or comparison needs parsing first. Getters return exactly what the setters stored,
 * with no checks.
 */
package com.cn.quadelia.bean;

/**
 * 账单详情
 */
public class Money_BillDetailBean {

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
         * Text, not a number: "20.00" must be parsed before it can be added to or compared with
         * anything.
         */
        private String turnover;
        private String bill_name;
        private String name;
        /**
         * Stored as an int, so it reads 0 when unset; converting it to a date is left to the
         * caller.
         */
        private int create_time;
        private String order_num;
        private String money_proof;
        private String remark;

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getBill_name() {
            return bill_name;
        }

        public void setBill_name(String bill_name) {
            this.bill_name = bill_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getMoney_proof() {
            return money_proof;
        }

        public void setMoney_proof(String money_proof) {
            this.money_proof = money_proof;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
