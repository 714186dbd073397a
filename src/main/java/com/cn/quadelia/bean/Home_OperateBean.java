/*
 * Holds one page of a parsed list response: a result code, a message, and a data object with the
 * page number and a list of entries. Each entry combines a sharer's avatar, nickname, share time
 * and tag with product and coupon fields. The class has only getters, so values come from JSON by
 * reflection and are read-only afterwards. A missing key leaves a String null and an int zero. The
 * list itself may be absent, so callers should null-check getList before iterating.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 发圈素材列表
 */
public class Home_OperateBean {

    private int code;
    /**
     * Text returned alongside the code; it is null when the response omits it.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Page number echoed by the response. Nothing here compares it with the requested page, so
         * callers that append pages must do that check themselves.
         */
        private int page;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar_url;
            private String nickname;
            private String share_time;
            private String tag;
            private String pict_url;
            /**
             * Held as one String even though the name is plural, so any splitting into several
             * values is left to the caller.
             */
            private String small_images;
            private String zhibo_url;
            private String tao_id;
            private String tao_title;
            private String size;
            /**
             * Numeric-looking values such as quanhou_jiage, coupon_info_money, volume and
             * member_reward are held as Strings. They keep the server's formatting and must be
             * parsed before any arithmetic, and a null value makes that parsing fail.
             */
            private String quanhou_jiage;
            private String coupon_info_money;
            private String coupon_info;
            private String coupon_end_time;
            private String volume;
            private String tkfee3;
            private String shop_title;
            private String source;
            private String user_type_logo;
            private String type_name;
            private String volume_suffix;
            private String member_reward;
            private String lowest_member_reward;
            private String predict_money;
            private String predict_text;
            /**
             * The only int in the entry, unlike the String field of the same name in
             * Home_ParsePasswordBean. A missing key reads as 0.
             */
            private int user_type;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }

            public String getShare_time() {
                return share_time;
            }

            public String getTag() {
                return tag;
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

            public String getTao_id() {
                return tao_id;
            }

            public String getTao_title() {
                return tao_title;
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

            public String getCoupon_info() {
                return coupon_info;
            }

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public String getVolume() {
                return volume;
            }

            public String getTkfee3() {
                return tkfee3;
            }

            public String getShop_title() {
                return shop_title;
            }

            public String getSource() {
                return source;
            }

            public String getUser_type_logo() {
                return user_type_logo;
            }

            public String getType_name() {
                return type_name;
            }

            public String getVolume_suffix() {
                return volume_suffix;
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

            public int getUser_type() {
                return user_type;
            }
        }
    }
}
