/*
 * Follows the reading of one message across the types screen, the list screen and the web view.
 * The types screen loads two types, opening one starts the list for a result, reading a message
 * clears its dot and lowers the stored unread number, and the result brings the type's count down.
 * Because the test passes the result on by hand with receiveResult, it also checks that a newly
 * built types screen shows the same count from the server. The logged-out test checks that the
 * screen sends the user to login and shows no types.
 */
package com.cn.quadelia.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.host.PhoneWeb;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Read messages: the types load on open, a type's list, reading one lowers the type's count, and the server keeps
 * the other unread once the page of the one is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Test
    @Config(shadows = PhoneWeb.class)
    public void readingAMessageLowersItsTypesUnreadCount() throws Exception {
        Robo.login("13800000003");
        // The app-wide count starts at 1 so that its drop to 0 after reading can be seen.
        CustomSP.putInt("app_message_number", 1);
        MessageActivity types = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView typeList = types.findViewById(R.id.recyclerView_message);
        // No pull-down: the screen asks for the types itself.
        assertTrue(Robo.await(() -> typeList.getChildCount() == 2, 10_000));
        View system = typeList.getChildAt(0);
        assertEquals("系统通知", ((TextView) system.findViewById(R.id.textView_item_message_name)).getText().toString());
        final TextView unread = system.findViewById(R.id.textView_item_message_num);
        assertEquals("2", unread.getText().toString());

        system.performClick();
        // The types screen starts the list for a result, and the test builds the list screen from
        // that same intent.
        ShadowActivity.IntentForResult open = shadowOf(types).getNextStartedActivityForResult();
        assertEquals("1", open.intent.getStringExtra("intent_message_type"));
        assertEquals("系统通知", open.intent.getStringExtra("intent_message_title"));

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open.intent).setup().get();
        final RecyclerView list = messages.findViewById(R.id.recyclerView_message_list);
        assertTrue(Robo.await(() -> list.getChildCount() == 2, 10_000));
        final View dot = list.getChildAt(0).findViewById(R.id.view_item_message_list_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        list.getChildAt(0).performClick();
        Intent web = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webview_url").contains("notice/1?token="));
        // The dot and the stored count are checked only after the web view screen is built from
        // the tap's intent, so these checks cover opening the page, not just the tap.
        Robolectric.buildActivity(WebViewActivity.class, web).setup();
        assertTrue(Robo.await(() -> list.getChildAt(0).findViewById(R.id.view_item_message_list_dot).getVisibility() != View.VISIBLE, 2_000));
        // One message read takes the stored count from 1 to 0.
        assertEquals(0, CustomSP.getInt("app_message_number"));
        // Read already: a second tap opens it again, counts nothing.
        list.getChildAt(0).performClick();
        assertEquals(0, CustomSP.getInt("app_message_number"));

        messages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(messages.isFinishing());
        ShadowActivity back = shadowOf(messages);
        assertEquals(Activity.RESULT_OK, back.getResultCode());
        // The result reports 1 read message; the default of -1 would show that the extra is
        // missing.
        assertEquals(1, back.getResultIntent().getIntExtra("intent_message_readnum", -1));
        shadowOf(types).receiveResult(open.intent, Activity.RESULT_OK, back.getResultIntent());
        // With 2 unread and 1 read, the type's row must show 1 once the result is handled.
        assertTrue(Robo.await(() -> "1".equals(((TextView) typeList.getChildAt(0).findViewById(R.id.textView_item_message_num)).getText().toString()), 2_000));

        // Opened again, 消息 still counts the notice not yet read.
        RecyclerView again = Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.recyclerView_message);
        assertTrue(Robo.await(() -> again.getChildCount() == 2, 10_000));
        assertEquals("1", ((TextView) again.getChildAt(0).findViewById(R.id.textView_item_message_num)).getText().toString());
    }

    @Test
    public void loggedOutItAsksForLogin() throws Exception {
        final MessageActivity types = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so polling it again and again
        // consumes nothing.
        assertTrue(Robo.await(() -> {
            Intent next = shadowOf(types).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }, 10_000));
        assertEquals(0, ((RecyclerView) types.findViewById(R.id.recyclerView_message)).getChildCount());
        assertFalse(CustomSP.getBoolean("user_login_state"));
    }
}
