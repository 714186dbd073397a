/*
 * Holds a parsed QR-code reply: image path, disabled text and a show flag.
 */
package com.cn.quadelia.bean;

/**
 * 我的二维码
 */
public class Home_GetQrCodeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qrcode_path;
        private String disabled_text;
        /**
         * False when missing. A caller that hides the code on false also hides it when the field
         * was absent.
         */
        private boolean is_show;

        public String getQrcode_path() {
            return qrcode_path;
        }

        public String getDisabled_text() {
            return disabled_text;
        }

        public boolean isIs_show() {
            return is_show;
        }
    }
}
