/*
 * Holds parsed checkout data: a result code, a message, and a data object. That object holds
 * payment options, balance, product, address, delivery status, a logistics String, quantity, an
 * amount and a tip text. DataBean and each of its nested types implement Serializable, so the
 * whole tree can be written out and rebuilt as one object. Any field type reachable from it must
 * stay Serializable, or serializing fails with NotSerializableException. The nested types have
 * setters, and PayTypeBean and LinkBean have constructors, so options can be built or changed in
 * code after parsing.
 */
package com.cn.quadelia.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 下单结算数据，DataBean 作为 intent_msg_payment_bean 传给支付页
 */
public class Home_SettlementBean {

    private int code;
    private String msg;
    /**
     * Only data is Serializable; this outer wrapper with code and msg is not, so pass getData()
     * rather than this object.
     */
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

    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape. Adding or
     * removing a field changes that id, and bytes written before the change then fail to read.
     */
    public static class DataBean implements Serializable {

        /**
         * List is an interface, so serialization works only if the concrete list is Serializable.
         * Gson fills it with an ArrayList; a caller using setPay_type should also pass a
         * Serializable list.
         */
        private List<PayTypeBean> pay_type;
        private String balance;
        private GoodsBean goods;
        /**
         * goods, address and logistics_status are null when their keys are absent, so check them
         * before calling their getters.
         */
        private AddressBean address;
        private LogisticsStatusBean logistics_status;
        private String logistics;
        /**
         * buy_num is an int while the amounts beside it are Strings; a missing key gives 0.
         */
        private int buy_num;
        private String actual_amount;
        private String wait_pay_tips;

        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public void setPay_type(List<PayTypeBean> pay_type) {
            this.pay_type = pay_type;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public LogisticsStatusBean getLogistics_status() {
            return logistics_status;
        }

        public void setLogistics_status(LogisticsStatusBean logistics_status) {
            this.logistics_status = logistics_status;
        }

        public String getLogistics() {
            return logistics;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public void setWait_pay_tips(String wait_pay_tips) {
            this.wait_pay_tips = wait_pay_tips;
        }

        public static class GoodsBean implements Serializable {

            /**
             * mall_sku_id is an int while goods_id is a String, so the two ids cannot be compared
             * or swapped directly.
             */
            private int mall_sku_id;
            private String logo;
            private String sku_thumb;
            private String name;
            private String title;
            private String sku_names;
            private String market_price;
            private String goods_id;

            public int getMall_sku_id() {
                return mall_sku_id;
            }

            public void setMall_sku_id(int mall_sku_id) {
                this.mall_sku_id = mall_sku_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getSku_thumb() {
                return sku_thumb;
            }

            public void setSku_thumb(String sku_thumb) {
                this.sku_thumb = sku_thumb;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSku_names() {
                return sku_names;
            }

            public void setSku_names(String sku_names) {
                this.sku_names = sku_names;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }

        public static class AddressBean implements Serializable {

            private int id;
            private String realname;
            private String mobile;
            private String region_path_name;
            private String address;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegion_path_name() {
                return region_path_name;
            }

            public void setRegion_path_name(String region_path_name) {
                this.region_path_name = region_path_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class LogisticsStatusBean implements Serializable {

            /**
             * A primitive boolean, so a missing key reads as false.
             */
            private boolean delivery;
            private String warning_tip;

            public boolean isDelivery() {
                return delivery;
            }

            public void setDelivery(boolean delivery) {
                this.delivery = delivery;
            }

            public void setWarning_tip(String warning_tip) {
                this.warning_tip = warning_tip;
            }
        }

        public static class PayTypeBean implements Serializable {

            private int type;
            private String name;
            private String remark;
            /**
             * link is null for an entry built with a null argument or parsed without that key.
             */
            private LinkBean link;
            private String image;

            /**
             * Gson can still build this class from JSON without a no-argument constructor, but it
             * then skips this constructor. Any logic added here would not run for parsed entries.
             */
            public PayTypeBean(int type, String name, String remark, LinkBean link, String image) {
                this.type = type;
                this.name = name;
                this.remark = remark;
                this.link = link;
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public LinkBean getLink() {
                return link;
            }

            public String getImage() {
                return image;
            }

            public static class LinkBean implements Serializable {

                private String apply_name;
                private String pay_type;
                /**
                 * default is a Java keyword, so the JSON key is mapped onto defaultX. It is a
                 * String here, unlike the int under the same key in Home_GoodsSkuBean, so compare
                 * it with equals.
                 */
                @SerializedName("default")
                private String defaultX;
                /**
                 * disable is also a String, not a boolean, so callers must compare its text rather
                 * than test it as a flag.
                 */
                private String disable;

                public LinkBean(String apply_name, String pay_type, String defaultX, String disable) {
                    this.apply_name = apply_name;
                    this.pay_type = pay_type;
                    this.defaultX = defaultX;
                    this.disable = disable;
                }

                public String getPay_type() {
                    return pay_type;
                }

                public String getDefaultX() {
                    return defaultX;
                }

                /**
                 * The only setter in LinkBean, so defaultX is the one value that can change after
                 * the object is built.
                 */
                public void setDefaultX(String defaultX) {
                    this.defaultX = defaultX;
                }

                public String getDisable() {
                    return disable;
                }
            }
        }
    }
}
