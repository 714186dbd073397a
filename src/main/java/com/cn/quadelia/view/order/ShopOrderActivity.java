/*
 * Builds the my-orders screen as one tab per order status over a ViewPager, with one
 * ShopOrderFragment per tab. The three static arrays are parallel by index: ORDER_TYPES holds the
 * status names callers pass in, ORDER_TYPES_NUM the value each fragment is created with, and
 * ORDER_TITLES the tab label. A status name from the intent or from an Event_OrderSelect is turned
 * into a tab index through ORDER_TYPES, falling back to the all tab when the name is unknown.
 */
package com.cn.quadelia.view.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_OrderSelect;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.fragment.order.ShopOrderFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单 每个订单状态一个ShopOrderFragment<br>
 * intent_msg_order_type 为状态名(wait_pay…)，无则显示全部
 */
public class ShopOrderActivity extends BaseActivity {

    public static final String INTENT_MSG_ORDER_TYPE = "intent_msg_order_type";

    //状态名 与 ShopOrderFragment 使用的状态值 一一对应
    private static final List<String> ORDER_TYPES = Arrays.asList(CustomConstant.ORDER_TYPE_all,
            CustomConstant.ORDER_TYPE_wait_pay, CustomConstant.ORDER_TYPE_wait_support,
            CustomConstant.ORDER_TYPE_wait_delivery, CustomConstant.ORDER_TYPE_wait_receive,
            CustomConstant.ORDER_TYPE_wait_evaluate, CustomConstant.ORDER_TYPE_customer_service,
            CustomConstant.ORDER_TYPE_completed, CustomConstant.ORDER_TYPE_invalid_order);
    /**
     * Nine entries in the same order as ORDER_TYPES; the first is the all-status constant itself
     * rather than a _num variant, and initView creates one fragment from each element.
     */
    private static final String[] ORDER_TYPES_NUM = {CustomConstant.ORDER_TYPE_all,
            CustomConstant.ORDER_TYPE_wait_pay_num, CustomConstant.ORDER_TYPE_wait_support_num,
            CustomConstant.ORDER_TYPE_wait_delivery_num, CustomConstant.ORDER_TYPE_wait_receive_num,
            CustomConstant.ORDER_TYPE_wait_evaluate_num, CustomConstant.ORDER_TYPE_customer_service_num,
            CustomConstant.ORDER_TYPE_completed_num, CustomConstant.ORDER_TYPE_invalid_order_num};
    /**
     * Nine labels in the same order; a new status must go into all three arrays at the same
     * position, or the tab labels and index lookups no longer line up.
     */
    private static final String[] ORDER_TITLES = {"全部", "待付款", "待拼单", "待发货", "待收货", "待评价", "售后", "已完成", "已失效"};

    TabLayout tablayoutShopOrder;
    ViewPager viewPagerShopOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_shop_order);
        tablayoutShopOrder = findViewById(R.id.tablayout_shop_order);
        viewPagerShopOrder = findViewById(R.id.viewPager_shop_order);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_title_order_all);
    }

    @Override
    protected void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (String type : ORDER_TYPES_NUM) {
            fragmentList.add(ShopOrderFragment.newInstance(type));
        }
        // The adapter gets the fragments and the titles as two lists built from arrays of the same
        // length and order.
        viewPagerShopOrder.setAdapter(new FragmentAdapter(this, getSupportFragmentManager(), fragmentList, Arrays.asList(ORDER_TITLES)));
        // setupWithViewPager builds the tabs from the adapter that is already set, so it has to
        // come after setAdapter.
        tablayoutShopOrder.setupWithViewPager(viewPagerShopOrder);
        //打开指定状态 未知或未传则为全部
        setOrderType(getIntent().getStringExtra(INTENT_MSG_ORDER_TYPE));
    }

    private void setOrderType(String orderType) {
        // indexOf returns -1 for null or an unknown name, which maps to tab 0 (all); for example
        // ORDER_TYPE_wait_delivery gives 3. Passing false to setCurrentItem jumps without the
        // scroll animation.
        int index = ORDER_TYPES.indexOf(orderType);
        viewPagerShopOrder.setCurrentItem(index < 0 ? 0 : index, false);
    }

    /**
     * 取消订单、确认收货后 切换到对应状态<br>
     * 该页已建好的先重新加载第一页（未建好的页 切换时建页自己加载）
     */
    @Subscribe
    public void onEventOrderSelect(Event_OrderSelect event) {
        // Same lookup and fallback as setOrderType, so an unknown type refreshes the fragment of
        // the all tab.
        int index = ORDER_TYPES.indexOf(event.getOrderType());
        ((ShopOrderFragment) ((FragmentAdapter) viewPagerShopOrder.getAdapter()).getItem(index < 0 ? 0 : index)).refresh();
        setOrderType(event.getOrderType());
    }
}
