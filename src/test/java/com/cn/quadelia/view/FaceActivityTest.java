/*
 * Drives the splash screen, FaceActivity, and the permission prompt it leads to on a first run.
 * splashLeadsTo opens the splash, waits for it to finish and reports the class of the screen it
 * started. The first test calls it twice within one test, so the preference the prompt writes is
 * still there for the second call. Robo.server runs once for the class and Robo.reset before each
 * test.
 */
package com.cn.quadelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash: the permission prompt on the first run only, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * The splash is built through setup, then polled for up to 5 s until it finishes; the name
     * comes from the last intent the splash started.
     */
    private static String splashLeadsTo() throws Exception {
        final FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        // Checked straight after setup, before waiting, so the splash sets this flag while it is
        // being created.
        assertTrue(CustomSP.getBoolean("app_video_play_no_network_hint"));
        assertTrue(Robo.await(face::isFinishing, 5_000));
        return shadowOf(face).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunAsksForPermissionsOnceThenGoesStraightToMain() throws Exception {
        // With app_startup_times not yet set, the splash goes to the permission prompt, not to the
        // main screen.
        assertEquals(PermissionsPromptActivity.class.getName(), splashLeadsTo());

        PermissionsPromptActivity prompt = Robolectric.buildActivity(PermissionsPromptActivity.class).setup().get();
        // Tapping query requests the permissions; the prompt stays open while the answer is
        // pending.
        prompt.findViewById(R.id.textView_permissions_prompt_query).performClick();
        String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        assertFalse(prompt.isFinishing());
        // Refused: it goes on all the same, and remembers that the app has started once.
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(PermissionsPromptActivity.REQUEST_PERMISSIONS, asked, refused);
        assertTrue(prompt.isFinishing());
        assertTrue(CustomSP.getBoolean("app_startup_times"));
        assertEquals(MainActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());

        // A second splash in the same test now sees app_startup_times set and skips the prompt.
        assertEquals(MainActivity.class.getName(), splashLeadsTo());
    }

    @Test
    public void promptWithPermissionsGrantedGoesOnWithoutAsking() {
        // All five permissions are granted before the prompt is built, so the tap below finishes
        // it at once and the test needs no permission result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionsPromptActivity prompt = Robolectric.buildActivity(PermissionsPromptActivity.class).setup().get();
        prompt.findViewById(R.id.textView_permissions_prompt_query).performClick();
        assertTrue(prompt.isFinishing());
        assertTrue(CustomSP.getBoolean("app_startup_times"));
        assertEquals(MainActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }
}
