/*
 * Holds one page of goods as a response envelope: an int code and a msg string wrap a DataBean,
 * which carries a page number and a list of ListBean rows, one per item. The classes only store
 * values through plain getters and setters. None of them validates, converts or computes anything,
 * so every price, count or reward value comes back out as the String it was set to. Callers walk
 * getData(), then getList(), then each row, and must handle null at each step, because nothing
 * here fills in a default object or list.
 */
package com.cn.quadelia.bean;

import java.util.List;

public class Home_PddGoodsBean {

    /**
     * Reads 0 until set, so a payload without this key cannot be told apart from one that sends 0.
     * msg and data stay null until set.
     */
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

    /**
     * The page is only what was reported. Nothing ties page to the size or contents of list, and a
     * missing key leaves page at 0 and list at null.
     */
    public static class DataBean {

        private int page;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this bean.
         * setList likewise keeps the caller's list by reference, null included.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item row. Most fields are Strings even where they hold numbers, so sorting or
         * arithmetic needs explicit parsing, and an empty or non-numeric value will throw at that
         * point, not here. tao_id is a String in this class while Home_VipBean.GoodsBean holds it
         * as an int, so moving an id between the two needs a conversion.
         */
        public static class ListBean {

            private String tao_id;
            private String tao_title;
            private String pict_url;
            private String volume;
            /**
             * Stored as text, so comparing two of these as Strings orders "9.9" after "19.9",
             * because '9' is greater than '1'. Parse them to numbers before sorting by price.
             */
            private String quanhou_jiage;
            private String coupon_info_money;
            private String coupon_end_time;
            private String member_reward;
            private String lowest_member_reward;
            private String tkfee3;
            private String zhibo_url;
            /**
             * user_type, promotion_rate and create_time are the only int fields in this row. Each
             * reads 0 when never set, and none can hold a fraction or a value above 2147483647.
             */
            private int user_type;
            private String type_name;
            private int promotion_rate;
            private String shop_title;
            private String user_type_logo;
            private String size;
            private String predict_money;
            /**
             * The getter and setter pass the raw int straight through, with no unit or conversion
             * applied. coupon_end_time, by contrast, stays a String.
             */
            private int create_time;
            private String volume_suffix;
            private String small_images;

            public String getTao_id() {
                return tao_id;
            }

            public void setTao_id(String tao_id) {
                this.tao_id = tao_id;
            }

            public int getPromotion_rate() {
                return promotion_rate;
            }

            public void setPromotion_rate(int promotion_rate) {
                this.promotion_rate = promotion_rate;
            }

            public String getTao_title() {
                return tao_title;
            }

            public void setTao_title(String tao_title) {
                this.tao_title = tao_title;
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

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public void setCoupon_end_time(String coupon_end_time) {
                this.coupon_end_time = coupon_end_time;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public String getTkfee3() {
                return tkfee3;
            }

            public void setTkfee3(String tkfee3) {
                this.tkfee3 = tkfee3;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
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

            public String getUser_type_logo() {
                return user_type_logo;
            }

            public void setUser_type_logo(String user_type_logo) {
                this.user_type_logo = user_type_logo;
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
        }
    }
}
