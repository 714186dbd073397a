/*
 * Models a shipment-tracking response for one order. The outer object holds a status code, a
 * message and a data object. The data object describes the order, its goods image and quantity,
 * the pay time, the carrier and tracking number, and two status fields. It also holds a list of
 * tracking events, each with a time, an ftime and a context text. Only the event class declares a
 * constructor; the other classes use their default constructors and setters.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 物流查询
 */
public class Userinfo_LogisticsQueryBean {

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

    public static class DataBean {

        private String order_num;
        private String goods_img;
        private int goods_buy_num;
        /**
         * An int, so the largest value it can hold is 2147483647; unset, it reads 0.
         */
        private int pay_time;
        /**
         * Unset, it reads 0.
         */
        private int is_logistics;//1 已发货
        private String kuaidi_name;
        private String logistics_num;
        /**
         * logistics_status is a String and logistics_state is an int; they are separate fields,
         * and nothing here keeps them consistent with each other.
         */
        private String logistics_status;
        private int logistics_state;
        /**
         * Null when never set. It is stored and returned by reference, so edits through the
         * returned list change the list this object holds.
         */
        private List<LogisticsListBean> logistics_list;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getGoods_buy_num() {
            return goods_buy_num;
        }

        public void setGoods_buy_num(int goods_buy_num) {
            this.goods_buy_num = goods_buy_num;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public int getIs_logistics() {
            return is_logistics;
        }

        public void setIs_logistics(int is_logistics) {
            this.is_logistics = is_logistics;
        }

        public String getKuaidi_name() {
            return kuaidi_name;
        }

        public void setKuaidi_name(String kuaidi_name) {
            this.kuaidi_name = kuaidi_name;
        }

        public String getLogistics_num() {
            return logistics_num;
        }

        public void setLogistics_num(String logistics_num) {
            this.logistics_num = logistics_num;
        }

        public String getLogistics_status() {
            return logistics_status;
        }

        public void setLogistics_status(String logistics_status) {
            this.logistics_status = logistics_status;
        }

        public int getLogistics_state() {
            return logistics_state;
        }

        public void setLogistics_state(int logistics_state) {
            this.logistics_state = logistics_state;
        }

        public List<LogisticsListBean> getLogistics_list() {
            return logistics_list;
        }

        public void setLogistics_list(List<LogisticsListBean> logistics_list) {
            this.logistics_list = logistics_list;
        }

        /**
         * Declaring the three-argument constructor removes the implicit no-argument one, so every
         * instance must be built with all three values.
         */
        public static class LogisticsListBean {

            private String time;
            private String ftime;
            private String context;

            /**
             * Arguments go in the order time, ftime, context. All three are Strings, so swapping
             * two of them still compiles.
             */
            public LogisticsListBean(String time, String ftime, String context) {
                this.time = time;
                this.ftime = ftime;
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
