/*
 * Models the detail response for one shipping address: a status code, a message and a data object
 * with the address fields. It has the same fields as an entry of UserInfo_AddressListBean plus
 * region_path_id. None of its classes implement Serializable.
 */
package com.cn.quadelia.bean;

/**
 * 收货地址详情
 */
public class Userinfo_ReadAddressBean {

    private int code;
    private String msg;
    /**
     * Null when never set.
     */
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

        /**
         * A primitive int, so an unset id reads 0.
         */
        private int id;
        private String realname;
        private String mobile;
        /**
         * Kept as a String beside region_path_name; it is the one field the list entry lacks.
         */
        private String region_path_id;
        private String region_path_name;
        private String address;
        /**
         * Unset, this reads 0.
         */
        private int is_default;//1 默认地址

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

        public String getRegion_path_id() {
            return region_path_id;
        }

        public void setRegion_path_id(String region_path_id) {
            this.region_path_id = region_path_id;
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

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
