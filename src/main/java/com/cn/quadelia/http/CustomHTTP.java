/*
 * Sends signed HTTP requests for the app and hands each outcome to a MyCallback. The overloads
 * without a debug flag check connectivity first. When offline they report -1 at once; otherwise
 * they delegate with debug set to false. Each debug overload builds its headers through setHashMap
 * on the calling thread, then runs a blocking OkHttpUtils call on a new thread and passes status,
 * body and headers to initHttpCode. initHttpCode switches to the Activity's UI thread, stores the
 * session cookie and picks onResponse or onError. setHashMap reads that stored session back for
 * the next request's cookie header, so calls share it through CustomSP.
 */
package com.cn.quadelia.http;

import android.app.Activity;
import android.content.Context;

import com.cn.quadelia.application.MyApplication;
import com.cn.quadelia.bean.Event_SyncData;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.NetStateUtils;
import com.cn.quadelia.utils.sign.EncryptionUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method is static and the class keeps no mutable fields; the only state shared between
 * calls is the token and session held in CustomSP.
 */
public class CustomHTTP {
    /**
     * RestfulApi的id键名
     */
    private static final String RestfulApi_ID = "id";
    /**
     * Header name under which setHashMap sends the debug flag as the text true or false; every
     * overload without a debug parameter sends false.
     */
    private static final String DEBUG = "debug";

    /**
     * initHttpCode routes responses by these two codes.
     */
    public static final int REQUEST_JSON_CODE = 200;
    /**
     * 需要同步数据的httpCode
     */
    public static final int REQUEST_JSON_CODE_201 = 201;

