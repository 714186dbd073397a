/*
 * Robolectric tests of the real-name screens, run against the test server that Robo.server()
 * starts once for the class. One test checks that the status screen masks the stored name and ID
 * and reads the store again when the activity comes back to the foreground. Another checks that
 * the form's submit button can be scrolled fully into view. The last two drive
 * HandleRealNameAuthenticationActivity through pick(): it taps an ID side, answers the gallery
 * request with a temporary .jpg and waits for the reading dialog to close. Without the
 * quadelia.server.idcard system property the photo comes back unrecognised; with it, both sides
 * are read and the holder is verified.
 */
package com.cn.quadelia.view.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.money.AccountSteps;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Real-name status (masked from the store), submitting ID photos (read only with the server's card holder set). */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationActivityTest {

    @Before
    public void reset() {
        // Runs before every test, so each one starts from Robo's reset state rather than from what
        // an earlier test stored.
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        // Static and @BeforeClass, so the server starts once for the class, before the first test
        // and before the first reset().
        Robo.server();
    }

    @Test
    public void showsTheStoredStatusMasked() throws Exception {
        // setup() creates, starts and resumes the activity, so the first asserts see the screen
        // with nothing stored: the empty-state layout is visible and the details layout is gone.
        ActivityController<RealNameAuthenticationActivity> c = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup();
        RealNameAuthenticationActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayout_real_name_authentication_null).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.linearLayout_real_name_authentication_sel).getVisibility());
        Robo.click(a.findViewById(R.id.textView_real_name_authentication_query));
        // Tapping query only opens the form; getNextStartedActivity pops the most recently started
        // intent, and its component names the target class.
        assertEquals(HandleRealNameAuthenticationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // verified meanwhile: shown on return
        CustomSP.putBoolean("user_realname_state", true);
        CustomSP.putString("user_realname_name", "张三丰");
        CustomSP.putString("user_realname_id", "110101199003071233");
        // The store is written after the screen was created, so walking it through pause, stop,
        // restart, start and resume shows that the values are read again on return, not only on
        // creation.
        c.pause().stop().restart().start().resume();
        assertEquals(View.GONE, a.findViewById(R.id.linearLayout_real_name_authentication_null).getVisibility());
        // For this three-character name the first character is kept and the other two are starred.
        assertEquals("张**", AccountSteps.text(a, R.id.textView_real_name_authentication_user_name));
        // The 18-character ID keeps its first 3 and last 4 characters, with 11 stars between them.
        assertEquals("110***********1233", AccountSteps.text(a, R.id.textView_real_name_authentication_user_id));
    }

    /** The form scrolls: its submit button can be brought fully onto a phone's screen. */
    @Test
    public void submitScrollsIntoView() {
        HandleRealNameAuthenticationActivity a = Robolectric.buildActivity(HandleRealNameAuthenticationActivity.class).setup().get();
        View submit = a.findViewById(R.id.textView_handle_real_name_query);
        // Lets a frame pass so the rectangle below is built from the button's laid-out width and
        // height.
        Robo.runFrames(1);
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        // A second frame lets any scroll that requestRectangleOnScreen triggered take effect
        // before visibility is measured.
        Robo.runFrames(1);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible. A visible height
        // equal to the full height means no row of the button is clipped.
        assertTrue(submit.getGlobalVisibleRect(shown) && shown.height() == submit.getHeight());
    }

    @Test
    public void uploadsAnIdPhotoAndShowsTheReadersAnswer() throws Exception {
        Robo.login("13800000003");
        final HandleRealNameAuthenticationActivity a = Robolectric.buildActivity(HandleRealNameAuthenticationActivity.class).setup().get();
        pick(a, R.id.imageView_handle_real_name_front);
        // With no card holder property set, reading the front side ends with the "not recognised,
        // please retake" text in the loader; assertTrue fails if that text is not seen within
        // 10,000 ms.
        assertTrue(Robo.await(() -> "未能识别图片，请重新拍摄".equals(AccountSteps.loader()), 10_000));
        // A failed reading leaves submit without a click listener, so the form cannot be sent.
        assertFalse(a.findViewById(R.id.textView_handle_real_name_query).hasOnClickListeners());
    }

    /** With the server's card holder set, both sides are read, the holder is verified and then shown as real name. */
    @Test
    public void readsBothSidesThenVerifiesTheCardsHolder() throws Exception {
        // Set before login and before any photo is sent. It is cleared in finally, so later tests
        // in the same JVM see it unset even when an assertion throws.
        System.setProperty("quadelia.server.idcard", "陈晓雨,110105198506123454");
        try {
            Robo.login("13800000003");
            final HandleRealNameAuthenticationActivity a = Robolectric.buildActivity(HandleRealNameAuthenticationActivity.class).setup().get();
            pick(a, R.id.imageView_handle_real_name_front);
            pick(a, R.id.imageView_handle_real_name_back);
            // Only once both sides have been read does submit get a click listener, unlike the
            // unrecognised case above.
            assertTrue(a.findViewById(R.id.textView_handle_real_name_query).hasOnClickListeners());
            Robo.click(a.findViewById(R.id.textView_handle_real_name_query));
            // Success needs both the "verification succeeded" loader text and the form finishing
            // itself.
            assertTrue(Robo.await(() -> "实名认证成功".equals(AccountSteps.loader()) && a.isFinishing(), 10_000));
            // A fresh status screen, built after the form closed, shows the holder from the
            // property, masked as in showsTheStoredStatusMasked. This shows the result was saved
            // where that screen reads it.
            RealNameAuthenticationActivity shown = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
            assertEquals("陈**", AccountSteps.text(shown, R.id.textView_real_name_authentication_user_name));
            assertEquals("110***********3454", AccountSteps.text(shown, R.id.textView_real_name_authentication_user_id));
        } finally {
            System.clearProperty("quadelia.server.idcard");
        }
    }

    /** Taps an ID card side, picks a photo in the gallery and waits until the loader of its reading closes. */
    private static void pick(HandleRealNameAuthenticationActivity a, int side) throws Exception {
        // Each call makes a new temp file, so the front and back get distinct paths; deleteOnExit
        // removes them when the JVM ends.
        File photo = File.createTempFile("id_card", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        a.findViewById(side).performClick();
        // The tap must have started the gallery for a result; this pops that request so its intent
        // can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // receiveResult passes RESULT_OK and a one-path EXTRA_RESULT list to the activity's
        // onActivityResult, as the gallery would for a single chosen photo.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Waits up to 10,000 ms until the latest dialog, the loader shown while the side is read,
        // is no longer showing.
        assertTrue(Robo.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000));
    }
}
