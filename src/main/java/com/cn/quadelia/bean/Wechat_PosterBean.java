/*
 * Holds poster-request parameters as String fields that have setters but no getters, so they are
 * read only through reflection. Every field stays null until its setter runs. Gson leaves null
 * fields out by default, so unset fields are missing from the JSON rather than sent as null.
 */
package com.cn.quadelia.bean;

/**
 * 生成海报的请求参数（Gson 转成 JSON 提交）
 */
public class Wechat_PosterBean {

    private String expiry_time;
    private String format_volume;
    private String user_type;
    /**
     * A String, so no number format or rounding is applied here.
     */
    private String price;
    private String size;
    private String tao_id;
    private String tkl;
    private String title;
    private String password_model;
    private String url;

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public void setFormat_volume(String format_volume) {
        this.format_volume = format_volume;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPassword_model(String password_model) {
        this.password_model = password_model;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
