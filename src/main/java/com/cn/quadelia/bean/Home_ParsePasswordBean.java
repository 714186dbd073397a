/*
 * Holds the parsed result of a lookup: a result code and one data object describing a single
 * product, with its shop, images, coupon and reward fields. Every field here is a String,
 * including user_type, which is an int in the entries of Home_OperateBean. Code that handles both
 * beans therefore cannot share one int comparison for that value. title and tao_title are both
 * present and are kept separately. Values come from JSON by reflection with getters only, and a
 * missing key leaves the field null.
 */
package com.cn.quadelia.bean;

/**
 * 淘口令解析结果
 */
public class Home_ParsePasswordBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tao_id;
        private String title;
        private String tao_title;
        /**
         * A String here but an int in Home_OperateBean. Compare it with equals, and expect null
         * rather than 0 when the key is absent.
         */
        private String user_type;
        private String size;
        private String quanhou_jiage;
        private String coupon_info_money;
        private String volume;
        private String volume_suffix;
        private String tkfee3;
        private String shop_title;
        private String pict_url;
        /**
         * small_images is one String, not a list.
         */
        private String small_images;
        private String zhibo_url;
        private String coupon_info;
        private String coupon_end_time;
        private String member_reward;
        private String lowest_member_reward;
        private String predict_money;
        private String predict_text;
        /**
         * Camel-cased, unlike the snake_case keys around it. With default Gson field naming, the
         * JSON key must match shopIcon exactly.
         */
        private String shopIcon;
        private String category_name;

        public String getTao_id() {
            return tao_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTao_title() {
            return tao_title;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getSize() {
            return size;
        }

        public String getQuanhou_jiage() {
            return quanhou_jiage;
        }

        public String getCoupon_info_money() {
            return coupon_info_money;
        }

        public String getVolume() {
            return volume;
        }

        public String getVolume_suffix() {
            return volume_suffix;
        }

        public String getTkfee3() {
            return tkfee3;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getSmall_images() {
            return small_images;
        }

        public String getZhibo_url() {
            return zhibo_url;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getMember_reward() {
            return member_reward;
        }

        public String getLowest_member_reward() {
            return lowest_member_reward;
        }

        public String getPredict_money() {
            return predict_money;
        }

        public String getPredict_text() {
            return predict_text;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
