/*
 * Exercises the withdrawal screen against a running test server: each test logs in, seeds the
 * stored balance in CustomSP, opens PutforwardActivity in bank-card mode ("1", false) or WeChat
 * mode ("2", true), and drives it through Robo. The balance() helper reads the real balance from
 * the server, so the tests check the amount taken from the account and not only the screen. The
 * confirm() helper types an amount, presses the confirm button and returns the fee popup's
 * content. The stored balance sets the screen's limit and its label. Separate tests cover offline
 * loading, a stale stored balance and bank mode with no card.
 */
package com.cn.quadelia.view.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cn.quadelia.R;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;

/** Withdraw: amount rules against the balance, the fee popup, the server taking the money from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PutforwardActivityTest {

    /**
     * Runs before every test; the tests log in as different users and write CustomSP keys, so each
     * starts from Robo.reset().
     */
    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * Reads data.money from GET v1/finance as a string into a BigDecimal. BigDecimal.equals also
     * compares scale, so "150.00" and "150" are not equal; before.subtract(...) keeps before's
     * scale, and the asserts rely on the server answering with the same number of decimals each
     * time.
     */
    static BigDecimal balance() throws Exception {
        return new BigDecimal(AccountSteps.send("GET", "v1/finance").getAsJsonObject("data").get("money").getAsString());
    }

    /**
     * cashType goes in as the jump extra and wechat as the type extra; the tests pair "1" with
     * false for bank cards and "2" with true for WeChat. setup() takes the activity through
     * create, start and resume before it is returned.
     */
    static PutforwardActivity open(String cashType, boolean wechat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutforwardActivity.class)
                .putExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_JUMP, cashType)
                .putExtra(PutforwardActivity.INTENT_MSG_PUTFORWORD_TYPE, wechat);
        return Robolectric.buildActivity(PutforwardActivity.class, intent).setup().get();
    }

    /** Confirms the amount in the field and returns the fee popup's content. */
    static View confirm(PutforwardActivity a, String amount) {
        ((EditText) a.findViewById(R.id.editText_putforward_quota)).setText(amount);
        // The confirm button has no click listener while the amount is out of range, and then the
        // click does nothing.
        a.findViewById(R.id.textView_putforward_query).performClick();
        // Takes the popup most recently shown anywhere in the application, so it must be called
        // right after the click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails here when the click opened no popup, for example after an amount the screen
        // refused.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void withdrawsToTheBoundCard() throws Exception {
        // This user binds a card ending 2468 just below, and it becomes the last card in the list.
        Robo.login("13800000002");
        AccountSteps.realname(BankCardActivityTest.NAME, BankCardActivityTest.ID);
        AccountSteps.send("POST", "v1/bindBank", "realname", BankCardActivityTest.NAME, "id_card", BankCardActivityTest.ID,
                "mobile", "13800000002", "bank_card", "6216610010002468");
        BigDecimal before = balance();
        CustomSP.putString("user_balance", before.toPlainString());
        CustomSP.putBoolean("user_realname_state", true);
        final PutforwardActivity a = open("1", false);
        // the card just bound is the last one: the server names it in cash_apply, the screen preselects it
        assertTrue(Robo.await(() -> AccountSteps.text(a, R.id.textView_putforward_bankcard_num).equals("(2468)"), 10_000));
        assertEquals("中国银行  借记卡", AccountSteps.text(a, R.id.textView_putforward_bankcard_name));
        assertEquals("可提现余额￥" + before.toPlainString(), AccountSteps.text(a, R.id.textView_putforward_quota));

        // For 50 the popup shows ￥50.00 with no fee, so the amount credited is also 50.00.
        View popup = confirm(a, "50");
        assertEquals("￥50.00", AccountSteps.text(popup, R.id.textView_dialog_putforward_hint_money));
        assertEquals("免费", AccountSteps.text(popup, R.id.textView_dialog_putforward_hint_service));
        assertEquals("50.00", AccountSteps.text(popup, R.id.textView_dialog_putforward_hint_actual_money));
        popup.findViewById(R.id.textView_dialog_putforward_hint_query).performClick();
        // The activity finishes only once the server has accepted the request.
        assertTrue(Robo.await(a::isFinishing, 10_000));
        assertEquals("提现申请已提交，预计1-3个工作日到账", Robo.toast());
        assertTrue(CustomSP.getBoolean("app_wechat_payment_bool"));
        // The server deducted exactly the amount requested, with no fee added.
        assertEquals(before.subtract(new BigDecimal("50")), balance());
    }

    /** With no card yet, one added from the screen is selected when the list reloads. */
    @Test
    public void selectsACardAddedFromTheScreen() throws Exception {
        Robo.login("13800000002");
        AccountSteps.realname(BankCardActivityTest.NAME, BankCardActivityTest.ID);
        // Deletes every card of this user through the API, so the screen opens with no card and
        // shows the add-card row.
        for (JsonElement c : AccountSteps.send("GET", "v1/bank").getAsJsonObject("data").getAsJsonArray("list")) {
            AccountSteps.send("DELETE", "v1/bank/" + c.getAsJsonObject().get("id").getAsString());
        }
        CustomSP.putString("user_balance", "100");
        final PutforwardActivity a = open("1", false);
        // Gives the screen 30 frames to finish loading the empty list before the row is clicked.
        Robo.runFrames(30);
        Robo.click(a.findViewById(R.id.linearLayout_putforward_add_bankcard_null));
        // The add screen is started for a result, so the reload happens only when the result comes
        // back.
        assertTrue(Robo.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null, 10_000));
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BankCardAddActivity.class.getName(), add.intent.getComponent().getClassName());
        // Binds the card through the API rather than driving BankCardAddActivity; the screen sees
        // it only when it reloads.
        AccountSteps.send("POST", "v1/bindBank", "realname", BankCardActivityTest.NAME, "id_card", BankCardActivityTest.ID,
                "mobile", "13800000002", "bank_card", "6222020010001357");
        // RESULT_OK from the add screen makes PutforwardActivity load the list again and select
        // the new card.
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Robo.await(() -> AccountSteps.text(a, R.id.textView_putforward_bankcard_num).equals("(1357)"), 10_000));
        assertEquals(View.GONE, a.findViewById(R.id.linearLayout_putforward_add_bankcard_null).getVisibility());
    }

    @Test
    public void withdrawsToWeChat() throws Exception {
        // A different user from the bank tests; the WeChat label asserted below carries this
        // account's nickname.
        Robo.login("13800000001");
        BigDecimal before = balance();
        CustomSP.putString("user_balance", before.toPlainString());
        final PutforwardActivity a = open("2", true);
        assertTrue(Robo.await(() -> AccountSteps.text(a, R.id.textView_putforward_wechat_name).equals("微信提现（示例团长）"), 10_000));
        // WeChat mode hides the add-card row even though it has no card.
        assertEquals(View.GONE, a.findViewById(R.id.linearLayout_putforward_add_bankcard_null).getVisibility());
        // Confirms 100 and accepts the fee popup in one chain.
        confirm(a, "100").findViewById(R.id.textView_dialog_putforward_hint_query).performClick();
        assertTrue(Robo.await(a::isFinishing, 10_000));
        assertEquals(before.subtract(new BigDecimal("100")), balance());
    }

    /** The field takes whole amounts up to the stored balance (thousands commas allowed); "全部" takes the server's. */
    @Test
    public void amountFollowsTheBalance() throws Exception {
        Robo.login("13800000002");
        // Stored with a thousands comma: the screen reads it as 1300, so 1301 is over the limit
        // and 1300 is not.
        CustomSP.putString("user_balance", "1,300.00");
        final PutforwardActivity a = open("2", true);
        assertTrue(Robo.await(() -> AccountSteps.text(a, R.id.textView_putforward_wechat_name).startsWith("微信提现（"), 10_000));
        EditText field = a.findViewById(R.id.editText_putforward_quota);
        View query = a.findViewById(R.id.textView_putforward_query);
        field.setText("1301");
        assertEquals("输入金额超过可提现余额", AccountSteps.text(a, R.id.textView_putforward_quota));
        // Over the limit the confirm button loses its click listener.
        assertFalse(query.hasOnClickListeners());
        field.setText("1300");
        assertEquals("预计1-3个工作日到账", AccountSteps.text(a, R.id.textView_putforward_quota));
        assertTrue(query.hasOnClickListeners());
        field.getText().clear();
        // append() goes through the field's input filter the way typing does: the point is
        // dropped, so "12.5" becomes "125".
        field.getText().append("12.5"); // typed: whole amounts only, the point is not taken
        assertEquals("125", field.getText().toString());
        // A zero amount is cleared. The label then shows the stored string as it was written,
        // comma included, and the button stays disabled.
        field.setText("0");
        assertEquals("", field.getText().toString());
        assertEquals("可提现余额￥1,300.00", AccountSteps.text(a, R.id.textView_putforward_quota));
        assertFalse(query.hasOnClickListeners());

        // "全部" fills in the balance loaded from the server, not the stored "1,300.00".
        Robo.click(a.findViewById(R.id.textView_putforward_all_num));
        // intValue() drops the fraction, so a server balance of 1234.56 is expected as "1234".
        assertEquals(balance().intValue() + "", field.getText().toString());
    }

    /** Offline the withdrawal data never loads: "全部" then has no amount to take and the screen stays. */
    @Test
    public void allTakesNothingBeforeTheDataLoaded() throws Exception {
        Robo.login("13800000002");
        CustomSP.putString("user_balance", "100");
        // With no active network the screen's data request never runs, so nothing has loaded.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        final PutforwardActivity a = open("2", true);
        Robo.click(a.findViewById(R.id.textView_putforward_all_num));
        Robo.runFrames(5);
        // No amount was loaded, so "全部" leaves the field empty.
        assertEquals("", AccountSteps.text(a, R.id.editText_putforward_quota));
        assertFalse(a.isFinishing());
    }

    /** A stale stored balance lets the screen ask for more than the account holds: the server refuses. */
    @Test
    public void serverRefusesMoreThanTheBalance() throws Exception {
        Robo.login("13800000003");
        BigDecimal before = balance();
        // The stored balance is the real one plus 500, so the screen accepts amounts the account
        // cannot cover.
        CustomSP.putString("user_balance", before.add(new BigDecimal("500")).toPlainString());
        final PutforwardActivity a = open("2", true);
        assertTrue(Robo.await(() -> AccountSteps.text(a, R.id.textView_putforward_wechat_name).startsWith("微信提现（"), 10_000));
        // Adds as int first, then makes a string: with a balance of 250.00 the amount is "350".
        // That is under the stored 750, so the screen allows it, but it is over the real balance.
        confirm(a, before.intValue() + 100 + "").findViewById(R.id.textView_dialog_putforward_hint_query).performClick();
        // The refusal comes back as a toast, and the screen stays open.
        assertTrue(Robo.await(() -> "余额不足".equals(Robo.toast()), 10_000));
        assertFalse(a.isFinishing());
        // The refused request left the balance unchanged, scale included.
        assertEquals(before, balance());
    }

    /** Bank mode without a card asks for one; adding one first checks real-name verification. */
    @Test
    public void bankModeNeedsACard() throws Exception {
        // This user has no card in this test, so bank mode shows the add-card row at once.
        Robo.login("13800000003");
        CustomSP.putString("user_balance", "500");
        final PutforwardActivity a = open("1", false);
        final View add = a.findViewById(R.id.linearLayout_putforward_add_bankcard_null);
        assertEquals(View.VISIBLE, add.getVisibility());
        ((EditText) a.findViewById(R.id.editText_putforward_quota)).setText("10");
        // Lets 20 frames pass so the amount is taken in before the button is pressed.
        Robo.runFrames(20);
        // With an amount but no card chosen, the screen asks for a card and does not open the fee
        // popup.
        a.findViewById(R.id.textView_putforward_query).performClick();
        assertEquals("请选择银行卡", Robo.toast());
        Robo.click(add);
        // Adding a card first checks real-name status; this user is not verified here, so the
        // verification popup field on the activity is shown.
        assertTrue(Robo.await(() -> a.popupWindow_authentication.isShowing(), 10_000));
    }
}
