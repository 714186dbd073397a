package com.cn.quadelia.view.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Event_OrderSelect;
import com.cn.quadelia.bean.Event_RefreshOrderNum;
import com.cn.quadelia.bean.Home_OrderarticleBean;
import com.cn.quadelia.bean.Home_PaymentBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.model.OnTResultListener;
import com.cn.quadelia.model.impl.MainModelImpl;
import com.cn.quadelia.testing.Robo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

/** Order set-ups for the order tests, made through the app's own model against the stand-in server. */
final class Orders {
    /** Self-support candy box, flavour 原味 (58.00, 20 in stock). */
    static final String GOODS = "900002", SKU = "11";

    private Orders() {
    }

    /** The model on a plain activity: CustomHTTP posts its answers through the activity it is given. */
    static MainModelImpl model() {
        return new MainModelImpl(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Runs one model request and returns what it answered; fails on an error answer. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object call(Consumer<OnTResultListener> request) throws Exception {
        final Object[] out = new Object[1];
        request.accept(new OnTResultListener() {
            @Override
            public void onSuccess(Object result) {
                out[0] = result;
            }

            @Override
            public void onError(int w, Object e) {
                out[0] = "error " + w;
            }
        });
        assertTrue(Robo.await(() -> out[0] != null, 10_000));
        assertFalse(String.valueOf(out[0]), out[0] instanceof String);
        return out[0];
    }

    /** Adds an address to the signed-in account (the first one becomes its default). */
    static void addAddress() throws Exception {
        call(l -> model().getAddAddress("测试收货人", "13900000000", "33,3301,330106", "浙江,杭州市,西湖区", "文三路1号", "1", l));
    }

    static Home_SettlementBean.DataBean settle() throws Exception {
        return settle(SKU);
    }

    static Home_SettlementBean.DataBean settle(String sku) throws Exception {
        return ((Home_SettlementBean) call(l -> model().getSettlement(GOODS, sku, "1", l))).getData();
    }

    /** A new order of one candy box to the default address: pay type "1" balance (paid), "2" WeChat (stays unpaid). */
    static String order(String payType) throws Exception {
        return order(SKU, payType);
    }

    /** The same in another flavour (SKU "12" 蔓越莓, 15 in stock). */
    static String order(String sku, String payType) throws Exception {
        Home_SettlementBean.DataBean s = settle(sku);
        Object paid = call(l -> model().getPayment(s.getGoods().getMall_sku_id() + "", s.getGoods().getMarket_price(), "1",
                s.getAddress().getId() + "", payType, l));
        return ((Home_PaymentBean) paid).getData().getOrder_num();
    }

    /** The order's status as the server has it now. */
    static int status(String orderNum) throws Exception {
        return ((Home_OrderarticleBean) call(l -> model().getOrderArticle(orderNum, l))).getData().getOrder_status();
    }

    /** Waits until the stand-in has shipped a paid order (setting quadelia.server.shipSeconds). */
    static void awaitShipped(String orderNum) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (status(orderNum) != 3) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(250);
        }
    }

    /**
     * Makes the default time zone one in which a server time (seconds) falls at 14:xx, so that a 12-hour clock
     * would show it as 02; returns that time as "yyyy-MM-dd HH:mm:ss". Restore the zone after the test.
     */
    static String afternoon(long seconds) {
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - seconds / 3600 % 24)));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    /** Records the app's tab-switch (main screen and order list) and order-count events while registered. */
    public static final class Events {
        final List<Object> got = new ArrayList<>();

        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Event_FragmentSelect e) {
            got.add(e);
        }

        @Subscribe
        public void on(Event_RefreshOrderNum e) {
            got.add(e);
        }

        @Subscribe
        public void on(Event_OrderSelect e) {
            got.add(e);
        }

        <T> T last(Class<T> type) {
            EventBus.getDefault().unregister(this);
            for (int i = got.size() - 1; i >= 0; i--) if (type.isInstance(got.get(i))) return type.cast(got.get(i));
            return null;
        }
    }

    /** Call in @BeforeClass: paid orders ship after one second, if this class starts the server. */
    static void server() {
        System.setProperty("quadelia.server.shipSeconds", "1");
        Robo.server();
    }
}
