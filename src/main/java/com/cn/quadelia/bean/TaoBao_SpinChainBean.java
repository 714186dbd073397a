/*
 * Holds a share-code response: a read-only code and a data object with 25 String fields, one
 * boolean and one vip object. The outer class has getters only, while DataBean mixes getter-setter
 * pairs with getter-only fields, so only part of it can be changed after it is built. Prices,
 * counts and times are all Strings, so any arithmetic on them needs parsing first.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;

/**
 * 商品分享口令（转链），DataBean 传给淘口令分享页
 */
public class TaoBao_SpinChainBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so Java serialization also writes vip; that works only if the vip object's
     * type is serializable too, otherwise a non-null vip throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields with setters, such as tag, tkl and tao_id, can be overwritten after the bean is
         * built; others, such as tkl_text and coupon_start_time, have only getters.
         */
        private String tag;
        private String tkl;
        private String tkl_text;
        private String tao_id;
        private String title;
        private String tao_title;
        private String user_type;
        /**
         * size, volume and the other count-like values are text, so they compare wrongly as
         * strings: "1200" sorts before "980".
         */
        private String size;
        private String quanhou_jiage;
        private String volume;
        private String small_images;
        private String pict_url;
        /**
         * Coupon start and end times are both text, so comparing them as dates needs parsing, and
         * only the end time has a setter.
         */
        private String coupon_end_time;
        private String coupon_start_time;
        private String coupon_info_money;
        /**
         * predict_money and predict_text are separate values; nothing keeps the text in step with
         * the amount.
         */
        private String predict_money;
        private String predict_text;
        private String lowest_member_reward;
        private String coupon_click_url;
        private String provcity;
        private String sellCount;
        private String shopIcon;
        private String shop_title;
        private String pcDescContent;
        private String jianjie;
        /**
         * Defaults to false when unset, since a boolean field cannot be null.
         */
        private boolean taobao_unique;
        /**
         * Stays null unless written from outside, because no setter exists for it.
         */
        private Event_MainMenu vip;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTkl() {
            return tkl;
        }

        public void setTkl(String tkl) {
            this.tkl = tkl;
        }

        public String getTkl_text() {
            return tkl_text;
        }

        public String getTao_id() {
            return tao_id;
        }

        public void setTao_id(String tao_id) {
            this.tao_id = tao_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTao_title() {
            return tao_title;
        }

        public void setTao_title(String tao_title) {
            this.tao_title = tao_title;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getQuanhou_jiage() {
            return quanhou_jiage;
        }

        public void setQuanhou_jiage(String quanhou_jiage) {
            this.quanhou_jiage = quanhou_jiage;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getSmall_images() {
            return small_images;
        }

        public void setSmall_images(String small_images) {
            this.small_images = small_images;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_info_money() {
            return coupon_info_money;
        }

        public String getPredict_money() {
            return predict_money;
        }

        public void setPredict_money(String predict_money) {
            this.predict_money = predict_money;
        }

        public String getPredict_text() {
            return predict_text;
        }

        public void setPredict_text(String predict_text) {
            this.predict_text = predict_text;
        }

        public String getLowest_member_reward() {
            return lowest_member_reward;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getPcDescContent() {
            return pcDescContent;
        }

        public String getJianjie() {
            return jianjie;
        }

        public boolean isTaobao_unique() {
            return taobao_unique;
        }

        public Event_MainMenu getVip() {
            return vip;
        }
    }
}
