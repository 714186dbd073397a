/*
 * Read-only poster response with getters only, exposing code and a nested poster_path that stays
 * null unless written from outside these methods.
 */
package com.cn.quadelia.bean;

/**
 * 商品分享海报
 */
public class TaoBao_SharePosterBean {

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
