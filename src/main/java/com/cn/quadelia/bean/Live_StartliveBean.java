/*
 * Holds a start-live response: code and msg, plus a data object whose single field is an im_room
 * string, returned exactly as set or null if never set.
 */
package com.cn.quadelia.bean;

/**
 * 开始直播
 */
public class Live_StartliveBean {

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

        private String im_room;

        public String getIm_room() {
            return im_room;
        }

        public void setIm_room(String im_room) {
            this.im_room = im_room;
        }
    }
}
