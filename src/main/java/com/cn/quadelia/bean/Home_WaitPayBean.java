/*
 * Describes the checkout screen for an unpaid order. code wraps a DataBean with the delivery
 * status, the balance, the goods and chosen spec, the quantity, the logistics text, the shipping
 * address, the amount to pay, a tip and the list of pay options. Gson fills the fields, and
 * getters are the only accessors, so nothing in this class changes a value after parsing.
 */
package com.cn.quadelia.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 待付款订单的结算数据
 */
public class Home_WaitPayBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LogisticsStatusBean logistics_status;
        /**
         * balance and actual_amount are strings; compare them only after parsing them into a
         * numeric type.
         */
        private String balance;
        private GoodsBean goods;
        /**
         * buy_num is an int and stays 0 when unset.
         */
        private int buy_num;
        private String logistics;
        private AddressBean address;
        private String actual_amount;
        private String wait_pay_tips;
        /**
         * pay_type is a list of PayTypeBean and is null if absent. The pay_type inside LinkBean is
         * a separate String that shares the key name.
         */
        private List<PayTypeBean> pay_type;

        public LogisticsStatusBean getLogistics_status() {
            return logistics_status;
        }

        public String getBalance() {
            return balance;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public String getLogistics() {
            return logistics;
        }

        public AddressBean getAddress() {
            return address;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public String getWait_pay_tips() {
            return wait_pay_tips;
        }

        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public static class LogisticsStatusBean {

            private String warning_tip;
            /**
             * delivery is a primitive boolean, so it is false whenever the value is missing;
             * warning_tip is a separate string that may be null.
             */
            private boolean delivery;

            public String getWarning_tip() {
                return warning_tip;
            }

            public boolean isDelivery() {
                return delivery;
            }
        }

        public static class GoodsBean {

            private String name;
            private String logo;
            private String sku_thumb;
            /**
             * goods_id is a String while mall_sku_id is an int, so the two ids cannot be compared
             * without converting one of them.
             */
            private String goods_id;
            private String title;
            private int mall_sku_id;
            /**
             * sku_names is a single String, not a list.
             */
            private String sku_names;
            private String market_price;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getSku_thumb() {
                return sku_thumb;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public int getMall_sku_id() {
                return mall_sku_id;
            }

            public String getSku_names() {
                return sku_names;
            }

            public String getMarket_price() {
                return market_price;
            }
        }

        public static class AddressBean {

            private String address;
            /**
             * id is the only numeric field of the address; the other four are strings.
             */
            private int id;
            private String mobile;
            private String realname;
            private String region_path_name;

            public String getAddress() {
                return address;
            }

            public int getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRealname() {
                return realname;
            }

            public String getRegion_path_name() {
                return region_path_name;
            }
        }

        public static class PayTypeBean {

            /**
             * type is the only int in PayTypeBean; the flags inside its link are all strings.
             */
            private int type;
            private String name;
            private String remark;
            private String image;
            private LinkBean link;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getImage() {
                return image;
            }

            public LinkBean getLink() {
                return link;
            }

            public static class LinkBean {

                private String apply_name;
                private String pay_type;
                /**
                 * The annotation binds the JSON key default, a reserved word in Java, to defaultX.
                 * Both defaultX and disable are strings, not booleans, so compare them as text.
                 */
                @SerializedName("default")
                private String defaultX;
                private String disable;

                public String getApply_name() {
                    return apply_name;
                }

                public String getPay_type() {
                    return pay_type;
                }

                public String getDefaultX() {
                    return defaultX;
                }

                public String getDisable() {
                    return disable;
                }
            }
        }
    }
}
