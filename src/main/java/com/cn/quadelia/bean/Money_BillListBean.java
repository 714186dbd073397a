/*
 * Holds one page of a bill list: code and msg, then data with the page number and a list of
 * entries. Each entry wraps one monthly group, and each group holds two totals plus its list of
 * single bills. A reader walks data, getList(), getMonth_money_bill(), then getMoney_bill(). Any
 * level can be null when not set, and each list getter returns the stored list itself, not a copy.
 * Totals and amounts are Strings, and nothing here checks that a group's totals match the sum of
 * its bills.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 账单列表
 */
public class Money_BillListBean {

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
         * Reads 0 when unset, so a missing value looks like page 0.
         */
        private int now_page;
        private List<ListBean> list;

        public int getNow_page() {
            return now_page;
        }

        public void setNow_page(int now_page) {
            this.now_page = now_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Wrapper whose only content is one monthly group; a null month_money_bill leaves nothing
         * to show for this entry.
         */
        public static class ListBean {

            private MonthMoneyBillBean month_money_bill;

            public MonthMoneyBillBean getMonth_money_bill() {
                return month_money_bill;
            }

            public void setMonth_money_bill(MonthMoneyBillBean month_money_bill) {
                this.month_money_bill = month_money_bill;
            }

            /**
             * 月账单
             */
            public static class MonthMoneyBillBean {

                /**
                 * Totals as text: "150.00" and "40.50" only become 150.0 and 40.5 after parsing,
                 * so compare or add them only once parsed.
                 */
                private String enter_money_total;
                private String out_money_total;
                /**
                 * May be null or empty; no default list is created, so a reader iterating it needs
                 * a null check first.
                 */
                private List<MoneyBillBean> money_bill;

                public String getEnter_money_total() {
                    return enter_money_total;
                }

                public void setEnter_money_total(String enter_money_total) {
                    this.enter_money_total = enter_money_total;
                }

                public String getOut_money_total() {
                    return out_money_total;
                }

                public void setOut_money_total(String out_money_total) {
                    this.out_money_total = out_money_total;
                }

                public List<MoneyBillBean> getMoney_bill() {
                    return money_bill;
                }

                public void setMoney_bill(List<MoneyBillBean> money_bill) {
                    this.money_bill = money_bill;
                }

                /**
                 * 每笔账单
                 */
                public static class MoneyBillBean {

                    private int id;
                    /**
                     * year and month are Strings, so text order differs from numeric order: "10"
                     * sorts before "9".
                     */
                    private String year;
                    private String month;
                    private String title;
                    private String name;
                    private String image;
                    /**
                     * Amount as text, parsed by whoever needs a number.
                     */
                    private String turnover;
                    private int status;
                    /**
                     * Defaults to false when unset, so a record reads as not being a withdrawal
                     * unless it is set true.
                     */
                    private boolean cash;//true 提现记录（按 order_num 查询）
                    private String order_num;
                    private int create_time;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public String getMonth() {
                        return month;
                    }

                    public void setMonth(String month) {
                        this.month = month;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getTurnover() {
                        return turnover;
                    }

                    public void setTurnover(String turnover) {
                        this.turnover = turnover;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    /**
                     * The boolean getter uses the is prefix, so bean tools see the property as
                     * cash.
                     */
                    public boolean isCash() {
                        return cash;
                    }

                    public void setCash(boolean cash) {
                        this.cash = cash;
                    }

                    public String getOrder_num() {
                        return order_num;
                    }

                    public void setOrder_num(String order_num) {
                        this.order_num = order_num;
                    }

                    public int getCreate_time() {
                        return create_time;
                    }

                    public void setCreate_time(int create_time) {
                        this.create_time = create_time;
                    }
                }
            }
        }
    }
}
