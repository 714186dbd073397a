/*
 * Holds the result code, a nested avatar and nickname, and jsonMsg. jsonMsg is the only field with
 * a setter, so it can be filled after parsing. If nothing sets it and the response lacks that key,
 * it stays null.
 */
package com.cn.quadelia.bean;

/**
 * 邀请人信息，jsonMsg 存原始返回
 */
public class Home_RefereeInfoBean {

    private int code;
    private String jsonMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getJsonMsg() {
        return jsonMsg;
    }

    public void setJsonMsg(String jsonMsg) {
        this.jsonMsg = jsonMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar_url;
        private String nickname;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
