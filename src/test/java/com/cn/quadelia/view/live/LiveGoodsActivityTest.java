/*
 * Tests the goods picker for the coming room. The signed-in test seeds the room goods count in
 * CustomSP as 2, waits for five listed goods and toggles rows while checking the picked count. It
 * then submits and checks the result intent, the stored room alias and count, and whether the
 * server's goods list now holds tao id 900003. Without login the screen starts LoginActivity, and
 * submitting with nothing picked only toasts.
 */
package com.cn.quadelia.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The anchor picks self-run goods for the coming room. */
@RunWith(RobolectricTestRunner.class)
public class LiveGoodsActivityTest {

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void reset() throws Exception {
        Robo.reset();
    }

    /**
     * Lays the list out through LiveRooms.row so that the row's holder exists, clicks its item
     * layout, and runs one frame before the caller reads the count.
     */
    private static void tap(RecyclerView list, int row) {
        LiveRooms.row(list, row).findViewById(R.id.linearLayout_item_live_goods).performClick();
        Robo.runFrames(1);
    }

    @Test
    public void picksGoodsAndAddsThemToTheAnchorsRoom() throws Exception {
        Robo.login(LiveRooms.ANCHOR);
        CustomSP.putInt("app_live_room_goods_num", 2);
        final LiveGoodsActivity a = Robolectric.buildActivity(LiveGoodsActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recyclerView_live_goods);
        assertTrue(Robo.await(() -> list.getAdapter().getItemCount() == 5, 10_000));
        assertEquals("自营无线运动耳机", ((TextView) LiveRooms.row(list, 2).findViewById(R.id.textView_item_live_goods_nickname)).getText().toString());
        TextView picked = a.findViewById(R.id.textView_live_goods_select_num);
        tap(list, 0);
        tap(list, 2);
        assertEquals("已选2件", picked.getText().toString());
        // A second tap on row 0 unpicks it, so the label drops from 已选2件 to 已选1件.
        tap(list, 0);
        assertEquals("已选1件", picked.getText().toString());

        a.findViewById(R.id.textView_live_goods_select_query).performClick();
        assertTrue(Robo.await(a::isFinishing, 10_000));
        assertEquals("添加成功", Robo.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra(LiveGoodsActivity.INTENT_MSG_REFRSH, false));
        assertEquals("alias_1", CustomSP.getString("app_live_room_alias"));
        // The seeded count of 2 plus the one remaining pick gives 3.
        assertEquals(3, CustomSP.getInt("app_live_room_goods_num"));
        Live_SelectGoodListBean room = (Live_SelectGoodListBean) LiveRooms.call((m, l) -> m.getLiveGoodsList("1", "1", "1", l));
        boolean found = false;
        // found stays true once any listed good has tao id 900003.
        for (Live_SelectGoodListBean.DataBean.ListBean g : room.getData().getList()) found |= g.getTao_id().equals("900003");
        assertTrue(found);
    }

    @Test
    public void submitNeedsAPickAndTheListNeedsLogin() throws Exception {
        final LiveGoodsActivity a = Robolectric.buildActivity(LiveGoodsActivity.class).setup().get();
        // peekNextStartedActivity leaves the login intent in place, so the next line can pop it
        // and check it.
        assertTrue(Robo.await(() -> shadowOf(a).peekNextStartedActivity() != null, 10_000));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Submitting with no pick toasts 请选择商品 and keeps the screen open.
        a.findViewById(R.id.textView_live_goods_select_query).performClick();
        assertEquals("请选择商品", Robo.toast());
        assertTrue(!a.isFinishing());
    }
}
