/*
 * Talks to a chat service over HTTP. initialize stores the user id and signature and logs in,
 * jionGroup joins a group and starts a long-poll thread from the sequence number the join returns,
 * and sendGroupTextMessage posts a serialized CommonJson to the joined group. Each request runs on
 * a new thread through the shared OkHttp client and reports back on the main thread through
 * Callback, with code 200 counted as success. groupId and generation are shared between the caller
 * and the poll threads: each join or quit raises generation, and a poll loop stops once its own
 * generation is no longer current. Received messages, group destruction and poll errors reach the
 * IMMessageListener, also on the main thread.
 */
package com.cn.quadelia.view.live.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直播间聊天：用直播用户id和签名登录，加入直播间的群，发送群消息，按顺序接收群消息，
 * 群解散时通知。走直播接口地址上的聊天服务（HTTP 长轮询，按消息序号取新消息），
 * 所有回调都在主线程。
 */
public class IMMessageMgr {

    // 聊天服务地址（与直播接口同一主机）
    private static final String IM_HEAD = "https://api.example/";

    /**
     * Bound to the main looper, so every Callback and listener call runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private IMMessageListener listener;
    private String userId;
    private String userSig;
    /**
     * volatile because the poll threads read these fields while the caller changes them.
     */
    private volatile String groupId;
    // 每次加群换一轮轮询，旧的轮询随之结束
    private volatile int generation;

    /**
     * The context is not used.
     */
    public IMMessageMgr(Context context) {
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.listener = listener;
    }

    /**
     * 登录聊天服务
     */
    public void initialize(String userId, String userSig, int sdkAppId, final Callback callback) {
        // Must be stored before any other request, because post and the poll add these to every
        // call.
        this.userId = userId;
        this.userSig = userSig;
        post("im/login", new FormBody.Builder().add("app_id", sdkAppId + ""), callback);
    }

    /**
     * 加入群，成功后开始接收群消息
     */
    public void jionGroup(final String groupId, final Callback callback) {
        // The "" prefix turns a null id into the text "null" instead of throwing.
        post("im/join", new FormBody.Builder().add("group_id", "" + groupId), new Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                // groupId is set only on success. The pre-increment gives the new poll a fresh
                // generation and ends any older poll loop.
                IMMessageMgr.this.groupId = groupId;
                // args[0] is the data object built in post; a response without data.seq throws
                // here on the main thread.
                startPoll(groupId, ((JsonObject) args[0]).get("seq").getAsLong(), ++generation);
                callback.onSuccess();
            }
        });
    }

    /**
     * 退出群，停止接收群消息
     */
    public void quitGroup() {
        // No request is sent. Clearing groupId makes later sends fail, and raising generation ends
        // the poll after its current request returns.
        groupId = null;
        ++generation;
    }

    /**
     * 发送群消息（消息以 JSON 文本发送）
     */
    public void sendGroupTextMessage(CommonJson msg, Callback callback) {
        // Fails right away with code -1 on the caller's thread, without starting a request.
        if (groupId == null) {
            callback.onError(-1, "未加入群");
            return;
        }
        post("im/send", new FormBody.Builder().add("group_id", groupId).add("msg", gson.toJson(msg)), callback);
    }

    private void post(final String path, final FormBody.Builder body, final Callback callback) {
        // Adds the credentials to the caller's builder, so each builder is built once; a null id
        // or signature is sent as "null".
        body.add("user_id", "" + userId).add("user_sig", "" + userSig);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject json = call(new Request.Builder().url(IM_HEAD + path).post(body.build()).build());
                    // A missing or non-object data field becomes an empty JsonObject, so onSuccess
                    // always gets a JsonObject.
                    final JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
                    final int code = json.get("code").getAsInt();
                    final String msg = json.has("msg") ? json.get("msg").getAsString() : "";
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any code other than 200 goes to onError with the server's msg, or an
                            // empty string when msg is absent.
                            if (code == 200) callback.onSuccess(data);
                            else callback.onError(code, msg);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, "" + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private JsonObject call(Request request) throws IOException {
        // execute blocks, so call must only be used from worker threads; the finally block closes
        // the response even when parsing fails.
        Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
        try {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            response.close();
        }
    }

    /**
     * 长轮询：取序号之后的群消息（不含自己发的），直到群解散或重新加群
     */
    private void startPoll(final String group, final long fromSeq, final int gen) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each response supplies the next seq, so the following poll asks only for newer
                // messages.
                long seq = fromSeq;
                while (gen == generation) {
                    try {
                        HttpUrl url = HttpUrl.parse(IM_HEAD + "im/poll").newBuilder().addQueryParameter("group_id", group)
                                .addQueryParameter("seq", seq + "").addQueryParameter("user_id", "" + userId)
                                .addQueryParameter("user_sig", "" + userSig).build();
                        JsonObject json = call(new Request.Builder().url(url).build());
                        // A poll that was waiting when the group was left or joined again delivers nothing.
                        if (gen != generation) return;
                        // A non-200 reply is handled like a network failure: it is logged, then
                        // retried after the pause with the same seq.
                        if (json.get("code").getAsInt() != 200) throw new IOException(json.get("msg").getAsString());
                        JsonObject data = json.getAsJsonObject("data");
                        seq = data.get("seq").getAsLong();
                        JsonArray messages = data.getAsJsonArray("messages");
                        for (int i = 0; i < messages.size(); i++) {
                            // Each array element is a JSON string that is parsed again into
                            // CommonJson. Posting one by one to the handler keeps them in array
                            // order.
                            final CommonJson msg = gson.fromJson(messages.get(i).getAsString(), CommonJson.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The listener is read at delivery time; with none set, the
                                    // message is dropped.
                                    if (listener != null) listener.onGroupTextMessage(msg);
                                }
                            });
                        }
                        // Messages from this same response are posted before the destroyed notice,
                        // and the loop then ends for good.
                        if (data.get("destroyed").getAsBoolean()) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onGroupDestroyed();
                                }
                            });
                            return;
                        }
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onDebugLog("[IM] " + e.getMessage());
                            }
                        });
                        try {
                            // A 2000 ms pause between failed polls; an interrupt ends the thread.
                            Thread.sleep(2000);
                        } catch (InterruptedException ie) {
                            return;
                        }
                    }
                }
            }
        });
        // As a daemon thread it does not hold up process exit.
        thread.setDaemon(true);
        thread.start();
    }

    public interface Callback {
        void onError(int code, String errInfo);

        void onSuccess(Object... args);
    }

    public interface IMMessageListener {
        void onGroupTextMessage(CommonJson msg);

        void onGroupDestroyed();

        void onDebugLog(String line);
    }

    /**
     * 群消息：type 0 公告，-1 聊天，1 用户进入
     */
    public static class CommonJson {
        private int type;
        private ContentBean content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                private String nickname;
                private String msg;
                /**
                 * Set only by Gson parsing; the two-argument constructor leaves it at 0.
                 */
                private int view_count;

                /**
                 * Gson uses this no-argument constructor when it parses messages.
                 */
                public DataBean() {
                }

                public DataBean(String nickname, String msg) {
                    this.nickname = nickname;
                    this.msg = msg;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMsg() {
                    return msg;
                }

                public int getView_count() {
                    return view_count;
                }
            }
        }
    }
}
