/*
 * Shows a two-column grid of goods for one classify id, with optional pages of child-classify
 * menus and a row of four sort tabs above it. initView reads the arguments, builds the sort tab
 * views and the menu pages, wires the adapter, scroll, refresh and tab listeners, and asks the
 * presenter for page 1. The presenter answers through setHomeOtherGoods or showError. The fields
 * nowPage, sort, childClassifyId and classify_name make up the current query and are shared by
 * every listener that reloads. Two copies of the sort tab views exist, one given to the adapter
 * and one shown in the tab layout, and getSelectSort and the reselect handlers keep them in step.
 */
package com.cn.quadelia.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.presenter.HomeOtherFragmentPresenter;
import com.cn.quadelia.presenter.impl.HomeOtherFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.home.HomeOtherFragmentAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.HomeOtherFragmentView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的fragment
 */

public class HomeOtherFragment extends BaseFragment implements HomeOtherFragmentView {

    RecyclerView recyclerViewHomeFragmentOther;
    TabLayout tablayoutItemHomeFragmentOther;
    LinearLayout linearLayoutHomeFragmentOther;
    PullDownRefreshFrameLayout pullDownRefreshHomeFragmentOther;
    MultiStateView multiStateViewHomeFragmentOther;
    Unbinder unbinder;
    private static final String TAG = "HomeHeadFragment";
    /**
     * Sort key sent with every request: "new" for tab 0, and for tabs 1 to 3 one of three pairs of
     * values that a reselect toggles between.
     */
    private String sort;
    /**
     * Number of menu pages built by getGoodsTypeVpSize. It also scales the top margin of the state
     * view and the scroll threshold for the floating tab row.
     */
    private int rowNum;
    private HomeOtherFragmentPresenter homeOtherFragmentPresenter;
    private HomeOtherFragmentAdapter homeOtherFragmentAdapter;
    /**
     * The page last asked for or last received. Every reload resets it to 1, and setHomeOtherGoods
     * overwrites it with the page the reply reports.
     */
    private int nowPage = 0;
    private List<Fragment> childfragmentList;
    /**
     * Items shown in the grid. The same list object is handed to the adapter, so the positions
     * used in onItemClick index into it.
     */
    private List<Home_GoodsBean.DataBean.ListBean> goodsBeanList;
    /**
     * Set when a head tab in the adapter is chosen. boolTabSelectHover is set by the tab layout's
     * own listener. getSelectSort starts a fetch only when both are true, then clears both.
     */
    private boolean boolTabSelectList;
    private boolean boolTabSelectHover;
    /**
     * Position of the highlighted sort tab minus one, so tab 0 gives -1 and tabs 1 to 3 index the
     * three-slot arrays below.
     */
    private int indexTab;
    /**
     * Running sum of vertical scroll deltas, used as the distance scrolled from the top of the
     * list.
     */
    private int dropTopHeightMan;
    /**
     * The three head sort views are handed to the adapter. The plain copies at viewPrice and below
     * become custom views in the tab layout.
     */
    private View viewPriceHead;
    private View viewYongjinHead;
    private View viewQuanHead;
    private TextView textviewSelectedHead[];
    private ImageView imageviewSelectedHead[];
    /**
     * Arrow direction per sort tab, where true means the up arrow is shown. Index i belongs to tab
     * i + 1.
     */
    private boolean boolSelectedHead[];
    private View viewPrice;
    private View viewYongjin;
    private View viewQuan;
    private TextView textviewSelected[];
    private ImageView imageviewSelected[];
    private boolean boolSelected[];

