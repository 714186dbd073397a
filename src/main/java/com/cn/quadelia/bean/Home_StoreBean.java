/*
 * Carries the shop-opening options. A code wraps a DataBean that holds two lists: classifications,
 * each with an id and a name, and auth types, each with an id, a display name and a disable flag.
 * Only getters exist, so the lists are read exactly as they were filled.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 开店分类与认证类型
 */
public class Home_StoreBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list reference stays null if never assigned, so check it before iterating.
         */
        private List<ClassifyListBean> classify_list;
        private List<AuthTypeListBean> auth_type_list;

        public List<ClassifyListBean> getClassify_list() {
            return classify_list;
        }

        public List<AuthTypeListBean> getAuth_type_list() {
            return auth_type_list;
        }

        public static class ClassifyListBean {

            private int classify_id;
            private String name;

            public int getClassify_id() {
                return classify_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class AuthTypeListBean {

            private int auth_type;
            private String auth_type_name;
            /**
             * disable is kept as an int rather than a boolean, so any test on it has to compare
             * numbers.
             */
            private int disable;

            public int getAuth_type() {
                return auth_type;
            }

            public String getAuth_type_name() {
                return auth_type_name;
            }

            public int getDisable() {
                return disable;
            }
        }
    }
}
