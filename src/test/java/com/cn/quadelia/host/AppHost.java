package com.cn.quadelia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.quadelia.testing.Robo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's host here: creates the application, starts the MAIN/LAUNCHER activity of the manifest, and from then on
 * starts each activity that the app starts (with its intent), delivers results to the caller when a started-for-result
 * activity finishes, goes back on "back", prints the top screen's visible texts and ids and writes a PNG of it.
 * Commands (-Dapp.commands="a;b" and, with -Dapp.interactive=true, standard input):
 * tree | click ID | type ID TEXT | back | shot FILE | wait MS | quit.
 * Not a test (its name does not match Surefire's includes): RunApp runs it, after starting the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneWeChat.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> forResult = new ArrayList<>();
    private int shots;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        start(main);
        settle(2500);
        tree();
        shot(null);
        for (String cmd : System.getProperty("app.commands", "").split(";")) {
            if (!cmd.trim().isEmpty() && !run(cmd.trim())) {
                return;
            }
        }
        if (Boolean.getBoolean("app.interactive")) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                if (!run(line.trim())) {
                    return;
                }
            }
        }
    }

    private boolean run(String cmd) throws Exception {
        String[] p = cmd.split("\\s+", 3);
        System.out.println("[host] > " + cmd);
        switch (p[0]) {
            case "quit":
                return false;
            case "tree":
                tree();
                return true;
            case "shot":
                shot(p.length > 1 ? p[1] : null);
                return true;
            case "wait":
                settle(Long.parseLong(p[1]));
                return true;
            case "back":
                top().onBackPressed();
                settle(300);
                tree();
                return !stack.isEmpty();
            case "click":
            case "type": {
                View v = find(p.length > 1 ? p[1] : "");
                if (v == null) {
                    System.out.println("[host] no visible view with id " + (p.length > 1 ? p[1] : "?"));
                } else if (p[0].equals("click")) {
                    v.performClick();
                } else {
                    ((EditText) v).setText(p.length > 2 ? p[2] : "");
                }
                settle(500);
                tree();
                return !stack.isEmpty();
            }
            default:
                System.out.println("[host] commands: tree | click ID | type ID TEXT | back | shot FILE | wait MS | quit");
                return true;
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        System.out.println("[host] start " + cls.getName() + " " + intent.getExtras());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper for about ms of real time, then starts what the app started and closes what finished. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Robo.runFrames(5);
            Thread.sleep(20);
            for (boolean changed = true; changed; ) {
                changed = startNext() | closeFinished();
            }
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
    }

    private boolean startNext() throws Exception {
        List<Intent> next = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next.add(i);
        }
        for (ActivityController<? extends Activity> c : stack) {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(c.get()).getNextStartedActivityForResult()) != null; ) {
                forResult.add(r.intent);
            }
        }
        Collections.reverse(next);
        for (Intent i : next) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                grant(top());
                continue;
            }
            if (i.getComponent() == null) {
                System.out.println("[host] not handled here: " + i);
                continue;
            }
            start(i);
        }
        return !next.isEmpty();
    }

    /** Answers the permission dialog as a user who allows. */
    private static void grant(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        System.out.println("[host] permissions granted: " + java.util.Arrays.toString(r.requestedPermissions));
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
    }

    private boolean closeFinished() {
        for (int k = stack.size() - 1; k >= 0; k--) {
            Activity a = stack.get(k).get();
            if (!a.isFinishing()) {
                continue;
            }
            ActivityController<? extends Activity> c = stack.remove(k);
            System.out.println("[host] finished " + a.getClass().getName());
            Intent by = a.getIntent();
            if (k > 0 && containsSame(forResult, by)) {
                ShadowActivity caller = shadowOf(stack.get(k - 1).get());
                caller.receiveResult(by, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (k == stack.size() && k > 0) {
                stack.get(k - 1).restart().start().resume();
            }
            c.pause().stop().destroy();
            return true;
        }
        return false;
    }

    private static boolean containsSame(List<Intent> list, Intent i) {
        for (Intent x : list) {
            if (x == i || x.filterEquals(i)) {
                return true;
            }
        }
        return false;
    }

    private View find(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return id == 0 ? null : findVisible(a.getWindow().getDecorView(), id);
    }

    private static View findVisible(View v, int id) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shot(String file) throws Exception {
        File out = new File(file != null ? file : "target/app-host/screen-" + (shots++) + ".png");
        Robo.screenshot(top().getWindow().getDecorView(), out);
        System.out.println("[host] screenshot " + out.getPath());
    }

    private void tree() {
        if (stack.isEmpty()) {
            System.out.println("[host] no activity left");
            return;
        }
        Activity a = top();
        System.out.println("[host] screen " + a.getClass().getName() + ":");
        dump(a.getWindow().getDecorView(), 1, a.getResources());
    }

    private static void dump(View v, int depth, Resources res) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder b = new StringBuilder();
        if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f) {
            b.append('#').append(res.getResourceEntryName(v.getId())).append(' ');
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append('"').append(((TextView) v).getText()).append('"');
        }
        if (b.length() > 0) {
            char[] pad = new char[depth * 2];
            java.util.Arrays.fill(pad, ' ');
            System.out.println(new String(pad) + v.getClass().getSimpleName() + " " + b);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1, res);
            }
        }
    }
}
