/*
 * Turns each MainModel operation into one HTTP exchange with a single base host, and turns the
 * reply into a typed bean for an OnTResultListener. A request method fills a string map of form
 * fields and picks a CustomHTTP verb: getMSG, postMSG, putMSG, deleteMSG, or downFile for the two
 * downloads. It then hands over an anonymous MyCallback. On a reply the callback logs the text and
 * parses it with Gson into the bean class for that endpoint. The inherited getJudgeCode then
 * decides, from the body's code, between onSuccess and onError, and parsing failures go to the
 * inherited getError. The only shared state is the Context kept from construction, so the class
 * itself imposes no order on calls, and each result comes back only through the listener passed
 * with that call.
 */
package com.cn.quadelia.model.impl;

import android.content.Context;

import com.cn.quadelia.bean.AppMessage_NoticeListBean;
import com.cn.quadelia.bean.AppMessage_NoticeTypeBean;
import com.cn.quadelia.bean.AppMessage_RegionBean;
import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Home_ActivateBean;
import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_ClassGoodsBean;
import com.cn.quadelia.bean.Home_GetQrCodeBean;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_GoodsSkuBean;
import com.cn.quadelia.bean.Home_MytoolBean;
import com.cn.quadelia.bean.Home_OcrImageBean;
import com.cn.quadelia.bean.Home_OperateBean;
import com.cn.quadelia.bean.Home_OrderBean;
import com.cn.quadelia.bean.Home_OrderGroupBean;
import com.cn.quadelia.bean.Home_OrderarticleBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_PaymentBean;
import com.cn.quadelia.bean.Home_PddClassifyBean;
import com.cn.quadelia.bean.Home_PddGoodsBean;
import com.cn.quadelia.bean.Home_RealnameBean;
import com.cn.quadelia.bean.Home_RefereeInfoBean;
import com.cn.quadelia.bean.Home_RefereeShareBean;
import com.cn.quadelia.bean.Home_SearchGoodsBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_SkuInfoBean;
import com.cn.quadelia.bean.Home_StoreBean;
import com.cn.quadelia.bean.Home_StoreCreateBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.bean.Home_UserBean;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.bean.Home_newLoginBean;
import com.cn.quadelia.bean.Live_VideoGoodsBean;
import com.cn.quadelia.bean.Login_IphoneBean;
import com.cn.quadelia.bean.Main_AppShareBean;
import com.cn.quadelia.bean.Money_BillDetailBean;
import com.cn.quadelia.bean.Money_BillListBean;
import com.cn.quadelia.bean.Money_CashDetailBean;
import com.cn.quadelia.bean.Money_CashPutforwordBean;
import com.cn.quadelia.bean.Money_FinanceBean;
import com.cn.quadelia.bean.Money_PutForwardBean;
import com.cn.quadelia.bean.TaoBao_GatherOrderListBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SharePosterBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.bean.UserInfo_AddressListBean;
import com.cn.quadelia.bean.UserInfo_BankCardListBean;
import com.cn.quadelia.bean.UserInfo_CheckBankBean;
import com.cn.quadelia.bean.UserInfo_RealnameInfoBean;
import com.cn.quadelia.bean.Userinfo_FansCustomerBean;
import com.cn.quadelia.bean.Userinfo_IdentityCountBean;
import com.cn.quadelia.bean.Userinfo_LogisticsQueryBean;
import com.cn.quadelia.bean.Userinfo_ReadAddressBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.http.MyCallback;
import com.cn.quadelia.model.MainModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on its superclass for getJudgeCode and getError, which every callback below uses. The
 * instance keeps no per-request data, so one object can start many requests at once, each
 * reporting through its own listener.
 */
public class MainModelImpl extends BaseModel implements MainModel {
    private static final String TAG = "MainModelImpl";
    /**
     * The Context is set once by the constructor and never replaced. It is passed to every
     * CustomHTTP call except downFile, which takes no Context.
     */
    private Context context;

    /**
     * Stores the Context exactly as given, without a null check; a null would only surface later,
     * inside CustomHTTP, when a request is made.
     */
    public MainModelImpl(Context context) {
        this.context = context;
    }

