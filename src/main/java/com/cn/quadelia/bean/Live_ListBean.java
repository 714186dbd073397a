/*
 * Holds a live-list response as a tree of plain objects: a top-level code and msg, then a data
 * object with one host summary and a list of live entries. Each level only stores and returns what
 * is set on it, and nothing is validated or derived. Unset int fields read as 0 and unset object
 * or list fields read as null. A reader therefore walks data, then getLive_list(), and checks each
 * step for null before iterating.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 直播列表（大厅、直播管理、主播直播记录）
 */
public class Live_ListBean {

    /**
     * Numeric status of the response; as an int it reads 0 when never set, so 0 cannot be told
     * apart from a missing value.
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
         * Stays null unless setHost_info is called; getHost_info hands back that same object, so
         * changes made through it show here.
         */
        private HostInfoBean host_info;
        private List<LiveListBean> live_list;

        public HostInfoBean getHost_info() {
            return host_info;
        }

        public void setHost_info(HostInfoBean host_info) {
            this.host_info = host_info;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<LiveListBean> getLive_list() {
            return live_list;
        }

        public void setLive_list(List<LiveListBean> live_list) {
            this.live_list = live_list;
        }

        /**
         * 主播信息
         */
        public static class HostInfoBean {

            private int focus_sum;
            private int fans_sum;

            public int getFocus_sum() {
                return focus_sum;
            }

            public void setFocus_sum(int focus_sum) {
                this.focus_sum = focus_sum;
            }

            public int getFans_sum() {
                return fans_sum;
            }

            public void setFans_sum(int fans_sum) {
                this.fans_sum = fans_sum;
            }
        }

        public static class LiveListBean {

            private int live_id;
            private String title;
            private String front_cover;
            private String nickname;
            private String avatar_url;
            /**
             * Any status besides the two listed, including the default 0 when unset, matches
             * neither case.
             */
            private int live_status;//1 直播中  3 回放
            private int view_count;

            public int getLive_id() {
                return live_id;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFront_cover() {
                return front_cover;
            }

            public void setFront_cover(String front_cover) {
                this.front_cover = front_cover;
            }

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

            public int getLive_status() {
                return live_status;
            }

            public void setLive_status(int live_status) {
                this.live_status = live_status;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }
        }
    }
}
