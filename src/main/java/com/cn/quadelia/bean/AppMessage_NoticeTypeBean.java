/*
 * Holds a parsed notice-type reply: code and msg at the top, and under data a list of types. Each
 * type has an id, a name and a nested notice object with a count. The types are plain getter and
 * setter holders, with nothing checked or computed.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 消息类型
 */
public class AppMessage_NoticeTypeBean {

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
         * Null when the reply had no type list; callers must check before iterating.
         */
        private List<NoticleTypeBean> noticle_type;

        public List<NoticleTypeBean> getNoticle_type() {
            return noticle_type;
        }

        public void setNoticle_type(List<NoticleTypeBean> noticle_type) {
            this.noticle_type = noticle_type;
        }

        public static class NoticleTypeBean {

            /**
             * An int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
             */
            private int id;
            private String name;
            /**
             * Null when the type had no notice object, so callers must check it before reading the
             * count.
             */
            private NoticeBean notice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public NoticeBean getNotice() {
                return notice;
            }

            public void setNotice(NoticeBean notice) {
                this.notice = notice;
            }

            public static class NoticeBean {

                /**
                 * An unset count reads 0, the same as a type with nothing unread.
                 */
                private int read_count;//未读数量

                public int getRead_count() {
                    return read_count;
                }

                public void setRead_count(int read_count) {
                    this.read_count = read_count;
                }
            }
        }
    }
}
