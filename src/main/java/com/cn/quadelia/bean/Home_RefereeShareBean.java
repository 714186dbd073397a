/*
 * Holds the result code and a data object with a single path String. data is null if the response
 * omits it.
 */
package com.cn.quadelia.bean;

/**
 * 邀请海报
 */
public class Home_RefereeShareBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String poster_path;//海报图片地址

        public String getPoster_path() {
            return poster_path;
        }
    }
}
