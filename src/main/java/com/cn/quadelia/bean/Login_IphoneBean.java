/*
 * Read-only login result with getters only, so code and the nested token can be filled only by
 * something that writes private fields directly.
 */
package com.cn.quadelia.bean;

/**
 * 登录结果
 */
public class Login_IphoneBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
