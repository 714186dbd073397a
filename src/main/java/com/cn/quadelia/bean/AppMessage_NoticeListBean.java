/*
 * Holds a parsed notice-list reply: code and msg at the top, and under data a list of notices with
 * a read flag, detail address and title. Only plain getters and setters; no method checks values,
 * so fields stay null or 0 until set.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 消息列表
 */
public class AppMessage_NoticeListBean {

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
         * Null when the reply had no list, so callers that iterate must check for null as well as
         * for an empty list.
         */
        private List<NoticleListBean> noticle_list;

        public List<NoticleListBean> getNoticle_list() {
            return noticle_list;
        }

        public void setNoticle_list(List<NoticleListBean> noticle_list) {
            this.noticle_list = noticle_list;
        }

        public static class NoticleListBean {

            /**
             * Stored as an int. Values other than the two listed are kept as they are, and an
             * unset field reads 0.
             */
            private int is_read;//0 未读 1 已读
            private String notice_article;//详情地址
            private String title;//标题

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public String getNotice_article() {
                return notice_article;
            }

            public void setNotice_article(String notice_article) {
                this.notice_article = notice_article;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
