/*
 * Robolectric test of UserQrcodeActivity with a logged-in user and a stored invitation code. The
 * screen shows the code, loads the QR image and saves it once to a file named after the code. On a
 * second visit it finds that file and starts in the saved state, with no save action.
 */
package com.cn.quadelia.view.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.money.AccountSteps;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** My invite QR code: shown from the server, saved once; the saved file keeps it saved on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class UserQrcodeActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Test
    public void savesTheQrCodeOnce() throws Exception {
        Robo.login("13800000001");
        CustomSP.putString("user_invitation_code", "QD00000000001");
        // The file name joins APP_QRCODE_PATH, the invitation code and "_qrcode.jpg". Deleting the
        // file first makes the save button start out active.
        File saved = new File(CustomConstant.APP_QRCODE_PATH + "QD00000000001_qrcode.jpg");
        saved.delete();
        final UserQrcodeActivity a = Robolectric.buildActivity(UserQrcodeActivity.class).setup().get();
        assertEquals("QD00000000001", AccountSteps.text(a, R.id.textView_user_qrcode_id));
        // awaitDrawable waits up to 10,000 ms for the image view to get a drawable; a null result
        // fails the test.
        assertNotNull(Robo.awaitDrawable((ImageView) a.findViewById(R.id.imageView_user_qrcode_qrcode), 10_000));
        final View save = a.findViewById(R.id.textView_user_qrcode_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.textView_user_qrcode_error).getVisibility());
        save.performClick();
        // The wait covers the save finishing, after which the label reads "saved successfully".
        assertTrue(Robo.await(() -> "已保存成功".equals(AccountSteps.text(a, R.id.textView_user_qrcode_save)), 10_000));
        assertTrue(saved.length() > 0);
        // After saving, the button has no listener, so a second tap cannot save again.
        assertFalse(save.hasOnClickListeners());

        UserQrcodeActivity again = Robolectric.buildActivity(UserQrcodeActivity.class).setup().get();
        // The new screen finds the existing file and starts in the saved state.
        assertEquals("已保存成功", AccountSteps.text(again, R.id.textView_user_qrcode_save));
        assertFalse(again.findViewById(R.id.textView_user_qrcode_save).hasOnClickListeners());
        // Removes the file so the next run starts unsaved again.
        saved.delete();
    }
}
