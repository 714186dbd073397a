package com.cn.quadelia.bean;

import com.google.gson.JsonElement;

/**
 * 微信登录失败时的返回（402 为新用户）
 */
public class Home_newLoginBean {

    private int code;
    private String msg;
    /** 原样保存，注册时整个 bean 转成 JSON 作为 client_data 提交 */
    private JsonElement data;

    public Home_newLoginBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
