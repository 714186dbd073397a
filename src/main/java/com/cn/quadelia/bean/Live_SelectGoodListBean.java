/*
 * Holds one nested result: an outer object with an int code, a String msg and a DataBean, whose
 * DataBean carries a page number and a list of ListBean records. Every member is a private field
 * with a plain getter and setter, so the objects do no checking or conversion. A caller walks them
 * in order: getData(), then getList(), then each ListBean's getters. Unset fields keep Java
 * defaults, 0 for ints and null for objects, so each level can come back null and must be checked
 * before the next call.
 */
package com.cn.quadelia.bean;

import java.util.List;

public class Live_SelectGoodListBean {

    /**
     * code is a plain int that defaults to 0 when never set, so reading 0 cannot tell an explicit
     * 0 from a missing value.
     */
    private int code;
    /**
     * data stays null until setData is called, so calling getData().getList() on such an object
     * throws NullPointerException.
     */
    private DataBean data;
    /**
     * msg is only stored and returned; nothing here fills it in, so it may be null.
     */
    private String msg;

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

    /**
     * Static nested class, so it can be created without an outer Live_SelectGoodListBean instance;
     * it pairs a page number with that page's records.
     */
    public static class DataBean {

        /**
         * page defaults to 0 if never set; nothing checks it against the list size or requires it
         * to be positive.
         */
        private int page;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing items
         * through the result changes this DataBean; it is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference as given, so later changes the caller makes to that
         * list show up here too; null is accepted.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in the list. Most values, including ones that look numeric, are held as
         * Strings, so any arithmetic or comparison needs the caller to parse them first and to
         * cope with null for fields left unset.
         */
        public static class ListBean {

            private String anchor_reward;
            /**
             * id, member_id, user_type, is_anchor, status and create_time are the only int fields
             * and default to 0 when absent; every other field defaults to null.
             */
            private int id;
            private int member_id;
            private String tao_id;
            private String tao_title;
            /**
             * user_type is an int in this class but a String in
             * Live_VideoGoodsBean.DataBean.ListBean, so code handling both record types cannot
             * share one accessor for it.
             */
            private int user_type;
            private String size;
            private String quanhou_jiage;
            private String coupon_info_money;
            private String volume;
            private String tkfee3;
            private String shop_title;
            private String pict_url;
            private String small_images;
            private String zhibo_url;
            private String coupon_info;
            private String user_type_logo;
            private String type_name;
            private String volume_suffix;
            private String member_reward;
            private String lowest_member_reward;
            private String predict_money;
            private String predict_text;
            /**
             * is_anchor is an int rather than a boolean, so callers decide which values count as
             * true; nothing here limits it to 0 and 1.
             */
            private int is_anchor;
            private int status;
            /**
             * create_time is an int while update_time is a String, so the two cannot be compared
             * without converting one; the int also caps at 2147483647.
             */
            private int create_time;
            private String update_time;

            public String getAnchor_reward() {
                return anchor_reward;
            }

            public void setAnchor_reward(String anchor_reward) {
                this.anchor_reward = anchor_reward;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getTao_id() {
                return tao_id;
            }

            public void setTao_id(String tao_id) {
                this.tao_id = tao_id;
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

            public int getIs_anchor() {
                return is_anchor;
            }

            public void setIs_anchor(int is_anchor) {
                this.is_anchor = is_anchor;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
