package com.cn.quadelia.view.money;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.http.MyCallback;
import com.cn.quadelia.testing.Robo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** Steps the account, money, bill and settings tests share. */
public final class AccountSteps {
    static final String ROOT = "https://api.mall-service.example/";

    private AccountSteps() {
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A MultiStateView's state (VIEW_STATE_*): its last four children are the error, empty, loading, no-network views. */
    public static int state(Activity a, int id) {
        ViewGroup v = a.findViewById(id);
        int n = v.getChildCount();
        for (int s = 1; s <= 4; s++) if (v.getChildAt(n - 5 + s).getVisibility() == View.VISIBLE) return s;
        return 0;
    }

    /** Text of the BaseViewActivity loading dialog (its result line). */
    public static String loader() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.textView_loading_hint)).getText().toString();
    }

    /**
     * Sends a request as the signed-in account through the app's own HTTP layer ("GET"/"POST"/"DELETE") and returns the body:
     * sets up what other screens of the app would have done before.
     */
    public static JsonObject send(String verb, String path, String... kv) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        final String[] out = new String[1];
        MyCallback cb = new MyCallback() {
            @Override
            public void onError(int what, String error) {
                out[0] = error;
            }

            @Override
            public void onResponse(String response) {
                out[0] = response;
            }
        };
        // CustomHTTP answers on the UI thread of the activity it is given
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        if (verb.equals("GET")) CustomHTTP.getMSG(host, ROOT, path, map, cb);
        else if (verb.equals("DELETE")) CustomHTTP.deleteMSG(host, ROOT, path, path.substring(path.lastIndexOf('/') + 1), cb);
        else CustomHTTP.postMSG(host, ROOT, path, map, cb);
        assertTrue(Robo.await(() -> out[0] != null, 10_000));
        return new JsonParser().parse(out[0]).getAsJsonObject();
    }

    /** Real-name data as the (unreadable here) ID photos would give it: the server takes the fields when given. */
    public static void realname(String name, String idCard) throws Exception {
        send("POST", "v1/realname", "realname", name, "id_card", idCard);
    }
}
