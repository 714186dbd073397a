/*
 * Shared helpers for the model classes. getJudgeCode decides whether a response code counts as
 * success. getError turns a body that failed to parse into an onError call, falling back to code
 * 404 with no bean.
 */
package com.cn.quadelia.model.impl;

import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.utils.CustomLog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class BaseModel {

    // 判断code码
    public boolean getJudgeCode(int code) {
        // Only REQUEST_JSON_CODE and REQUEST_JSON_CODE_201 count as success; any other value
        // returns false.
        if (code == CustomHTTP.REQUEST_JSON_CODE || code == CustomHTTP.REQUEST_JSON_CODE_201) {
            return true;
        }
        return false;
    }

    // 获取错误捕获
    public void getError(final Exception e, final String result, OnTResultListener listener) {
        // String.valueOf turns a null exception message into the text null instead of throwing.
        Logger.t("Gson实例化错误").e(String.valueOf(e.getMessage()));
        try {
            CustomLog.w("BaseModel报错", "实例化JSON错误");
            JSONObject jsonObject = new JSONObject(result);
            // A null or non-JSON body, or a missing or non-integer code, jumps straight to the
            // catch.
            int code = jsonObject.getInt("code"); //返回的code码
            BaseBean bean = new Gson().fromJson(result, BaseBean.class);
            listener.onError(code, bean);
        } catch (Exception er) {
            er.printStackTrace();
            CustomLog.w("BaseModel报错", "实例化JSON错误，公共层结构异常");
            // Fallback when the body has no readable code: the listener gets 404 and a null bean.
            listener.onError(404, null); //404错误提交
        }
    }

}
