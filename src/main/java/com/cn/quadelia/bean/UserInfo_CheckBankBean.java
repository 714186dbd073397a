/*
 * Models the response of a bank-card check: a status code, a message and a data object with a
 * bank, a nature and a logo, each a String stored and returned unchanged.
 */
package com.cn.quadelia.bean;

/**
 * 银行卡校验
 */
public class UserInfo_CheckBankBean {

    private int code;
    private String msg;
    /**
     * Null when never set, so a chain such as getData().getBank() throws unless data is checked
     * first.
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

        private String bank;
        /**
         * A plain String; no set of allowed values is enforced here.
         */
        private String nature;
        private String logo;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
