/*
 * Holds the data for the user's own page. code wraps a DataBean with flags for real-name status
 * and VIP display, a background string, and nested beans for balance, VIP info, history income,
 * income by period, subscription links and order counts. Gson fills these fields, and
 * @SerializedName binds the JSON key history_income to history_incomeX. Every class exposes
 * getters only, and each nested reference is null if the data leaves it out.
 */
package com.cn.quadelia.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 我的页面用户数据
 */
public class Home_UserBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The boolean getters are named isIs_realname and isShow_vip, which is the is-prefix
         * applied to the field names as they stand.
         */
        private boolean is_realname;
        private boolean show_vip;
        private String background;
        private MemberBean member;
        private VipBean vip;
        private HistoryTotalBean history_total;
        private CountIncomeBean count_income;
        private SubscribeBean subscribe;
        /**
         * order_list holds one OrderListBean per entry, each carrying only total_num. The list is
         * null if absent, so check it before indexing.
         */
        private List<OrderListBean> order_list;

        public boolean isIs_realname() {
            return is_realname;
        }

        public boolean isShow_vip() {
            return show_vip;
        }

        public String getBackground() {
            return background;
        }

        public MemberBean getMember() {
            return member;
        }

        public VipBean getVip() {
            return vip;
        }

        public HistoryTotalBean getHistory_total() {
            return history_total;
        }

        public CountIncomeBean getCount_income() {
            return count_income;
        }

        public SubscribeBean getSubscribe() {
            return subscribe;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class MemberBean {

            /**
             * money and virtual_money are strings; parse them before adding or comparing.
             */
            private String money;
            private String virtual_money;

            public String getMoney() {
                return money;
            }

            public String getVirtual_money() {
                return virtual_money;
            }
        }

        public static class VipBean {

            private String title;
            private String inform;
            /**
             * apply_link is typed as Event_MainMenu, the same type used for the VIP link in
             * Home_SyncDataBean.
             */
            private Event_MainMenu apply_link;

            public String getTitle() {
                return title;
            }

            public String getInform() {
                return inform;
            }

            public Event_MainMenu getApply_link() {
                return apply_link;
            }
        }

        public static class HistoryTotalBean {

            /**
             * The X suffix exists only in Java. The annotation keeps the JSON key as
             * history_income, so renaming the field does not change the mapping.
             */
            @SerializedName("history_income")
            private String history_incomeX;
            /**
             * bill_type_ids is a single String and bill_type_group is an int. The same four fields
             * appear in Live_IncomeBean's HistoryTotalBean, where the income field is not renamed.
             */
            private String bill_type_ids;
            private int bill_type_group;
            private String bill_type_title;

            public String getHistory_incomeX() {
                return history_incomeX;
            }

            public String getBill_type_ids() {
                return bill_type_ids;
            }

            public int getBill_type_group() {
                return bill_type_group;
            }

            public String getBill_type_title() {
                return bill_type_title;
            }
        }

        public static class OrderListBean {

            private int total_num;

            public int getTotal_num() {
                return total_num;
            }
        }

        public static class CountIncomeBean {

            /**
             * All four period amounts, including freeze_money, are strings that the caller must
             * parse.
             */
            private String today;
            private String yestoday;
            private String month;
            private String freeze_money;

            public String getToday() {
                return today;
            }

            public String getYestoday() {
                return yestoday;
            }

            public String getMonth() {
                return month;
            }

            public String getFreeze_money() {
                return freeze_money;
            }
        }

        public static class SubscribeBean {

            /**
             * is_subscribe is a primitive boolean, so it reads false when unset.
             */
            private boolean is_subscribe;
            /**
             * The link data sits two levels down at kefu.link, so reading its title needs
             * subscribe, kefu and link all to be non-null.
             */
            private KefuBean kefu;
            private MiniappBean miniapp;

            public boolean isIs_subscribe() {
                return is_subscribe;
            }

            public KefuBean getKefu() {
                return kefu;
            }

            public MiniappBean getMiniapp() {
                return miniapp;
            }

            public static class KefuBean {

                private LinkBean link;

                public LinkBean getLink() {
                    return link;
                }

                public static class LinkBean {

                    private String title;
                    private String keywords;
                    private String apply_name;
                    private String image;

                    public String getTitle() {
                        return title;
                    }

                    public String getKeywords() {
                        return keywords;
                    }

                    public String getApply_name() {
                        return apply_name;
                    }

                    public String getImage() {
                        return image;
                    }
                }
            }

            public static class MiniappBean {

                private String path;
                private String original_id;

                public String getPath() {
                    return path;
                }

                public String getOriginal_id() {
                    return original_id;
                }
            }
        }
    }
}
