/*
 * Runs a product search screen: a keyword box with stored history, a three-way source tab bar, a
 * four-tab sort bar and a paged result list, plus popups from BaseActivity for clipboard text and
 * parsed product passwords. onCreate binds the views, initBase sets up the header and popups and
 * stores the intent, then initView reads the extras, builds the tabs and history, and creates the
 * presenter. Every search goes through searchCommodityPresenter.getSearchGoods with the shared
 * fields searchKeyword, nowPage, mall_type, sort and youquan. Replies come back through
 * getSearchGoods and showError, which keep nowPage and the adapter's load state in step.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SearchGoodsBean;
import com.cn.quadelia.db.SearchKeywordHistoryDBManager;
import com.cn.quadelia.db.entity.SearchKeywordHistoryEntity;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.SearchCommodityPresenter;
import com.cn.quadelia.presenter.impl.SearchCommodityPresenterImpl;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.SearchCommodityAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.SearchCommodityView;
import com.cn.quadelia.widget.FlowLayout;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 使用：商品搜索Activity
 */
public class SearchActivity extends BaseActivity implements BaseActivity.OnShearPlateListener, View.OnClickListener, SearchCommodityView {

    /**
     * Intent extra keys read in initView: whether to search at once, which source tab to open, the
     * input hint, and the keyword that becomes both the first search and the fallback kept in
     * searchDefault. The clipboard popup reuses the first and last key to reopen this screen.
     */
    public static final String INTENT_MSG_SEARCH_NOW = "intent_msg_search_now";
    public static final String INTENT_MSG_SEARCH_SELECT = "intent_msg_search_select";
    public static final String INTENT_MSG_SEARCH_HINT = "intent_msg_search_hint";
    public static final String INTENT_MSG_SEARCH_KEYWORD = "intent_msg_search_keyword";
    private static final String TAG = "SearchActivity";
    /**
     * Source code sent with every request: the empty string for tab 0, "tmall" for tab 1 and "pdd"
     * for tab 2, assigned in getSearchTypeSelect and reset to empty in initView.
     */
    private String mall_type;
    /**
     * sort is the ordering code sent with each request; its values differ by source, as the sort
     * tab listener and getSortSelectChange show. youquan is set to "0" in initView and not changed
     * afterwards.
     */
    private String sort, youquan;
    /**
     * Page to request, starting at 1. Load-more raises it before the call, getSearchGoods
     * overwrites it with the page the reply reports, and showError steps it back when a later page
     * fails.
     */
    private int nowPage;
    /**
     * Last product data from getParsePassword; it stays null until one arrives, and the popup
     * buttons return early in that case.
     */
    private Home_ParsePasswordBean.DataBean parsePasswordBean;
    private Intent intent;
    //搜索类型（0：淘宝，1：天猫，2：拼多多）
    private int selectType;
    /**
     * When true, initView searches right away with the passed keyword and hides the soft keyboard
     * instead of waiting for input.
     */
    private boolean nowSearch = false;
    /**
     * searchDefault is the keyword passed in; searchKeyword falls back to it whenever the input
     * box is empty, so searching with an empty box searches the passed keyword.
     */
    private String searchDefault, searchKeyword, searchHint;
    /**
     * True until the first search from the header button or the keyboard. That first search puts
     * the result area into its loading state and passes false to the presenter; later searches
     * pass true and leave the view state alone.
     */
    private boolean firstBool;
    private List<SearchKeywordHistoryEntity> keywordHistoryList;
    private View.OnClickListener historyKeywordClickListener;
    /**
     * Results shown so far; the adapter is handed this list and item clicks read from it by
     * position, so it must stay in step with what the adapter shows.
     */
    private List<Home_SearchGoodsBean.DataBean.ListBean> beanList;
    private SearchCommodityAdapter searchCommodityAdapter;
    private SearchCommodityPresenter searchCommodityPresenter;