    /**
     * When offline, onError(-1, null) runs at once on the caller's thread, not the UI thread. It
     * uses the same code that postNetError reports for a failed request, so a callback cannot tell
     * the two cases apart.
     */
    public static void getMSG(Context context, String interfaceRoot, String interfacePath, HashMap<String, String> formMap, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            getMSG(context, false, interfaceRoot, interfacePath, formMap, callBack);
        } else {
            callBack.onError(-1, null);
        }
    }

    public static void getMSG(Context context, String interfaceRoot, String interfacePath, String id, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            getMSG(context, false, interfaceRoot, interfacePath, id, callBack);
        } else {
            callBack.onError(-1, null);
        }
    }

    public static void getMSG(Context context, String interfaceRoot, String interfacePath, String id, HashMap<String, String> formMap, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            getMSG(context, false, interfaceRoot, interfacePath, id, formMap, callBack);
        } else {
            callBack.onError(-1, null);
        }
    }

    public static void postMSG(Context context, String interfaceRoot, String interfacePath, HashMap<String, String> formMap, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            postMSG(context, false, interfaceRoot, interfacePath, formMap, callBack);
        } else {
            callBack.onError(-1, null);
        }
    }

    public static void postMSG(Context context, String interfaceRoot, String interfacePath, HashMap<String, String> formMap, String fileKey, Map<String, File> fileMap, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            postMSG(context, false, interfaceRoot, interfacePath, formMap, fileKey, fileMap, callBack);
        } else {
            callBack.onError(-1, null);
        }
    }

    public static void putMSG(Context context, String interfaceRoot, String interfacePath, String id, HashMap<String, String> formMap, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            putMSG(context, false, interfaceRoot, interfacePath, id, formMap, callBack);
        } else {
            callBack.onError(-1, null);
        }
    }

    /**
     * Same offline rule as the overloads above; delete takes no parameter map, only an id that may
     * be null.
     */
    public static void deleteMSG(Context context, String interfaceRoot, String interfacePath, String id, MyCallback callBack) {
        if (NetStateUtils.isNetworkConnected(context)) {
            CustomHTTP.deleteMSG(context, false, interfaceRoot, interfacePath, id, callBack);
        } else {
            callBack.onError(-1, null);
        }

    }

    public static void getMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, HashMap<String, String> formMap, MyCallback callBack) {
        // The copy goes to setHashMap, so signing works on its own map rather than the caller's;
        // the request itself sends formMap.
        HashMap<String,String> formMap_copy=new HashMap<>();
        formMap_copy.putAll(formMap);
        // Headers, timestamp included, are fixed here before the thread starts, so a request that
        // runs late still carries the time of the call.
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, formMap_copy);

        Logger.t("头部信息").d(logHeaders(headerMap));
        Logger.t("参数信息").d(formMap);

        // execute() blocks, so it runs off the UI thread. If anything here throws, network failure
        // included, the exception is printed and callBack gets onError(-1, null) on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Root and path joined form both the URL and the request tag, and canelHttp
                    // needs that same tag to cancel the call.
                    GetBuilder builder = OkHttpUtils.get().headers(headerMap).url(interfaceRoot + interfacePath);
                    Response response = builder.params(formMap).tag(interfaceRoot + interfacePath).build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    // The body is read to a string on this worker thread, because initHttpCode
                    // receives only the text.
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        }).start();
    }

    public static void getMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, String id, MyCallback callBack) {
        HashMap<String, String> formMap = new HashMap<>();
        // The id is used only as signature input; the GET below adds no query parameters.
        formMap.put(RestfulApi_ID, id);
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, formMap);

        Logger.t("头部信息").d(logHeaders(headerMap));

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetBuilder builder = OkHttpUtils.get().headers(headerMap).url(interfaceRoot + interfacePath);
                    Response response = builder.tag(interfaceRoot + interfacePath).build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        }).start();
    }

    public static void getMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, String id, HashMap<String, String> formMap, MyCallback callBack) {
        HashMap<String,String> formMap_copy=new HashMap<>();
        formMap_copy.putAll(formMap);
        // As in the id-only overload, the id is part of what is signed but not of the parameters
        // sent, which come from formMap alone.
        formMap_copy.put(RestfulApi_ID, id);
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, formMap_copy);

        Logger.t("头部信息").d(logHeaders(headerMap));
        Logger.t("参数信息").d(formMap);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetBuilder builder = OkHttpUtils.get().headers(headerMap).url(interfaceRoot + interfacePath);
                    Response response = builder.params(formMap).tag(interfaceRoot + interfacePath).build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        }).start();
    }

    public static void postMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, HashMap<String, String> formMap, MyCallback callBack) {
        HashMap<String,String> formMap_copy=new HashMap<>();
        formMap_copy.putAll(formMap);
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, formMap_copy);

        Logger.t("头部信息").d(logHeaders(headerMap));
        Logger.t("参数信息").d(formMap);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Form parameters go in the POST body, unlike the GET overloads, which put
                    // them in the query string.
                    PostFormBuilder builder = OkHttpUtils.post().headers(headerMap).url(interfaceRoot + interfacePath);
                    Response response = builder.params(formMap).tag(interfaceRoot + interfacePath).build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        }).start();
    }

    /**
     * put请求
     */
    public static void putMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, String id, HashMap<String, String> formMap, MyCallback callBack) {
        HashMap<String,String> formMap_copy=new HashMap<>();
        formMap_copy.putAll(formMap);
        formMap_copy.put(RestfulApi_ID, id);
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, formMap_copy);

        Logger.t("头部信息").d(logHeaders(headerMap));
        Logger.t("参数信息").d(formMap);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FormBody.Builder bodybuilder = new FormBody.Builder();
                    // Each formMap entry becomes a url-encoded form field, and the id added to the
                    // signed copy is not among them. An exception while building the body ends in
                    // the catch below and reports -1.
                    for (String s : formMap.keySet()) {
                        bodybuilder.add(s, formMap.get(s));
                    }
                    RequestBody formBody = bodybuilder.build();
                    Response response = OkHttpUtils.put().headers(headerMap).url(interfaceRoot + interfacePath).requestBody(formBody).tag(interfaceRoot + interfacePath).build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        }).start();
    }

    /**
     * delete请求
     */
    public static void deleteMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, String id, MyCallback callBack) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // A null id leaves the signing map empty instead of putting a null value into it.
        if (id != null)
            stringHashMap.put(RestfulApi_ID, id);
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, stringHashMap);
        Logger.t("头部信息").d(logHeaders(headerMap));

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OtherRequestBuilder builder = OkHttpUtils.delete().headers(headerMap).url(interfaceRoot + interfacePath);
                    // The DELETE carries an empty body with no media type, so the id is not sent
                    // in it.
                    RequestBody formBody = RequestBody.create(null, "");
                    builder.requestBody(formBody);
                    Response response = builder.tag(interfaceRoot + interfacePath).build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        }).start();

    }

    public static void postMSG(Context context, boolean debug, String interfaceRoot, String interfacePath, HashMap<String, String> formMap, String fileKey, Map<String, File> fileMap, MyCallback callBack) {
        HashMap<String,String> formMap_copy=new HashMap<>();
        formMap_copy.putAll(formMap);
        Map<String, String> headerMap = setHashMap(debug, interfaceRoot, interfacePath, formMap_copy);

        Logger.t("头部信息").d(logHeaders(headerMap));
        Logger.t("参数信息").d(formMap);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    PostFormBuilder builder = OkHttpUtils.post().headers(headerMap).url(interfaceRoot + interfacePath);
                    // files adds every fileMap entry under the single name fileKey, which makes
                    // the request multipart, with the formMap fields sent alongside.
                    builder.params(formMap).files(fileKey, fileMap).tag(interfaceRoot + interfacePath);
                    Response response = builder.build().execute();
                    int code = response.code();
                    Headers headers = response.headers();
                    String json = response.body().string();
                    initHttpCode(context, interfacePath, code, json, headers, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postNetError(context, callBack);
                }
            }
        };
        new Thread(task).start();
    }

    public static void downFile(String interfaceTxt, String filePath, final String fileName, final DownloadProgressListener listener) {
        // Unlike the other methods, this needs no Activity. Connectivity is checked with the
        // application context, and the call runs through OkHttpUtils' own asynchronous execute, so
        // no thread is started here. The request is unsigned, sends no headers and is tagged with
        // the full address; offline, getError runs at once.
        if (NetStateUtils.isNetworkConnected(MyApplication.getApplication().getContext()))
            OkHttpUtils.get().url(interfaceTxt).tag(interfaceTxt).build().execute(new FileCallBack(filePath, fileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    CustomLog.e("下载失败", String.valueOf(e.getMessage()));
                    listener.getError();
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    CustomLog.e("下载", "inProgress:" + progress + "     total:" + total + "     id:" + id);
                    // progress is a fraction, scaled and truncated to a whole percent; for
                    // example, 0.456 becomes 45.
                    listener.getProgress((int) (progress * 100));
                }

                @Override
                public void onResponse(File response, int id) {
                    CustomLog.e("下载", "onResponse :" + response.getAbsolutePath());
                    listener.getCompletion();
                }

            });
        else listener.getError();
    }

    /**
     * 下载的监听
     */
    public interface DownloadProgressListener {
        /**
         * Receives the whole percentage computed in downFile's inProgress.
         */
        void getProgress(int progress);

        void getCompletion();

        /**
         * Called both when offline and when the download fails; no cause is passed.
         */
        void getError();
    }

    /**
     * 处理http状态码
     *
     * @param response 正常json||错误s
     */
    public static void initHttpCode(final Context context, final String path, final int code, final String response, final Headers headers, final MyCallback callback) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The session is the first Set-Cookie value up to its first ';'. For example,
                // "SID=ab12; Path=/" stores "SID=ab12". With no Set-Cookie header, the stored
                // session is kept. A value without ';' makes substring throw
                // StringIndexOutOfBoundsException, which is a subclass of the caught exception.
                // Then the stored session is cleared to "".
                try {
                    List<String> cookies = headers.values("Set-Cookie");
                    if (!cookies.isEmpty()) {
                        String s = cookies.get(0);
                        CustomSP.putString("user_session", s.substring(0, s.indexOf(";")));
                    }
                } catch (IndexOutOfBoundsException e) {
                    Logger.t("cookies错误，请求错误：地址" + path).w("数组越界");
                    CustomSP.putString("user_session", "");
                }
                // A 201 counts as success for the callback, but it first posts an Event_SyncData
                // on the default EventBus and is then treated as 200.
                int codeState = code;
                if (codeState == REQUEST_JSON_CODE_201) {
                    EventBus.getDefault().post(new Event_SyncData());
                    codeState = REQUEST_JSON_CODE;
                }
                // Only 200, or 201 mapped to it, reaches onResponse; every other status, other 2xx
                // codes included, goes to onError with the raw body.
                if (codeState == REQUEST_JSON_CODE) {
                    callback.onResponse(response);
                } else {
                    try {
                        callback.onError(codeState, response);
                        Logger.t("请求错误：地址" + path).e("httpCode：" + code + "，json：" + response);
                    } catch (Exception e) {
                        // Reached only when the callback's own onError throws; the catch then
                        // calls it a second time with the same arguments and logs under the
                        // JSON-parse tag.
                        callback.onError(codeState, response);
                        Logger.t("json解析错误：地址" + path).e("httpCode：" + code + "，json：" + response);
                    }
                }
            }
        });
    }

    /**
     * 返回添加头部的map
     */
    public static Map<String, String> setHashMap(boolean debug, String interfaceRoot, String interfacePath, HashMap<String, String> formMap) {
        // Millisecond clock value as text; this one string is sent as the timestamp header and
        // also fed into the sign, so both carry the same value.
        String time = System.currentTimeMillis() + "";
        // The sign is computed from the timestamp, root, path and the given map. Callers pass a
        // copy, so whatever getSign does to the map leaves the parameters they send untouched.
        String sign = EncryptionUtils.getSign(time, interfaceRoot, interfacePath, formMap);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("sign", sign);
        headerMap.put("timestamp", time);
        headerMap.put("token", CustomSP.getString("user_token"));
        // The session that initHttpCode saved from the last Set-Cookie goes out as the cookie
        // header; before one is saved, this is whatever CustomSP returns for a missing key.
        headerMap.put("cookie", CustomSP.getString("user_session"));
        headerMap.put(DEBUG, "" + debug);
        return headerMap;
    }

    /**
     * 日志用的头部副本，隐藏token和cookie
     */
    private static Map<String, String> logHeaders(Map<String, String> headerMap) {
        // Works on a copy, so masking the values for the log leaves the real headers intact.
        Map<String, String> copy = new HashMap<>(headerMap);
        copy.put("token", "***");
        copy.put("cookie", "***");
        return copy;
    }

    /**
     * This method and initHttpCode both cast the context to Activity, so every request method
     * expects an Activity context, and the callback then runs on that Activity's UI thread.
     */
    private static void postNetError(final Context context, final MyCallback callBack) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.onError(-1, null);
            }
        });
    }

    public static void canelHttp(String url){
        // url must equal the tag used when sending: interfaceRoot + interfacePath for the MSG
        // methods, or the full address for downFile. Every pending call with that tag is
        // cancelled, so two requests to the same root and path are stopped together.
        OkHttpUtils.getInstance().cancelTag(url);
    }
}
