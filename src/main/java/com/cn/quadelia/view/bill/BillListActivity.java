/*
 * Shows a paged list of bill entries grouped under month headers, with a month strip pinned above
 * the list that follows the scroll. onCreate inflates the layout and binds the views. initView
 * then reads the bill id, group and title from the intent, wires the adapter and listeners, and
 * asks the presenter for page 1. The presenter answers through getBillList or showError, and
 * now_page is the state they share: load-more paths increment it before a request, pull-to-refresh
 * resets it to 1, a successful response replaces it with the server's page number, and a failed
 * later page steps it back. moneyBillTypeBeanList collects header and entry rows across pages and
 * is handed to the adapter after each successful page.
 */
package com.cn.quadelia.view.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Money_BillListBean;
import com.cn.quadelia.bean.Money_BillTypeBean;
import com.cn.quadelia.presenter.BillListPresenter;
import com.cn.quadelia.presenter.impl.BillListPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.BillRecyclerAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.BillListView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillListActivity extends BaseActivity implements BillListView {

    /**
     * Intent extra keys; when a value is empty, initView falls back to a string resource for the
     * title and to "0" for the id and the group.
     */
    public static final String INTENT_BILL_ID = "intent_bill_id";
    public static final String INTENT_BILL_GROUP = "intent_bill_group";
    //标题
    public static final String INTENT_BILL_TITLE = "intent_bill_title";

    private String billID;
    private String billGroup;
    //标题
    private String billTitle;

    /**
     * Page last requested or reported by the server; it counts from 1 once initView runs.
     */
    private int now_page = 0;

    private BillRecyclerAdapter billRecyclerAdapter;
    private BillListPresenter billPresenter;
    /**
     * Flat row list: each month gets one header row (first constructor argument true), followed by
     * one row per bill (false). Item clicks index into it by adapter position, so it must match
     * the rows the adapter shows.
     */
    private List<Money_BillTypeBean> moneyBillTypeBeanList;


    /**
     * Assigned by the view binder, which is why these fields are not private; they are null again
     * after unbind.
     */
    RecyclerView recyclerViewMyBillList;
    MultiStateView multiStateViewMyBill;
    PullDownRefreshFrameLayout pullDownRefreshMyBill;

    /**
     * Views of the pinned month strip, refilled from whichever row sits under the strip.
     */
    TextView textViewItemMyBill1Month;
    TextView textViewItemMyBill1Out;
    TextView textViewItemMyBill1Add;

    RelativeLayout relativeLayoutItemMyBill1Month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_bill_list);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
    }

    @Override
    protected void initView() {
        billID = getIntent().getStringExtra(INTENT_BILL_ID);
        billGroup = getIntent().getStringExtra(INTENT_BILL_GROUP);
        billTitle = getIntent().getStringExtra(INTENT_BILL_TITLE);
        // The fallback is taken when JudgeDataIsEmpty.getString returns false for the extra; the
        // same test guards the id and group below.
        if (!JudgeDataIsEmpty.getString(billTitle)) billTitle = getResources().getString(R.string.string_title_mybill);
        setHeaderTitle(billTitle);
        if (!JudgeDataIsEmpty.getString(billID)) billID = "0";
        if (!JudgeDataIsEmpty.getString(billGroup)) billGroup = "0";

        // Set before the first request so that getBillList and showError treat the first answer as
        // page 1.
        now_page = 1;

        moneyBillTypeBeanList = new ArrayList<>();
        billRecyclerAdapter = new BillRecyclerAdapter(this);
        recyclerViewMyBillList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMyBillList.setAdapter(billRecyclerAdapter);

        billPresenter = new BillListPresenterImpl(this, this);
        billPresenter.getBillList(false, now_page, billID, billGroup);

        billRecyclerAdapter.setOnItemClickListener(new BillRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BillListActivity.this, BillMSGActivity.class);
                // Cash entries are opened by order number and other entries by numeric id turned
                // into a string; msg_intent_type passes the cash flag alongside so the id can be
                // read either way.
                if (moneyBillTypeBeanList.get(position).getBean().isCash()) {
                    intent.putExtra("msg_intent_id", moneyBillTypeBeanList.get(position).getBean().getOrder_num());
                } else {
                    intent.putExtra("msg_intent_id", "" + moneyBillTypeBeanList.get(position).getBean().getId());
                }
                intent.putExtra("msg_intent_type", moneyBillTypeBeanList.get(position).getBean().isCash());
                startActivity(intent);
            }

            @Override
            public void onLoadMoreClick() {
                // 2: load complete, 1: loading
                if (billRecyclerAdapter.getLoadState() == billRecyclerAdapter.LOADING_COMPLETE) {
                    // Switching to LOADING before the request means a second click or scroll that
                    // arrives before the answer fails the check, so the same page is not fetched
                    // twice.
                    billRecyclerAdapter.setLoadState(billRecyclerAdapter.LOADING);
                    now_page++;
                    billPresenter.getBillList(false, now_page, billID, billGroup);
                }
            }
        });

        recyclerViewMyBillList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Same guard as the footer click above, so whichever path fires first starts the
                // load and the other is ignored until the footer is set back to LOADING_COMPLETE.
                if (billRecyclerAdapter.getLoadState() == billRecyclerAdapter.LOADING_COMPLETE) {
                    billRecyclerAdapter.setLoadState(billRecyclerAdapter.LOADING);
                    now_page++;
                    billPresenter.getBillList(false, now_page, billID, billGroup);
                }
            }
        });


        recyclerViewMyBillList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView,dx,dy);
                // Probes the row at the strip's horizontal middle, 5 px below the list top; only
                // rows tagged with a bean under R.id.bill_bean refill the strip's month, income
                // and expense texts.
                View stickyInfoView = recyclerView.findChildViewUnder(relativeLayoutItemMyBill1Month.getMeasuredWidth() / 2,5);

                if (stickyInfoView != null && stickyInfoView.getTag(R.id.bill_bean) != null) {

                    Money_BillTypeBean moneyBillTypeBean = (Money_BillTypeBean) stickyInfoView.getTag(R.id.bill_bean);

                    textViewItemMyBill1Month.setText(moneyBillTypeBean.getTime());

                    String incomeFormat = getResources().getString(R.string.string_item_my_bill_out);
                    String income = String.format(incomeFormat,moneyBillTypeBean.getMoneyIncome());
                    textViewItemMyBill1Add.setText(income);

                    String expenditureFormat = getResources().getString(R.string.string_item_my_bill_add);
                    String expenditure = String.format(expenditureFormat,moneyBillTypeBean.getMoneyExpenditure());
                    textViewItemMyBill1Out.setText(expenditure);
                }

                // Second probe, one pixel below the strip's bottom edge, finds the row about to
                // slide under it. For a row tagged 2 with a positive top, the strip shifts by top
                // minus strip height: strip height 60 and row top 40 give translationY -20, so the
                // incoming row pushes the strip up. A top of 0 or less, or a row tagged 3, puts
                // the strip back at 0.
                View transInfoView = recyclerView.findChildViewUnder(relativeLayoutItemMyBill1Month.getMeasuredWidth() / 2, relativeLayoutItemMyBill1Month.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag(R.id.bill_state) != null) {
                    int tag = (int) transInfoView.getTag(R.id.bill_state);
                    if (tag == 2) {
                        if (transInfoView.getTop() > 0) {
                            int dealtY = transInfoView.getTop() - relativeLayoutItemMyBill1Month.getMeasuredHeight();
                            relativeLayoutItemMyBill1Month.setTranslationY(dealtY);
                        } else {
                            relativeLayoutItemMyBill1Month.setTranslationY(0);
                        }
                    } else if (tag == 3) {
                        relativeLayoutItemMyBill1Month.setTranslationY(0);
                    }
                }

            }
        });


        multiStateViewMyBill.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Both retries request page 1 directly, leaving now_page and the collected rows as
                // they are.
                multiStateViewMyBill.setViewState(MultiStateView.VIEW_STATE_LOADING);
                billPresenter.getBillList(false, 1, billID, billGroup);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewMyBill.setViewState(MultiStateView.VIEW_STATE_LOADING);
                billPresenter.getBillList(false, 1, billID, billGroup);
            }
        });

        pullDownRefreshMyBill.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the recycler view itself cannot scroll further up,
                // not when the layout's own content view can.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewMyBillList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarts at page 1 with an empty list. The adapter keeps its current list until
                // the response arrives and setList runs.
                now_page = 1;
                moneyBillTypeBeanList.clear();
                moneyBillTypeBeanList = new ArrayList<>();
                billPresenter.getBillList(false, now_page, billID, billGroup);
            }
        });
    }

    @Override
    public void getBillList(Money_BillListBean bean) {
        // The refresh indicator is closed on every response, whether or not a pull started the
        // request.
        pullDownRefreshMyBill.getCloseRefresh(this);

        // A missing or empty month list counts as no data: on page 1 the empty state is shown, on
        // later pages the footer is marked as ending, and nothing is added.
        if (!JudgeDataIsEmpty.getList(bean.getData().getList())) {
            if (now_page == 1) {
                multiStateViewMyBill.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                billRecyclerAdapter.setLoadState(billRecyclerAdapter.LOADING_END);
            }
            return;
        }
        if (bean.getData().getList().size() > 0) {
            // Takes the server's page number, so the next load-more counts on from what the server
            // reports.
            now_page = bean.getData().getNow_page();
            multiStateViewMyBill.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Each server item is one month. Its key is the first bill's year string followed by
            // its month string, and a header row is added only when the list is empty or the last
            // row's key differs, so a month split across two pages gets a single header. The label
            // is "本月" when year, "年", month, "月" equals today's "yyyy年MM月", which matches only a
            // two-digit month string; otherwise it is the month parsed as an int plus "月", so "03"
            // becomes "3月". A month with no bills would throw on get(0), and a non-numeric month
            // throws in parseInt.
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                // a month header is added only when the month differs from the last entry
                if (moneyBillTypeBeanList.size() > 0) {
                    if (!moneyBillTypeBeanList.get(moneyBillTypeBeanList.size()-1).getKeyTime().equals((bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getYear()+bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth()))) {
                        moneyBillTypeBeanList.add(new Money_BillTypeBean(true,
                                new SimpleDateFormat("yyyy年MM月").format(new Date()).equals(bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getYear() + "年" + bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth() + "月") ? "本月" : Integer.parseInt(bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth()) + "月",
                                bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getYear()+ bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth(),
                                bean.getData().getList().get(i).getMonth_money_bill().getEnter_money_total(),
                                bean.getData().getList().get(i).getMonth_money_bill().getOut_money_total(), null));
                    }
                }else{
                    moneyBillTypeBeanList.add(new Money_BillTypeBean(true,
                            new SimpleDateFormat("yyyy年MM月").format(new Date()).equals(bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getYear() + "年" + bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth() + "月") ? "本月" : Integer.parseInt(bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth()) + "月",
                            bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getYear()+ bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth(),
                            bean.getData().getList().get(i).getMonth_money_bill().getEnter_money_total(),
                            bean.getData().getList().get(i).getMonth_money_bill().getOut_money_total(), null));
                }
                // Bill rows compute their label from their own bill but take the month key and
                // totals from the month, and carry the bill itself as the last argument where
                // header rows pass null.
                for (int j = 0; j < bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().size(); j++) {
                    moneyBillTypeBeanList.add(new Money_BillTypeBean(false,
                            new SimpleDateFormat("yyyy年MM月").format(new Date()).equals(bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(j).getYear() + "年" + bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(j).getMonth() + "月") ? "本月" : Integer.parseInt(bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(j).getMonth()) + "月",
                            bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getYear()+ bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(0).getMonth(),
                            bean.getData().getList().get(i).getMonth_money_bill().getEnter_money_total(),
                            bean.getData().getList().get(i).getMonth_money_bill().getOut_money_total(),
                            bean.getData().getList().get(i).getMonth_money_bill().getMoney_bill().get(j)));
                }
            }
            // On page 1 the strip is filled from row 0 straight away, so it shows data before any
            // scroll moves the list.
            if (now_page == 1) {
                Money_BillTypeBean moneyBillTypeBean = moneyBillTypeBeanList.get(0);
                textViewItemMyBill1Month.setText(moneyBillTypeBean.getTime());

                String incomeFormat = getResources().getString(R.string.string_item_my_bill_out);
                String income = String.format(incomeFormat,moneyBillTypeBean.getMoneyIncome());
                textViewItemMyBill1Add.setText(income);

                String expenditureFormat = getResources().getString(R.string.string_item_my_bill_add);
                String expenditure = String.format(expenditureFormat,moneyBillTypeBean.getMoneyExpenditure());
                textViewItemMyBill1Out.setText(expenditure);

            }
            // The whole collected list is handed over each time, and the footer goes back to
            // LOADING_COMPLETE so the next load-more can start.
            billRecyclerAdapter.setList(moneyBillTypeBeanList);
            billRecyclerAdapter.setLoadState(billRecyclerAdapter.LOADING_COMPLETE);
        } else {
            //在第二页没有了
            if (now_page > 1) {
                billRecyclerAdapter.setLoadState(billRecyclerAdapter.LOADING_END);
            } else {
                multiStateViewMyBill.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }

    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // The flag picks the success or failure icon shown with the message.
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // A failure on page 1 closes the refresh indicator and shows the error state, whose retry
        // reloads page 1. On a later page the page number is stepped back and the footer
        // re-enabled, so the next scroll or click asks for the same page again: a failed page 3
        // leaves now_page at 2, and the next load-more requests 3.
        if (now_page == 1) {
            pullDownRefreshMyBill.getCloseRefresh(this);
            multiStateViewMyBill.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            now_page--;
            billRecyclerAdapter.setLoadState(billRecyclerAdapter.LOADING_COMPLETE);
            CustomToast.showLong(msg);
        }
    }
}
