/*
 * Models a real-name verification response: a status code, a message and a data object with the
 * name and identity card number, both plain Strings.
 */
package com.cn.quadelia.bean;

/**
 * 实名认证信息
 */
public class UserInfo_RealnameInfoBean {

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

        private String realname;
        /**
         * Stored in full. CustomRegex.idCardNoHide keeps only its first 3 and last 4 characters
         * and stars the rest.
         */
        private String id_card;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }
}
