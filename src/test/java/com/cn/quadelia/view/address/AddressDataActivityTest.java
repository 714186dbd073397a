/*
 * Tests the delivery-address list and the add/edit form against the shared test server, seeding
 * the addresses of account 13800000003 through AccountSteps.send before the screens load. The
 * helpers compose: login() clears the account, create() adds an address with a fixed Shanghai
 * region, row() finds a list row by name, pick() taps a region in the selector popup, and
 * serverDefault() reads the default flag back from the server. Screens are built with
 * Robolectric.buildActivity, and the result passed from the form back to the list is delivered by
 * hand through the shadows. Each test therefore runs in the order: open the list, open the form,
 * save, then return the result.
 */
package com.cn.quadelia.view.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cn.quadelia.R;
import com.cn.quadelia.application.MyApplication;
import com.cn.quadelia.bean.UserInfo_AddressListBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.view.money.AccountSteps;
import com.cn.quadelia.widget.addressSelector.CitySelector;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

/** Delivery addresses (list, default, delete, pick for payment), add / edit with the region selector. */
@RunWith(RobolectricTestRunner.class)
public class AddressDataActivityTest {

    @Before
    public void reset() {
        Robo.reset();
    }

    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /** Signs in account 3 with no addresses left from earlier tests (the list shows only the rows that fit). */
    static void login() throws Exception {
        Robo.login("13800000003");
        // Each address on page 1 is deleted; only page 1 is read, so cleanup relies on the account
        // holding no more than one page.
        for (JsonElement e : AccountSteps.send("GET", "v1/address", "now_page", "1").getAsJsonObject("data").getAsJsonArray("list")) {
            AccountSteps.send("DELETE", "v1/address/" + e.getAsJsonObject().get("id").getAsString());
        }
    }

    static void create(String name, String isDefault) throws Exception {
        // Region ids and names pair up by position (31 with 上海, 3101 with 上海市, 310104 with 徐汇区);
        // the form shows the names joined by tabs, as the edit test expects.
        AccountSteps.send("POST", "v1/address", "realname", name, "mobile", "13800000003", "region_path_id", "31,3101,310104",
                "region_path_name", "上海,上海市,徐汇区", "address", "漕溪路1号", "is_default", isDefault);
    }

    /** Server's is_default of the account's address with that name, -1 when there is none. */
    static int serverDefault(String name) throws Exception {
        for (JsonElement e : AccountSteps.send("GET", "v1/address", "now_page", "1").getAsJsonObject("data").getAsJsonArray("list")) {
            // Returns the first address with that name; the default test reads 1 for the default
            // address and 0 for the others.
            if (e.getAsJsonObject().get("realname").getAsString().equals(name)) return e.getAsJsonObject().get("is_default").getAsInt();
        }
        return -1;
    }

