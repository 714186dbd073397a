package com.cn.quadelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.presenter.FansCustomerPresenter;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.adapter.FansCustomerAdapter;
import com.cn.quadelia.view.money.AccountSteps;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Browse my fans: groups, the group pick, search, clearing. */
@RunWith(RobolectricTestRunner.class)
public class FansCustomerActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** ButterKnife's click gate is static: a click left closed by an earlier test would swallow this test's. */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    /** "nickname/source" of each fan row on screen. */
    static List<String> rows(RecyclerView list) {
        // Children without the nickname view are skipped, so rows that are not fans do not count.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textView_item_fans_customer_nickname);
            if (name != null) {
                out.add(name.getText() + "/" + ((TextView) list.getChildAt(i).findViewById(R.id.textView_item_fans_customer_source)).getText());
            }
        }
        return out;
    }

    /** Whether the state view shows the child with this text (暂无数据 = empty). */
    static boolean shows(ViewGroup state, String text) {
        // Returns the visibility of the first TextView child whose text matches exactly, and false
        // when no child matches.
        for (int i = 0; i < state.getChildCount(); i++) {
            View v = state.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    @Test
    public void listsTheTeamByGroupAndSearchesWithinIt() throws Exception {
        // Robo.login runs before the screen is built, so the first list request already goes out
        // as this user.
        Robo.login("13800000001");
        final FansCustomerActivity activity = Robolectric.buildActivity(FansCustomerActivity.class).setup().get();
        final TextView type = activity.findViewById(R.id.textView_fans_customer_type);
        final EditText search = activity.findViewById(R.id.editText_fans_customer);
        final RecyclerView list = activity.findViewById(R.id.recyclerView_fans_customer);
        // Both the group label and the search hint must be set before the test goes on; 10 s
        // allows for the server round trip.
        assertTrue(Robo.await(() -> type.getText().toString().startsWith("全部粉丝(")
                && "搜索粉丝昵称或手机号".equals(String.valueOf(search.getHint())), 10_000));
        // group counts that answer after the list leave its rows
        assertTrue(Robo.await(() -> !rows(list).isEmpty(), 10_000));
        // The label is blanked and the group count is requested again through the presenter's
        // private field, so the count reply is sure to land after the list is filled. The two
        // frames and the check below then show the rows survived.
        type.setText("");
        ((FansCustomerPresenter) ReflectionHelpers.getField(activity, "fansCustomerPresenter")).getIdentityCount();
        assertTrue(Robo.await(() -> type.getText().toString().startsWith("全部粉丝("), 10_000));
        Robo.runFrames(2);
        assertFalse(rows(list).isEmpty());

        // The screen button opens the group popup, and LoginIphoneActivityTest.popup fetches the
        // most recent popup window.
        activity.findViewById(R.id.textView_fans_customer_screen).performClick();
        PopupWindow popup = LoginIphoneActivityTest.popup();
        assertTrue(popup.isShowing());
        final RecyclerView groups = popup.getContentView().findViewById(R.id.recycler_dialog_fans_customer);
        // Three groups are listed, and the one at index 1 is the direct group.
        assertTrue(Robo.await(() -> groups.getChildCount() == 3, 5_000));
        String direct = ((TextView) groups.getChildAt(1)).getText().toString();
        assertTrue(direct, direct.startsWith("直属粉丝("));
        // Picking a group closes the popup and copies the group's text, count included, into the
        // label.
        groups.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        assertEquals(direct, type.getText().toString());
        // The direct group's list must include the known member, and every row must carry the
        // direct source.
        assertTrue(Robo.await(() -> rows(list).contains("示例会员/直属粉丝")
                && rows(list).stream().allMatch(row -> row.endsWith("/直属粉丝")), 10_000));

        // The indirect fan is not in the direct group: empty.
        final ViewGroup state = activity.findViewById(R.id.multiStateView_fans_customer);
        // The search is fired as the keyboard's action key would fire it: the IME action is masked
        // out of imeOptions and passed to onEditorAction.
        search.setText("示例粉丝");
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // The indirect fan does not belong to the direct group, so the state view shows its empty
        // child.
        assertTrue(Robo.await(() -> shows(state, "暂无数据"), 10_000));

        // Clearing goes back to all fans without a keyword.
        View clear = activity.findViewById(R.id.imageView_fans_customer_search_clear);
        // The clear icon is shown while the field holds a keyword.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", search.getText().toString());
        // After clearing, both the indirect and the direct fan are listed again, so the group
        // filter is dropped as well as the keyword.
        assertTrue(Robo.await(() -> !shows(state, "暂无数据") && rows(list).contains("示例粉丝/间接粉丝")
                && rows(list).contains("示例会员/直属粉丝"), 10_000));
    }

    /** A new WeChat user registers with the inviter's code; returns its token. */
    private static String signUp(String openid, String inviter) throws Exception {
        // Posts v1/register with the openid in client_data and the inviter's number in
        // referee_data, then returns data.token from the reply.
        return AccountSteps.send("POST", "v1/register", "client_data", "{\"openid\":\"" + openid + "\"}",
                "referee_data", "{\"number\":\"" + inviter + "\"}").getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void twoLoadMoreTapsBeforeTheReplyLoadTheNextPageOnce() throws Exception {
        // A new inviter with 25 direct fans: pages of 10, 10, 5.
        CustomSP.putString("user_token", signUp("wx_t1fanleader", "QD00000000003"));
        CustomSP.putBoolean("user_login_state", true);
        String number = AccountSteps.send("POST", "syncData").getAsJsonObject("data").get("number").getAsString();
        // 25 fans make pages of 10, 10 and 5, so a duplicated request would be seen as a third
        // page.
        for (int i = 0; i < 25; i++) signUp("wx_t1fan" + i, number);
        final FansCustomerActivity activity = Robolectric.buildActivity(FansCustomerActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView_fans_customer);
        final FansCustomerAdapter adapter = (FansCustomerAdapter) list.getAdapter();
        assertTrue(Robo.await(() -> adapter.getContentSize() == 10, 10_000));
        // Adapter position 10 is the footer after the first 10 rows; the list is scrolled there so
        // that its view holder is bound before it is used.
        list.scrollToPosition(10);
        assertTrue(Robo.await(() -> list.findViewHolderForAdapterPosition(10) != null, 5_000));
        View more = list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
        // Two taps land before any reply arrives.
        more.performClick();
        more.performClick();
        // page 2 once: no page 3 after it
        assertTrue(Robo.await(() -> adapter.getContentSize() >= 20, 10_000));
        // The wait is meant to time out: within 1 s the size must not go past 20, or the second
        // tap fetched page 3.
        assertFalse("a page came after page 2", Robo.await(() -> adapter.getContentSize() > 20, 1_000));
        assertEquals(2, adapter.getLoadState());
    }
}
