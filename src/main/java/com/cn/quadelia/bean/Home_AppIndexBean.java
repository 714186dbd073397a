/*
 * Holds a parsed home-screen reply: under data, menu and carousel entries, search text and
 * keyword, and upgrade info. Menu and carousel items reuse Event_MainMenu, so they can be passed
 * on unchanged as tap events. The types have getters only.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 首页数据：菜单、轮播、搜索词、版本更新
 */
public class Home_AppIndexBean {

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
         * An object holding two lists, not a list itself, even though an inner field has the same
         * name.
         */
        private ApplyLinkBeanX apply_link;
        private String search_txt;
        private String search_keyword;
        private UpgradeBean upgrade;

        public ApplyLinkBeanX getApply_link() {
            return apply_link;
        }

        public String getSearch_txt() {
            return search_txt;
        }

        public String getSearch_keyword() {
            return search_keyword;
        }

        public UpgradeBean getUpgrade() {
            return upgrade;
        }

        public static class ApplyLinkBeanX {

            /**
             * Null or empty when the reply has no menu; callers must check both cases.
             */
            private List<Event_MainMenu> apply_link;
            private List<Event_MainMenu> banner;

            public List<Event_MainMenu> getApply_link() {
                return apply_link;
            }

            public List<Event_MainMenu> getBanner() {
                return banner;
            }
        }

        /**
         * Null when the reply carries no upgrade block.
         */
        public static class UpgradeBean {

            private String version_url;
            /**
             * A plain string. Any comparison with the installed version happens outside this
             * class.
             */
            private String server_version;
            private List<String> remarks;

            public String getVersion_url() {
                return version_url;
            }

            public String getServer_version() {
                return server_version;
            }

            public List<String> getRemarks() {
                return remarks;
            }
        }
    }
}
