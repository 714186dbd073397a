/*
 * Two abstract hooks: an int code with error text, or raw response text.
 */
package com.cn.quadelia.http;

/**
 * Describe:数据回调
 */

public abstract class MyCallback {


    public abstract void onError(int what, String error);

    public abstract void onResponse(String response);


}
