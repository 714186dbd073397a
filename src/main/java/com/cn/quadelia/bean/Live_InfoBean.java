/*
 * Describes a live room for viewing. code and msg wrap a DataBean with a goods_total count and a
 * LiveInfoBean. That bean gives the ids, title, host nickname and avatar, region, status, pull and
 * play URLs, an IM room id, follow status, counters, sums, start and end times, and a list of
 * earlier messages. Every class has a getter and a setter per field. Status and follow state are
 * plain ints, so their meaning rests on the values noted beside them.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 直播间详情
 */
public class Live_InfoBean {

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

        private LiveInfoBean live_info;
        /**
         * goods_total is held apart from live_info, so it can be read even when live_info is null.
         */
        private int goods_total;

        public LiveInfoBean getLive_info() {
            return live_info;
        }

        public void setLive_info(LiveInfoBean live_info) {
            this.live_info = live_info;
        }

        public int getGoods_total() {
            return goods_total;
        }

        public void setGoods_total(int goods_total) {
            this.goods_total = goods_total;
        }

        public static class LiveInfoBean {

            /**
             * live_id and member_id are ints here, whereas Live_CreatedLiveBean returns live_id as
             * a String, so convert one before comparing the two.
             */
            private int live_id;
            private int member_id;
            private String title;
            private String nickname;
            private String avatar_url;
            private String region_name;
            /**
             * This class does not reject a live_status outside the three listed values, so code
             * that branches on it needs a default case.
             */
            private int live_status;//1 直播中  2 已关播  3 回放
            /**
             * pull_url and play_url are separate strings, both kept as given; either may be null
             * when unset.
             */
            private String pull_url;
            private String play_url;
            /**
             * im_room is a String id, not an int like live_id.
             */
            private String im_room;
            /**
             * follow_status is an int rather than a boolean, so test it against 1 instead of
             * treating any nonzero value as followed.
             */
            private int follow_status;//1 已关注
            private int view_count;
            /**
             * view_count, like_count and order_count are ints that default to 0, while order_sum
             * and comm_sum are strings to be parsed.
             */
            private int like_count;
            private int order_count;
            private String order_sum;
            private String comm_sum;
            /**
             * create_time and end_time are ints; end_time stays 0 if never set, which is below any
             * positive create_time.
             */
            private int create_time;
            private int end_time;
            /**
             * Each entry is a separate string, not a parsed object, so a reader must deserialize
             * every element on its own; the list reference is null if absent.
             */
            private List<String> msg_list;//历史消息（CommonJson 的 JSON 文本）

            public int getLive_id() {
                return live_id;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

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

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public int getLive_status() {
                return live_status;
            }

            public void setLive_status(int live_status) {
                this.live_status = live_status;
            }

            public String getPull_url() {
                return pull_url;
            }

            public void setPull_url(String pull_url) {
                this.pull_url = pull_url;
            }

            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getIm_room() {
                return im_room;
            }

            public void setIm_room(String im_room) {
                this.im_room = im_room;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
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

            public List<String> getMsg_list() {
                return msg_list;
            }

            /**
             * setMsg_list stores the given list reference directly, so later changes to that list
             * show through getMsg_list.
             */
            public void setMsg_list(List<String> msg_list) {
                this.msg_list = msg_list;
            }
        }
    }
}
