/*
 * Holds live-stream income: code and msg wrap a DataBean with a balance string and a
 * HistoryTotalBean of history income plus bill-type fields. Every field has a getter and a setter.
 */
package com.cn.quadelia.bean;

/**
 * 直播收益
 */
public class Live_IncomeBean {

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
         * balance is a String, so convert it before comparing it with history_income.
         */
        private String balance;
        private HistoryTotalBean history_total;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public HistoryTotalBean getHistory_total() {
            return history_total;
        }

        public void setHistory_total(HistoryTotalBean history_total) {
            this.history_total = history_total;
        }

        public static class HistoryTotalBean {

            private String history_income;
            /**
             * bill_type_ids is one String, not a list; bill_type_group is an int that stays 0 when
             * unset.
             */
            private String bill_type_ids;
            private int bill_type_group;
            private String bill_type_title;

            public String getHistory_income() {
                return history_income;
            }

            public void setHistory_income(String history_income) {
                this.history_income = history_income;
            }

            public String getBill_type_ids() {
                return bill_type_ids;
            }

            public void setBill_type_ids(String bill_type_ids) {
                this.bill_type_ids = bill_type_ids;
            }

            public int getBill_type_group() {
                return bill_type_group;
            }

            public void setBill_type_group(int bill_type_group) {
                this.bill_type_group = bill_type_group;
            }

            public String getBill_type_title() {
                return bill_type_title;
            }

            public void setBill_type_title(String bill_type_title) {
                this.bill_type_title = bill_type_title;
            }
        }
    }
}
