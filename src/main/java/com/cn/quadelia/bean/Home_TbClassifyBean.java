/*
 * Models a two-level category tree. data is a list of top-level entries, each with a name, a cid
 * and a child list of ChildBean entries that hold the same two fields. Only ChildBean implements
 * Serializable, so a child can be passed on its own where a Serializable is required, while a
 * top-level entry cannot.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 淘宝商品分类
 */
public class Home_TbClassifyBean {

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
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public int getCid() {
            return cid;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean implements Serializable {

            private int cid;
            private String name;

            public int getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
