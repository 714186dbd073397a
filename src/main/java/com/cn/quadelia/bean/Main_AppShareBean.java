/*
 * Read-only poster response with getters only, exposing code and a nested poster_path, which stay
 * 0 and null unless written from outside these methods.
 */
package com.cn.quadelia.bean;

/**
 * App 分享海报
 */
public class Main_AppShareBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String poster_path;

        public String getPoster_path() {
            return poster_path;
        }
    }
}
