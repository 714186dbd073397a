/*
 * Holds the reply to creating a live room: code, msg and a DataBean with live_id and push_url
 * strings. Every field has a public setter, so the object can be changed after it is filled.
 */
package com.cn.quadelia.bean;

/**
 * 创建直播间
 */
public class Live_CreatedLiveBean {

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
         * live_id is a String here, while Live_InfoBean keeps its live_id as an int.
         */
        private String live_id;
        private String push_url;

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }
    }
}
