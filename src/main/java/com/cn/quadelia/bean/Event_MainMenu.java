/*
 * Describes one tappable entry, such as a menu item, carousel slide or tool, and where it leads.
 * The outer type gives kind, name, image and remark, and LinkBean holds the target data. Which
 * link fields matter depends on type. Both types are Serializable, so an entry can be passed whole
 * between screens. The getters and setters do no checks.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;

/**
 * 全局按钮跳转（菜单、轮播、工具等）  type：1 程序跳转 2 网页
 */
public class Event_MainMenu implements Serializable {

    /**
     * An int read against the class comment's 1 and 2. An unset value reads 0 and matches neither.
     */
    private int type;
    private String name;
    private String image;
    private String remark;
    /**
     * Null when the entry has no link, so callers must check it before reading any target field.
     */
    private LinkBean link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    /**
     * Must stay Serializable as long as the outer type holds it. Otherwise serializing an
     * Event_MainMenu throws NotSerializableException.
     */
    public static class LinkBean implements Serializable {

        /**
         * The same field serves as an in-app target or a web address, depending on the outer type.
         * Callers must look at type before using it.
         */
        private String apply_name;//跳转名称（type 为 2 时为网页地址）
        /**
         * A string, unlike the outer int type; the two are separate fields.
         */
        private String type;
        private String tao_id;
        private String user_type;
        private String theme_img;
        private String mall_url;
        private String url_path;
        private String appid;
        private String original_id;
        private String path;
        /**
         * Kept as one string. Splitting it and turning the parts into colours is left to the
         * caller.
         */
        private String background;//轮播背景渐变色，逗号分隔
        /**
         * Kept as a string; any amount arithmetic needs parsing by the caller.
         */
        private String total_fee;

        public String getApply_name() {
            return apply_name;
        }

        public void setApply_name(String apply_name) {
            this.apply_name = apply_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTao_id() {
            return tao_id;
        }

        public void setTao_id(String tao_id) {
            this.tao_id = tao_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getTheme_img() {
            return theme_img;
        }

        public void setTheme_img(String theme_img) {
            this.theme_img = theme_img;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }

        public String getUrl_path() {
            return url_path;
        }

        public void setUrl_path(String url_path) {
            this.url_path = url_path;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getOriginal_id() {
            return original_id;
        }

        public void setOriginal_id(String original_id) {
            this.original_id = original_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }
    }
}