    //按钮是否按下
    private boolean[] boolSelected;
    //选中的textview和imageview
    private TextView[] textviewSelected;
    /**
     * The three arrays share index i for sort tab i + 1, because tab 0 has no custom view.
     * boolSelected[i] is true while that tab's arrow shows the up image.
     */
    private ImageView[] imageviewSelected;
    /**
     * TextViews now in the history flow layout; rebuilt from the database each time
     * initKeywordHistory runs.
     */
    private List<TextView> keywordHistoryFlowList;
    private boolean multiState = true;
    /**
     * The view fields below are assigned by SearchActivity$$ViewBinder, which sits in the same
     * package, so they must not be private.
     */
    EditText editTextSearchKeyword;
    ImageView imageViewSearchKeywordClear;
    TabLayout tablayoutSearchType;
    TextView textViewSearchKeywordHint;
    ImageView imageViewSearchSource;
    TextView textViewSearchSource;
    TextView textVieSearchKeywordHistoryDelete;
    FlowLayout flowLayoutSearchKeywordHistory;
    LinearLayout linearLayoutSearchKeyword;
    TextView textViewSearchKeywordNull;
    TabLayout tablayoutSearchSort;
    RecyclerView recyclerViewSearchSort;
    MultiStateView multiStateViewSearchSort;
    PullDownRefreshFrameLayout pullDownRefreshSearchSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_search);
        // Binding must come before initBase and initView, which use the bound views at once.
        ButterKnife.bind(this);
        initBase();
        initView();
        SystemUtils.showKeyboard(this, editTextSearchKeyword);
    }

    /*--------------------------------------------------界面配置-------------------------------------------------*/

    /**
     * 初始化界面
     */
    @Override
    protected void initBase() {
        getBase(this);
        //设置状态栏颜色
        getStatusBar(R.color.color_app_fff);
        //设置返回
        setHeaderBack();
        //设置右边文字
        setHeaderRight(getResources().getString(R.string.string_app_search), null);
        //显示淘口令弹窗
        showUpPop_TaoKouLing(this);
        //显示加载弹窗
        showUpPop_loading(this);
        //显示剪切板弹窗
        showUpPop_ShearPlate(this);
        //获取传递数据
        intent = getIntent();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initView() {
        // Each start begins on page 1 of the default source, with youquan at "0".
        mall_type = "";
        youquan = "0";
        nowPage = 1;
        //获取上一级页面传递数据
        selectType = intent.getIntExtra(INTENT_MSG_SEARCH_SELECT, 0);
        nowSearch = intent.getBooleanExtra(INTENT_MSG_SEARCH_NOW, false);
        searchHint = intent.getStringExtra(INTENT_MSG_SEARCH_HINT);
        // Both fields start as the same String object, so the identity check in getSearch holds
        // until the text watcher assigns a typed value to searchKeyword.
        searchDefault = searchKeyword = intent.getStringExtra(INTENT_MSG_SEARCH_KEYWORD);
        //搜索内容
        editTextSearchKeyword.setHint(searchHint);
        // Matches the tab-0 sort code of the chosen source: "0" for type 2 and "new" otherwise,
        // the same values the sort tab listener uses.
        sort = selectType == 2 ? "0" : "new";
        //第一次搜索标识（判断使用网络请求方式）
        firstBool = true;
        // An immediate search shows the passed keyword as the hint. Otherwise a non-empty passed
        // keyword also registers this activity with the header button, which initBase registered
        // with null.
        if (nowSearch) {
            editTextSearchKeyword.setHint(searchKeyword);
        } else {
            if (JudgeDataIsEmpty.getString(searchKeyword)) {
                setHeaderRight(getResources().getString(R.string.string_app_search), this);
                editTextSearchKeyword.setHint(searchKeyword);
            }
        }
        //搜索显示历史框
        linearLayoutSearchKeyword.setVisibility(View.VISIBLE);
        //历史文件框TextView集合
        keywordHistoryFlowList = new ArrayList<>();
        //设置获取焦点时按钮样式
        getEditFocusStyle();
        //搜索商品类型
        initSearchShopType();
        // Tab 0 is already selected, so selecting it again only counts as a reselect; that is why
        // initSearchShopType applies tab 0 itself and this line only fires the listener for tabs 1
        // and 2. The history panel is visible at this point, so getSearchTypeSelect only updates
        // mall_type and the source label and sends no request.
        tablayoutSearchType.getTabAt(selectType).select();
        //榜单布局
        initSortView();
        //历史记录
        initKeywordHistory();
        //搜索数据集合
        beanList = new ArrayList<>();
        //搜索数据适配器管理
        searchCommodityAdapter = new SearchCommodityAdapter(this);
        //搜索商品recyclerview
        recyclerViewSearchSort.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchSort.setAdapter(searchCommodityAdapter);
        //presenter
        searchCommodityPresenter = new SearchCommodityPresenterImpl(this, this);
        checkShearPlate(this);
        // getSearch records the keyword and hides the history panel before page 1 is requested.
        // firstBool stays true here, so the next button or keyboard search still shows the loading
        // state.
        if (nowSearch) {
            //按照软键盘回车事件处理
            getSearch(searchKeyword);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            //操作网络
            searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
        } else {
            checkShearPlate(this);
        }
        //上拉加载更多
        recyclerViewSearchSort.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // A request starts only while the adapter sits at LOADING_COMPLETE; while LOADING
                // or after LOADING_END, scroll events are ignored, so at most one page is in
                // flight. Example: on page 2 in the complete state, reaching the end sets LOADING
                // and asks for page 3, and getSearchGoods or showError settles the state later.
                if (searchCommodityAdapter.getLoadState() == searchCommodityAdapter.LOADING_COMPLETE) {
                    //加载更多
                    searchCommodityAdapter.setLoadState(searchCommodityAdapter.LOADING);
                    nowPage = nowPage + 1;
                    searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
                }
            }
        });
        searchCommodityAdapter.setOnItemClickListener(new SearchCommodityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Copies the clicked result into the bean type that GoodsMsgActivity reads under
                // "intent_msg_bean". user_type is parsed as an int, so a non-numeric value throws
                // NumberFormatException.
                Home_GoodsBean.DataBean.ListBean dataBean = new Home_GoodsBean.DataBean.ListBean();
                dataBean.setTao_id(beanList.get(postion).getTao_id());
                dataBean.setTitle(beanList.get(postion).getTitle());
                dataBean.setTao_title(beanList.get(postion).getTao_title());
                dataBean.setUser_type(Integer.parseInt(beanList.get(postion).getUser_type()));
                dataBean.setSize(beanList.get(postion).getSize());
                dataBean.setQuanhou_jiage(beanList.get(postion).getQuanhou_jiage());
                dataBean.setCoupon_info_money(beanList.get(postion).getCoupon_info_money());
                // Volume is turned into a String by concatenating it with an empty string.
                dataBean.setVolume("" + beanList.get(postion).getVolume());
                dataBean.setTkfee3(beanList.get(postion).getTkfee3());
                dataBean.setShop_title(beanList.get(postion).getShop_title());
                dataBean.setPict_url(beanList.get(postion).getPict_url());
                dataBean.setSmall_images(beanList.get(postion).getSmall_images());
                dataBean.setZhibo_url(beanList.get(postion).getZhibo_url());
                dataBean.setCoupon_info(beanList.get(postion).getCoupon_info());
                dataBean.setCoupon_end_time(beanList.get(postion).getCoupon_end_time());
                dataBean.setUser_type_logo(beanList.get(postion).getUser_type_logo());
                dataBean.setType_name(beanList.get(postion).getType_name());
                dataBean.setVolume_suffix(beanList.get(postion).getVolume_suffix());
                dataBean.setMember_reward(beanList.get(postion).getMember_reward());
                dataBean.setLowest_member_reward(beanList.get(postion).getLowest_member_reward());
                dataBean.setPredict_money(beanList.get(postion).getPredict_money());
                startActivity(new Intent(SearchActivity.this, GoodsMsgActivity.class).putExtra("intent_msg_bean", dataBean));
            }

            @Override
            public void onLoadMoreClick() {
                // Same guard and page step as the scroll listener, run when the adapter reports a
                // load-more click.
                if (searchCommodityAdapter.getLoadState() == searchCommodityAdapter.LOADING_COMPLETE) {
                    //加载更多
                    searchCommodityAdapter.setLoadState(searchCommodityAdapter.LOADING);
                    nowPage = nowPage + 1;
                    searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
                }
            }
        });
        multiStateViewSearchSort.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Both retry paths restart from page 1 and show the loading state while they wait.
                multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_LOADING);
                multiState = true;
                nowPage = 1;
                searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_LOADING);
                multiState = true;
                nowPage = 1;
                searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
            }
        });
        pullDownRefreshSearchSort.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down may only start when the result list is scrolled to its top, checked on
                // recyclerViewSearchSort rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewSearchSort, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads page 1 with the current keyword, source and sort; getSearchGoods
                // or showError ends it through getCloseRefresh.
                multiState = true;
                nowPage = 1;
                searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
            }
        });

    }

    /**
     * 实现OnClickListener接口方法
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Set only by the cases that open another screen; if it stays null, nothing is started
        // after the switch.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.imageView_dialog_taokouling_commodity_close:
                popupWindow_taokouling.dismiss();
                SystemUtils.clearClipboard();
                break;
            //领取优惠券按钮
            case R.id.linearLayout_dialog_taokouling_commodity_receive:
                popupWindow_taokouling.dismiss();
                // Taking the coupon requires getCheckLogin to pass; otherwise intent stays null
                // and the only effect is the closed popup.
                if (getCheckLogin(this)) {
                    SystemUtils.clearClipboard();
                    if (parsePasswordBean == null) {
                        return;
                    }
                    // Sends the same extras as the view-more button plus "intent_msg_share".
                    intent = new Intent(this, GoodsMsgActivity.class).putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean())).putExtra("intent_msg_share", true).putExtra("intent_msg_type", true);
                }
                break;
            //搜索按钮
            case R.id.textView_common_header_right:
                //隐藏键盘
                SystemUtils.hideKeyboard(this, editTextSearchKeyword);
                // A button search always starts over at page 1 and follows the same first-search
                // rule as the keyboard path in getEditFocusStyle.
                nowPage = 1;
                getSearch(searchKeyword);
                if (firstBool) {
                    multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
                } else {
                    searchCommodityPresenter.getSearchGoods(true, searchKeyword, nowPage, mall_type, sort, youquan);
                }
                firstBool = false;
                break;
            //剪贴板取消按钮
            case R.id.textView_dialog_shearplate_canel:
                popupWindow_shearplate.dismiss();
                SystemUtils.clearClipboard();
                break;
            //剪贴板搜索按钮
            case R.id.textView_dialog_shearplate_search:
                popupWindow_shearplate.dismiss();
                SystemUtils.clearClipboard();
                // Reopens this screen as an immediate search for the clipboard text kept in
                // shearplateContent.
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra(SearchActivity.INTENT_MSG_SEARCH_NOW, true);
                intent.putExtra(SearchActivity.INTENT_MSG_SEARCH_KEYWORD, shearplateContent);
                break;
            //查看更多按钮
            case R.id.textView_dialog_taokouling_commodity_searchmore:
                popupWindow_taokouling.dismiss();
                SystemUtils.clearClipboard();
                if (parsePasswordBean == null) {
                    return;
                }
                intent = new Intent(this, GoodsMsgActivity.class).putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean())).putExtra("intent_msg_type", true);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick({R.id.imageView_search_keyword_clear, R.id.textVie_search_keyword_history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清除输入框文字
            case R.id.imageView_search_keyword_clear:
                imageViewSearchKeywordClear.setVisibility(View.GONE);
                editTextSearchKeyword.setText("");
                // Resetting to searchDefault means a search right after clearing uses the keyword
                // passed in, not an empty one.
                searchKeyword = searchDefault;
                break;
            //清除历史搜索记录
            case R.id.textVie_search_keyword_history_delete:
                flowLayoutSearchKeywordHistory.setVisibility(View.GONE);
                textViewSearchKeywordNull.setVisibility(View.VISIBLE);
                //删除所有历史记录
                SearchKeywordHistoryDBManager.deleteAll();
                keywordHistoryFlowList.clear();
                keywordHistoryFlowList = new ArrayList<>();
                flowLayoutSearchKeywordHistory.removeAllViews();
                break;
        }
    }

    /**
     * Handles each successful reply. The page number comes from the reply rather than from
     * nowPage, so page 1 replaces the list and later pages append to it. Example: with 20 items
     * shown, a page-2 reply of 20 more gives 40 items and LOADING_COMPLETE. An empty reply sets
     * LOADING_END and, on page 1, shows the empty view.
     */
    @Override
    public void getSearchGoods(Home_SearchGoodsBean searchGoodsBean) {
        //设置按钮样式文字
        setHeaderRight(getResources().getString(R.string.string_app_search), this);
        //隐藏加载框
        hideLoading();
        //设置弹框效果
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //结束下拉刷新
        pullDownRefreshSearchSort.getCloseRefresh(SearchActivity.this);
        if (searchGoodsBean.getData().getList().size() > 0) {
            //设置显示界面
            multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            //当前页
            nowPage = searchGoodsBean.getData().getPage();
            // Page 1 starts a new list object, which is then handed to the adapter again below.
            if (nowPage == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
            }
            beanList.addAll(searchGoodsBean.getData().getList());
            searchCommodityAdapter.setList(beanList);
            // A new page 1 may page on, even after an earlier search reached its end.
            if (searchCommodityAdapter.getLoadState() == searchCommodityAdapter.LOADING || nowPage == 1) {
                searchCommodityAdapter.setLoadState(searchCommodityAdapter.LOADING_COMPLETE);
            }
        } else {
            //没有更多数据
            searchCommodityAdapter.setLoadState(searchCommodityAdapter.LOADING_END);
            // An empty later page keeps the results already shown and only stops further loading.
            if (nowPage == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
                multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    /**
     * 获取淘口令密码信息
     *
     * @param parsePasswordBean 淘口令密码信息
     */
    @Override
    public void getParsePassword(Home_ParsePasswordBean parsePasswordBean) {
        // A reply without data is dropped; the popup stays hidden and parsePasswordBean keeps its
        // earlier value.
        if (parsePasswordBean.getData() == null) {
            return;
        }
        Home_ParsePasswordBean.DataBean dataBean = parsePasswordBean.getData();
        this.parsePasswordBean = dataBean;
        //显示弹框
        popupWindow_taokouling.showAtLocation(editTextSearchKeyword, Gravity.CENTER, 0, 0);
        /*-----------加载圆角图片--------------*/
        Glide.with(this).load(dataBean.getPict_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, (int) DensityUtil.px2dp(this, getResources().getDimension(R.dimen.x12)))))
                .into(imageViewDialogTaokoulingCommodity);
        //昵称
        if (dataBean.getTitle().length() > 21) {
            // Titles longer than 21 characters show their first 21 plus "...", so a 30-character
            // title shows 24 characters.
            String subStr = dataBean.getTitle().substring(0, 21);
            textViewDialogTaokoulingCommodityNickname.setText(subStr + "...");
        } else {
            textViewDialogTaokoulingCommodityNickname.setText(dataBean.getTitle());
        }
        //现价
        textViewDialogTaokoulingCommodityPrice.setText(dataBean.getQuanhou_jiage());
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on in
        // the next line.
        textViewDialogTaokoulingCommodityTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textViewDialogTaokoulingCommodityTianmaoPrice.getPaint().setAntiAlias(true);//抗锯齿
        textViewDialogTaokoulingCommodityTianmaoPrice.setText("￥" + dataBean.getSize());
        //优惠券
        linearLayoutDialogTaokoulingCommodityQuan.setVisibility(CustomRegex.getMoney(dataBean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
        textViewDialogTaokoulingCommodityQuan.setText(dataBean.getCoupon_info_money() + "元");
        String tFanliFormat = getResources().getString(R.string.string_app_home_goods_fanli);
        String tFanli = String.format(tFanliFormat, dataBean.getTkfee3());
        // The tkfee3 line is hidden when CustomRegex.getMoney reads the value as zero or less; the
        // coupon row above uses the same rule on the coupon money.
        textViewDialogTaokoulingCommodityFanli.setVisibility(CustomRegex.getMoney(dataBean.getTkfee3()) > 0 ? View.VISIBLE : View.GONE);
        textViewDialogTaokoulingCommodityFanli.setText(tFanli);
        //店铺头像
        Glide.with(this).load(dataBean.getShopIcon()).apply(CustomConstant.options_shop_head_icon)
                .transition(CustomConstant.drawableTransitionOptions).into(imageViewDialogTaokoulingCommodityShop);
        textViewDialogTaokoulingCommodityShopName.setText(dataBean.getShop_title());
        //设置弹框效果
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 检测淘口令密码错误
     */
    @Override
    public void errorCheck(String value) {
        // A screen that closed before the reply has no window left to show the popup in.
        if (isFinishing()) {
            return;
        }
        // Shows the text that failed to parse in the clipboard popup and keeps it in
        // shearplateContent for that popup's search button.
        textViewDialogShearplateContent.setText(value);
        shearplateContent = value;
        //消除口令弹窗
        popupWindow_taokouling.dismiss();
        //显示剪贴板弹窗
        popupWindow_shearplate.showAtLocation(tablayoutSearchSort, Gravity.CENTER, 0, 0);
        //设置弹框效果
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /*--------------------------------------------------功能逻辑-------------------------------------------------*/

    /**
     * 初始化排序视图
     */
    private void initSortView() {
        boolSelected = new boolean[3];
        textviewSelected = new TextView[3];
        imageviewSelected = new ImageView[3];
        // Tabs are cleared first so the bar holds exactly four: the text-only "all" tab and three
        // inflated views with arrows.
        tablayoutSearchSort.removeAllTabs();
        //全部
        tablayoutSearchSort.addTab(tablayoutSearchSort.newTab().setText(getResources().getString(R.string.string_app_search_sort_all)));
        View view1 = LayoutInflater.from(this).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelected[0] = (TextView) view1.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelected[0] = (ImageView) view1.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelected[0].setText(getResources().getString(R.string.string_app_search_sort_sales_volume));
        boolSelected[0] = false;
        View view2 = LayoutInflater.from(this).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelected[1] = (TextView) view2.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelected[1] = (ImageView) view2.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelected[1].setText(getResources().getString(R.string.string_app_search_sort_commission));
        boolSelected[1] = false;
        View view3 = LayoutInflater.from(this).inflate(R.layout.module_tablayout_item_selected, null);
        textviewSelected[2] = (TextView) view3.findViewById(R.id.textView_tablayout_item_selected);
        imageviewSelected[2] = (ImageView) view3.findViewById(R.id.imageView_tablayout_item_selected);
        textviewSelected[2].setText(getResources().getString(R.string.string_app_search_sort_price));
        boolSelected[2] = false;
        tablayoutSearchSort.addTab(tablayoutSearchSort.newTab().setCustomView(view1));
        tablayoutSearchSort.addTab(tablayoutSearchSort.newTab().setCustomView(view2));
        tablayoutSearchSort.addTab(tablayoutSearchSort.newTab().setCustomView(view3));
        // Tab 0 is selected before the listener is attached, so building the bar sends no request;
        // the presenter does not exist yet at this point.
        tablayoutSearchSort.getTabAt(0).select();
        tablayoutSearchSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab is reset to the default colour and arrow, so at most one sort tab
                // shows as active.
                for (int i = 0; i < 3; i++) {
                    boolSelected[i] = false;
                    textviewSelected[i].setTextColor(getResources().getColor(R.color.color_app_333));
                    imageviewSelected[i].setImageResource(R.drawable.search_btn_picker_def);
                }
                // Tab 0 has no arrow, so only tabs 1 to 3 are marked.
                if (tab.getPosition() != 0) {
                    int i = tab.getPosition() - 1;
                    // After the reset boolSelected is false, so a fresh selection always sets it
                    // to true along with the up arrow.
                    boolSelected[i] = !boolSelected[i];
                    textviewSelected[i].setTextColor(getResources().getColor(R.color.color_app_text));
                    imageviewSelected[i].setImageResource(R.drawable.search_btn_picker_up);
                }
                // Codes by tab for sources other than "pdd": 0 "new", 1 "total_sale_num_asc", 2
                // "tkfee_desc", 3 "price_asc_desc"; for "pdd" they are "0", "6", "14" and "4".
                switch (tab.getPosition()) {
                    //全部
                    case 0:
                        if (mall_type == "pdd") {
                            sort = "0";
                        } else {
                            sort = "new";
                        }
                        break;
                    //销量
                    case 1:
                        if (mall_type == "pdd") {
                            sort = "6";
                        } else {
                            sort = "total_sale_num_asc";
                        }
                        break;
                    case 2:
                        if (mall_type == "pdd") {
                            sort = "14";
                        } else {
                            sort = "tkfee_desc";
                        }
                        break;
                    case 3:
                        if (mall_type == "pdd") {
                            sort = "4";
                        } else {
                            sort = "price_asc_desc";
                        }
                        break;
                }
                // Any change of sort reloads the list from page 1.
                nowPage = 1;
                searchCommodityPresenter.getSearchGoods(true, searchKeyword, nowPage, mall_type, sort, youquan);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting tab 0 does nothing; tabs 1 to 3 flip their direction.
                if (tab.getPosition() == 0) {
                    return;
                }
                //切换升序和降序
                int i = tab.getPosition() - 1;
                // Example: selecting tab 1 gives true and "total_sale_num_asc"; a reselect gives
                // false, the down arrow and "total_sale_num_desc"; another reselect returns to
                // both starting values.
                boolSelected[i] = !boolSelected[i];
                if (boolSelected[i]) {
                    imageviewSelected[i].setImageResource(R.drawable.search_btn_picker_up);
                } else {
                    imageviewSelected[i].setImageResource(R.drawable.search_btn_picker_down);
                }
                //切换排序方式，升序变降序，降序变升序
                sort = getSortSelectChange(sort);
                nowPage = 1;
                searchCommodityPresenter.getSearchGoods(true, searchKeyword, nowPage, mall_type, sort, youquan);
            }
        });
    }

    /**
     * 获取焦点时候样式
     */
    private void getEditFocusStyle() {
        EditTextChangeListener textChangeListener = new EditTextChangeListener();
        textChangeListener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String after) {
                // Typed text is trimmed; the clear icon shows only for non-empty text, and an
                // empty box makes searchKeyword fall back to searchDefault. Example: "  shoes "
                // gives "shoes", and "   " gives searchDefault.
                searchKeyword = editTextSearchKeyword.getText().toString().trim();
                imageViewSearchKeywordClear.setVisibility(JudgeDataIsEmpty.getString(searchKeyword) ? View.VISIBLE : View.GONE);
                searchKeyword = JudgeDataIsEmpty.getString(searchKeyword) ? searchKeyword : searchDefault;
            }
        });
        editTextSearchKeyword.addTextChangedListener(textChangeListener);
        editTextSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send or done action, or a hardware Enter key down; the matching
                // key-up event fails the action check, so one key press searches once.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Nothing happens when both the input and the default are empty. A new search
                    // starts at page 1, as the search button's does.
                    if (JudgeDataIsEmpty.getString(searchKeyword)) {
                        nowPage = 1;
                        getSearch(searchKeyword);
                        if (firstBool) {
                            multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_LOADING);
                            searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
                        } else {
                            searchCommodityPresenter.getSearchGoods(true, searchKeyword, nowPage, mall_type, sort, youquan);
                        }
                        firstBool = false;
                    }
                }
                // Returning false lets the system also handle the action, such as its default
                // handling for the done action.
                return false;
            }
        });
    }

    /**
     * 搜索按键
     *
     * @param searchKeyword 搜索关键字
     */
    public void getSearch(String searchKeyword) {
        // Every existing row for this keyword is deleted before one new row is inserted, so a
        // keyword is stored once however often it is searched.
        List<SearchKeywordHistoryEntity> keywordHistoryList = SearchKeywordHistoryDBManager.queryKeyword(searchKeyword);
        //如果存在删除在添加
        for (SearchKeywordHistoryEntity entity1 : keywordHistoryList) {
            SearchKeywordHistoryDBManager.delete(entity1);
        }
        //添加搜索记录
        SearchKeywordHistoryDBManager.insert(new SearchKeywordHistoryEntity(searchKeyword));
        // The flow layout is emptied before initKeywordHistory refills it; without this, each
        // search would add all the tags again.
        keywordHistoryFlowList.clear();
        keywordHistoryFlowList = new ArrayList<>();
        flowLayoutSearchKeywordHistory.removeAllViews();
        //如果是默认搜索内容，则默认文字显示输入框中以及清除按钮
        if (this.searchKeyword == searchDefault) {
            editTextSearchKeyword.setText(searchDefault);
            imageViewSearchKeywordClear.setVisibility(View.VISIBLE);
        }
        //初始化关键字历史记录
        initKeywordHistory();
        // Hiding the history panel is what lets getSearchTypeSelect send requests on later source
        // tab changes.
        linearLayoutSearchKeyword.setVisibility(View.GONE);
    }

    /**
     * 初始化关键字历史记录
     */
    public void initKeywordHistory() {
        // One listener serves every tag; the full keyword is read from the view's tag, not from
        // its shown and possibly shortened text.
        historyKeywordClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSearch((String) view.getTag());
                //显示查询关键字和刷新数据
                editTextSearchKeyword.setText((String) view.getTag());
                // setText runs before this request so that the text watcher from getEditFocusStyle
                // can update searchKeyword first.
                searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
            }
        };
        keywordHistoryList = SearchKeywordHistoryDBManager.queryAll();
        // booll is true when at least one keyword is stored; it turns the flow layout on and the
        // empty-history text off.
        boolean booll = JudgeDataIsEmpty.getList(keywordHistoryList);
        textViewSearchKeywordNull.setVisibility(booll ? View.GONE : View.VISIBLE);
        flowLayoutSearchKeywordHistory.setVisibility(booll ? View.VISIBLE : View.GONE);
        if (JudgeDataIsEmpty.getList(keywordHistoryList)) {
            // At most ten keywords are shown, in the order queryAll returns them; for example, 14
            // stored rows give 10 tags.
            int length = keywordHistoryList.size() <= 10 ? keywordHistoryList.size() : 10;
            for (int i = 0; i < length; i++) {
                TextView textKeyword = new TextView(this);
                initFlowTextView(textKeyword);
                if (keywordHistoryList.get(i).getKeyword().length() > 25) {
                    // Keywords longer than 25 characters show their first 25 plus "..."; the tag
                    // keeps the whole keyword for the click listener.
                    textKeyword.setText(keywordHistoryList.get(i).getKeyword().substring(0, 25) + "...");
                } else {
                    textKeyword.setText(keywordHistoryList.get(i).getKeyword());
                }
                textKeyword.setTag(keywordHistoryList.get(i).getKeyword());
                textKeyword.setOnClickListener(historyKeywordClickListener);
                keywordHistoryFlowList.add(textKeyword);
                flowLayoutSearchKeywordHistory.addView(textKeyword);
            }
        }
    }

    /**
     * 初始化历史记录文字
     *
     * @param textView 历史记录文字控件
     */
    private void initFlowTextView(TextView textView) {
        // All sizes come from dimension resources in pixels, and the text size is set with
        // COMPLEX_UNIT_PX so that pixel value is used as it is.
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_search_history_keyword_btn);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置右边距
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.x36);
        //设置下边距
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.y24);
        //设置高度
        layoutParams.height = (int) getResources().getDimension(R.dimen.y64);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.x24));
        textView.setTextColor(getResources().getColor(R.color.color_app_7d7d7d));
        textView.setPadding((int) getResources().getDimension(R.dimen.x38), 0, (int) getResources().getDimension(R.dimen.x38), 0);
    }

    /**
     * 设置选择搜索分类
     */
    private void initSearchShopType() {
        // Adds three tabs in this order, so tab positions 0, 1 and 2 match selectType and the
        // cases in getSearchTypeSelect.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.string_app_tb));
        list.add(getResources().getString(R.string.string_app_tm));
        list.add(getResources().getString(R.string.string_app_pdd));
        for (int i = 0; i < list.size(); i++) {
            tablayoutSearchType.addTab(tablayoutSearchType.newTab().setText(list.get(i)));
        }
        tablayoutSearchType.getTabAt(0).select();
        tablayoutSearchType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSearchTypeSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is selected before the listener exists, so no select event reaches
        // getSearchTypeSelect for selectType 0; it is called directly here instead.
        if (selectType == 0) {
            getSearchTypeSelect(0);
        }
    }

    /**
     * 选择搜索类型
     *
     * @param position 选择分类
     */
    private void getSearchTypeSelect(int position) {
        // With the history panel hidden, results are on screen, so the source changes, sort resets
        // to its tab-0 code and page 1 is requested. With the panel visible, nothing is requested:
        // only mall_type, the source label and the hint change, ready for the first search.
        if (linearLayoutSearchKeyword.getVisibility() == View.GONE) {
            nowPage = 1;
            switch (position) {
                //淘宝
                case 0:
                    mall_type = "";
                    break;
                //天猫
                case 1:
                    mall_type = "tmall";
                    break;
                //拼多多
                case 2:
                    mall_type = "pdd";
                    break;
            }
            // Gives "0" for "pdd" and "new" otherwise, the same codes as sort tab 0.
            sort = mall_type == "pdd" ? "0" : "new";
            // Selecting sort tab 0 sends a request of its own only when another sort tab was
            // selected; the call below always runs.
            tablayoutSearchSort.getTabAt(0).select();
            multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_LOADING);
            searchCommodityPresenter.getSearchGoods(false, searchKeyword, nowPage, mall_type, sort, youquan);
        } else if (linearLayoutSearchKeyword.getVisibility() == View.VISIBLE)//搜索框显示才可以
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textViewSearchSource.getLayoutParams();
            switch (position) {
                //淘宝
                case 0:
                    mall_type = "";
                    imageViewSearchSource.setImageResource(R.drawable.search_taobao_logo);
                    textViewSearchSource.setText(String.format(getResources().getString(R.string.string_app_search_hint_1), getResources().getString(R.string.string_app_tb)));
                    textViewSearchKeywordHint.setText(String.format(getResources().getString(R.string.string_app_search_hint), getResources().getString(R.string.string_app_tb)));
                    // The label's end margin is x86 for tabs 0 and 1 and x74 for tab 2.
                    layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.x86));
                    break;
                //天猫
                case 1:
                    mall_type = "tmall";
                    imageViewSearchSource.setImageResource(R.drawable.search_tianmao_logo);
                    textViewSearchSource.setText(String.format(getResources().getString(R.string.string_app_search_hint_1), getResources().getString(R.string.string_app_tm)));
                    textViewSearchKeywordHint.setText(String.format(getResources().getString(R.string.string_app_search_hint), getResources().getString(R.string.string_app_tm)));
                    layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.x86));
                    break;
                //拼多多
                case 2:
                    Logger.d("测试商品来源");
                    mall_type = "pdd";
                    imageViewSearchSource.setImageResource(R.drawable.search_pinduoduo_logo);
                    textViewSearchSource.setText(String.format(getResources().getString(R.string.string_app_search_hint_1), getResources().getString(R.string.string_app_pdd)));
                    textViewSearchKeywordHint.setText(String.format(getResources().getString(R.string.string_app_search_hint), getResources().getString(R.string.string_app_pdd)));
                    layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.x74));
                    break;
            }
            textViewSearchSource.setLayoutParams(layoutParams);
        }
    }

    /**
     * 排序分类逻辑（默认排序选择取反,升序变降序，降序变升序）
     *
     * @param sort 排序方式
     * @return 返回排序方式
     */
    private String getSortSelectChange(String sort) {
        // Flips a sort code between its descending and ascending form, accepting either source's
        // codes and returning the code for the current mall_type. Example: "price_asc_desc"
        // becomes "price_asc" for other sources, and "4" becomes "3" for "pdd". Codes not listed,
        // such as "new" or "0", come back unchanged.
        switch (sort) {
            //总销量降序变成升序
            case "total_sale_num_desc":
            case "5":
                sort = mall_type == "pdd" ? "6" : "total_sale_num_asc";
                break;
            //总销量升序变成降序
            case "total_sale_num_asc":
            case "6":
                sort = mall_type == "pdd" ? "5" : "total_sale_num_desc";
                break;
            //价格降序变成升序
            case "price_asc_desc":
            case "4":
                sort = mall_type == "pdd" ? "3" : "price_asc";
                break;
            //价格升序变成降序
            case "price_asc":
            case "3":
                sort = mall_type == "pdd" ? "4" : "price_asc_desc";
                break;
            case "tkfee_desc":
            case "14":
                sort = mall_type == "pdd" ? "13" : "tkfee_asc";
                break;
            case "tkfee_asc":
            case "13":
                sort = mall_type == "pdd" ? "14" : "tkfee_desc";
                break;
        }
        return sort;
    }

    /*--------------------------------------------------生命周期-------------------------------------------------*/

    /**
     * 界面重新启动
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on each return to this screen, after onPause has called SystemUtils.clearClipboard.
        checkShearPlate(this);
    }

    /**
     * 检测是淘口令密码
     *
     * @param isPassword   是否是淘口令密码
     * @param shearContent 剪贴板内容
     */
    @Override
    public void getCheck(boolean isPassword, String shearContent) {
        // Password text is handed to the presenter for parsing; any other text is shown in the
        // clipboard popup after a one-second delay.
        if (isPassword) {
            searchCommodityPresenter.getParsePassword(shearContent);
        } else {
            textViewDialogShearplateContent.setText(shearContent);
            shearplateContent = shearContent;
            // A one-shot Timer waits 1000 ms on its own thread and cancels itself in run so that
            // thread ends; runOnUiThread then moves the popup work to the main thread, where views
            // must be touched.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A screen that closed during the wait has no window left to show it in.
                            if (isFinishing()) {
                                return;
                            }
                            // The other popups are closed first so the clipboard popup is the only
                            // one on screen.
                            popupWindow_taokouling.dismiss();
                            popupWindow_query.dismiss();
                            popupWindow_authentication.dismiss();
                            //显示剪贴板弹窗
                            popupWindow_shearplate.showAtLocation(tablayoutSearchSort, Gravity.CENTER, 0, 0);
                        }
                    });
                }
            }, 1 * 1000);
        }
    }

    /**
     * 界面暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        SystemUtils.clearClipboard();
    }

    /**
     * 活动销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SystemUtils.clearClipboard();
    }

    /*--------------------------------------------------其它-------------------------------------------------*/
    private Home_GoodsBean.DataBean.ListBean getInitGoodBean(Home_GoodsBean.DataBean.ListBean listBean) {
        // Fills the given bean from parsePasswordBean, which both callers check for null first.
        // Unlike the result-click copy it sets predict_text and leaves user_type_logo, type_name
        // and volume_suffix unset; user_type must parse as an int.
        listBean.setTao_id(parsePasswordBean.getTao_id());
        listBean.setTitle(parsePasswordBean.getTitle());
        listBean.setTao_title(parsePasswordBean.getTao_title());
        listBean.setUser_type(Integer.parseInt(parsePasswordBean.getUser_type()));
        listBean.setSize(parsePasswordBean.getSize());
        listBean.setQuanhou_jiage(parsePasswordBean.getQuanhou_jiage());
        listBean.setCoupon_info_money(parsePasswordBean.getCoupon_info_money());
        listBean.setVolume("" + parsePasswordBean.getVolume());
        listBean.setTkfee3(parsePasswordBean.getTkfee3());
        listBean.setShop_title(parsePasswordBean.getShop_title());
        listBean.setPict_url(parsePasswordBean.getPict_url());
        listBean.setSmall_images(parsePasswordBean.getSmall_images());
        listBean.setZhibo_url(parsePasswordBean.getZhibo_url());
        listBean.setCoupon_info(parsePasswordBean.getCoupon_info());
        listBean.setCoupon_end_time(parsePasswordBean.getCoupon_end_time());
        listBean.setMember_reward(parsePasswordBean.getMember_reward());
        listBean.setLowest_member_reward(parsePasswordBean.getLowest_member_reward());
        listBean.setPredict_money(parsePasswordBean.getPredict_money());
        listBean.setPredict_text(parsePasswordBean.getPredict_text());
        return listBean;
    }
    /*-----------------------------------------------实现接口检查接口-------------------------------------------------*/

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // bool picks the success or failure icon shown together with msg.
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
        // A failed first page replaces the list with view state 1. A failed later page steps the
        // page back, keeps the shown results, ends the refresh and shows the message as a toast.
        if (nowPage == 1) {
            pullDownRefreshSearchSort.getCloseRefresh(SearchActivity.this);
            hideLoading(false, getResources().getString(R.string.string_app_http_error));
            multiStateViewSearchSort.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            // The page is stepped back only while a load-more is in flight, so the next scroll
            // asks for the same page again. Example: a failed page 3 leaves nowPage at 2 and the
            // state at LOADING_COMPLETE.
            if (searchCommodityAdapter.getLoadState() == searchCommodityAdapter.LOADING) {
                nowPage = nowPage - 1;
                searchCommodityAdapter.setLoadState(searchCommodityAdapter.LOADING_COMPLETE);
            }
            pullDownRefreshSearchSort.getCloseRefresh(SearchActivity.this);
            CustomToast.showLong(msg);
        }
    }

}
