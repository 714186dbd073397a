/*
 * Shows income orders in four tabbed IncomeOrderFragment pages and lets the user narrow them by an
 * order group picked from a dropdown list. onCreate binds the views, and initView then builds the
 * tabs and pages, wires the group adapter, asks the presenter for the groups and picks the
 * starting page from the intent's order type. The IncomeOrderView methods, such as getOrderGroup
 * and the loading and error callbacks, are the view side for that presenter. getWeb fills the hint
 * bar. The chosen group id lives in group_id, is read through getGroupId, and starts as "-1".
 */
package com.cn.quadelia.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_CashBackSelect;
import com.cn.quadelia.bean.Home_OrderGroupBean;
import com.cn.quadelia.presenter.IncomeOrderPresenter;
import com.cn.quadelia.presenter.impl.IncomeOrderPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.WebViewActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.adapter.IncomeOrderTypeAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.IncomeOrderView;
import com.cn.quadelia.view.fragment.order.IncomeOrderFragment;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.DropDownMenuView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class IncomeOrderActivity extends BaseActivity implements View.OnClickListener, IncomeOrderView {


    /**
     * Package-private so the view binder in the same package can assign them. They are set during
     * ButterKnife.bind and nulled on unbind, so they are usable only between those calls.
     */
    TabLayout tablayoutCashbackOrder;
    ViewPager viewPagerCashbackOrder;
    RelativeLayout relativeLayoutCashbackOrderHint;
    TextView textViewCashbackOrderHint;
    ImageView imageViewCashbackOrderHint;
    TextView textViewCashbackOrderHeaderTitle;
    ImageView imageViewCashbackOrderHeader;
    CustomRecyclerView recyclerViewCashbackOrderType;
    DropDownMenuView dropDownMenuCashbackOrderType;
    LinearLayout linearLayoutCashbackOrderHeaderBg;

    private static final String TAG = "IncomeOrderActivity";
    /**
     * Intent extra key for the order type string that chooses the starting page.
     */
    public static final String INTENT_MSG_ORDER_TYPE = "intent_msg_order_type";

    private String group_id;
    private String orderType;

    private List<String> stringTabList;
    private Intent intent;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    private IncomeOrderTypeAdapter incomeOrderTypeAdapter;
    private List<Home_OrderGroupBean.DataBean> orderGroupBeanList;

    private IncomeOrderFragment allIncomeOrderFragment;
    private String webUrl, web_text;
    private IncomeOrderPresenter incomeOrderPresenter;
    private int vpIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_income_order);
        // Must run after setContentView, because the binder looks up views in the layout just set.
        // It must also run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(IncomeOrderActivity.this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        // Stored for initView, which reads the order type extra from it, so initBase has to run
        // first.
        intent = getIntent();
    }

    @Override
    protected void initView() {

        orderType = intent.getStringExtra(INTENT_MSG_ORDER_TYPE);
        // "-1" stands for no group picked. getGroupId returns it until a dropdown item with a
        // different position is clicked.
        group_id = "-1";

        textViewCashbackOrderHeaderTitle.setText("所有订单");

        stringTabList = new ArrayList<>();
        stringTabList.add(getResources().getString(R.string.string_app_all));
        stringTabList.add(getResources().getString(R.string.string_app_tutor));
        stringTabList.add(getResources().getString(R.string.string_app_settled));
        stringTabList.add(getResources().getString(R.string.string_app_failure));

        for (int i = 0; i < stringTabList.size(); i++) {
            tablayoutCashbackOrder.addTab(tablayoutCashbackOrder.newTab().setText(stringTabList.get(i)));
        }
        fragmentList = new ArrayList<>();
        // The all-orders page is kept in a field so that a group change can refresh it directly
        // when its tab is already showing.
        allIncomeOrderFragment = IncomeOrderFragment.newInstance("0");

        fragmentList.add(allIncomeOrderFragment);
        fragmentList.add(IncomeOrderFragment.newInstance("1"));
        fragmentList.add(IncomeOrderFragment.newInstance("2"));
        fragmentList.add(IncomeOrderFragment.newInstance("3"));

        fragmentAdapter = new FragmentAdapter(IncomeOrderActivity.this, getSupportFragmentManager(), fragmentList, stringTabList);
        viewPagerCashbackOrder.setAdapter(fragmentAdapter);
        // Links the tab layout to the pager after the adapter is set, so the selected tab and the
        // visible page follow each other.
        tablayoutCashbackOrder.setupWithViewPager(viewPagerCashbackOrder);

        orderGroupBeanList = new ArrayList<>();
        incomeOrderTypeAdapter = new IncomeOrderTypeAdapter(IncomeOrderActivity.this, orderGroupBeanList);
        recyclerViewCashbackOrderType.setLayoutManager(new LinearLayoutManager(IncomeOrderActivity.this));
        recyclerViewCashbackOrderType.setAdapter(incomeOrderTypeAdapter);

        incomeOrderPresenter = new IncomeOrderPresenterImpl(IncomeOrderActivity.this, this);
        // Requests the group list, which later reaches the screen through getOrderGroup and
        // replaces the adapter's empty list.
        incomeOrderPresenter.getOrderGroup();

        // A missing extra becomes an empty string because a switch on a null String throws.
        orderType = orderType == null ? "" : orderType;

        // 订单类型 "1"/"2"/"3" 对应第 1/2/3 个标签, 其余显示全部
        int typeIndex = -1;
        // Two steps map the type to a page. For example, "2" gives typeIndex 1 and then page 2.
        // "0" gives typeIndex 3, which falls to the second switch's default and opens page 0, as
        // any other value does.
        switch (orderType) {
            default:
                break;
            case "0":
                typeIndex = 3;
                break;
            case "1":
                typeIndex = 0;
                break;
            case "2":
                typeIndex = 1;
                break;
            case "3":
                typeIndex = 2;
                break;
        }

        switch (typeIndex) {
            default:
                viewPagerCashbackOrder.setCurrentItem(0, true);
                break;
            case 0:
                viewPagerCashbackOrder.setCurrentItem(1, true);
                break;
            case 1:
                viewPagerCashbackOrder.setCurrentItem(2, true);
                break;
            case 2:
                viewPagerCashbackOrder.setCurrentItem(3, true);
                break;
        }

        // This listener opens the web page with a fixed title. A later getWeb call replaces it
        // with the activity itself or removes it.
        relativeLayoutCashbackOrderHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IncomeOrderActivity.this, WebViewActivity.class)
                        .putExtra("webview_title", "关于订单返现结算说明")
                        .putExtra("webview_url", webUrl));
            }
        });

        // When the menu reports an item tap, hiding the menu and resetting the arrow wait for
        // mDurationTime milliseconds.
        dropDownMenuCashbackOrderType.setOnItemClickListener(new DropDownMenuView.OnViewCloseLister() {
            @Override
            public void onItemLister() {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        // Cancelling inside the one-shot task lets the timer's thread end. The
                        // view changes are posted with runOnUiThread because this code runs on
                        // that timer thread.
                        timer.cancel();
                        IncomeOrderActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                imageViewCashbackOrderHeader.setImageResource(R.drawable.icon_me_jiantou_down);
                                dropDownMenuCashbackOrderType.setVisibility(View.GONE);
                            }
                        });
                    }
                }, dropDownMenuCashbackOrderType.mDurationTime);
            }
        });

        incomeOrderTypeAdapter.setOnItemClickListener(new IncomeOrderTypeAdapter.OnItemClickListener() {
            @Override
            public void onHomeMenuClick(int position, Home_OrderGroupBean.DataBean data) {

                // Tapping the group that is already selected skips the reload and only toggles the
                // menu.
                if (position != incomeOrderTypeAdapter.getSelect()) {
                    group_id = data.getGroup_id() + "";
                    incomeOrderTypeAdapter.setSelect(position);

                    // Selecting the first tab shows the all-orders page. If that tab is already
                    // selected there is no page change, so that fragment is told to refresh
                    // directly.
                    if (tablayoutCashbackOrder.getSelectedTabPosition() != 0) {
                        tablayoutCashbackOrder.getTabAt(0).select();
                    } else {
                        allIncomeOrderFragment.getRefresh();
                    }
                }

                // Both branches show the tapped group's name. The arrow is set down when opening
                // and up when closing, which is the reverse of onViewClicked.
                if (!dropDownMenuCashbackOrderType.isOpen()) {
                    textViewCashbackOrderHeaderTitle.setText(data.getName());
                    imageViewCashbackOrderHeader.setImageResource(R.drawable.icon_me_jiantou_down);
                    dropDownMenuCashbackOrderType.setVisibility(View.VISIBLE);
                    dropDownMenuCashbackOrderType.open();
                } else {
                    textViewCashbackOrderHeaderTitle.setText(data.getName());
                    imageViewCashbackOrderHeader.setImageResource(R.drawable.icon_me_jiantou_up);
                    dropDownMenuCashbackOrderType.close();
                }

            }
        });


    }

    /**
     * Returns the chosen group's id as text, or "-1" before any group is chosen.
     */
    public String getGroupId() {
        return group_id;
    }

    /**
     * Handles Event_CashBackSelect events delivered through EventBus. Order type "1" to "3"
     * selects the page with that index, and any other value selects page 0, which matches the
     * pages initView opens for the same types.
     */
    @Subscribe
    public void onEventOrderChange(Event_CashBackSelect msg) {
        int index;
        switch (msg.getOrderType()) {
            default:
                index = 0;
                break;
            case "1":
                index = 1;
                break;
            case "2":
                index = 2;
                break;
            case "3":
                index = 3;
                break;
        }

        viewPagerCashbackOrder.setCurrentItem(index, true);
        tablayoutCashbackOrder.getTabAt(index).select();
    }


    /**
     * Stores the hint link and text. The bar is shown only when the text check passes, and the
     * arrow only when the URL check passes. With a URL, clicks go to this activity's onClick;
     * otherwise the bar's click listener is cleared, replacing the one set in initView.
     */
    public void getWeb(String url, String text) {
        this.webUrl = url;
        this.web_text = text;
        textViewCashbackOrderHint.setText(web_text);
        imageViewCashbackOrderHint.setVisibility(JudgeDataIsEmpty.getString(webUrl) ? View.VISIBLE : View.GONE);
        relativeLayoutCashbackOrderHint.setVisibility(JudgeDataIsEmpty.getString(web_text) ? View.VISIBLE : View.GONE);
        relativeLayoutCashbackOrderHint.setOnClickListener(JudgeDataIsEmpty.getString(webUrl) ? this : null);
    }

    /**
     * Runs from the binder's click handler on the header background. It toggles the dropdown and
     * flips the arrow, making the menu visible before open so it can be seen while opening.
     */
    public void onViewClicked() {

        if (!dropDownMenuCashbackOrderType.isOpen()) {
            imageViewCashbackOrderHeader.setImageResource(R.drawable.icon_me_jiantou_up);
            dropDownMenuCashbackOrderType.setVisibility(View.VISIBLE);
            dropDownMenuCashbackOrderType.open();
        } else {
            imageViewCashbackOrderHeader.setImageResource(R.drawable.icon_me_jiantou_down);
            dropDownMenuCashbackOrderType.close();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the hint bar is routed here, and only after getWeb found a URL. Unlike the initView
        // listener, it uses the hint text as the page title.
        switch (view.getId()) {
            case R.id.relativeLayout_cashback_order_hint:
                startActivity(new Intent(IncomeOrderActivity.this, WebViewActivity.class)
                        .putExtra("webview_title", web_text)
                        .putExtra("webview_url", webUrl));
                break;
            default:
                break;
        }
    }


    @Override
    public void getOrderGroup(Home_OrderGroupBean root) {
        // Rebuilds the group list from the response and hands it to the adapter. The header then
        // shows the first group's name, or a fixed all-orders label when the list is empty.
        orderGroupBeanList.clear();
        orderGroupBeanList = new ArrayList<>();
        orderGroupBeanList.addAll(root.getData());
        incomeOrderTypeAdapter.setList(orderGroupBeanList);

        textViewCashbackOrderHeaderTitle.setText(JudgeDataIsEmpty.getList(orderGroupBeanList) ? orderGroupBeanList.get(0).getName() : "全部订单");
    }

    @Override
    public void showLoading(final int type) {
        show_Loading(type);
    }

    @Override
    public void hideLoading(boolean type, String msg) {
        // A true type shows the message with the success icon, and false shows it with the failure
        // icon.
        cancel_loading(msg, type ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean type, String msg) {
        // Uses the same icon choice as hideLoading, but updates the loading display instead of
        // cancelling it.
        update_loading(msg, type ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        CustomToast.showLong(msg);
    }
}