    private static final String INTENT_MSG_ID =
            "intent_msg_id";
    private static final String INTENT_MSG_CHILD_LIST =
            "intent_msg_child_list";
    private List<Home_TbClassifyBean.DataBean.ChildBean> childClassifyBeanList;
    private int childClassifyId;
    private String classify_name;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable implementation such
     * as ArrayList, or the cast throws ClassCastException.
     */
    public static HomeOtherFragment newInstance(int id, List<Home_TbClassifyBean.DataBean.ChildBean> list) {
        HomeOtherFragment fragment = new HomeOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_MSG_ID, id);
        bundle.putSerializable(INTENT_MSG_CHILD_LIST, (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_home_other, container, false);
        // Binding must come before initView, which reads the bound view fields right away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Without arguments, childClassifyId stays 0 and childClassifyBeanList stays null, and
        // both are still used for the first request and the menu pages.
        if (getArguments() != null) {
            childClassifyId = getArguments().getInt(INTENT_MSG_ID);
            childClassifyBeanList = (List<Home_TbClassifyBean.DataBean.ChildBean>) getArguments().getSerializable(INTENT_MSG_CHILD_LIST);
        }

        boolTabSelectList = false;
        boolTabSelectHover = false;
        indexTab = -1;
        classify_name = "";
        sort = "new";
        linearLayoutHomeFragmentOther.setVisibility(View.VISIBLE);
        nowPage = 1;
        goodsBeanList = new ArrayList<>();
        childfragmentList = new ArrayList<>();
        // initSortView must run before the adapter is built, because it creates the head views
        // passed to the adapter's constructor.
        initSortView();
        // Fills childfragmentList as well as returning the page count, so it must run before the
        // adapter takes the list and before the listener loop near the end.
        rowNum = getGoodsTypeVpSize(childClassifyBeanList);
        homeOtherFragmentAdapter = new HomeOtherFragmentAdapter(getContext(), getChildFragmentManager(), childfragmentList, rowNum, viewPriceHead, viewYongjinHead, viewQuanHead);
        recyclerViewHomeFragmentOther.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewHomeFragmentOther.setAdapter(homeOtherFragmentAdapter);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) multiStateViewHomeFragmentOther.getLayoutParams();
        // The state view is pushed down by one y202 dimension per menu page. For example, rowNum 2
        // gives twice that dimension, and rowNum 0 gives no margin.
        layoutParams.topMargin = (int)(rowNum * getResources().getDimension(R.dimen.y202));
        multiStateViewHomeFragmentOther.setLayoutParams(layoutParams);

