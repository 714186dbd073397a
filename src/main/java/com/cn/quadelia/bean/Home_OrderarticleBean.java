/*
 * Holds a parsed single-order response: status, product text, amounts, order number, creation time
 * and pay type. It also has four nested objects: shipping details, an expiry time, the shop's
 * contact details and one tracking entry. Each nested object is null when its key is missing, so
 * callers should check it before reading. Time values are longs, and no unit conversion is applied
 * here. The class has only getters and is filled from JSON by reflection.
 */
package com.cn.quadelia.bean;

/**
 * 订单详情
 */
public class Home_OrderarticleBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int order_status;
        private String image;
        private String title;
        private String sku_names;
        /**
         * price, buy_num and pay_price arrive as Strings and need parsing before any arithmetic.
         */
        private String price;
        private String buy_num;
        private String pay_price;
        private String order_num;
        /**
         * Declared as long rather than int, so values past 2147483647 still fit.
         */
        private long create_time;
        private int pay_type;
        private MallLogisticsBean mall_logistics;
        private MallOrderQueueBean mall_order_queue;
        private MemberMallBean member_mall;
        private LogisticsInfoBean logistics_info;

        public int getOrder_status() {
            return order_status;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getSku_names() {
            return sku_names;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getOrder_num() {
            return order_num;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getPay_type() {
            return pay_type;
        }

        public MallLogisticsBean getMall_logistics() {
            return mall_logistics;
        }

        public MallOrderQueueBean getMall_order_queue() {
            return mall_order_queue;
        }

        public MemberMallBean getMember_mall() {
            return member_mall;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        /**
         * Holds the recipient and tracking data. region_names_path and address are separate
         * Strings, so showing a full address means joining them.
         */
        public static class MallLogisticsBean {

            private long logistics_time;
            private String realname;
            private String mobile;
            private String region_names_path;
            private String address;
            private String logistics_num;

            public long getLogistics_time() {
                return logistics_time;
            }

            public String getRealname() {
                return realname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegion_names_path() {
                return region_names_path;
            }

            public String getAddress() {
                return address;
            }

            public String getLogistics_num() {
                return logistics_num;
            }
        }

        public static class MallOrderQueueBean {

            /**
             * The only field in this block. If mall_order_queue is absent, the getter on DataBean
             * returns null rather than an object holding 0.
             */
            private long expire_time;

            public long getExpire_time() {
                return expire_time;
            }
        }

        public static class MemberMallBean {

            private String logo;
            private String name;
            private String telephone;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getTelephone() {
                return telephone;
            }
        }

        public static class LogisticsInfoBean {

            /**
             * A single text-and-time pair rather than a list, so only one entry can be carried
             * here.
             */
            private String context;
            private long ftime;

            public String getContext() {
                return context;
            }

            public long getFtime() {
                return ftime;
            }
        }
    }
}
