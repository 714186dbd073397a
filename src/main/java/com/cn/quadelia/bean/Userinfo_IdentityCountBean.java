/*
 * Models a fans grouping response in which data is a list directly, not an object wrapping one.
 * Each entry gives a group id, a group name and a group total.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 粉丝身份分组
 */
public class Userinfo_IdentityCountBean {

    private int code;
    private String msg;
    /**
     * A List rather than a single DataBean, unlike the other responses in this package, so callers
     * iterate it directly; null when never set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int group_id;
        private String name;
        /**
         * Unset, the total reads 0.
         */
        private int group_total;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGroup_total() {
            return group_total;
        }

        public void setGroup_total(int group_total) {
            this.group_total = group_total;
        }
    }
}
