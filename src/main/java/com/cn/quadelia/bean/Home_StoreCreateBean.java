/*
 * Holds the result of opening a shop: a code, a message and a DataBean with a mall URL string and
 * a nested MiniappUrlBean that pairs a url_path with an appid. Getters only; a nested object is
 * null if it was never set.
 */
package com.cn.quadelia.bean;

/**
 * 开店结果
 */
public class Home_StoreCreateBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mall_url;
        private MiniappUrlBean miniapp_url;

        public String getMall_url() {
            return mall_url;
        }

        public MiniappUrlBean getMiniapp_url() {
            return miniapp_url;
        }

        public static class MiniappUrlBean {

            private String url_path;
            private String appid;

            public String getUrl_path() {
                return url_path;
            }

            public String getAppid() {
                return appid;
            }
        }
    }
}
