/*
 * Holds the response to a withdrawal submission: code and msg, and a data object whose one field,
 * reminder, is returned as set or null if never set. Nothing here interprets code; the caller
 * decides what it means.
 */
package com.cn.quadelia.bean;

/**
 * 提交提现
 */
public class Money_CashPutforwordBean {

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

        private String reminder;

        public String getReminder() {
            return reminder;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }
    }
}
