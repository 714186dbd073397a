package com.cn.quadelia.view.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_CreatedLiveBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_StartliveBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.LiveModelImpl;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.live.im.IMMessageMgr;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Set-up for the live tests through the app's own models (an anchor opens and ends a room), and a list-row helper. */
public final class LiveRooms {
    public static final String ANCHOR = "13800000001";
    public static final String ANCHOR_NAME = "示例团长";
    static final String COVER = "data:image/png;base64,iVBORw0KGgo=";

    public final String liveId, group, anchorId, anchorSig;
    private final List<Activity> watchers = new ArrayList<>();

    private LiveRooms(String liveId, String group, String anchorId, String anchorSig) {
        this.liveId = liveId;
        this.group = group;
        this.anchorId = anchorId;
        this.anchorSig = anchorSig;
    }

    public interface Call {
        void run(LiveModelImpl model, OnTResultListener listener);
    }

    /** CustomHTTP answers on the UI thread of the Activity it is given. */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs one request of the live model as the signed-in account and returns its bean (or "error CODE"). */
    public static Object call(Call call) throws Exception {
        final Object[] out = new Object[1];
        call.run(new LiveModelImpl(host()), new OnTResultListener() {
            @Override
            public void onSuccess(Object result) {
                out[0] = result;
            }

            @Override
            public void onError(int code, Object e) {
                out[0] = "error " + code;
            }
        });
        assertTrue(Robo.await(() -> out[0] != null, 10_000));
        return out[0];
    }

    /** The anchor creates and starts a room (it stays signed in). */
    public static LiveRooms open(String title) throws Exception {
        Robo.login(ANCHOR);
        Live_LoginBean login = (Live_LoginBean) call((m, l) -> m.getLogin(l));
        final String id = ((Live_CreatedLiveBean) call((m, l) -> m.createdLive(title, COVER, "116.40", "39.90", l))).getData().getLive_id();
        String group = ((Live_StartliveBean) call((m, l) -> m.getStartlive(id, "", l))).getData().getIm_room();
        return new LiveRooms(id, group, login.getData().getUser_cache().getId() + "", login.getData().getTencent_sig());
    }

    /** Ends the room as its anchor, with or without replay; signs in as the anchor. */
    public void end(final boolean playback) throws Exception {
        Robo.login(ANCHOR);
        call((m, l) -> m.getFinishLIve(liveId, playback, l));
    }

    /** Opens the room's viewer screen as the signed-in account; a test waits for its chat notice (joined) before close(). */
    public LivePullActivity watch() {
        LivePullActivity a = Robolectric.buildActivity(LivePullActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivePullActivity.class)
                .putExtra("intent_msg_live_id", liveId)).setup().get();
        watchers.add(a);
        return a;
    }

    /**
     * Ends the live room (if still live) and waits until every viewer screen opened by watch() shows the summary:
     * their chat clients stop with the group, so no late "group destroyed" of this room reaches a later test.
     */
    public void close() throws Exception {
        end(false);
        for (final Activity a : watchers) {
            assertTrue(Robo.await(() -> a.findViewById(R.id.relativeLayout_live_pull_finish).getVisibility() == View.VISIBLE, 10_000));
        }
    }

    /** Signs in a viewer and stores the synced account data, as the login screen does. */
    public static void viewer(String mobile) throws Exception {
        Robo.login(mobile);
        final Object[] out = new Object[1];
        new MainModelImpl(host()).initSyncData(new OnTResultListener() {
            @Override
            public void onSuccess(Object result) {
                out[0] = result;
            }

            @Override
            public void onError(int code, Object e) {
                out[0] = code;
            }
        });
        assertTrue(Robo.await(() -> out[0] != null, 10_000));
        BaseActivity.cacheSyncData((Home_SyncDataBean) out[0]);
    }

    /** The anchor's own chat client (after viewer(): it reads the synced IM app id), joined to the room's group. */
    public IMMessageMgr anchorChat(final List<IMMessageMgr.CommonJson> received) throws Exception {
        final IMMessageMgr mgr = new IMMessageMgr(RuntimeEnvironment.getApplication());
        mgr.setIMMessageListener(new IMMessageMgr.IMMessageListener() {
            @Override
            public void onGroupTextMessage(IMMessageMgr.CommonJson msg) {
                received.add(msg);
            }

            @Override
            public void onGroupDestroyed() {
            }

            @Override
            public void onDebugLog(String line) {
            }
        });
        final List<String> done = new ArrayList<>();
        mgr.initialize(anchorId, anchorSig, Integer.parseInt(CustomSP.getString("app_live_im_app_id")), new Done(done) {
            @Override
            public void onSuccess(Object... args) {
                mgr.jionGroup(group, new Done(done));
            }
        });
        assertTrue(Robo.await(() -> !done.isEmpty(), 10_000));
        assertTrue(done.get(0), done.get(0).equals("ok"));
        return mgr;
    }

    /** The view of a list row, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chat lines of a viewer screen as its list shows them. */
    public static List<String> chatLines(Activity a) {
        ListView list = a.findViewById(R.id.listView_live_pull_im_msg);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView_item_live_chat_msg)).getText().toString());
        }
        return out;
    }

    /** A chat message as the app builds it. */
    public static IMMessageMgr.CommonJson chat(String nickname, String text) {
        IMMessageMgr.CommonJson msg = new IMMessageMgr.CommonJson();
        msg.setType(-1);
        msg.setContent(new IMMessageMgr.CommonJson.ContentBean());
        msg.getContent().setData(new IMMessageMgr.CommonJson.ContentBean.DataBean(nickname, text));
        return msg;
    }

    /** Records "ok" or "CODE msg" in a list. */
    public static class Done implements IMMessageMgr.Callback {
        private final List<String> out;

        public Done(List<String> out) {
            this.out = out;
        }

        @Override
        public void onError(int code, String errInfo) {
            out.add(code + " " + errInfo);
        }

        @Override
        public void onSuccess(Object... args) {
            out.add("ok");
        }
    }
}
