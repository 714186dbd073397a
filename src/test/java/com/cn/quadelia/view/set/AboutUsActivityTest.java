/*
 * Tests two settings screens. One is the invitation poster, which must load an image and switch
 * its MultiStateView to content. The other is About Us, which shows the version and the service
 * number from CustomSP, and opens the dialer with that number when the number is tapped.
 */
package com.cn.quadelia.view.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.money.AccountSteps;
import com.cn.quadelia.widget.MultiStateView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invitation poster and about us. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Test
    public void showsTheInvitationPoster() throws Exception {
        Robo.login("13800000002");
        // The poster is loaded for the signed-in account, so login must come first.
        final InvitationPosterActivity a = Robolectric.buildActivity(InvitationPosterActivity.class).setup().get();
        ImageView poster = a.findViewById(R.id.imageView_invitation_poster);
        // Waits up to 10 seconds for the image view to receive a drawable.
        assertNotNull(Robo.awaitDrawable(poster, 10_000));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, AccountSteps.state(a, R.id.multiStateView_invitation_poster));
    }

    @Test
    public void showsVersionAndDialsTheService() throws Exception {
        // Seeded before the activity is built, since the service line shown after setup must
        // already carry this number.
        CustomSP.putString("app_official_service_number", "400-000-0000");
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("v1.1.2", AccountSteps.text(a, R.id.textView_about_us_version));
        assertEquals("客服电话：400-000-0000", AccountSteps.text(a, R.id.textView_about_us_service));
        assertEquals("已是最新版本", AccountSteps.text(a, R.id.textView_about_us_update));
        a.findViewById(R.id.textView_about_us_service).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; the intent data is the tel:
        // form of the stored number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
