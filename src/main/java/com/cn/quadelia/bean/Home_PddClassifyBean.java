/*
 * Holds the result code and a top-level list of categories, each a name with an int cid. An absent
 * list reads as null and an absent cid as 0.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 拼多多商品分类
 */
public class Home_PddClassifyBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int cid;

        public String getName() {
            return name;
        }

        public int getCid() {
            return cid;
        }
    }
}