    static View row(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.recyclerView_address_data);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching the name plus a tab keeps a name from matching a longer name that starts
            // with it; the result is null while the row is not laid out.
            if (AccountSteps.text(list.getChildAt(i), R.id.textView_item_address_data_name_iphone).startsWith(name + "\t")) return list.getChildAt(i);
        }
        return null;
    }

    /** Picks a region by name in the open selector popup once its list holds it. */
    static void pick(final String name) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The region list is the third child (index 2) of the selector view inside the latest
        // popup.
        final ListView list = (ListView) ((ViewGroup) popup.getContentView().findViewById(R.id.addressSelector_dialog_address_select)).getChildAt(2);
        final int[] at = {-1};
        assertTrue(Robo.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The adapter fills asynchronously, so the loop reruns until the name appears; if
                // the name occurs twice, the last match wins.
                if (((CitySelector) list.getAdapter().getItem(i)).getShort_name().equals(name)) at[0] = i;
            }
            return at[0] >= 0;
        }, 10_000));
        // Clicks by position with a null view, passing the position as the item id too.
        list.performItemClick(null, at[0], at[0]);
    }

    @Test
    public void addsAnAddressWithTheRegionSelector() throws Exception {
        login();
        // This stored phone number is what the form pre-fills as the mobile (checked below).
        CustomSP.putString("user_phone_num", "13800000003");
        AddressDataActivity list = Robolectric.buildActivity(AddressDataActivity.class).setup().get();
        list.findViewById(R.id.textView_address_data_add).performClick();
        // The list opens the form for a result, which the test later hands back with
        // receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();

        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, started.intent).setup().get();
        assertEquals("13800000003", AccountSteps.text(add, R.id.editText_address_add_mobile));
        ((EditText) add.findViewById(R.id.editText_address_add_name)).setText("新增收件人");
        ((EditText) add.findViewById(R.id.editText_address_add_location)).setText("建国路8号");
        // Opens the selector; regions are picked province, city, district, and each pick waits for
        // the next level's list.
        Robo.click(add.findViewById(R.id.relativeLayout_address_add_location));
        pick("北京");
        pick("北京市");
        pick("朝阳区");
        assertEquals("北京\t北京市\t朝阳区", AccountSteps.text(add, R.id.textView_address_add_location));
        Robo.click(add.findViewById(R.id.textView_address_add_save));
        // The form finishes only after the server accepts the save, hence the wait.
        assertTrue(Robo.await(add::isFinishing, 10_000));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("添加成功", Robo.toast());

        // The form's result is delivered to the list by hand, which makes the list load the new
        // address.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Robo.await(() -> row(list, "新增收件人") != null, 10_000));
        // The row shows the name, two tabs and the mobile masked to its first 3 and last 4 digits:
        // 13800000003 becomes 138****0003.
        assertEquals("新增收件人\t\t138****0003", AccountSteps.text(row(list, "新增收件人"), R.id.textView_item_address_data_name_iphone));
        assertEquals("北京\t北京市\t朝阳区\t建国路8号", AccountSteps.text(row(list, "新增收件人"), R.id.textView_item_address_data_details));
    }

    @Test
    public void setsTheDefaultAndDeletes() throws Exception {
        login();
        create("默认甲", "1");
        create("普通乙", "0");
        final AddressDataActivity list = Robolectric.buildActivity(AddressDataActivity.class).setup().get();
        assertTrue(Robo.await(() -> row(list, "普通乙") != null, 10_000));
        row(list, "普通乙").findViewById(R.id.linearLayout_item_address_data_set_default).performClick();
        // The test waits for the server reply by watching the row's default icon until its
        // drawable comes from setting_icon_yigouxuan.
        assertTrue(Robo.await(() -> R.drawable.setting_icon_yigouxuan == shadowOf(((ImageView) row(list, "普通乙")
                .findViewById(R.id.imageView_item_address_data_set_default)).getDrawable()).getCreatedFromResId(), 10_000));
        // On the server the default moved: the new address reads 1 and the old one 0.
        assertEquals(1, serverDefault("普通乙"));
        assertEquals(0, serverDefault("默认甲"));

        row(list, "默认甲").findViewById(R.id.linearLayout_item_address_data_set_delete).performClick();
        // Delete first asks for confirmation; the address is removed only after OK.
        assertEquals("确认删除该收货地址？", list.textViewDialogQueryContent.getText().toString());
        list.textViewDialogQueryOk.performClick();
        assertTrue(Robo.await(() -> row(list, "默认甲") == null, 10_000));
        // -1 means the deleted address is no longer on the server.
        assertEquals(-1, serverDefault("默认甲"));
    }

    /** The server can't be reached when the default is set: the loader closes and the no-network message shows. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void settingTheDefaultWhileTheServerIsDownClosesTheLoaderAndSaysSo() throws Exception {
        // this test's app starts against a server of its own, shut down once the list has loaded
        MallServer own = MallServer.start();
        // The property has to be set before the application exists; LazyApplication defers its
        // creation to the getApplication() call below, so the app uses this server.
        System.setProperty(MyApplication.SERVER_SETTING, own.getBaseUrl());
        try {
            RuntimeEnvironment.getApplication();
            // The token from this test's own server and the login flag are written straight to
            // CustomSP.
            CustomSP.putString("user_token", own.login("13800000003"));
            CustomSP.putBoolean("user_login_state", true);
            create("默认甲", "1");
            create("普通乙", "0");
            final AddressDataActivity list = Robolectric.buildActivity(AddressDataActivity.class).setup().get();
            assertTrue(Robo.await(() -> row(list, "普通乙") != null, 10_000));
            // The server stops after the list has loaded, so only the set-default request fails.
            own.stop();
            row(list, "普通乙").findViewById(R.id.linearLayout_item_address_data_set_default).performClick();
            // The loading dialog is shown synchronously by the click.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue("the loader stays up", Robo.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000));
            // Once the request fails, the loader closes and the no-network string appears as a
            // toast.
            assertEquals(list.getString(R.string.string_nonetwork_content), Robo.toast());
        } finally {
            // The class-wide server setup runs again even when an assertion fails, so later tests
            // do not start against the stopped server.
            Robo.server();
        }
    }

    /** Editing fills the form from the server; a region tab brings back its list; saving keeps the default flag the address had. */
    @Test
    public void editsAnAddressKeepingItsDefault() throws Exception {
        login();
        create("编辑丙", "1");
        final AddressDataActivity list = Robolectric.buildActivity(AddressDataActivity.class).setup().get();
        assertTrue(Robo.await(() -> row(list, "编辑丙") != null, 10_000));
        row(list, "编辑丙").findViewById(R.id.linearLayout_item_address_data_set_update).performClick();
        // The update button starts the form with a plain start, not for a result.
        Intent edit = shadowOf(list).getNextStartedActivity();
        // This boolean extra puts the form in edit mode, so it fills its fields from the server.
        assertTrue(edit.getBooleanExtra(AddressAddActivity.INTENT_MSG_ADDRESS_BOOL, false));

        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, edit).setup().get();
        // The form fills asynchronously, so the test waits on the region text, and the other
        // fields are read afterwards.
        assertTrue(Robo.await(() -> "上海\t上海市\t徐汇区".equals(AccountSteps.text(add, R.id.textView_address_add_location)), 10_000));
        assertEquals("编辑丙", AccountSteps.text(add, R.id.editText_address_add_name));
        assertEquals("漕溪路1号", AccountSteps.text(add, R.id.editText_address_add_location));
        ((EditText) add.findViewById(R.id.editText_address_add_location)).setText("漕溪路2号");
        Robo.click(add.findViewById(R.id.relativeLayout_address_add_location));
        pick("北京");
        ViewGroup selector = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addressSelector_dialog_address_select);
        ListView regions = (ListView) selector.getChildAt(2);
        // After 北京 is picked, the test waits until the list holds the next level (first item at
        // level 1) before switching tabs.
        assertTrue(Robo.await(() -> ((CitySelector) regions.getAdapter().getItem(0)).getLevel() == 1, 10_000));
        ((ViewGroup) selector.getChildAt(0)).getChildAt(0).performClick();
        pick("上海");
        pick("上海市");
        pick("徐汇区");
        Robo.click(add.findViewById(R.id.textView_address_add_save));
        assertTrue(Robo.await(add::isFinishing, 10_000));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The address was created as default and the form does not clear that, so it still reads 1
        // after the edit.
        assertEquals(1, serverDefault("编辑丙"));
    }

    /** Opened from the order screen, a tapped address goes back to it. */
    @Test
    public void returnsTheChosenAddressToPayment() throws Exception {
        // The payment flag makes tapping a row return that address instead of opening it for
        // editing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressDataActivity.class).putExtra(AddressDataActivity.INTENT_MSG_PAYMENT, true);
        login();
        create("选择丁", "0");
        final AddressDataActivity list = Robolectric.buildActivity(AddressDataActivity.class, intent).setup().get();
        assertTrue(Robo.await(() -> row(list, "选择丁") != null, 10_000));
        row(list, "选择丁").findViewById(R.id.linearLayout_item_address_data).performClick();
        // Returning the address needs no server call, so the screen is already finishing after the
        // click.
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result carries this flag as true along with the chosen address bean.
        assertTrue(result.getBooleanExtra("intent_msg_payment_address_null", false));
        assertEquals("选择丁", ((UserInfo_AddressListBean.DataBean.ListBean) result.getSerializableExtra("intent_msg_payment_address")).getRealname());
    }

    /** Save checks name, mobile, detail and a full region in that order, each with its own message. */
    @Test
    public void saveChecksTheFieldsInOrder() throws Exception {
        login();
        // With real-name verified, the form pre-fills the name from user_realname_name.
        CustomSP.putBoolean("user_realname_state", true);
        CustomSP.putString("user_realname_name", "实名戊");
        final AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        assertEquals("实名戊", AccountSteps.text(add, R.id.editText_address_add_name));
        View save = add.findViewById(R.id.textView_address_add_save);
        ((EditText) add.findViewById(R.id.editText_address_add_name)).setText("");
        // One frame before each click lets the text change settle.
        Robo.runFrames(1);
        Robo.click(save);
        assertEquals("请输入姓名", Robo.toast());
        ((EditText) add.findViewById(R.id.editText_address_add_name)).setText("收件人");
        ((EditText) add.findViewById(R.id.editText_address_add_mobile)).setText("12800000003");
        Robo.runFrames(1);
        Robo.click(save);
        assertEquals("请输入正确手机号！", Robo.toast());
        ((EditText) add.findViewById(R.id.editText_address_add_mobile)).setText("13800000003");
        Robo.runFrames(1);
        Robo.click(save);
        assertEquals("请输入详细地址", Robo.toast());
        ((EditText) add.findViewById(R.id.editText_address_add_location)).setText("某路1号");
        Robo.runFrames(1);
        Robo.click(save);
        // No region has been picked yet, so the region check fails.
        assertEquals("请选择完善地址", Robo.toast());

        Robo.runFrames(1);
        Robo.click(add.findViewById(R.id.relativeLayout_address_add_location));
        // Picking only a province leaves the region incomplete, so the same message must come
        // again.
        pick("广东");
        Robo.runFrames(5);
        Thread.sleep(2100); // CustomToast drops a message repeated within 2 s
        // Clears the recorded toasts so the check below sees only the message from the next click.
        ShadowToast.reset();
        Robo.runFrames(1);
        Robo.click(save);
        assertEquals("请选择完善地址", Robo.toast());
        // Every failed check keeps the form open.
        assertFalse(add.isFinishing());
    }
}
