/*
 * Holds a province, city and district reply. Here data is a flat list of regions directly, not an
 * object wrapping a list. Each entry carries id, parent_id, short_name and level as plain fields
 * with getters and setters.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 省市区
 */
public class AppMessage_RegionBean {

    private int code;
    private String msg;
    /**
     * Null when the reply had no data. Nothing here sorts or filters the entries.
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

        private int id;
        /**
         * Only an int copy of another entry's id. Any tree has to be built by the caller by
         * matching parent_id against id.
         */
        private int parent_id;
        private String short_name;
        /**
         * An unset level reads 0; its range is not checked here.
         */
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
