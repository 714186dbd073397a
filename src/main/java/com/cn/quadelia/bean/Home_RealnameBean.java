/*
 * Holds the result code, a message and a data object with a real name and an ID card number. data
 * is null when the response omits it, so check it before reading either field.
 */
package com.cn.quadelia.bean;

/**
 * 实名认证结果
 */
public class Home_RealnameBean {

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

        private String realname;
        private String id_card;

        public String getRealname() {
            return realname;
        }

        public String getId_card() {
            return id_card;
        }
    }
}
