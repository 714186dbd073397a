/*
 * Holds the result code and a top-level list of groups, each an int id and a name. The list is
 * null when the response omits it.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 收益订单分组
 */
public class Home_OrderGroupBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int group_id;
        private String name;

        public int getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }
    }
}
