/*
 * Checks that the live-selling intro screen's open button turns the VIP menu entry into a
 * main-menu event on the EventBus, and that without that entry it shows a sign-in toast and posts
 * nothing. Each test resets shared state and registers the catcher before it runs, then
 * unregisters it afterwards so no event reaches a later test's catcher.
 */
package com.cn.quadelia.view.live;

import static com.cn.quadelia.view.live.AnchorBroadcastTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.maker.SuperMakerTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Live-selling intro: its button posts the VIP menu link from syncData. */
@RunWith(RobolectricTestRunner.class)
public class LiveSellingIntroTest {
    private final SuperMakerTest.Catcher catcher = new SuperMakerTest.Catcher();

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Before
    public void setUp() throws Exception {
        Robo.reset();
        // Registering after the reset means the catcher sees only events this test causes.
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
    }

    @Test
    public void openPostsTheVipLinkNamedOnTheButton() throws Exception {
        LiveRooms.viewer("13800000002");
        LiveIntroduceActivity activity = Robolectric.buildActivity(LiveIntroduceActivity.class).setup().get();
        assertEquals("开通超级会员", text(activity, R.id.textView_live_introduce_open));
        activity.findViewById(R.id.textView_live_introduce_open).performClick();
        assertEquals("buyvip", catcher.menu().getLink().getApply_name());
    }

    @Test
    public void withoutSyncDataItAsksToSignInAgain() {
        // Clearing the VIP menu entry makes the click take its error path: it must show the toast
        // and post no event, so catcher.menu() stays null.
        CustomConstant.MAIN_MENU_VIP = null;
        LiveIntroduceActivity activity = Robolectric.buildActivity(LiveIntroduceActivity.class).setup().get();
        activity.findViewById(R.id.textView_live_introduce_open).performClick();
        assertEquals("服务异常，请重新登录", Robo.toast());
        assertNull(catcher.menu());
    }
}
