/*
 * Models a bank-card list response. The outer object holds a status code, a message and a data
 * object whose list has one entry per card. Each entry keeps an int id and String fields for the
 * bank, card type, card number, icon and backdrop, stored and returned as given.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 银行卡列表
 */
public class UserInfo_BankCardListBean {

    /**
     * A primitive int, so an absent code reads 0.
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

    public static class DataBean {

        /**
         * Null until set. The setter stores the reference and the getter returns it, so edits made
         * through the returned list change the list this object holds.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike the address list entry, this entry is not Serializable.
         */
        public static class ListBean {

            private int id;
            private String bank;
            private String cardtype;
            /**
             * Kept as a String, so leading zeros and any number of digits survive, which an int or
             * long could not hold.
             */
            private String bank_card;
            private String bank_icon;
            private String bank_backdrop;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getCardtype() {
                return cardtype;
            }

            public void setCardtype(String cardtype) {
                this.cardtype = cardtype;
            }

            public String getBank_card() {
                return bank_card;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public String getBank_icon() {
                return bank_icon;
            }

            public void setBank_icon(String bank_icon) {
                this.bank_icon = bank_icon;
            }

            public String getBank_backdrop() {
                return bank_backdrop;
            }

            public void setBank_backdrop(String bank_backdrop) {
                this.bank_backdrop = bank_backdrop;
            }
        }
    }
}
