/*
 * Runs a live room's group chat end to end: a room is opened, a viewer's pull screen joins it, and
 * the anchor's chat client sends to and receives from the same group. The test follows each step
 * by counting the chat lines on the viewer screen, which start with the single line shown on
 * entry. The room a test opens is kept in a field so closeRoom() can close it after each test,
 * whether it passed or failed.
 */
package com.cn.quadelia.view.live.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.live.LivePullActivity;
import com.cn.quadelia.view.live.LiveRooms;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Room chat: a viewer screen and the anchor's chat client talk through the stand-in server's group. */
@RunWith(RobolectricTestRunner.class)
public class IMMessageMgrTest {

    private LiveRooms room;

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void reset() throws Exception {
        Robo.reset();
    }

    @After
    public void closeRoom() throws Exception {
        if (room != null) room.close();
    }

    @Test
    public void viewerAndAnchorChatThroughTheRoomsGroup() throws Exception {
        room = LiveRooms.open("聊天");
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = room.watch();
        // The single line is the entry line; waiting for it means the viewer has joined before the
        // anchor sends.
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1, 10_000));
        final List<IMMessageMgr.CommonJson> anchorGot = new ArrayList<>();
        // Whatever the anchor's client receives is collected in anchorGot, so the viewer's text
        // can be checked from the anchor's side too.
        IMMessageMgr anchor = room.anchorChat(anchorGot);

        anchor.sendGroupTextMessage(LiveRooms.chat(LiveRooms.ANCHOR_NAME, "大家好"), new LiveRooms.Done(new ArrayList<>()));
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 2, 10_000));
        assertEquals(LiveRooms.ANCHOR_NAME + "：大家好", LiveRooms.chatLines(a).get(1));

        // the chat box shares its row with the goods button: it must keep a width a user can tap
        final View chat = a.findViewById(R.id.textView_live_pull_chat);
        // The chat box is awaited until it is seen, so the click below really reaches it.
        assertTrue(Robo.await(() -> Robo.seen(chat), 5_000));
        Robo.click(chat);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // blanks only: refused, nothing is sent and the input stays open
        ((EditText) input.findViewById(R.id.editText_dialog_live_pull_chat)).setText("  ");
        input.findViewById(R.id.textView_dialog_live_pull_chat).performClick();
        assertEquals("input can not be empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.editText_dialog_live_pull_chat)).setText("想看第二件");
        input.findViewById(R.id.textView_dialog_live_pull_chat).performClick();
        assertTrue(Robo.await(() -> !anchorGot.isEmpty() && LiveRooms.chatLines(a).size() == 3, 10_000));
        // The anchor must get the viewer's message with type -1 and the exact typed text in its
        // nested content.data.msg.
        assertEquals(-1, anchorGot.get(0).getType());
        assertEquals("想看第二件", anchorGot.get(0).getContent().getData().getMsg());
        assertTrue(LiveRooms.chatLines(a).get(2).endsWith("想看第二件"));
    }

    @Test
    public void anEnteringViewerIsAnnouncedWithTheNewCount() throws Exception {
        room = LiveRooms.open("进场");
        LiveRooms.viewer("13800000002");
        final LivePullActivity a = room.watch();
        assertTrue(Robo.await(() -> LiveRooms.chatLines(a).size() == 1, 10_000));
        LiveRooms.viewer("13800000003");
        room.watch();
        final TextView count = a.findViewById(R.id.textView_live_pull_user_msg);
        // The count text joins the number of viewers with a location, and the second viewer
        // entering must raise the number to 2.
        assertTrue(Robo.await(() -> count.getText().toString().equals("2观看丨北京市"), 10_000));
        assertEquals("示例粉丝", ((TextView) a.findViewById(R.id.textView_live_pull_im_msg_user_in_nickname)).getText().toString());
        // The entry is announced in its own nickname view, not in the chat list, which keeps its
        // single entry line.
        assertEquals(1, LiveRooms.chatLines(a).size());
    }
}