        homeOtherFragmentPresenter = new HomeOtherFragmentPresenterImpl(getContext(), this);
        // Only a menu click passes true for the first argument; every other request passes false.
        homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);

        homeOtherFragmentAdapter.setOnItemClickListener(new HomeOtherFragmentAdapter.OnItemClickListener() {
            @Override
            public void onHeadTabSelected(TabLayout.Tab tab) {
                boolTabSelectList = true;
                // Selecting the matching tab in the tab layout runs its onTabSelected, which sets
                // boolTabSelectHover and calls getSelectSort while both flags are set, so that
                // call fetches. The getSelectSort call below then finds the flags cleared and only
                // redraws.
                tablayoutItemHomeFragmentOther.getTabAt(tab.getPosition()).select();
                getSelectSort(tab);
            }

            @Override
            public void onHeadTabReselected(int position) {
                if(position == 0){
                    return;
                }
                // A reselect counts only for the tab that is already highlighted. The position 0
                // check above keeps the array index from being -1.
                if(indexTab != position - 1){
                    return;
                }
                indexTab = position - 1;
                boolSelectedHead[indexTab] = !boolSelectedHead[indexTab];
                boolSelected[indexTab] = !boolSelected[indexTab];
                imageviewSelectedHead[indexTab].setImageResource((boolSelectedHead[indexTab] ? R.drawable.search_btn_picker_up : R.drawable.search_btn_picker_down));
                imageviewSelected[indexTab].setImageResource((!boolSelected[indexTab] ? R.drawable.search_btn_picker_down : R.drawable.search_btn_picker_up));
                // Flips the sort to its partner value. For example, tab 2 starts at "tkfee_desc",
                // one reselect makes it "tkfee_asc", and a second makes it "tkfee_desc" again.
                // "new" has no partner and is left unchanged.
                switch (sort){
                    case "total_sale_num_asc":
                        sort = "total_sale_num_desc";
                        break;
                    case "total_sale_num_desc":
                        sort = "total_sale_num_asc";
                        break;
                    case "tkfee_asc":
                        sort = "tkfee_desc";
                        break;
                    case "tkfee_desc":
                        sort = "tkfee_asc";
                        break;
                    case "price_asc":
                        sort = "price_asc_desc";
                        break;
                    case "price_asc_desc":
                        sort = "price_asc";
                        break;
                }

                nowPage = 1;
                homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);
            }

            /**
             * 点击进入商品详情
             */
            @Override
            public void onItemClick(int position) {
                // position indexes goodsBeanList, which is the same list the adapter shows.
                startActivity(new Intent(getActivity(), GoodsMsgActivity.class)
                    .putExtra("intent_msg_bean", (Serializable) goodsBeanList.get(position)));
            }

            @Override
            public void onLoadMoreClick() {
                // Only one page load runs at a time. The state stays LOADING until
                // setHomeOtherGoods or showError moves it on, so extra clicks or scroll events are
                // ignored until then.
                if (homeOtherFragmentAdapter.getLoadState() == homeOtherFragmentAdapter.LOADING_COMPLETE) {
                    homeOtherFragmentAdapter.setLoadState(homeOtherFragmentAdapter.LOADING);
                    nowPage += 1;
                    homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);
                }
            }
        });
        recyclerViewHomeFragmentOther.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Uses the same guard as onLoadMoreClick, so scrolling and the load-more click
                // cannot both ask for the same next page.
                if (homeOtherFragmentAdapter.getLoadState() == homeOtherFragmentAdapter.LOADING_COMPLETE) {
                    homeOtherFragmentAdapter.setLoadState(homeOtherFragmentAdapter.LOADING);
                    nowPage += 1;
                    homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);
                }
            }

        });
        recyclerViewHomeFragmentOther.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is added on each scroll event, so the sum tracks how far the list is from its
                // top.
                dropTopHeightMan += dy;
                // Threshold is rowNum y190 dimensions plus one y12 dimension. With rowNum 0, the
                // row appears after scrolling just the y12 dimension. Below the threshold it is
                // hidden.
                if(dropTopHeightMan >= (rowNum * getResources().getDimension(R.dimen.y190)
                        + getResources().getDimension(R.dimen.y12))){
                    if(linearLayoutHomeFragmentOther.getVisibility() == View.GONE){
                        linearLayoutHomeFragmentOther.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(linearLayoutHomeFragmentOther.getVisibility() == View.VISIBLE){
                        linearLayoutHomeFragmentOther.setVisibility(View.GONE);
                    }
                }

            }
        });
        pullDownRefreshHomeFragmentOther.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the recycler view rather than the content view passed in, so a pull
                // starts only when the grid itself is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewHomeFragmentOther, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh keeps the current sort and classify and restarts from page 1, so the
                // reply replaces the list.
                nowPage = 1;
                homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);
            }
        });

        // childfragmentList already holds the menu pages here. A menu click switches the classify
        // id and name and reloads page 1 with the true flag, keeping the current sort.
        for(int i = 0; i < childfragmentList.size(); i++){
            ((HomeGoodsTypeFragment)childfragmentList.get(i)).setOnItemClickListener(new HomeGoodsTypeFragment.OnItemClickListener() {
                @Override
                public void onHomeMenuClick(int position, Home_TbClassifyBean.DataBean.ChildBean bean) {
                    nowPage = 1;
                    childClassifyId = bean.getCid();
                    classify_name = bean.getName();
                    homeOtherFragmentPresenter.setHomeOtherGoods(true, childClassifyId, classify_name, nowPage, sort);
                }
            });
        }

    }

    @Override
    public void setHomeOtherGoods(Home_GoodsBean bean) {
        // A reply that comes after the view is gone has nothing to show.
        if (pullDownRefreshHomeFragmentOther == null) {
            return;
        }
        // The refresh indicator is closed for every reply, empty or not.
        pullDownRefreshHomeFragmentOther.getCloseRefresh(getActivity());
        if (bean.getData().getList().size() > 0) {
            homeOtherFragmentAdapter.setLoadState(homeOtherFragmentAdapter.LOADING_COMPLETE);
            multiStateViewHomeFragmentOther.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (pullDownRefreshHomeFragmentOther != null) {
                pullDownRefreshHomeFragmentOther.setEnabled(true);
                pullDownRefreshHomeFragmentOther.setClickable(true);
            }
            // The page number comes from the reply, not from the request, so the page-1 check
            // below follows what the server returned.
            nowPage = bean.getData().getPage();
            // Page 1 starts a new list, so a refresh or a re-sort replaces the shown items instead
            // of adding to them.
            if (nowPage == 1) {
                goodsBeanList.clear();
                goodsBeanList = new ArrayList<>();
            }
            goodsBeanList.addAll(bean.getData().getList());
            // setList gets the current reference again, which matters after page 1 has swapped in
            // a new list.
            homeOtherFragmentAdapter.setList(goodsBeanList);
        } else {
            // An empty page 1 shows the empty state and disables pulling. An empty later page only
            // marks the end of loading.
            if (nowPage == 1) {
                goodsBeanList.clear();
                goodsBeanList = new ArrayList<>();
                multiStateViewHomeFragmentOther.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                multiStateViewHomeFragmentOther.setBackColor("#f5f5f5");
                if (pullDownRefreshHomeFragmentOther != null) {
                    pullDownRefreshHomeFragmentOther.setEnabled(false);
                    pullDownRefreshHomeFragmentOther.setClickable(false);
                }
            } else {
                // Both load-more handlers require LOADING_COMPLETE, so LOADING_END stops further
                // page requests until a reload resets the state.
                homeOtherFragmentAdapter.setLoadState(homeOtherFragmentAdapter.LOADING_END);
            }
        }

    }

    /**
     * Splits the child classify list into menu pages, adds one HomeGoodsTypeFragment per page to
     * childfragmentList, and returns the page count. When JudgeDataIsEmpty.getList reports false
     * it returns 0 and adds nothing.
     */
    private int getGoodsTypeVpSize(List<Home_TbClassifyBean.DataBean.ChildBean> lists){
        int num = 0;
        if(!JudgeDataIsEmpty.getList(lists)){
            return num;
        }
        // One to four entries produce no menu page.
        if(lists.size() > 0 && lists.size() < 5){
            return num;
        }else if(lists.size() == 5){
            num = 1;
            childfragmentList.add(HomeGoodsTypeFragment.newInstance(lists));
        }else if(lists.size() > 5 && lists.size() < 10){
            num = 1;
            List<Home_TbClassifyBean.DataBean.ChildBean> childBeanList = new ArrayList<>();
            for(int m = 0; m < 5; m++){
                childBeanList.add(lists.get(m));
            }
            childfragmentList.add(HomeGoodsTypeFragment.newInstance(childBeanList));
        }else if(lists.size() == 10){
            // Exactly ten entries give two pages of five, items 0 to 4 and 5 to 9. A copy is
            // passed on each round because childBeanList is cleared and reused.
            num = 2;
            List<Home_TbClassifyBean.DataBean.ChildBean> childBeanList = new ArrayList<>();
            for(int i = 0; i < num; i++){
                for(int m = 0; m < 5; m++){
                    childBeanList.add(lists.get(5*i + m));
                }
                childfragmentList.add(HomeGoodsTypeFragment.newInstance(new ArrayList<>(childBeanList)));
                childBeanList.clear();
            }
        }else if(lists.size() > 10){
            // More than ten entries give pages of ten plus one page for the rest. For example, 23
            // entries give pages 0 to 9 and 10 to 19, then 20 to 22, and the method returns 3.
            num = lists.size() / 10;
            for(int i = 0; i < num; i++){
                List<Home_TbClassifyBean.DataBean.ChildBean> childBeanList = new ArrayList<>();
                for(int m = 10*i; m < (10*i + 10); m++){
                    childBeanList.add(lists.get(m));
                }
                childfragmentList.add(HomeGoodsTypeFragment.newInstance(childBeanList));
            }
            if(num*10 < lists.size()) {
                List<Home_TbClassifyBean.DataBean.ChildBean> childBeanList = new ArrayList<>();
                for (int n = num*10; n < lists.size(); n++) {
                    childBeanList.add(lists.get(n));
                }
                num += 1;
                childfragmentList.add(HomeGoodsTypeFragment.newInstance(childBeanList));
            }
        }
        return num;
    }

    /**
     * 初始化排序
     */
    private void initSortView() {
        // Inflates two identical sets of three sort views, one for the adapter header and one for
        // the tab layout, and records their text, arrow and direction in parallel arrays indexed 0
        // to 2.
        boolSelectedHead = new boolean[3];
        textviewSelectedHead = new TextView[3];
        imageviewSelectedHead = new ImageView[3];
        viewPriceHead = LayoutInflater.from(getContext()).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelectedHead[0] = (TextView) viewPriceHead.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelectedHead[0] = (ImageView) viewPriceHead.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelectedHead[0].setText(getResources().getString(R.string.string_app_search_sort_sales_volume));
        boolSelectedHead[0] = false;
        viewYongjinHead = LayoutInflater.from(getContext()).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelectedHead[1] = (TextView) viewYongjinHead.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelectedHead[1] = (ImageView) viewYongjinHead.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelectedHead[1].setText(getResources().getString(R.string.string_app_search_sort_commission));
        boolSelectedHead[1] = false;
        viewQuanHead = LayoutInflater.from(getContext()).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelectedHead[2] = (TextView) viewQuanHead.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelectedHead[2] = (ImageView) viewQuanHead.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelectedHead[2].setText(getResources().getString(R.string.string_app_search_sort_price));
        boolSelectedHead[2] = false;

        boolSelected = new boolean[3];
        textviewSelected = new TextView[3];
        imageviewSelected = new ImageView[3];
        viewPrice = LayoutInflater.from(getContext()).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelected[0] = (TextView) viewPrice.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelected[0] = (ImageView) viewPrice.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelected[0].setText(getResources().getString(R.string.string_app_search_sort_sales_volume));
        boolSelected[0] = false;
        viewYongjin = LayoutInflater.from(getContext()).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelected[1] = (TextView) viewYongjin.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelected[1] = (ImageView) viewYongjin.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelected[1].setText(getResources().getString(R.string.string_app_search_sort_commission));
        boolSelected[1] = false;
        viewQuan = LayoutInflater.from(getContext()).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelected[2] = (TextView) viewQuan.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelected[2] = (ImageView) viewQuan.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelected[2].setText(getResources().getString(R.string.string_app_search_sort_price));
        boolSelected[2] = false;

        // Tab 0 is a plain text tab. Tabs 1 to 3 use viewPrice, viewYongjin and viewQuan, which
        // matches the indexTab offset of one.
        tablayoutItemHomeFragmentOther.removeAllTabs();
        tablayoutItemHomeFragmentOther.addTab(tablayoutItemHomeFragmentOther.newTab().setText(getResources().getString(R.string.string_app_search_sort_all)));
        tablayoutItemHomeFragmentOther.addTab(tablayoutItemHomeFragmentOther.newTab().setCustomView(viewPrice));
        tablayoutItemHomeFragmentOther.addTab(tablayoutItemHomeFragmentOther.newTab().setCustomView(viewYongjin));
        tablayoutItemHomeFragmentOther.addTab(tablayoutItemHomeFragmentOther.newTab().setCustomView(viewQuan));
        // Tab 0 is selected before the listener is added, so this first selection does not call
        // getSelectSort or touch the adapter before it exists.
        tablayoutItemHomeFragmentOther.getTabAt(0).select();
        tablayoutItemHomeFragmentOther.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolTabSelectHover = true;
                // Passes the position to the adapter so its head tabs can follow the tab layout.
                homeOtherFragmentAdapter.setTabSelectStart(tab.getPosition());
                getSelectSort(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    return;
                }
                // Same rule as onHeadTabReselected: only the highlighted tab toggles, and the
                // reload uses the flipped sort from page 1.
                if(indexTab != tab.getPosition() - 1){
                    return;
                }
                indexTab = tab.getPosition() - 1;
                boolSelectedHead[indexTab] = !boolSelectedHead[indexTab];
                boolSelected[indexTab] = !boolSelected[indexTab];
                imageviewSelectedHead[indexTab].setImageResource((boolSelectedHead[indexTab] ? R.drawable.search_btn_picker_up : R.drawable.search_btn_picker_down));
                imageviewSelected[indexTab].setImageResource((!boolSelected[indexTab] ? R.drawable.search_btn_picker_down : R.drawable.search_btn_picker_up));
                switch (sort){
                    case "total_sale_num_asc":
                        sort = "total_sale_num_desc";
                        break;
                    case "total_sale_num_desc":
                        sort = "total_sale_num_asc";
                        break;
                    case "tkfee_asc":
                        sort = "tkfee_desc";
                        break;
                    case "tkfee_desc":
                        sort = "tkfee_asc";
                        break;
                    case "price_asc":
                        sort = "price_asc_desc";
                        break;
                    case "price_asc_desc":
                        sort = "price_asc";
                        break;
                }

                nowPage = 1;
                homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);
            }
        });
    }

    /**
     * 获取当前的排序
     * @param tab
     */
    private void getSelectSort(TabLayout.Tab tab) {
        // Resets every arrow, direction and colour in both copies before the chosen tab is
        // highlighted, so at most one tab is marked.
        for(int i = 0; i < 3; i++){
            boolSelectedHead[i] = false;
            boolSelected[i] = false;
            textviewSelectedHead[i].setTextColor(getResources().getColor(R.color.color_app_333));
            textviewSelected[i].setTextColor(getResources().getColor(R.color.color_app_333));
            imageviewSelectedHead[i].setImageResource(R.drawable.search_btn_picker_def);
            imageviewSelected[i].setImageResource(R.drawable.search_btn_picker_def);
        }
        indexTab = tab.getPosition() - 1;
        Logger.d("indexTab：" + indexTab + "\t\ttab：" + tab.getPosition());
        // Tab 0 (indexTab -1) has no arrow, so only tabs 1 to 3 are highlighted.
        if(indexTab >= 0){
            // All directions were just set to false, so this toggle always makes them true, which
            // matches the up arrows set below.
            boolSelectedHead[indexTab] = !boolSelectedHead[indexTab];
            boolSelected[indexTab] = !boolSelected[indexTab];
            textviewSelectedHead[indexTab].setTextColor(getResources().getColor(R.color.color_app_text));
            textviewSelected[indexTab].setTextColor(getResources().getColor(R.color.color_app_text));
            imageviewSelectedHead[indexTab].setImageResource(R.drawable.search_btn_picker_up);
            imageviewSelected[indexTab].setImageResource(R.drawable.search_btn_picker_up);
        }
        // Each tab gets a fixed starting sort. Only a later reselect switches it to the partner
        // value.
        switch (tab.getPosition()){
            case 0: // 默认排序
                sort = "new";
                break;
            case 1: // 根据销量升序
                sort = "total_sale_num_asc";
                break;
            case 2: // 根据佣金降序
                sort = "tkfee_desc";
                break;
            case 3: // 根据价格排序
                sort = "price_asc_desc";
                break;
        }
        // Only the head-tab path sets both flags, so that path fetches here. A selection made only
        // in the tab layout sets one flag and leaves the request to another call.
        if(boolTabSelectList && boolTabSelectHover){
            boolTabSelectList = false;
            boolTabSelectHover = false;
            nowPage = 1;
            homeOtherFragmentPresenter.setHomeOtherGoods(false, childClassifyId, classify_name, nowPage, sort);
        }
    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean boolean_l, String msg) {
        // The flag picks the success or failure icon for the message.
        cancel_loading(msg, boolean_l ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean boolean_l, String msg) {
        update_loading(msg, boolean_l ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        if (pullDownRefreshHomeFragmentOther == null) {
            return;
        }
        // On the first page an error replaces the content with state 1 and disables pull. On later
        // pages the loaded items stay, the failed page is asked for again on the next load, and a
        // toast is shown.
        if (nowPage == 1) {
            pullDownRefreshHomeFragmentOther.getCloseRefresh(getActivity());
            multiStateViewHomeFragmentOther.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateViewHomeFragmentOther.setBackColor("#f5f5f5");
            pullDownRefreshHomeFragmentOther.setEnabled(false);
            pullDownRefreshHomeFragmentOther.setClickable(false);
        } else {
            pullDownRefreshHomeFragmentOther.getCloseRefresh(getActivity());
            // The page is decremented only while a load-more is pending, so nowPage goes back to
            // the last page that succeeded and the guard allows the next load again.
            if (homeOtherFragmentAdapter.getLoadState() == homeOtherFragmentAdapter.LOADING) {
                nowPage -= 1;
                homeOtherFragmentAdapter.setLoadState(homeOtherFragmentAdapter.LOADING_COMPLETE);
            }
            CustomToast.showLong(error);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why setHomeOtherGoods and showError
        // return early when a reply arrives afterwards.
        unbinder.unbind();
    }


}
