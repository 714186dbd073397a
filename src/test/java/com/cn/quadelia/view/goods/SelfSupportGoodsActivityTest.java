/*
 * Opens SelfSupportGoodsActivity with a hand-built VIP goods item for goods 900001, signed in
 * through Robo.login, and drives its SKU popup, which it finds with GoodsMsgActivityTest.popup.
 * The tests pick colour and size chips, read the stock the server returns for each combination,
 * change the quantity and confirm. A successful confirm starts PaymentActivity with a
 * Home_SettlementBean, while a refused one shows the server's message as a toast and starts
 * nothing. The text and popup helpers are shared with GoodsMsgActivityTest.
 */
package com.cn.quadelia.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.testing.Robo;
import com.cn.quadelia.view.order.PaymentActivity;
import com.cn.quadelia.widget.FlowLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Self-support goods → SKU dialog → settlement → PaymentActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelfSupportGoodsActivityTest {

    /**
     * One server for the whole class, started before any test runs.
     */
    @BeforeClass
    public static void server() {
        Robo.server();
    }

    /**
     * Runs before each test, so each starts from Robo.reset's state.
     */
    @Before
    public void openClickGate() {
        Robo.reset();
    }

    /** The VIP list's item for goods 900001 (colour 白色/黑色 × size M/L/XL). */
    static SelfSupportGoodsActivity open() {
        Home_VipBean.DataBean.GoodsBean b = new Home_VipBean.DataBean.GoodsBean();
        b.setTao_id(900001);
        b.setUser_type(3);
        b.setTao_title("自营纯棉印花T恤");
        // The picture URL points at the test server, so the image request goes there too.
        b.setPict_url(Robo.server().getBaseUrl() + "/img/goods_900001.png");
        b.setSmall_images("");
        b.setSize("79.00");
        b.setVolume("320");
        b.setVolume_suffix("人已购");
        b.setShop_title("自营精选店");
        // The share reward asserted later is predict_money, 15.80, and not this member reward.
        b.setLowest_member_reward("7.90");
        b.setPredict_money("15.80");
        // The login happens before the activity is built, so its setup runs for the signed-in
        // user.
        Robo.login("13800000001");
        return Robolectric.buildActivity(SelfSupportGoodsActivity.class, new Intent().putExtra("intent_msg_bean", b)).setup().get();
    }

    static View chip(PopupWindow sku, int group, String name) {
        // Any group other than 1 selects the second flow layout.
        FlowLayout flow = sku.getContentView().findViewById(group == 1
                ? R.id.flowLayout_diaglog_commodity_msg_specification_classify_1 : R.id.flowLayout_diaglog_commodity_msg_specification_classify_2);
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (((TextView) flow.getChildAt(i)).getText().toString().equals(name)) return flow.getChildAt(i);
        }
        // A missing chip fails the test with the chip's name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void choosesASkuUpToItsStockAndSettles() throws Exception {
        SelfSupportGoodsActivity activity = open();
        // a positive share reward: the 分享赚钱 label and the reward
        assertEquals("分享赚钱", GoodsMsgActivityTest.text(activity, R.id.textView_self_support_goods_msg_share_make_money_hint));
        assertEquals("15.80", GoodsMsgActivityTest.text(activity, R.id.textView_self_support_goods_msg_share_make_money));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_self_support_goods_msg_share_make_money).getVisibility());

        PopupWindow sku = GoodsMsgActivityTest.popup(activity, "popupWindow_goodsSku");
        View content = sku.getContentView();
        // The size group fills once the SKU data has arrived; waiting for its three chips (M, L,
        // XL) ensures the taps below act on loaded specifications.
        assertTrue(Robo.await(() -> ((FlowLayout) content.findViewById(R.id.flowLayout_diaglog_commodity_msg_specification_classify_2)).getChildCount() == 3, 10_000));
        activity.findViewById(R.id.relativeLayout_commodity_msg_specification).performClick();
        assertTrue(sku.isShowing());
        chip(sku, 1, "黑色").performClick();
        assertTrue(Robo.await(() -> GoodsMsgActivityTest.text(content, R.id.textView_diaglog_commodity_msg_specification_stock).equals("库存5"), 10_000));
        // Six taps against a stock of 5 leave the quantity at 5, because it cannot go above the
        // stock.
        for (int i = 0; i < 6; i++) content.findViewById(R.id.imageView_diaglog_commodity_msg_specification_number_add).performClick();
        assertEquals("5", GoodsMsgActivityTest.text(content, R.id.textView_diaglog_commodity_msg_specification_number));
        content.findViewById(R.id.textView_diaglog_commodity_msg_specification_query).performClick();
        // Settlement is asynchronous: peek waits without consuming the started intent, and
        // getNextStartedActivity then takes it.
        assertTrue(Robo.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        Home_SettlementBean.DataBean bean = (Home_SettlementBean.DataBean) pay.getSerializableExtra("intent_msg_payment_bean");
        assertEquals(5, bean.getBuy_num());

        // another size resets the quantity to the minimum, and the summary shows that quantity
        activity.findViewById(R.id.relativeLayout_commodity_msg_specification).performClick();
        chip(sku, 2, "L").performClick();
        assertTrue(Robo.await(() -> GoodsMsgActivityTest.text(content, R.id.textView_diaglog_commodity_msg_specification_stock).equals("库存6"), 10_000));
        assertEquals("1", GoodsMsgActivityTest.text(content, R.id.textView_diaglog_commodity_msg_specification_number));
        assertEquals("已选：黑色，L，1件", GoodsMsgActivityTest.text(activity, R.id.textView_commodity_msg_specification));
    }

    /** A sold-out combination: the server's refusal is shown and no payment page opens. */
    @Test
    public void soldOutSkuIsRefused() throws Exception {
        SelfSupportGoodsActivity activity = open();
        PopupWindow sku = GoodsMsgActivityTest.popup(activity, "popupWindow_goodsSku");
        View content = sku.getContentView();
        assertTrue(Robo.await(() -> ((FlowLayout) content.findViewById(R.id.flowLayout_diaglog_commodity_msg_specification_classify_2)).getChildCount() == 3, 10_000));
        // With no colour tapped, XL yields a stock of 0, yet confirming still reaches the server,
        // which answers with 库存不足.
        chip(sku, 2, "XL").performClick();
        assertTrue(Robo.await(() -> GoodsMsgActivityTest.text(content, R.id.textView_diaglog_commodity_msg_specification_stock).equals("库存0"), 10_000));
        content.findViewById(R.id.textView_diaglog_commodity_msg_specification_query).performClick();
        assertTrue(Robo.await(() -> "库存不足".equals(Robo.toast()), 10_000));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(sku.isShowing());
    }
}