    /**
     * Fetches the home index with a GET to v1/appIndex and delivers a Home_AppIndexBean. The
     * method returns at once; the outcome arrives later through the listener, which is final
     * because the anonymous MyCallback captures it. The pattern here (log, parse, check the code,
     * branch, catch) is repeated by almost every request method below, so a change to one usually
     * belongs in all of them.
     */
    @Override
    public void getAppIndex(final OnTResultListener listener) {
        // A new map per call keeps requests independent; a shared map would carry keys left over
        // from an earlier request into the next one.
        HashMap<String, String> param = new HashMap<>();
        // The version is a fixed literal, and appending the empty string leaves it unchanged, so
        // the server always receives 1.1.2 whatever build is installed.
        param.put("client_version", "1.1.2" + "");
        // The base host is the same literal in every method; only the relative path after it
        // changes.
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/appIndex", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                // The raw text is logged before parsing, so even a reply that later fails to parse
                // can still be found in the logs.
                CustomLog.d("MainModelImpl<<< getAppIndex >>>", response);
                // Logger.t tags the pretty-printed JSON with a fixed success prefix plus the
                // method name, which is how log lines are matched to calls throughout this class.
                Logger.t("请求成功，" + "getAppIndex").json(response);
                try {
                    // Gson fills the bean from the JSON. An empty reply makes Gson return null, so
                    // the getCode call just below throws a NullPointerException, and the catch
                    // turns that into a getError call.
                    Home_AppIndexBean bean = new Gson().fromJson(response, Home_AppIndexBean.class);
                    // Success is judged by the code field inside the body, through the inherited
                    // getJudgeCode, not by the HTTP layer alone.
                    if (getJudgeCode(bean.getCode())) {
                        // onSuccess runs inside the try, so an exception thrown by the listener
                        // itself is also caught and reported through getError, exactly as a
                        // malformed reply would be.
                        listener.onSuccess(bean);
                    } else {
                        // When the code is rejected, that body code fills the listener's status
                        // argument and the bean is null, so any message text in the reply is not
                        // passed on.
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    // Catches Gson syntax errors, the null-bean case and listener exceptions
                    // alike; getError receives the exception, the raw text and the listener.
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    // An empty or null body makes Gson return null, and that null is forwarded as
                    // the bean without ever reaching the catch.
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    // The same int parameter carries an HTTP status here but a body code on the
                    // rejected branch of onResponse, so a listener must know which path called it.
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    // Reached when the error body is not JSON at all, for example a plain-text or
                    // HTML page, so no BaseBean can be built.
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Reads the classification list with a GET to v1/tbClassify and delivers a
     * Home_TbClassifyBean. No fields are sent.
     */
    @Override
    public void getTbClassify(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        // An empty map is still passed, so getMSG always receives a map and never null.
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/tbClassify", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getTbClassify >>>", response);
                Logger.t("请求成功，" + "getTbClassify").json(response);
                try {
                    Home_TbClassifyBean bean = new Gson().fromJson(response, Home_TbClassifyBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Loads one page of goods for a classification with a GET to v1/goods, delivering a
     * Home_GoodsBean. Only classify_id and now_page are sent; the classify_name and sort keys are
     * left out entirely. The five-argument overload below targets the same path with those two
     * keys added.
     */
    @Override
    public void setGoodsList(String classify_id, final String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("classify_id", classify_id);
        // The page travels as the caller's string with no parsing or range check, so "0" or "-1"
        // is sent as given. The caller keeps the page counter and passes the next value itself.
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/goods", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                // Both setGoodsList overloads log under the same setGoods tag, so log lines alone
                // do not show which overload ran.
                CustomLog.d("MainModelImpl<<< setGoods >>>", response);
                Logger.t("请求成功，" + "setGoods").json(response);
                try {
                    Home_GoodsBean bean = new Gson().fromJson(response, Home_GoodsBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Same endpoint and bean as the three-argument form, plus classify_name and sort. A null
     * argument is stored as a null map value, since HashMap accepts nulls; how it is then sent is
     * decided inside CustomHTTP.
     */
    @Override
    public void setGoodsList(String classify_id, String classify_name, final String now_page, String sort, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("classify_id", classify_id);
        param.put("now_page", now_page);
        param.put("classify_name", classify_name);
        // sort is forwarded as an opaque string; this class defines no set of allowed values.
        param.put("sort", sort);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/goods", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< setGoods >>>", response);
                Logger.t("请求成功，" + "setGoods").json(response);
                try {
                    Home_GoodsBean bean = new Gson().fromJson(response, Home_GoodsBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Fetches one item's detail with a GET whose path ends in goods_id, so id 42 gives
     * v1/goods/42. The id is also passed as its own argument to this getMSG overload, and only
     * user_type travels in the map. The result is a Home_GoodsMsgBean.
     */
    @Override
    public void setGoodsMsg(final String goods_id, String user_type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_type", user_type);
        // The path is built by plain string joining, so whatever characters the id contains go
        // into the path as they are, with no escaping done here.
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/goods/" + goods_id, goods_id, param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< setGoodsMsg >>>", response);
                Logger.t("请求成功，" + "setGoodsMsg").json(response);
                try {
                    Home_GoodsMsgBean bean = new Gson().fromJson(response, Home_GoodsMsgBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Searches with a POST to v1/searchGoods carrying five form fields, each passed through
     * unchecked, and delivers a Home_SearchGoodsBean. Because it is a POST, the search text goes
     * in the form body and not in the path.
     */
    @Override
    public void getSearchGoods(String keyword, String now_page, String mall_type, String sort, String youquan, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("keyword", keyword);
        param.put("now_page", now_page);
        param.put("mall_type", mall_type);
        param.put("sort", sort);
        // youquan is sent under its own name as a plain string; no default is filled in when the
        // caller passes null.
        param.put("youquan", youquan);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/searchGoods", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getSearchGoods >>>", response);
                Logger.t("请求成功，" + "getSearchGoods").json(response);
                try {
                    Home_SearchGoodsBean bean = new Gson().fromJson(response, Home_SearchGoodsBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs the given text under the key password to v1/parsePassword and delivers a
     * Home_ParsePasswordBean; the string is not trimmed or checked first.
     */
    @Override
    public void getParsePassword(String password, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("password", password);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/parsePassword", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getParsePassword >>>", response);
                Logger.t("请求成功，" + "getParsePassword").json(response);
                try {
                    Home_ParsePasswordBean bean = new Gson().fromJson(response, Home_ParsePasswordBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Asks for an SMS by POSTing mobile and tpl_type. The path is aliyunSms, without the v1
     * segment most paths here have; verifySms, getRegion and syncData share that form. No
     * dedicated bean exists, so success delivers a BaseBean.
     */
    @Override
    public void getAliyunSms(String mobile, String tpl_type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("tpl_type", tpl_type);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "aliyunSms", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getAliyunSms >>>", response);
                Logger.t("请求成功，" + "getAliyunSms").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        // Unlike getBindMobile and getVerifySms, the rejected case here drops the
                        // parsed bean and passes null.
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Logs in with a POST of loginId and password to v1/authLogin. Success gives a
     * Login_IphoneBean, the same type returned by getLoginWechat and getRegister, so one success
     * handler can serve all three.
     */
    @Override
    public void getLogin(String loginId, String password, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("loginId", loginId);
        param.put("password", password);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/authLogin", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getLogin >>>", response);
                Logger.t("请求成功，" + "getLogin").json(response);
                try {
                    Login_IphoneBean bean = new Gson().fromJson(response, Login_IphoneBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                // The error body is written to the log before parsing, so the raw text is kept
                // even when Gson fails just below.
                Logger.d(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Reads the current user with a GET to v1/user and delivers a Home_UserBean. No field names
     * the user, so the server must learn who it is from whatever CustomHTTP attaches.
     */
    @Override
    public void getUser(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/user", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getUser >>>", response);
                Logger.t("请求成功，" + "getUser").json(response);
                try {
                    Home_UserBean bean = new Gson().fromJson(response, Home_UserBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/mytool with no fields; delivers a Home_MytoolBean.
     */
    @Override
    public void getMytool(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/mytool", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getMytool >>>", response);
                Logger.t("请求成功，" + "getMytool").json(response);
                try {
                    Home_MytoolBean bean = new Gson().fromJson(response, Home_MytoolBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Binds a phone number by POSTing mobile and verify_code to v1/bindMobile. Both outcomes carry
     * a BaseBean, because the rejected branch below keeps the bean.
     */
    @Override
    public void getBindMobile(String mobile, String verify_code, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verify_code", verify_code);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/bindMobile", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getBindMobile >>>", response);
                Logger.t("请求成功，" + "getBindMobile").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        // Unlike most methods, the rejected bean is forwarded here, so the
                        // listener can read its message alongside the body code passed in the
                        // status slot.
                        listener.onError(bean.getCode(), bean);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Shorthand for getLogOut(false, listener), which sends no is_logout field at all.
     */
    @Override
    public void getLogOut(final OnTResultListener listener) {
        getLogOut(false, listener);
    }

    /**
     * POSTs to v1/logOut. getLogOut(true, l) sends is_logout as the text "true". getLogOut(false,
     * l) sends an empty form, so the server cannot tell an explicit false from the one-argument
     * call.
     */
    @Override
    public void getLogOut(boolean is_logout, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        if (is_logout) {
            // Joining the boolean with "" gives "true"; this line runs only for true, so "false"
            // is never sent.
            param.put("is_logout", is_logout + "");
        }
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/logOut", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getLogOut >>>", response);
                Logger.t("请求成功，" + "getLogOut").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        // The rejected bean is forwarded, as in getBindMobile, so a failed logout
                        // still carries the server's message.
                        listener.onError(bean.getCode(), bean);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Checks an SMS code by POSTing mobile and verify_code to verifySms, a path without the v1
     * segment. As in getBindMobile, the rejected bean is kept and passed to the listener.
     */
    @Override
    public void getVerifySms(String mobile, String verify_code, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verify_code", verify_code);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "verifySms", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getVerifySms >>>", response);
                Logger.t("请求成功，" + "getVerifySms").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), bean);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/getQrCode with no fields; delivers a Home_GetQrCodeBean after the usual code
     * check.
     */
    @Override
    public void getQrCode(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/getQrCode", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getQrCode >>>", response);
                Logger.t("请求成功，" + "getQrCode").json(response);
                try {
                    Home_GetQrCodeBean bean = new Gson().fromJson(response, Home_GetQrCodeBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Delegates straight to CustomHTTP.downFile with no Context, no JSON parsing and no
     * getJudgeCode check. Progress, completion and failure reach only the
     * DownloadProgressListener. interfaceTxt, filePath and fileName pass through unchanged, and
     * getApkDownLoad does exactly the same.
     */
    @Override
    public void saveFileQRCode(String interfaceTxt, String filePath, String fileName, CustomHTTP.DownloadProgressListener listener) {
        CustomHTTP.downFile(interfaceTxt, filePath, fileName, listener);
    }

    /**
     * Uploads one image with a POST to v1/orcImages carrying both a form map and a file map, and
     * delivers a Home_OcrImageBean. The single form field side holds _suffix.
     */
    @Override
    public void getAppOcrImage(File file, String _suffix, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("side", _suffix);
        //文件参数
        Map<String, File> fileParam = new HashMap<>();
        // The file is keyed by its own name. A null file throws here, before any request starts,
        // so the exception reaches the caller and not the listener.
        fileParam.put(file.getName(), file);
        // _suffix is passed again as its own argument to this postMSG overload; it is the same
        // value as the side field, so the two always match.
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/orcImages", param, _suffix, fileParam, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getAppOcrImage >>>", response);
                Logger.t("请求成功，" + "getAppOcrImage").json(response);
                try {
                    Home_OcrImageBean bean = new Gson().fromJson(response, Home_OcrImageBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs an empty form to v1/realname and delivers a Home_RealnameBean. It uses POST although
     * nothing is sent, while getRealnameInfo reads from a different path with GET.
     */
    @Override
    public void getRealname(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/realname", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRealname >>>", response);
                Logger.t("请求成功，" + "getRealname").json(response);
                try {
                    Home_RealnameBean bean = new Gson().fromJson(response, Home_RealnameBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/noticeType with no fields; delivers an AppMessage_NoticeTypeBean.
     */
    @Override
    public void getNoticeType(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/noticeType", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getNoticeType >>>", response);
                Logger.t("请求成功，" + "getNoticeType").json(response);
                // The reply is logged a second time, without a tag; this happens before parsing
                // and does not change what the listener gets.
                Logger.json(response);
                try {
                    AppMessage_NoticeTypeBean bean = new Gson().fromJson(response, AppMessage_NoticeTypeBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/noticeList filtered by notice_type_id; delivers an AppMessage_NoticeListBean. The
     * id usually comes from a getNoticeType result, but nothing here checks that.
     */
    @Override
    public void getNoticeList(String notice_type_id, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("notice_type_id", notice_type_id);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/noticeList", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getNoticeList >>>", response);
                Logger.t("请求成功，" + "getNoticeList").json(response);
                Logger.json(response);
                try {
                    AppMessage_NoticeListBean bean = new Gson().fromJson(response, AppMessage_NoticeListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/bank for one page of bound cards; the nowPage argument goes out under the key
     * now_page. Delivers a UserInfo_BankCardListBean.
     */
    @Override
    public void getBindBankList(final String nowPage, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("now_page", nowPage);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/bank", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getBindBankList >>>", response);
                Logger.t("请求成功，" + "getBindBankList").json(response);
                Logger.json(response);
                try {
                    UserInfo_BankCardListBean bean = new Gson().fromJson(response, UserInfo_BankCardListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Deletes a card with a DELETE to v1/bank/ plus the id, so id 7 gives v1/bank/7; the id is
     * also passed to deleteMSG, and no map is built. Success delivers a BaseBean, and the rejected
     * case passes null.
     */
    @Override
    public void setDelBankCard(String id, final OnTResultListener listener) {
        CustomHTTP.deleteMSG(context, "https://api.mall-service.example/", "v1/bank/" + id, id, new MyCallback() {
            @Override
            public void onResponse(String response) {
                // Log lines from this method carry the getNoticeList tag, so look for that name
                // when tracing a card deletion in the logs.
                CustomLog.d("MainModelImpl<<< getNoticeList >>>", response);
                Logger.t("请求成功，" + "getNoticeList").json(response);
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/getRealnameInfo with no fields; delivers a UserInfo_RealnameInfoBean.
     */
    @Override
    public void getRealnameInfo(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/getRealnameInfo", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRealnameInfo >>>", response);
                Logger.t("请求成功，" + "getRealnameInfo").json(response);
                try {
                    UserInfo_RealnameInfoBean bean = new Gson().fromJson(response, UserInfo_RealnameInfoBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/finance with no fields; delivers a Money_FinanceBean.
     */
    @Override
    public void getFinance(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/finance", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getFinance >>>", response);
                Logger.t("请求成功，" + "getFinance").json(response);
                try {
                    Money_FinanceBean bean = new Gson().fromJson(response, Money_FinanceBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs bank_card to v1/getBankInfo and delivers a UserInfo_CheckBankBean. The card string is
     * sent exactly as given, with no spaces stripped.
     */
    @Override
    public void setCheckBank(String bank_card, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("bank_card", bank_card);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/getBankInfo", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< setCheckBank >>>", response);
                Logger.t("请求成功，" + "setCheckBank").json(response);
                try {
                    UserInfo_CheckBankBean bean = new Gson().fromJson(response, UserInfo_CheckBankBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs realname, bank_card, mobile and id_card to v1/bindBank. Success delivers a BaseBean; a
     * rejected code passes null, so the server's reason for refusing does not reach the listener
     * through this path.
     */
    @Override
    public void setBindBank(String realname, String bank_card, String mobile, String id_card, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("realname", realname);
        param.put("bank_card", bank_card);
        param.put("mobile", mobile);
        param.put("id_card", id_card);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/bindBank", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< setBindBank >>>", response);
                Logger.t("请求成功，" + "setBindBank").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/putForward with cash_type; delivers a Money_PutForwardBean.
     */
    @Override
    public void getPutForward(String cash_type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("cash_type", cash_type);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/putForward", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getPutForward >>>", response);
                Logger.t("请求成功，" + "getPutForward").json(response);
                try {
                    Money_PutForwardBean bean = new Gson().fromJson(response, Money_PutForwardBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs to v1/cashForward and delivers a Money_CashPutforwordBean. Mind the key mapping: the
     * money argument goes out as cash_money, while cash_type and cash_id keep their names.
     */
    @Override
    public void getCashPutforword(String cash_type, String money, String cash_id, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("cash_type", cash_type);
        // The amount is a string sent as the caller formatted it, for example "12.50"; no rounding
        // or numeric check happens here.
        param.put("cash_money", money);
        param.put("cash_id", cash_id);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/cashForward", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getCashPutforword >>>", response);
                Logger.t("请求成功，" + "getCashPutforword").json(response);
                try {
                    Money_CashPutforwordBean bean = new Gson().fromJson(response, Money_CashPutforwordBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/bill with now_page, bill_type_group and bill_type_ids; delivers a
     * Money_BillListBean. bill_type_ids is one string, so joining several ids into it is the
     * caller's job.
     */
    @Override
    public void getBillList(String now_page, String bill_type_group, String bill_type_ids, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("now_page", now_page);
        param.put("bill_type_group", bill_type_group);
        param.put("bill_type_ids", bill_type_ids);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/bill", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getBillList >>>", response);
                Logger.t("请求成功，" + "getBillList").json(response);
                try {
                    Money_BillListBean bean = new Gson().fromJson(response, Money_BillListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/bill/ plus the id, so id 15 gives v1/bill/15. This getMSG overload takes the id in
     * place of a map, so no query fields are sent. Delivers a Money_BillDetailBean.
     */
    @Override
    public void getBillDetail(final String id, final OnTResultListener listener) {
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/bill/" + id, id, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getBillDetail >>>", response);
                Logger.t("请求成功，" + "getBillDetail").json(response);
                try {
                    Money_BillDetailBean bean = new Gson().fromJson(response, Money_BillDetailBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/getCashDetail and delivers a Money_CashDetailBean. The id argument goes out under
     * the key order_num, not id.
     */
    @Override
    public void getCashDetail(String id, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_num", id);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/getCashDetail", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getCashDetail >>>", response);
                Logger.t("请求成功，" + "getCashDetail").json(response);
                try {
                    Money_CashDetailBean bean = new Gson().fromJson(response, Money_CashDetailBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Logs in with a code by POSTing it to v1/login, and success gives a Login_IphoneBean. Its
     * failure path differs from every other method here: failures carry a Home_newLoginBean in
     * place of a BaseBean, and a 401 status has its own handling.
     */
    @Override
    public void getLoginWechat(String code, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("code", code);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/login", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getLoginWechat >>>", response);
                Logger.t("请求成功，" + "getLoginWechat").json(response);
                try {
                    Login_IphoneBean bean = new Gson().fromJson(response, Login_IphoneBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.d(response);
                // A 401 body is read field by field with org.json, not Gson. Both an int code and
                // a string msg must be present; a missing or wrongly typed field lands in the
                // catch below.
                if (statusCode == 401) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The bean is built directly from the two fields, so for a 401 only code
                        // and msg reach the listener, and extra fields in the body are ignored.
                        Home_newLoginBean bean = new Home_newLoginBean(code, msg);
                        listener.onError(statusCode, bean);
                    } catch (Exception e) {
                        // For a 401 whose body cannot be read, the listener still gets status 401
                        // with a null bean, and getError is not called.
                        listener.onError(statusCode, null);
                    }

                } else {
                    try {
                        // Any other status is parsed by Gson into the same Home_newLoginBean type.
                        // An empty body gives null, which is passed on as it is.
                        Home_newLoginBean bean = new Gson().fromJson(response, Home_newLoginBean.class);
                        listener.onError(statusCode, bean);
                    } catch (Exception e) {
                        // Only the non-401 branch sends an unparsable body to getError; the 401
                        // branch above reports the same case as onError.
                        getError(e, response, listener);
                    }
                }
            }
        });
    }

    /**
     * POSTs client_data and referee_data to v1/register. A good reply is the same Login_IphoneBean
     * the login calls return, so a successful registration can be handled like a login.
     */
    @Override
    public void getRegister(String client_data, String referee_data, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("client_data", client_data);
        param.put("referee_data", referee_data);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/register", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRegister >>>", response);
                Logger.t("请求成功，" + "getRegister").json(response);
                try {
                    Login_IphoneBean bean = new Gson().fromJson(response, Login_IphoneBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs number to v1/getRefereeInfo and delivers a Home_RefereeInfoBean.
     */
    @Override
    public void getRefereeInfo(String number, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("number", number);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/getRefereeInfo", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRefereeInfo >>>", response);
                Logger.t("请求成功，" + "getRefereeInfo").json(response);
                try {
                    Home_RefereeInfoBean bean = new Gson().fromJson(response, Home_RefereeInfoBean.class);
                    // The raw JSON is attached before the code check, so on success it travels
                    // with the bean; the rejected branch still passes null, so it is lost there.
                    bean.setJsonMsg(response);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/taobaoOauth with no fields; delivers a TaoBao_OauthBindInfoBean.
     */
    @Override
    public void getOauthBindInfo(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/taobaoOauth", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getOauthBindInfo >>>", response);
                Logger.t("请求成功，" + "getOauthBindInfo").json(response);
                try {
                    TaoBao_OauthBindInfoBean bean = new Gson().fromJson(response, TaoBao_OauthBindInfoBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs to v1/spinChain and delivers a TaoBao_SpinChainBean. The goodsId argument goes out
     * under the key tao_id, and type keeps its name.
     */
    @Override
    public void getSpinChain(String goodsId, String type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("tao_id", goodsId);
        param.put("type", type);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/spinChain", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getSpinChain >>>", response);
                Logger.t("请求成功，" + "getSpinChain").json(response);
                try {
                    TaoBao_SpinChainBean bean = new Gson().fromJson(response, TaoBao_SpinChainBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/profit with group_id, status and now_page, delivering a
     * TaoBao_GatherOrderListBean; the path name differs from the method name.
     */
    @Override
    public void getGatherOrderList(String group_id, String status, String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("group_id", group_id);
        param.put("status", status);
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/profit", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getGatherOrderList >>>", response);
                Logger.t("请求成功，" + "getGatherOrderList").json(response);
                try {
                    TaoBao_GatherOrderListBean bean = new Gson().fromJson(response, TaoBao_GatherOrderListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/fansList, delivering a Userinfo_FansCustomerBean. Argument names and form keys
     * differ: identity_group_id becomes group_id and keywords becomes keyword, while now_page is
     * unchanged.
     */
    @Override
    public void getFansList(String now_page, String identity_group_id, String keywords, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("group_id", identity_group_id);
        param.put("now_page", now_page);
        param.put("keyword", keywords);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/fansList", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getFansList >>>", response);
                Logger.t("请求成功，" + "getFansList").json(response);
                try {
                    Userinfo_FansCustomerBean bean = new Gson().fromJson(response, Userinfo_FansCustomerBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/fansGroup with no fields; delivers a Userinfo_IdentityCountBean.
     */
    @Override
    public void getFansGroup(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/fansGroup", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getFansGroup >>>", response);
                Logger.t("请求成功，" + "getFansGroup").json(response);
                try {
                    Userinfo_IdentityCountBean bean = new Gson().fromJson(response, Userinfo_IdentityCountBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/classGoods with type and now_page always present; delivers a Home_ClassGoodsBean.
     */
    @Override
    public void getClassGoods(String type, String now_page, String classify, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        // classify is added only when JudgeDataIsEmpty.getString accepts it; otherwise the key is
        // left out entirely, not sent with an empty value. This is the only conditional field in
        // the class apart from the is_logout and type flags.
        if (JudgeDataIsEmpty.getString(classify))
            param.put("classify", classify);
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/classGoods", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getClassGoods >>>", response);
                Logger.t("请求成功，" + "getClassGoods").json(response);
                try {
                    Home_ClassGoodsBean bean = new Gson().fromJson(response, Home_ClassGoodsBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/orderGroup with no fields; delivers a Home_OrderGroupBean.
     */
    @Override
    public void getOrderGroup(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/orderGroup", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getOrderGroup >>>", response);
                Logger.t("请求成功，" + "getOrderGroup").json(response);
                try {
                    Home_OrderGroupBean bean = new Gson().fromJson(response, Home_OrderGroupBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs poster to v1/sharePoster and delivers a TaoBao_SharePosterBean.
     */
    @Override
    public void getSharePoster(String poster, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("poster", poster);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/sharePoster", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getSharePoster >>>", response);
                Logger.t("请求成功，" + "getSharePoster").json(response);
                try {
                    TaoBao_SharePosterBean bean = new Gson().fromJson(response, TaoBao_SharePosterBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                // From here through getActivate, error bodies are also printed with Logger.json
                // before parsing. This is logging only and changes nothing the listener receives.
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/operate for one page; delivers a Home_OperateBean.
     */
    @Override
    public void getOperate(String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/operate", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getOperate >>>", response);
                Logger.t("请求成功，" + "getOperate").json(response);
                try {
                    Home_OperateBean bean = new Gson().fromJson(response, Home_OperateBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/address for one page, delivering a UserInfo_AddressListBean. getAddAddress uses
     * the same path with POST, and the read, update and delete calls add an id after it.
     */
    @Override
    public void getAddressList(String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/address", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getAddressList >>>", response);
                Logger.t("请求成功，" + "getAddressList").json(response);
                try {
                    UserInfo_AddressListBean bean = new Gson().fromJson(response, UserInfo_AddressListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Reads one address for editing with a GET to v1/address/ plus id plus /edit, for example
     * v1/address/3/edit, and delivers a Userinfo_ReadAddressBean. The id also goes to getMSG, and
     * no map is sent.
     */
    @Override
    public void getAddressMsg(String id, final OnTResultListener listener) {
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/address/" + id + "/edit", id, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getAddressMsg >>>", response);
                Logger.t("请求成功，" + "getAddressMsg").json(response);
                try {
                    Userinfo_ReadAddressBean bean = new Gson().fromJson(response, Userinfo_ReadAddressBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * DELETE to v1/address/ plus the id, with the id also passed to deleteMSG. Success delivers a
     * BaseBean, and a rejected code passes null.
     */
    @Override
    public void getDeleteAddress(String id, final OnTResultListener listener) {
        CustomHTTP.deleteMSG(context, "https://api.mall-service.example/", "v1/address/" + id, id, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getDeleteAddress >>>", response);
                Logger.t("请求成功，" + "getDeleteAddress").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Creates an address with a POST of six fields to v1/address; success delivers only a
     * BaseBean. region_path_id and region_path_name are single strings, so the caller builds them,
     * and is_default is also a string whose accepted values are set by the server.
     */
    @Override
    public void getAddAddress(String realname, String mobile, String region_path_id, String region_path_name, String address, String is_default, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("realname", realname);
        param.put("mobile", mobile);
        param.put("region_path_id", region_path_id);
        param.put("region_path_name", region_path_name);
        param.put("address", address);
        param.put("is_default", is_default);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/address", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getAddAddress >>>", response);
                Logger.t("请求成功，" + "getAddAddress").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Updates an address with a PUT to v1/address/ plus id, carrying the same six fields as
     * getAddAddress. The id is not in the map; it travels only in the path and as the extra putMSG
     * argument.
     */
    @Override
    public void getUpdateAddress(String id, String realname, String mobile, String region_path_id, String region_path_name, String address, String is_default, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("realname", realname);
        param.put("mobile", mobile);
        param.put("region_path_id", region_path_id);
        param.put("region_path_name", region_path_name);
        param.put("address", address);
        param.put("is_default", is_default);
        CustomHTTP.putMSG(context, "https://api.mall-service.example/", "v1/address/" + id, id, param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getUpdateAddress >>>", response);
                Logger.t("请求成功，" + "getUpdateAddress").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to getRegion, a path without the v1 segment, listing the regions under parent_id;
     * delivers an AppMessage_RegionBean.
     */
    @Override
    public void getRegion(String parent_id, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("parent_id", parent_id);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "getRegion", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRegion >>>", response);
                Logger.t("请求成功，" + "getRegion").json(response);
                try {
                    AppMessage_RegionBean bean = new Gson().fromJson(response, AppMessage_RegionBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs id to v1/setDefaultAddress and delivers a BaseBean; its log lines use the getRegion
     * tag.
     */
    @Override
    public void getDefaultAddress(String id, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/setDefaultAddress", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRegion >>>", response);
                Logger.t("请求成功，" + "getRegion").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/vip with the caller's type plus a fixed client_type of "1", delivering a
     * Home_VipBean. getSettlement and getWaitPay add the same fixed value.
     */
    @Override
    public void getSuperMaker(String type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("client_type", "1");
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/vip", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getSuperMaker >>>", response);
                Logger.t("请求成功，" + "getSuperMaker").json(response);
                try {
                    Home_VipBean bean = new Gson().fromJson(response, Home_VipBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/goodsSku, delivering a Home_GoodsSkuBean; the sku_attr argument goes out under the
     * key attr_ids.
     */
    @Override
    public void getGoodsSku(String goods_id, String sku_attr, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("goods_id", goods_id);
        param.put("attr_ids", sku_attr);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/goodsSku", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getGoodsSku >>>", response);
                Logger.t("请求成功，" + "getGoodsSku").json(response);
                try {
                    Home_GoodsSkuBean bean = new Gson().fromJson(response, Home_GoodsSkuBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/getSkuInfo with goods_id and the sku_attr argument under the key sku_sttr;
     * delivers a Home_SkuInfoBean.
     */
    @Override
    public void getSkuInfo(String goods_id, String sku_attr, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("goods_id", goods_id);
        param.put("sku_sttr", sku_attr);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/getSkuInfo", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getSkuInfo >>>", response);
                Logger.t("请求成功，" + "getSkuInfo").json(response);
                try {
                    Home_SkuInfoBean bean = new Gson().fromJson(response, Home_SkuInfoBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/settlement with goods_id, sku_ids, goods_num and the fixed client_type "1",
     * delivering a Home_SettlementBean. The quantity and id list are strings, so no numeric check
     * happens here.
     */
    @Override
    public void getSettlement(String goods_id, String sku_ids, String goods_num, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("goods_id", goods_id);
        param.put("sku_ids", sku_ids);
        param.put("goods_num", goods_num);
        param.put("client_type", "1");
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/settlement", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getSettlement >>>", response);
                Logger.t("请求成功，" + "getSettlement").json(response);
                try {
                    Home_SettlementBean bean = new Gson().fromJson(response, Home_SettlementBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs a purchase to v1/payment with mall_sku_id, total_fee, buy_num, member_address_id and
     * pay_type. It delivers a Home_PaymentBean, the same type getOrderPayment returns. total_fee
     * is sent exactly as the caller formatted it.
     */
    @Override
    public void getPayment(String mall_sku_id, String total_fee, String buy_num, String member_address_id, String pay_type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mall_sku_id", mall_sku_id);
        param.put("total_fee", total_fee);
        param.put("buy_num", buy_num);
        param.put("member_address_id", member_address_id);
        param.put("pay_type", pay_type);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/payment", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getPayment >>>", response);
                Logger.t("请求成功，" + "getPayment").json(response);
                try {
                    Home_PaymentBean bean = new Gson().fromJson(response, Home_PaymentBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Shorthand for the three-argument form with a null type, which leaves the type field out of
     * the request.
     */
    @Override
    public void getCallback(String order_num, final OnTResultListener listener) {
        getCallback(order_num, null, listener);
    }

    /**
     * POSTs order_num to v1/callback, adding type only when it is not null, and delivers a
     * Home_CallbackBean. For example, getCallback("A1", listener) sends just order_num, while
     * getCallback("A1", "2", listener) sends both fields.
     */
    @Override
    public void getCallback(String order_num, String type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        if (type != null) {
            param.put("type", type);
        }
        // order_num is always present. The order of put calls has no effect, since HashMap keeps
        // no insertion order.
        param.put("order_num", order_num);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/callback", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getCallback >>>", response);
                Logger.t("请求成功，" + "getCallback").json(response);
                try {
                    Home_CallbackBean bean = new Gson().fromJson(response, Home_CallbackBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // The raw error text is copied onto the bean so the listener can read the
                    // whole body. With an empty body baseBean is null, this call throws, and that
                    // case reaches getError, not onError.
                    baseBean.setResponse(response);
                    listener.onError(statusCode, baseBean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/order with status and now_page for one page of orders; delivers a Home_OrderBean.
     */
    @Override
    public void getOrder(String status, String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("status", status);
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/order", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getOrder >>>", response);
                Logger.t("请求成功，" + "getOrder").json(response);
                try {
                    Home_OrderBean bean = new Gson().fromJson(response, Home_OrderBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/order/ plus order_num, with the number also passed to getMSG, delivering a
     * Home_OrderarticleBean; getOrder lists orders on the bare path.
     */
    @Override
    public void getOrderArticle(String order_num, final OnTResultListener listener) {
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/order/" + order_num, order_num, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getOrderArticle >>>", response);
                Logger.t("请求成功，" + "getOrderArticle").json(response);
                try {
                    Home_OrderarticleBean bean = new Gson().fromJson(response, Home_OrderarticleBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/logistics with order_num; delivers a Userinfo_LogisticsQueryBean.
     */
    @Override
    public void getLogisticsQuery(String order_num, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_num", order_num);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/logistics", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getLogisticsQuery >>>", response);
                Logger.t("请求成功，" + "getLogisticsQuery").json(response);
                try {
                    Userinfo_LogisticsQueryBean bean = new Gson().fromJson(response, Userinfo_LogisticsQueryBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/invalidOrder with order_num. The reply is parsed only as a BaseBean, so success
     * carries just the common fields.
     */
    @Override
    public void getInvalidOrder(String order_num, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_num", order_num);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/invalidOrder", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getInvalidOrder >>>", response);
                Logger.t("请求成功，" + "getInvalidOrder").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/getWaitPay with order_num and the fixed client_type "1"; delivers a
     * Home_WaitPayBean.
     */
    @Override
    public void getWaitPay(String order_num, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_num", order_num);
        param.put("client_type", "1");
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/getWaitPay", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getWaitPay >>>", response);
                Logger.t("请求成功，" + "getWaitPay").json(response);
                try {
                    Home_WaitPayBean bean = new Gson().fromJson(response, Home_WaitPayBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Shorthand for initSyncData(false, listener).
     */
    @Override
    public void initSyncData(final OnTResultListener listener) {
        initSyncData(false, listener);
    }

    /**
     * POSTs to syncData, a path without the v1 segment, and delivers a Home_SyncDataBean. Unlike
     * getLogOut, the flag is always sent: false goes out as "false" and true as "true".
     */
    @Override
    public void initSyncData(boolean is_sync, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        //利用String.valueOf(boolean b)将boolean变量转换成string类型
        param.put("is_sync", String.valueOf(is_sync));
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "syncData", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< initSyncData >>>", response);
                Logger.t("请求成功，" + "initSyncData").json(response);
                try {
                    Home_SyncDataBean bean = new Gson().fromJson(response, Home_SyncDataBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs order_num and pay_type to v1/orderPayment. The reply uses Home_PaymentBean as in
     * getPayment, so one handler can process both payment starts.
     */
    @Override
    public void getOrderPayment(String order_num, String pay_type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_num", order_num);
        param.put("pay_type", pay_type);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/orderPayment", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getOrderPayment >>>", response);
                Logger.t("请求成功，" + "getOrderPayment").json(response);
                try {
                    Home_PaymentBean bean = new Gson().fromJson(response, Home_PaymentBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/store/create with no fields; delivers a Home_StoreBean. getStoreCreate POSTs to
     * v1/store instead.
     */
    @Override
    public void getStore(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/store/create", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getStore >>>", response);
                Logger.t("请求成功，" + "getStore").json(response);
                try {
                    Home_StoreBean bean = new Gson().fromJson(response, Home_StoreBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs name, logo, auth_type, classify_id and classify_name to v1/store and delivers a
     * Home_StoreCreateBean. logo travels as a plain string in the form, since this call sends no
     * file map.
     */
    @Override
    public void getStoreCreate(String name, String logo, String auth_type, String classify_id, String classify_name, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("logo", logo);
        param.put("auth_type", auth_type);
        param.put("classify_id", classify_id);
        param.put("classify_name", classify_name);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/store", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getStoreCreate >>>", response);
                Logger.t("请求成功，" + "getStoreCreate").json(response);
                try {
                    Home_StoreCreateBean bean = new Gson().fromJson(response, Home_StoreCreateBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs order_num to v1/tackOrder; the reply is parsed only as a BaseBean.
     */
    @Override
    public void getTackOrder(String order_num, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_num", order_num);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/tackOrder", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getTackOrder >>>", response);
                Logger.t("请求成功，" + "getTackOrder").json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * Same delegation as saveFileQRCode: a direct downFile call with no Context, no parsing and no
     * code check, so everything is reported through the DownloadProgressListener.
     */
    @Override
    public void getApkDownLoad(String interfaceTxt, String filePath, String fileName, CustomHTTP.DownloadProgressListener listener) {
        CustomHTTP.downFile(interfaceTxt, filePath, fileName, listener);
    }

    /**
     * GET to v1/pddClassify with no fields; delivers a Home_PddClassifyBean.
     */
    @Override
    public void getPddClassify(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/pddClassify", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getPddClassify >>>", response);
                Logger.t("请求成功，" + "getPddClassify").json(response);
                try {
                    Home_PddClassifyBean bean = new Gson().fromJson(response, Home_PddClassifyBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/pddGoods with classify_id and now_page; delivers a Home_PddGoodsBean.
     */
    @Override
    public void getPddGoods(String classify_id, String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("classify_id", classify_id);
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/pddGoods", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getPddGoods >>>", response);
                Logger.t("请求成功，" + "getPddGoods").json(response);
                try {
                    Home_PddGoodsBean bean = new Gson().fromJson(response, Home_PddGoodsBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * POSTs total_fee and pay_type to v1/activate and delivers a Home_ActivateBean. The fee string
     * is forwarded exactly as given.
     */
    @Override
    public void getActivate(String total_fee, String pay_type, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("total_fee", total_fee);
        param.put("pay_type", pay_type);
        CustomHTTP.postMSG(context, "https://api.mall-service.example/", "v1/activate", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getActivate >>>", response);
                Logger.t("请求成功，" + "getActivate").json(response);
                try {
                    Home_ActivateBean bean = new Gson().fromJson(response, Home_ActivateBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                Logger.json(response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/videoGoods for one page, delivering a Live_VideoGoodsBean; its error path does not
     * print the body before parsing.
     */
    @Override
    public void getVideoGoods(String now_page, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("now_page", now_page);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/videoGoods", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getVideoGoods >>>", response);
                Logger.t("请求成功，" + "getVideoGoods").json(response);
                try {
                    Live_VideoGoodsBean bean = new Gson().fromJson(response, Live_VideoGoodsBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/appShare with no fields; delivers a Main_AppShareBean.
     */
    @Override
    public void getAppShare(final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/appShare", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getAppShare >>>", response);
                Logger.t("请求成功，" + "getAppShare").json(response);
                try {
                    Main_AppShareBean bean = new Gson().fromJson(response, Main_AppShareBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }

    /**
     * GET to v1/refereeShare with index sent as a string; delivers a Home_RefereeShareBean.
     */
    @Override
    public void getRefereeShare(String index, final OnTResultListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("index", index);
        CustomHTTP.getMSG(context, "https://api.mall-service.example/", "v1/refereeShare", param, new MyCallback() {
            @Override
            public void onResponse(String response) {
                CustomLog.d("MainModelImpl<<< getRefereeShare >>>", response);
                Logger.t("请求成功，" + "getRefereeShare").json(response);
                try {
                    Home_RefereeShareBean bean = new Gson().fromJson(response, Home_RefereeShareBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        listener.onSuccess(bean);
                    } else {
                        listener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }

            @Override
            public void onError(int statusCode, String response) {
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    listener.onError(statusCode, bean);
                } catch (Exception e) {
                    getError(e, response, listener);
                }
            }
        });
    }
}
