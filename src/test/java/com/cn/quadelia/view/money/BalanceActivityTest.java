/*
 * Checks that the balance screen shows the server's balance, stores it under user_balance, and
 * that its four buttons start the withdrawal, bank card and bill screens. The two withdrawal
 * buttons start the same screen and differ only by the jump extra, "1" or "2", and by the boolean
 * type extra.
 */
package com.cn.quadelia.view.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.bill.BillListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Balance: the server's balance, stored for the withdrawal screen, and the ways on from it. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    @Test
    public void showsTheBalanceAndLeadsOn() throws Exception {
        Robo.login("13800000002");
        // The expected text comes from PutforwardActivityTest.balance(), and toPlainString never
        // uses exponent form, so a value of 1E+2 is written "100".
        final String money = PutforwardActivityTest.balance().toPlainString();
        final BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(Robo.await(() -> money.equals(AccountSteps.text(a, R.id.textView_balance_money)), 10_000));
        assertEquals(money, CustomSP.getString("user_balance"));

        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.textView_balance_putforward_bank).performClick();
        Intent bank = shadow.getNextStartedActivity();
        assertEquals(PutforwardActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("1", bank.getStringExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_JUMP));
        // A default of true makes assertFalse fail if the extra is missing, and the second
        // withdrawal check uses the opposite default for the same reason.
        assertFalse(bank.getBooleanExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_TYPE, true));
        a.findViewById(R.id.textView_balance_putforward_wechat).performClick();
        Intent wechat = shadow.getNextStartedActivity();
        assertEquals("2", wechat.getStringExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_JUMP));
        assertTrue(wechat.getBooleanExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_TYPE, false));
        a.findViewById(R.id.textView_balance_bank_card).performClick();
        assertEquals(BankCardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.textView_balance_bill).performClick();
        assertEquals(BillListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
