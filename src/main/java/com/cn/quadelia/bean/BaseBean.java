/*
 * Plain holder for the shared reply shape: status code, message and the raw reply text.
 */
package com.cn.quadelia.bean;

/**
 * 公共返回结构 code：状态码  msg：提示信息  response：原始返回内容
 */
public class BaseBean {

    private int code;
    private String msg;
    /**
     * A plain string field. Nothing here keeps it consistent with code or msg; it holds whatever
     * the setter was given.
     */
    private String response;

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

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
