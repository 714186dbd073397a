/*
 * Holds a share-poster response for a live room: code and msg, and a data object with two strings,
 * a poster path and an original id, each simply stored and returned.
 */
package com.cn.quadelia.bean;

/**
 * 直播间分享海报
 */
public class Live_PosterBean {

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

        /**
         * Plain text as set; nothing here checks that it is non-empty or points anywhere.
         */
        private String poster_path;
        private String original_id;//小程序原始id

        public String getPoster_path() {
            return poster_path;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public String getOriginal_id() {
            return original_id;
        }

        public void setOriginal_id(String original_id) {
            this.original_id = original_id;
        }
    }
}
