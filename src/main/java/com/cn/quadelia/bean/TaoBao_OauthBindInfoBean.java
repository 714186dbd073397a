/*
 * Read-only response with getters only, exposing code and a nested callback_url, which stay 0 and
 * null unless written from outside these methods.
 */
package com.cn.quadelia.bean;

/**
 * 淘宝授权地址
 */
public class TaoBao_OauthBindInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String callback_url;

        public String getCallback_url() {
            return callback_url;
        }
    }
}
