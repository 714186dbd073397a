/*
 * Holds a location response: code and msg, plus a data object with a city name and a nested
 * coordinate pair. Only the data object and its coordinate class implement Serializable, so data
 * can go through Java serialization on its own while the outer wrapper cannot.
 */
package com.cn.quadelia.bean;

import java.io.Serializable;

/**
 * 定位信息
 */
public class Live_PositionBean {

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

    /**
     * Java serialization of this object also writes its local field, so LocalBean has to stay
     * Serializable; otherwise a non-null local would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String city_name;
        private LocalBean local;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public LocalBean getLocal() {
            return local;
        }

        public void setLocal(LocalBean local) {
            this.local = local;
        }

        public static class LocalBean implements Serializable {

            private String lng;
            private String lat;

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }
        }
    }
}
