/*
 * Holds the summary returned when a live stream ends. code and msg wrap a DataBean whose single
 * live_info member carries the title, host nickname and avatar, the cover, viewer and order
 * counts, the order and commission sums, and the start and end times. Every class has a getter and
 * a setter for each field, so values can be overwritten after parsing.
 */
package com.cn.quadelia.bean;

/**
 * 结束直播
 */
public class Live_FinishLiveBean {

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
         * live_info is the only member of DataBean, so a null live_info means there is no summary
         * to read.
         */
        private LiveInfoBean live_info;

        public LiveInfoBean getLive_info() {
            return live_info;
        }

        public void setLive_info(LiveInfoBean live_info) {
            this.live_info = live_info;
        }

        /**
         * This LiveInfoBean is a separate class from Live_InfoBean.DataBean.LiveInfoBean. It
         * shares nine field names with that class but adds front_cover, and it lacks the ids,
         * status, URLs, like_count and the message list.
         */
        public static class LiveInfoBean {

            private String title;
            private String nickname;
            private String avatar_url;
            private String front_cover;
            /**
             * view_count and order_count are ints, while order_sum and comm_sum are strings that
             * must be parsed before arithmetic.
             */
            private int view_count;
            private int order_count;
            private String order_sum;
            private String comm_sum;
            /**
             * create_time and end_time are both ints, so subtracting them gives the span in
             * whatever unit they share; for example, 5400 - 1800 = 3600.
             */
            private int create_time;
            private int end_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getFront_cover() {
                return front_cover;
            }

            public void setFront_cover(String front_cover) {
                this.front_cover = front_cover;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }

            public String getOrder_sum() {
                return order_sum;
            }

            public void setOrder_sum(String order_sum) {
                this.order_sum = order_sum;
            }

            public String getComm_sum() {
                return comm_sum;
            }

            public void setComm_sum(String comm_sum) {
                this.comm_sum = comm_sum;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }
        }
    }
}
