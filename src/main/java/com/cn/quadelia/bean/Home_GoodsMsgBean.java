/*
 * Holds a parsed full goods-detail reply. It includes the list-item fields plus coupon start time,
 * sales count, item link, shop icon, description, tag and tkl. It also has purchase count, two
 * uniqueness flags, an Event_MainMenu entry for vip, and nested link data under pdd_oauth. It has
 * getters only, so it is filled only by parsing.
 */
package com.cn.quadelia.bean;

/**
 * 商品详情
 */
public class Home_GoodsMsgBean {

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
         * A string here, as in the category list but not in Home_GoodsBean.ListBean, where it is
         * an int.
         */
        private String user_type;
        private String size;
        /**
         * Amounts are strings and need parsing before any arithmetic.
         */
        private String quanhou_jiage;
        private String coupon_info_money;
        private String volume;
        private String tkfee3;
        private String shop_title;
        private String pict_url;
        private String small_images;
        private String zhibo_url;
        private String coupon_info;
        /**
         * Only the detail reply has a coupon start time; the list types carry only the end time.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String user_type_logo;
        private String type_name;
        private String volume_suffix;
        private String member_reward;
        private String lowest_member_reward;
        private String predict_money;
        private String predict_text;
        private String sellCount;
        private String item_url;
        private String provcity;
        private String shopIcon;
        private String pcDescContent;
        private String jianjie;
        private String tag;
        private String tkl;
        private String mall_spec;
        /**
         * An int, so a missing value reads 0.
         */
        private int buy_num;
        /**
         * Both flags read false when the reply omits them, the same as an explicit false.
         */
        private boolean taobao_unique;
        private boolean pdd_unique;
        /**
         * Reuses the menu entry type, so the vip entry carries the same type and link fields as a
         * home button. Being Serializable, it can be passed to another screen.
         */
        private Event_MainMenu vip;
        /**
         * Null when absent. Reaching a URL takes two nested objects, and either level may be null.
         */
        private PddOauthBean pdd_oauth;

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

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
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

        public String getSellCount() {
            return sellCount;
        }

        public String getItem_url() {
            return item_url;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getPcDescContent() {
            return pcDescContent;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getTag() {
            return tag;
        }

        public String getTkl() {
            return tkl;
        }

        public String getMall_spec() {
            return mall_spec;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public boolean isTaobao_unique() {
            return taobao_unique;
        }

        public boolean isPdd_unique() {
            return pdd_unique;
        }

        public Event_MainMenu getVip() {
            return vip;
        }

        public PddOauthBean getPdd_oauth() {
            return pdd_oauth;
        }

        public static class PddOauthBean {

            private UrlGenerateBean url_generate;

            public UrlGenerateBean getUrl_generate() {
                return url_generate;
            }

            public static class UrlGenerateBean {

                /**
                 * Both a short and a full mobile address are kept. The class does not choose
                 * between them.
                 */
                private String mobile_short_url;
                private String mobile_url;

                public String getMobile_short_url() {
                    return mobile_short_url;
                }

                public String getMobile_url() {
                    return mobile_url;
                }
            }
        }
    }
}
