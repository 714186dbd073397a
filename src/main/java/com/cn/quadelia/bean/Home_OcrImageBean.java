/*
 * Keeps only the result code and an empty data object, so Gson drops any other keys in the
 * response.
 */
package com.cn.quadelia.bean;

/**
 * 身份证图片识别结果
 */
public class Home_OcrImageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
