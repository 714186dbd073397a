/*
 * Holds the reply to adding a goods item to a live stream: code, msg and a DataBean with one
 * live_room_alias string. Unlike the Home_ beans it has setters, so any holder can change every
 * field after parsing.
 */
package com.cn.quadelia.bean;

/**
 * 添加直播商品
 */
public class Live_AddGoodBean {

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

        private String live_room_alias;

        public String getLive_room_alias() {
            return live_room_alias;
        }

        public void setLive_room_alias(String live_room_alias) {
            this.live_room_alias = live_room_alias;
        }
    }
}
