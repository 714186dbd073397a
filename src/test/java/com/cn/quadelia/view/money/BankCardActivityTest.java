/*
 * Covers the bank card list and the add screen: adding a card after a real-name check, unbinding
 * one by long press, being sent to verification without a real name, and the add screen's
 * refusals. The add screen checks a number when its field loses focus, so tests move focus between
 * the number and phone fields rather than only setting text. row() finds a list row by the last
 * four digits it shows, which lets tests wait for a card to appear or disappear.
 */
package com.cn.quadelia.view.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.set.HandleRealNameAuthenticationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Manage bank cards, add a bank card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }
    /**
     * One name and ID pair is used both to set real-name data on the server and to check what the
     * screens show.
     */
    static final String NAME = "张三丰", ID = "110101199003071233";

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** The card row whose last four digits are shown, or null. */
    static View row(Activity a, String last4) {
        RecyclerView list = a.findViewById(R.id.recyclerView_bank_card);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView num = list.getChildAt(i).findViewById(R.id.textView_item_bank_card_num);
            // The null check skips any row without a number view.
            if (num != null && last4.equals(num.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void addsACardAfterTheRealNameCheck() throws Exception {
        Robo.login("13800000002");
        AccountSteps.realname(NAME, ID);
        final BankCardActivity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // With real-name data on the server, the add button stores the name and starts the add
        // screen for a result with request code 2001.
        Robo.click(list.findViewById(R.id.textView_bank_card_add_null));
        final ShadowActivity shadow = shadowOf(list);
        assertTrue(Robo.await(() -> shadow.peekNextStartedActivityForResult() != null, 10_000));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(2001, started.requestCode);
        assertEquals(NAME, CustomSP.getString("user_realname_name"));

        final BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, started.intent).setup().get();
        assertEquals(NAME, ((TextView) add.findViewById(R.id.textText_add_bank_card_name)).getText().toString());
        EditText number = add.findViewById(R.id.editText_add_bank_card_number);
        EditText phone = add.findViewById(R.id.editText_add_bank_card_iphone);
        number.requestFocus();
        number.setText("6217000010001234");
        // Moving focus to the phone field sets off the card check, which fills in the bank name
        // and card type and writes the number in groups of four.
        phone.requestFocus();
        final TextView bank = add.findViewById(R.id.textView_add_bank_card_name);
        assertTrue(Robo.await(() -> "中国建设银行".equals(bank.getText().toString()), 10_000));
        assertEquals("借记卡", ((TextView) add.findViewById(R.id.textView_add_bank_card_type)).getText().toString());
        assertEquals("6217 0000 1000 1234", number.getText().toString());
        phone.setText("13800000002");
        // a number edited after its check (the field still focused) is not bound
        number.requestFocus();
        // The last digit is changed after the check while the field keeps focus, and submit must
        // then fail instead of binding a number that was not checked.
        number.setText("6217000010001235");
        Robo.click(add.findViewById(R.id.textView_add_bank_card_query));
        assertEquals("银行卡验证失败", Robo.toast());
        assertFalse(add.isFinishing());
        number.setText("6217000010001234");
        // One frame is let pass before the click, as the refusal test also does after each text
        // change.
        Robo.runFrames(1);
        Robo.click(add.findViewById(R.id.textView_add_bank_card_query));
        assertTrue(Robo.await(add::isFinishing, 10_000));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Handing the list the OK result is what this test relies on to make it show a row ending
        // in 1234.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Robo.await(() -> row(list, "1234") != null, 10_000));
    }

    @Test
    public void unbindsACardOnLongPress() throws Exception {
        Robo.login("13800000002");
        AccountSteps.realname(NAME, ID);
        // The card is bound directly through the HTTP layer, so this test starts with a card to
        // unbind.
        AccountSteps.send("POST", "v1/bindBank", "realname", NAME, "id_card", ID, "mobile", "13800000002",
                "bank_card", "6228480010005678");
        final BankCardActivity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        assertTrue(Robo.await(() -> row(list, "5678") != null, 10_000));
        row(list, "5678").findViewById(R.id.relativeLayout_item_bank_card).performLongClick();
        assertTrue(list.popupWindow_query.isShowing());
        assertEquals("确认解绑？", list.textViewDialogQueryContent.getText().toString());
        list.textViewDialogQueryOk.performClick();
        assertTrue(Robo.await(() -> row(list, "5678") == null, 10_000));
        assertEquals("解绑成功", Robo.toast());
        // The server's card list is read back to make sure the unbind reached the server, not just
        // the screen.
        assertFalse(AccountSteps.send("GET", "v1/bank").toString().contains("6228480010005678"));
    }

    /** Without real-name verification the add button prompts for it and leads to the verification screen. */
    @Test
    public void addingWithoutRealNamePromptsVerification() throws Exception {
        Robo.login("13800000003");
        // The flag starts true so the test can see the server's answer set it back to false.
        CustomSP.putBoolean("user_realname_state", true);
        final BankCardActivity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Robo.click(list.findViewById(R.id.textView_bank_card_add_null));
        assertTrue(Robo.await(() -> list.popupWindow_authentication.isShowing(), 10_000));
        assertFalse(CustomSP.getBoolean("user_realname_state"));
        list.popupWindow_authentication.getContentView().findViewById(R.id.textView_dialog_query_authentication_ok).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HandleRealNameAuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The number is checked on leaving the field; submit is refused until a check passed. */
    @Test
    public void refusesEmptyAndUnrecognisedCards() throws Exception {
        Robo.login("13800000002");
        CustomSP.putString("user_realname_name", NAME);
        CustomSP.putString("user_realname_id", ID);
        final BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        EditText number = add.findViewById(R.id.editText_add_bank_card_number);
        EditText phone = add.findViewById(R.id.editText_add_bank_card_iphone);
        View submit = add.findViewById(R.id.textView_add_bank_card_query);
        number.requestFocus();
        phone.requestFocus();
        // Leaving an empty number field already shows a toast, and a submit without a checked card
        // shows a different one.
        assertEquals("银行卡号不能为空", Robo.toast());
        Robo.click(submit);
        assertEquals("银行卡不能为空", Robo.toast());

        number.setText("6999001234567890");
        number.requestFocus();
        phone.requestFocus();
        assertTrue(Robo.await(() -> "无法识别该银行卡".equals(Robo.toast()), 10_000));
        // An unrecognised number leaves the bank name and type area hidden.
        assertEquals(View.GONE, add.findViewById(R.id.linearLayout_bank_card_msg).getVisibility());
        Robo.runFrames(1);
        Robo.click(submit);
        // With the check failed and the phone empty, the phone toast comes first; once a phone is
        // given, submit is refused for the failed card check.
        assertEquals("手机号不能为空", Robo.toast());
        phone.setText("13800000002");
        Robo.runFrames(1);
        Robo.click(submit);
        assertEquals("银行卡验证失败", Robo.toast());
        assertFalse(add.isFinishing());
    }
}
