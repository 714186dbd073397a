/*
 * Holds withdrawal info: code and msg, then data with a money string and three nested parts for
 * the last account, the fee rule and the amount limits. Each nested part is a separate object that
 * stays null unless set, so a reader checks getCash_apply(), getService_charge() and
 * getVerify_info() before use. All amounts, rates and limits are Strings, so every check or fee
 * calculation needs parsing by the caller.
 */
package com.cn.quadelia.bean;

/**
 * 提现信息
 */
public class Money_PutForwardBean {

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
         * This money value is separate from the limits below; nothing here checks that it lies
         * between min_money and max_money.
         */
        private String money;
        private CashApplyBean cash_apply;
        private ServiceChargeBean service_charge;
        private VerifyInfoBean verify_info;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public CashApplyBean getCash_apply() {
            return cash_apply;
        }

        public void setCash_apply(CashApplyBean cash_apply) {
            this.cash_apply = cash_apply;
        }

        public ServiceChargeBean getService_charge() {
            return service_charge;
        }

        public void setService_charge(ServiceChargeBean service_charge) {
            this.service_charge = service_charge;
        }

        public VerifyInfoBean getVerify_info() {
            return verify_info;
        }

        public void setVerify_info(VerifyInfoBean verify_info) {
            this.verify_info = verify_info;
        }

        /**
         * 上次提现账户
         */
        public static class CashApplyBean {

            /**
             * id reads 0 when unset, so a missing account cannot be told apart from id 0 unless
             * cash_apply itself is null.
             */
            private int id;
            private String nickname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * 服务费  rate_type：0 免费 1 固定金额 2 按比例
         */
        public static class ServiceChargeBean {

            /**
             * Unset reads 0, which the note above maps to free, so a missing rate_type looks like
             * no fee.
             */
            private int rate_type;
            /**
             * service_rate and remarks are stored as text and returned unchanged; nothing here
             * relates them to rate_type.
             */
            private String service_rate;
            private String remarks;

            public int getRate_type() {
                return rate_type;
            }

            public void setRate_type(int rate_type) {
                this.rate_type = rate_type;
            }

            public String getService_rate() {
                return service_rate;
            }

            public void setService_rate(String service_rate) {
                this.service_rate = service_rate;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }

        /**
         * 提现金额限制
         */
        public static class VerifyInfoBean {

            /**
             * Limits as text: compare them numerically after parsing, since as strings "100" sorts
             * before "50". Each limit has a matching tips string beside it.
             */
            private String min_money;
            private String min_money_tips;
            private String max_money;
            private String max_money_tips;

            public String getMin_money() {
                return min_money;
            }

            public void setMin_money(String min_money) {
                this.min_money = min_money;
            }

            public String getMin_money_tips() {
                return min_money_tips;
            }

            public void setMin_money_tips(String min_money_tips) {
                this.min_money_tips = min_money_tips;
            }

            public String getMax_money() {
                return max_money;
            }

            public void setMax_money(String max_money) {
                this.max_money = max_money;
            }

            public String getMax_money_tips() {
                return max_money_tips;
            }

            public void setMax_money_tips(String max_money_tips) {
                this.max_money_tips = max_money_tips;
            }
        }
    }
}
