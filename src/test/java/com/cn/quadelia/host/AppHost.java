package com.cn.quadelia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation.ActivityResult;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.quadelia.testing.Robo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The app's host here, standing in for the phone and a finger: creates the application, starts the MAIN/LAUNCHER
 * activity of the manifest, and from then on starts each activity that the app starts (with its intent), delivers
 * results to the caller when a started-for-result activity finishes, answers the camera and crop steps and the
 * gallery (PhoneApps), goes back on "back", and after each command lets the screen lay itself out and draw, prints the
 * toasts and closed dialogs, and prints the top screen's visible texts and ids with the windows over it.
 * Commands (-Dapp.commands="a;b" and, with -Dapp.interactive=true, standard input, while the app keeps running):
 * tree | click ID[#N] | type ID[#N] TEXT | tap TEXT | item ID N | scroll ID DY | enter ID | long ID[#N] | back |
 * clip TEXT | wait MS | shot FILE | quit.
 * Not a test (its name does not match Surefire's includes): RunApp runs it, after starting the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneWeChat.class, PhoneWeb.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final String HELP = "[host] commands: tree | click ID[#N] | type ID[#N] TEXT | tap TEXT | item ID N"
            + " | scroll ID DY | enter ID | long ID[#N] | back | clip TEXT | wait MS | shot FILE | quit";
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> forResult = new ArrayList<>();
    private final Set<Dialog> openDialogs = new LinkedHashSet<>();
    private int toasts;
    private int dialogs;
    private int shots;
    private Bitmap frame;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneApps.install();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        start(main);
        settle(2500);
        report();
        tree();
        shot(null);
        for (String cmd : System.getProperty("app.commands", "").split(";")) {
            if (!cmd.trim().isEmpty() && !run(cmd.trim())) {
                return;
            }
        }
        if (Boolean.getBoolean("app.interactive")) {
            // Lines are read on a thread of their own, so that the app keeps running while the user types.
            final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        lines.add(line);
                    }
                } catch (java.io.IOException ignored) {
                    // the end of input, as below
                }
                lines.add("quit");
            });
            reader.setDaemon(true);
            reader.start();
            while (!stack.isEmpty()) {
                String line = lines.poll();
                if (line == null) {
                    settle(100);
                    report();
                } else if (!line.trim().isEmpty() && !run(line.trim())) {
                    return;
                }
            }
        }
    }

    private boolean run(String cmd) throws Exception {
        String[] p = cmd.split("\\s+", 3);
        String rest = cmd.substring(p[0].length()).trim();
        System.out.println("[host] > " + cmd);
        switch (p[0]) {
            case "quit":
                return false;
            case "tree":
                break;
            case "shot":
                shot(p.length > 1 ? p[1] : null);
                return true;
            case "wait":
                settle(Long.parseLong(p[1]));
                report();
                return !stack.isEmpty();
            case "back": {
                // The back key goes to the top-most window that takes keys, as on a phone: a dialog or a focusable
                // popup first, else the activity.
                List<View> roots = windows();
                View target = roots.get(0);
                for (View root : roots) {
                    if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags
                            & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        target = root;
                    }
                }
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "clip": {
                // Text copied in another app; the app is then brought back to the front.
                ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, rest));
                ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
                c.pause().stop();
                c.restart().start().resume();
                break;
            }
            case "tap": {
                View v = reach(findText(rest));
                if (v == null) {
                    System.out.println("[host] no visible view shows " + rest);
                } else {
                    press(v);
                }
                break;
            }
            case "item":
            case "scroll":
            case "click":
            case "type":
            case "enter":
            case "long": {
                View v = reach(find(p.length > 1 ? p[1] : ""));
                if (v == null) {
                    System.out.println("[host] no visible view with id " + (p.length > 1 ? p[1] : "?"));
                } else if (p[0].equals("click")) {
                    press(v);
                } else if (p[0].equals("long")) {
                    v.performLongClick();
                } else if (p[0].equals("item")) {
                    item(v, Integer.parseInt(p[2]));
                } else if (p[0].equals("scroll")) {
                    scroll(v, Integer.parseInt(p[2]));
                } else {
                    // A tap on the field focuses it first, so that the field left behind sees its focus go.
                    EditText field = (EditText) v;
                    field.requestFocus();
                    if (p[0].equals("type")) {
                        field.setText(p.length > 2 ? p[2] : "");
                    } else {
                        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                        field.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_DONE);
                    }
                }
                break;
            }
            default:
                System.out.println(HELP);
                return true;
        }
        settle(500);
        report();
        tree();
        return !stack.isEmpty();
    }

    /** A finger on a view: its own click, else the first clickable view inside it, else the row or view it sits in. */
    private static void press(View v) {
        if (clickable(v)) {
            v.performClick();
            return;
        }
        View inner = firstClickable(v);
        if (inner != null) {
            inner.performClick();
            return;
        }
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (clickable(parent)) {
                parent.performClick();
                return;
            }
        }
        System.out.println("[host] nothing there takes a click");
    }

    private static boolean clickable(View v) {
        return v.isClickable() || v.hasOnClickListeners();
    }

    private static View firstClickable(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(new Rect())) {
                    View found = clickable(child) ? child : firstClickable(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Picks entry n of a list or grid (its item click), a tab bar, a pager, or a RecyclerView (a click on the row). */
    private void item(View v, int n) {
        if (v instanceof AdapterView && n < ((AdapterView<?>) v).getCount()) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.setSelection(n);
            frame();
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        } else if (v instanceof TabLayout && n < ((TabLayout) v).getTabCount()) {
            ((TabLayout) v).getTabAt(n).select();
        } else if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null
                && n < ((ViewPager) v).getAdapter().getCount()) {
            ((ViewPager) v).setCurrentItem(n);
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && n < ((RecyclerView) v).getAdapter().getItemCount()) {
            ((RecyclerView) v).scrollToPosition(n);
            frame();
            press(((RecyclerView) v).findViewHolderForAdapterPosition(n).itemView);
        } else {
            System.out.println("[host] no entry " + n + " there");
        }
    }

    /** A finger's swipe: lists scroll smoothly, so that their scroll listeners see the scroll end. */
    private static void scroll(View v, int dy) {
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).smoothScrollBy(0, dy);
        } else if (v instanceof AbsListView) {
            ((AbsListView) v).smoothScrollBy(dy, 300);
        } else {
            v.scrollBy(0, dy);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The top activity's window, then the dialogs and popups over it, top-most last. */
    private List<View> windows() {
        Activity a = top();
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = root.getContext();
            while (c != a && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == a && !roots.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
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

    /**
     * Runs the main looper for about ms of real time, drawing each frame as a phone does, then starts what the app
     * started and closes what finished.
     */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Robo.runFrames(5);
            draw();
            Thread.sleep(20);
            for (boolean changed = true; changed; ) {
                changed = startNext() | closeFinished();
            }
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
    }

    /** One frame: the looper runs what is due, then the windows lay themselves out and draw. */
    private void frame() {
        Robo.runFrames(1);
        draw();
        Robo.runFrames(1);
    }

    private void draw() {
        if (stack.isEmpty()) {
            return;
        }
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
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
                // The camera and the crop step answer the screen in front, which started them.
                ActivityResult answer = PhoneApps.answer(RuntimeEnvironment.getApplication(), i);
                if (answer == null || !containsSame(forResult, i)) {
                    System.out.println("[host] not handled here: " + i);
                } else {
                    System.out.println("[host] " + i.getAction() + " answered " + answer.getResultCode());
                    shadowOf(top()).receiveResult(i, answer.getResultCode(), answer.getResultData());
                }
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

    /** The visible views with that id (ID or ID#N, the N-th from 0), in the windows top-most first. */
    private View find(String spec) {
        String[] s = spec.split("#");
        Activity a = top();
        int id = a.getResources().getIdentifier(s[0], "id", a.getPackageName());
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int k = roots.size() - 1; k >= 0 && id != 0; k--) {
            collect(roots.get(k), id, null, found);
        }
        int n = s.length > 1 ? Integer.parseInt(s[1]) : 0;
        return n < found.size() ? found.get(n) : null;
    }

    private View findText(String text) {
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int k = roots.size() - 1; k >= 0; k--) {
            collect(roots.get(k), 0, text, found);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Shown views with the id, or TextViews that show the text, on screen or laid out past its edge above or below. */
    private static void collect(View v, int id, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean match = text == null ? v.getId() == id
                : v instanceof TextView && ((TextView) v).getText().toString().equals(text);
        if (match && v.getWidth() > 0 && v.getHeight() > 0) {
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            if (v.getGlobalVisibleRect(new Rect()) || xy[0] < v.getRootView().getWidth() && xy[0] + v.getWidth() > 0) {
                out.add(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    /** Brings a view that lies past the screen's edge into view, as a user scrolls to it; null if it can't be seen. */
    private View reach(View v) {
        if (v != null && !v.getGlobalVisibleRect(new Rect())) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            frame();
        }
        return v != null && v.getGlobalVisibleRect(new Rect()) ? v : null;
    }

    /** Prints the toasts shown since the last report and the texts of each dialog that has closed since. */
    private void report() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast t = shown.get(toasts);
            Object text = t.getView() != null ? texts(t.getView()) : ReflectionHelpers.getField(Shadow.extract(t), "text");
            System.out.println("[host] toast: " + text);
        }
        List<Dialog> opened = ShadowDialog.getShownDialogs();
        for (; dialogs < opened.size(); dialogs++) {
            openDialogs.add(opened.get(dialogs));
        }
        for (Iterator<Dialog> it = openDialogs.iterator(); it.hasNext(); ) {
            Dialog d = it.next();
            if (!d.isShowing()) {
                it.remove();
                String text = texts(d.getWindow().getDecorView());
                if (!text.isEmpty()) {
                    System.out.println("[host] dialog: " + text);
                }
            }
        }
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String inner = texts(((ViewGroup) v).getChildAt(i));
                b.append(b.length() > 0 && !inner.isEmpty() ? " " : "").append(inner);
            }
        }
        return b.toString();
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
        List<View> roots = windows();
        for (int k = 0; k < roots.size(); k++) {
            if (k > 0) {
                System.out.println("[host] window over it:");
            }
            dump(roots.get(k), 1, a.getResources());
        }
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
