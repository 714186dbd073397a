/*
 * Holds a parsed page of goods, with the page number and a list of items. Items carry ids, titles,
 * prices, coupon details, images and rewards. ListBean is Serializable and has setters, so an item
 * can be built or changed in code and passed to the detail screen. The detail screen loads fuller
 * data through Home_GoodsMsgBean.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表（首页、分类），ListBean 作为 intent_msg_bean 传给商品详情页
 */
public class Home_GoodsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The page number as the reply gives it; an unset value reads 0.
         */
        private int page;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        /**
         * Null when the reply has no list; callers must check it along with the empty case.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Must stay Serializable to be passed in an intent. Every field is a String or int, which
         * keeps serialization working.
         */
        public static class ListBean implements Serializable {

            private String tao_id;
            /**
             * Has a setter but no getter in this class, so code here can write the title but not
             * read it back.
             */
            private String title;
            private String tao_title;
            /**
             * An int, unlike the String user_type in the other goods types. A missing value reads
             * 0.
             */
            private int user_type;
            private String size;
            /**
             * Kept as a string; prices and amounts need parsing before any arithmetic.
             */
            private String quanhou_jiage;
            private String coupon_info_money;
            private String volume;
            private String tkfee3;
            private String shop_title;
            private String pict_url;
            /**
             * A single string, not a list; splitting it into image addresses is the caller's job.
             */
            private String small_images;
            private String zhibo_url;
            private String coupon_info;
            /**
             * A string in whatever format the reply uses; nothing here parses or checks the date.
             */
            private String coupon_end_time;
            private String user_type_logo;
            private String type_name;
            private String volume_suffix;
            private String member_reward;
            private String lowest_member_reward;
            private String predict_money;
            /**
             * Present on this item type but not on the category item type, so copied category
             * items leave it null.
             */
            private String predict_text;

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

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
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

            public String getCoupon_info_money() {
                return coupon_info_money;
            }

            public void setCoupon_info_money(String coupon_info_money) {
                this.coupon_info_money = coupon_info_money;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getTkfee3() {
                return tkfee3;
            }

            public void setTkfee3(String tkfee3) {
                this.tkfee3 = tkfee3;
            }

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getSmall_images() {
                return small_images;
            }

            public void setSmall_images(String small_images) {
                this.small_images = small_images;
            }

            public String getZhibo_url() {
                return zhibo_url;
            }

            public void setZhibo_url(String zhibo_url) {
                this.zhibo_url = zhibo_url;
            }

            public String getCoupon_info() {
                return coupon_info;
            }

            public void setCoupon_info(String coupon_info) {
                this.coupon_info = coupon_info;
            }

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public void setCoupon_end_time(String coupon_end_time) {
                this.coupon_end_time = coupon_end_time;
            }

            public String getUser_type_logo() {
                return user_type_logo;
            }

            public void setUser_type_logo(String user_type_logo) {
                this.user_type_logo = user_type_logo;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getVolume_suffix() {
                return volume_suffix;
            }

            public void setVolume_suffix(String volume_suffix) {
                this.volume_suffix = volume_suffix;
            }

            public String getMember_reward() {
                return member_reward;
            }

            public void setMember_reward(String member_reward) {
                this.member_reward = member_reward;
            }

            public String getLowest_member_reward() {
                return lowest_member_reward;
            }

            public void setLowest_member_reward(String lowest_member_reward) {
                this.lowest_member_reward = lowest_member_reward;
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
        }
    }
}
