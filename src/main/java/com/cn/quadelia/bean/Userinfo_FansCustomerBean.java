/*
 * Models a fans-and-customers list response. The outer object holds a status code, a message and a
 * data object. The data object carries a page number and search text beside a list of entries.
 * Each entry pairs a source string and a creation time with a nested member object holding a
 * nickname and an avatar URL. All four classes only store and return fields.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 粉丝客户列表
 */
public class Userinfo_FansCustomerBean {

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
         * A primitive int, so a missing page reads 0.
         */
        private int page;
        /**
         * Null when no search text was set.
         */
        private String search_txt;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getSearch_txt() {
            return search_txt;
        }

        public void setSearch_txt(String search_txt) {
            this.search_txt = search_txt;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String source;
            /**
             * An int tops out at 2147483647, so no larger value can be held here; unset, it reads
             * 0.
             */
            private int create_time;
            /**
             * May be null, so reaching the nickname or avatar needs a null check at this level as
             * well.
             */
            private MemberOauthInfoBean member_oauth_info;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public MemberOauthInfoBean getMember_oauth_info() {
                return member_oauth_info;
            }

            public void setMember_oauth_info(MemberOauthInfoBean member_oauth_info) {
                this.member_oauth_info = member_oauth_info;
            }

            /**
             * Nested three levels deep, so outside code names it
             * Userinfo_FansCustomerBean.DataBean.ListBean.MemberOauthInfoBean.
             */
            public static class MemberOauthInfoBean {

                private String nickname;
                private String avatar_url;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }
            }
        }
    }
}
