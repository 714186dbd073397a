/*
 * Holds a balance response: code and msg, and a data object with one money string. The balance
 * stays text, so a caller comparing it with an amount must parse it first; "0.00" only equals zero
 * after parsing.
 */
package com.cn.quadelia.bean;

/**
 * 余额
 */
public class Money_FinanceBean {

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

        private String money;//余额

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
