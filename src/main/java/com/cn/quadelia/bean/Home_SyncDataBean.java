/*
 * Models the synced user data. code and msg wrap a DataBean that gathers account fields (id,
 * number, mobile, money, timestamps) with nested beans for each linked profile, the live settings
 * and the VIP details. Every nested bean is a static inner class with getters only. Readers walk
 * data, then the nested bean, then the field, and must null-check each hop, because an unset
 * reference stays null.
 */
package com.cn.quadelia.bean;

/**
 * 同步的用户数据（BaseActivity.cacheSyncData 缓存）
 */
public class Home_SyncDataBean {

    private int code;
    private String msg;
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

    public static class DataBean {

        private MemberOauthInfoBean member_oauth_info;
        /**
         * create_time is an int while expire_time is a long; keep the two types in mind when
         * comparing them.
         */
        private int create_time;
        private int id;
        private String number;
        /**
         * money is a String, so parse it before arithmetic.
         */
        private String money;
        private MemberInfoBean member_info;
        private MemberTaobaoOauthBean member_taobao_oauth;
        private String mobile;
        /** 只判断是否为空（有无支付权限） */
        private Object payment;
        private long expire_time;
        private LiveBean live;
        private MemberPddOauthBean member_pdd_oauth;
        private VipBean vip;
        /**
         * kefu is a plain String here, unlike the nested kefu object in Home_UserBean's
         * SubscribeBean.
         */
        private String kefu;

        public MemberOauthInfoBean getMember_oauth_info() {
            return member_oauth_info;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getMoney() {
            return money;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public MemberTaobaoOauthBean getMember_taobao_oauth() {
            return member_taobao_oauth;
        }

        public String getMobile() {
            return mobile;
        }

        public Object getPayment() {
            return payment;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public LiveBean getLive() {
            return live;
        }

        public MemberPddOauthBean getMember_pdd_oauth() {
            return member_pdd_oauth;
        }

        public VipBean getVip() {
            return vip;
        }

        public String getKefu() {
            return kefu;
        }

        public static class MemberOauthInfoBean {

            private String nickname;
            private String avatar_url;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }

        public static class MemberInfoBean {

            /**
             * realname and id_card are strings kept as received; sex is an int code, and this
             * class defines no constants for it.
             */
            private String realname;
            private String id_card;
            private int sex;

            public String getRealname() {
                return realname;
            }

            public String getId_card() {
                return id_card;
            }

            public int getSex() {
                return sex;
            }
        }

        public static class MemberTaobaoOauthBean {

            private String taobao_user_nick;

            public String getTaobao_user_nick() {
                return taobao_user_nick;
            }
        }

        public static class LiveBean {

            /**
             * app_id is the only field of LiveBean, so live is either null or a wrapper around one
             * string.
             */
            private String app_id;

            public String getApp_id() {
                return app_id;
            }
        }

        public static class MemberPddOauthBean {

            private String relation_id;

            public String getRelation_id() {
                return relation_id;
            }
        }

        public static class VipBean {

            private String title;
            /**
             * apply_link reuses Event_MainMenu as its type, so it holds whatever shape that class
             * defines.
             */
            private Event_MainMenu apply_link;

            public String getTitle() {
                return title;
            }

            public Event_MainMenu getApply_link() {
                return apply_link;
            }
        }
    }
}
