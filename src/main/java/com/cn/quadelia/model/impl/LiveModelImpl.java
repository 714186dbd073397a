/*
 * Wraps each live-streaming endpoint in one method. Each method fills a string map of parameters
 * and sends it, with a relative path under LIVE_API_HEAD, through CustomHTTP.getMSG or postMSG.
 * Results come back through an OnTResultListener. In every callback, onError parses the body as
 * BaseBean and forwards the transport's code. onResponse logs the body and parses it into the
 * endpoint's own bean, then calls onSuccess only when getJudgeCode accepts the bean's code;
 * otherwise it calls onError with that code and a null bean. Any parse failure in either branch is
 * handed to the inherited getError.
 */
package com.cn.quadelia.model.impl;

import android.content.Context;

import com.cn.quadelia.bean.BaseBean;
import com.cn.quadelia.bean.Live_AddGoodBean;
import com.cn.quadelia.bean.Live_CreatedLiveBean;
import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_GoodListBean;
import com.cn.quadelia.bean.Live_IncomeBean;
import com.cn.quadelia.bean.Live_InfoBean;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PositionBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.bean.Live_StartliveBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.http.MyCallback;
import com.cn.quadelia.model.LiveModel;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.utils.CustomLog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class LiveModelImpl extends BaseModel implements LiveModel {

    /**
     * Prefix for debug log tags; each request appends its own marker, for example TAG plus "<<<
     * getLogin >>>" gives LiveModelImpl<<< getLogin >>>.
     */
    private static final String TAG = "LiveModelImpl";
    // 直播接口地址
    private static final String LIVE_API_HEAD = "https://api.example/";
    /**
     * Set once in the constructor, never replaced, and handed to every CustomHTTP call made by
     * this class.
     */
    private Context context;

    public LiveModelImpl(Context context) {
        this.context = context;
    }

    // 登录直播请求
    @Override
    public void getLogin(OnTResultListener listener) {
        // Final copy of the listener captured by the anonymous MyCallback below, which may run
        // after this method returns; every request method repeats this pattern.
        final OnTResultListener mListener = listener;
        // Login sends no parameters, so the map goes out empty.
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        String url = "v1/loginLive";
        // The relative path is passed separately from LIVE_API_HEAD; CustomHTTP receives base,
        // path, map and callback together.
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    // Transport-level failure: the code given by CustomHTTP is forwarded as is,
                    // not any code inside the body; the body is parsed only so the listener
                    // receives a BaseBean built from it.
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    // Reached when the error body can't be mapped to BaseBean; getError then tries
                    // to read a code from the raw JSON or reports 404.
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLogin >>>", result);
                Logger.t("请求成功，getLogin").json(result);
                try {
                    // Gson returns null for an empty body, so bean.getCode() then throws and the
                    // catch routes it to getError, the same as malformed JSON.
                    Live_LoginBean bean = new Gson().fromJson(result, Live_LoginBean.class);
                    // Two outcomes per response: an accepted code gives onSuccess with the bean,
                    // while any other code gives onError with that code and a null bean, so
                    // listeners must accept a null bean on this branch.
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 获取当前定位请求
    @Override
    public void getPosition(String lng, String lat, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // Coordinates are passed through as strings without checks; a null lng or lat is stored in
        // the map as is.
        map.put("lng", lng);
        map.put("lat", lat);
        String url = "v1/getPosition";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getPosition >>>", result);
                Logger.t("请求成功，getPosition").json(result);
                try {
                    // Parsed into Live_PositionBean; the rest of the flow matches getLogin.
                    Live_PositionBean bean = new Gson().fromJson(result, Live_PositionBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 创建直播请求
    @Override
    public void createdLive(String title, String front_cover, String lng, String lat, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // The four fields are sent under exactly these keys; title and cover are not checked for
        // null or length here.
        map.put("title", title); // 标题
        map.put("front_cover", front_cover); // 封面
        map.put("lng", lng); // 经度
        map.put("lat", lat); // 纬度
        String url = "v1/createdLive";
        // Uses postMSG, as do getLiveinfo, getLiveLike, getPoster and addLiveGood; the other nine
        // request methods here go through getMSG.
        CustomHTTP.postMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< createdLive >>>", result);
                Logger.t("请求成功，createdLive").json(result);
                try {
                    // A successful create hands the listener a Live_CreatedLiveBean; a failing
                    // code still arrives as onError with a null bean.
                    Live_CreatedLiveBean bean = new Gson().fromJson(result, Live_CreatedLiveBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 立即开启直播
    @Override
    public void getStartlive(String live_id, String room_alias, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        map.put("live_id", live_id);
        // The room_alias argument is sent under the key live_room_alias, so the parameter name and
        // the request key differ.
        map.put("live_room_alias", room_alias);
        String url = "v1/startLive";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getStartlive >>>", result);
                Logger.t("请求成功，getStartlive").json(result);
                try {
                    // Parsed into Live_StartliveBean before the code check.
                    Live_StartliveBean bean = new Gson().fromJson(result, Live_StartliveBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    // Logs the raw body a second time under the success tag before delegating, so
                    // the payload of a failed parse still appears in the log.
                    Logger.t("请求成功，getStartlive").json(result);
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 获取直播间信息请求
    @Override
    public void getLiveinfo(String live_id, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // Only live_id is sent for this lookup.
        map.put("live_id", live_id);
        String url = "v1/getLiveInfo";
        CustomHTTP.postMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLiveinfo >>>", result);
                Logger.t("请求成功，getLiveinfo").json(result);
                try {
                    // Mapped to Live_InfoBean; onSuccess receives that type.
                    Live_InfoBean bean = new Gson().fromJson(result, Live_InfoBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 直播关注请求
    @Override
    public void getFollowLiveList(String pages, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // The page is sent as a string under pages, the same key getLiveList uses; getLiveGoods
        // and getLiveGoodsList use now_page instead.
        map.put("pages", pages);
        String url = "v1/getFollowLiveList";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getFollowLiveList >>>", result);
                Logger.t("请求成功，getFollowLiveList").json(result);
                try {
                    // Shares Live_ListBean with getLiveList, so both lists are parsed into the
                    // same class.
                    Live_ListBean bean = new Gson().fromJson(result, Live_ListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 获取直播列表
    @Override
    public void getLiveList(String host_id, String pages, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // A null host_id leaves the key out of the request entirely; any non-null value is sent.
        if (host_id != null) {
            map.put("host_id", host_id); // 主播ID，可为空
        }
        // pages is always added, whether or not host_id was.
        map.put("pages", pages);
        String url = "v1/getLiveList";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLiveList >>>", result);
                Logger.t("请求成功，getLiveList").json(result);
                try {
                    Live_ListBean bean = new Gson().fromJson(result, Live_ListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 关注主播请求
    @Override
    public void getLiveLike(String type, String host_id, String live_id, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // All three values are put into the map even when null.
        map.put("type", type);
        map.put("host_id", host_id);
        map.put("live_id", live_id);
        String url = "v1/liveLike";
        CustomHTTP.postMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLiveLike >>>", result);
                Logger.t("请求成功，getLiveLike").json(result);
                try {
                    // This endpoint has no bean of its own: success hands the listener a plain
                    // BaseBean, the same class used for error bodies, so listeners can't tell
                    // success from failure by type alone.
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 关闭直播提交
    @Override
    public void getFinishLIve(String live_id, boolean is_playback, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        map.put("live_id", live_id);
        // The boolean is encoded as the string 1 for true and 0 for false, because the map holds
        // only strings.
        if (is_playback) {
            map.put("is_playback", "1");//是否录播
        } else {
            map.put("is_playback", "0");//是否录播
        }
        String url = "v1/finishLive";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                // Logs for this request use the tag getLiveClose, not the method name, so search
                // the log for that tag.
                CustomLog.d(TAG + "<<< getLiveClose >>>", result);
                Logger.t("请求成功，getLiveClose").json(result);
                try {
                    // Parsed into Live_FinishLiveBean before the code check.
                    Live_FinishLiveBean bean = new Gson().fromJson(result, Live_FinishLiveBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 查看直播收益请求
    @Override
    public void getLiveIncome(OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        // No parameters are sent; the map stays empty, as in getLogin.
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        String url = "v1/income";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLiveIncome >>>", result);
                Logger.t("请求成功，getLiveIncome").json(result);
                try {
                    // Parsed into Live_IncomeBean; a non-accepted code reaches the listener
                    // without it.
                    Live_IncomeBean bean = new Gson().fromJson(result, Live_IncomeBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 获取直播分享海报
    @Override
    public void getPoster(String live_id, String goods_url, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        map.put("live_id", live_id);
        // goods_url is stored as a plain map value, passed through unchanged like every other
        // argument.
        map.put("goods_url", goods_url);
        String url = "v1/poster";
        CustomHTTP.postMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getPoster >>>", result);
                Logger.t("请求成功，getPoster").json(result);
                try {
                    // Parsed into Live_PosterBean before the code check.
                    Live_PosterBean bean = new Gson().fromJson(result, Live_PosterBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 获取商品列表信息
    @Override
    public void getLiveGoods(String now_page, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        map.put("now_page", now_page);
        // Same path as addLiveGood; this method sends now_page through getMSG, while addLiveGood
        // posts goods fields through postMSG.
        String url = "v1/liveGoods";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLiveGoods >>>", result);
                Logger.t("请求成功，getLiveGoods").json(result);
                try {
                    // Parsed into Live_GoodListBean; getLiveGoodsList uses a different class.
                    Live_GoodListBean bean = new Gson().fromJson(result, Live_GoodListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 添加直播商品请求
    @Override
    public void addLiveGood(String mall_type, String goods_ids, String room_id, String room_alias, String room_group, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        // goods_ids is a single string and is sent unchanged under that key.
        map.put("mall_type", mall_type);
        map.put("goods_ids", goods_ids);
        // The three room arguments are sent under live_room_ keys: room_id as live_room_id,
        // room_alias as live_room_alias and room_group as live_room_group.
        map.put("live_room_id", room_id);
        map.put("live_room_alias", room_alias);
        map.put("live_room_group", room_group);
        String url = "v1/liveGoods";
        CustomHTTP.postMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< addLiveGood >>>", result);
                Logger.t("请求成功，addLiveGood").json(result);
                try {
                    // A successful add returns a Live_AddGoodBean to the listener.
                    Live_AddGoodBean bean = new Gson().fromJson(result, Live_AddGoodBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }
        });
    }

    // 获取已选择商品列表
    @Override
    public void getLiveGoodsList(String live_room_id, String now_page, String is_anchor, OnTResultListener listener) {
        final OnTResultListener mListener = listener;
        HashMap<String, String> map = new HashMap<>(); // 创建请求容器
        map.put("live_room_id", live_room_id);
        // is_anchor is already a string here and is sent as given, unlike the boolean taken by
        // getFinishLIve, which is converted to 1 or 0.
        map.put("is_anchor", is_anchor);
        map.put("now_page", now_page);
        String url = "v1/liveGoodsList";
        CustomHTTP.getMSG(context, LIVE_API_HEAD, url, map, new MyCallback() {
            @Override
            public void onError(int code, String result) {
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    mListener.onError(code, bean);
                } catch (Exception e) {
                    getError(e, result, mListener);
                }
            }

            @Override
            public void onResponse(String result) {
                CustomLog.d(TAG + "<<< getLiveGoodsList >>>", result);
                Logger.t("请求成功，getLiveGoodsList").json(result);
                try {
                    // Parsed into Live_SelectGoodListBean, a different class from the
                    // Live_GoodListBean used by getLiveGoods.
                    Live_SelectGoodListBean bean = new Gson().fromJson(result, Live_SelectGoodListBean.class);
                    if (getJudgeCode(bean.getCode())) {
                        mListener.onSuccess(bean);
                    } else {
                        mListener.onError(bean.getCode(), null);
                    }
                } catch (Exception e) {
                    // As in every request here, a null bean or a failed parse ends in getError, so
                    // a bad body still reaches the listener as onError.
                    getError(e, result, mListener);
                }
            }
        });
    }
}
