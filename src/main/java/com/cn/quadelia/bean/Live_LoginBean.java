/*
 * Holds a live login response: code and msg at the top, and a data object carrying a signature
 * string and a nested user cache whose only content is an int id. Each getter returns what the
 * matching setter stored. To read the id, a caller goes through data, then getUser_cache(), then
 * getId(), and must null-check the first two.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;

/**
 * 直播登录
 */
public class Live_LoginBean {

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

        private String tencent_sig;
        private UserCacheBean user_cache;

        public String getTencent_sig() {
            return tencent_sig;
        }

        public void setTencent_sig(String tencent_sig) {
            this.tencent_sig = tencent_sig;
        }

        public UserCacheBean getUser_cache() {
            return user_cache;
        }

        public void setUser_cache(UserCacheBean user_cache) {
            this.user_cache = user_cache;
        }

        public static class UserCacheBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
