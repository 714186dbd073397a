/*
 * Shows a paged, pull-to-refresh list of goods for one category and opens a detail screen when an
 * item is tapped. onCreate binds the views, reads the category type, title and image from the
 * launching Intent, and asks ClassGoodsPresenter for page 1; the presenter answers through
 * getClassGoods or showError. now_page and beanList are shared by every trigger. Pull-down refresh
 * and the error or network retry reset now_page to 1, while scrolling to the end or tapping
 * load-more bumps it, and the callbacks use now_page to decide between replacing and appending the
 * list.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_ClassGoodsBean;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.presenter.ClassGoodsPresenter;
import com.cn.quadelia.presenter.impl.ClassGoodsPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.ClassGoodsAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.ClassGoodsView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassGoodsActivity extends BaseActivity implements ClassGoodsView {

    private static final String TAG = "ClassGoodsActivity";

    RecyclerView recyclerViewClassGoods;
    PullDownRefreshFrameLayout pullDownRefreshClassGoods;
    MultiStateView multiStateViewClassGoods;

    private ClassGoodsAdapter classGoodsAdapter;

    List<Home_ClassGoodsBean.DataBean.ListBean> beanList;

    private Intent intent;
    private String imageSrc;
    private String type;
    private String classify;
    private String title;

    private ClassGoodsPresenter classGoodsPresenter;

    public static final String INTENT_MSG_SEARCH_TYPE = "intent_msg_type";
    public static final String INTENT_MSG_SEARCH_IMAGE = "intent_msg_image";
    public static final String INTENT_MSG_SEARCH_TITLE = "intent_msg_title";

    private int now_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_class_goods);
        // Binding must come before initView, which uses the bound views. initBase must run before
        // initView because it stores the Intent that initView reads.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        intent = getIntent();
    }

    @Override
    protected void initView() {
        title = intent.getStringExtra(ClassGoodsActivity.INTENT_MSG_SEARCH_TITLE);
        setHeaderTitle(title);
        imageSrc = intent.getStringExtra(ClassGoodsActivity.INTENT_MSG_SEARCH_IMAGE);
        type = intent.getStringExtra(ClassGoodsActivity.INTENT_MSG_SEARCH_TYPE);
        // classify is always empty in this screen, so every request filters only by type and page.
        classify = "";
        now_page = 1;
        beanList = new ArrayList<>();
        classGoodsAdapter = new ClassGoodsAdapter(this, imageSrc);
        //线性布局
        LinearLayoutManager managerVertical = new LinearLayoutManager(this);
        recyclerViewClassGoods.setLayoutManager(managerVertical);
        recyclerViewClassGoods.setAdapter(classGoodsAdapter);
        classGoodsPresenter = new ClassGoodsPresenterImpl(this, this);
        //第一次加载
        classGoodsPresenter.getClassGoods(type, now_page, classify);
        //条目点击事件
        classGoodsAdapter.setOnItemClickListener(new ClassGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the tapped row field by field into the bean type that GoodsMsgActivity
                // receives as its intent_msg_bean extra. position indexes beanList, which is the
                // list last handed to the adapter. user_type arrives as a string and must be
                // numeric, or Integer.parseInt throws NumberFormatException.
                Home_GoodsBean.DataBean.ListBean goodsBean = new Home_GoodsBean.DataBean.ListBean();
                goodsBean.setTao_id(beanList.get(position).getTao_id());                            //商品id
                goodsBean.setTitle(beanList.get(position).getTitle());                              //商品标题
                goodsBean.setTao_title(beanList.get(position).getTao_title());                      //淘宝商品标题
                goodsBean.setUser_type(Integer.parseInt(beanList.get(position).getUser_type()));    //是否为天猫商品
                goodsBean.setSize(beanList.get(position).getSize());                                //商品规格重量
                goodsBean.setQuanhou_jiage(beanList.get(position).getQuanhou_jiage());              //优惠券后价格
                goodsBean.setCoupon_info_money(beanList.get(position).getCoupon_info_money());      //优惠券多少元
                goodsBean.setVolume(beanList.get(position).getVolume());                             //月销多少件
                goodsBean.setTkfee3(beanList.get(position).getTkfee3());                            //商品佣金
                goodsBean.setShop_title(beanList.get(position).getShop_title());                    //商品店铺
                goodsBean.setPict_url(beanList.get(position).getPict_url());                        //商品图片
                goodsBean.setSmall_images(beanList.get(position).getSmall_images());                //商品详情轮播图 图集
                goodsBean.setZhibo_url(beanList.get(position).getZhibo_url());                      //淘宝 直播地址
                goodsBean.setCoupon_info(beanList.get(position).getCoupon_info());                  //优惠券使用渠道
                goodsBean.setCoupon_end_time(beanList.get(position).getCoupon_end_time());          //优惠券结束时间
                goodsBean.setUser_type_logo(beanList.get(position).getUser_type_logo());            //天猫/淘宝logo
                goodsBean.setType_name(beanList.get(position).getType_name());                      //商品类别
                goodsBean.setVolume_suffix(beanList.get(position).getVolume_suffix());              //月销量后拼后缀
                goodsBean.setMember_reward(beanList.get(position).getMember_reward());              //会员自己分享赚钱
                goodsBean.setLowest_member_reward(beanList.get(position).getLowest_member_reward());//保底赚钱金额
                goodsBean.setPredict_money(beanList.get(position).getPredict_money());              //预估多少钱

                startActivity(new Intent(ClassGoodsActivity.this, GoodsMsgActivity.class)
                        .putExtra("intent_msg_bean", goodsBean));
            }

            @Override
            public void onLoadMoreClick() {
                // A new page is requested only while the adapter reports LOADING_COMPLETE, so taps
                // in any other load state do nothing.
                if (classGoodsAdapter.getLoadState() == classGoodsAdapter.LOADING_COMPLETE) {
                    // The page is bumped before the request. A failed request steps now_page back
                    // in showError.
                    now_page++;
                    classGoodsPresenter.getClassGoods(type, now_page, classify);
                }
            }
        });

        // Scrolling to the end of the list takes the same path as tapping load-more, under the
        // same LOADING_COMPLETE guard.
        recyclerViewClassGoods.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (classGoodsAdapter.getLoadState() == classGoodsAdapter.LOADING_COMPLETE) {
                    now_page++;
                    classGoodsPresenter.getClassGoods(type, now_page, classify);
                }
            }
        });
        multiStateViewClassGoods.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Retrying from the error or no-network view restarts at page 1, so a successful
                // reply replaces beanList instead of appending to it.
                now_page = 1;
                classGoodsPresenter.getClassGoods(type, now_page, classify);
            }

            @Override
            public void onNetWorkClick() {
                now_page = 1;
                classGoodsPresenter.getClassGoods(type, now_page, classify);
            }
        });
        pullDownRefreshClassGoods.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull gesture is allowed only when the RecyclerView itself cannot scroll
                // further up, meaning the list is at its top. The content view the frame passes in
                // is not used.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewClassGoods, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新数据
                now_page = 1;
                classGoodsPresenter.getClassGoods(type, now_page, classify);
            }
        });
    }

    @Override
    public void getClassGoods(Home_ClassGoodsBean classGoodsBean) {
        // The refresh header is closed first because this callback also answers pull-down
        // refreshes.
        pullDownRefreshClassGoods.getCloseRefresh(this);
        // now_page is overwritten with the page the server reports, so the server decides what the
        // next load-more asks for. Example: beanList holds 10 rows from page 1, a load-more sends
        // page 2, the reply carries page 2 with 10 rows, and beanList grows to 20. A reply for
        // page 1 instead drops the old rows and starts a fresh list.
        if (classGoodsBean.getData().getList().size() > 0) {
            multiStateViewClassGoods.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            now_page = classGoodsBean.getData().getPage();
            if (now_page == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
            }
            beanList.addAll(classGoodsBean.getData().getList());
            // The whole accumulated list is passed to the adapter on every page.
            classGoodsAdapter.setList(beanList);
        } else {
            // An empty page marks the adapter as at its end, so the LOADING_COMPLETE checks stop
            // passing while it stays in that state. Only an empty first page also clears the rows
            // and switches to the empty view.
            classGoodsAdapter.setLoadState(classGoodsAdapter.LOADING_END);
            if (now_page == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
                multiStateViewClassGoods.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void showLoading(int stringId) {
        show_Loading(stringId);
    }

    @Override
    public void hideLoading(boolean state, String message) {
        // state picks the success or failure icon that is shown with the message when the loading
        // indicator is dismissed.
        cancel_loading(message, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean state, String message) {
        update_loading(message, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        // A failed first page replaces the screen with the error view, whose click listeners retry
        // page 1. A failed later page undoes the load-more increment so the next attempt asks for
        // the same page again. For example, if page 3 fails, now_page returns to 2. The rows
        // already shown are kept and only a toast appears.
        if (now_page == 1) {
            pullDownRefreshClassGoods.getCloseRefresh(this);
            multiStateViewClassGoods.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            now_page--;
            pullDownRefreshClassGoods.getCloseRefresh(this);
            CustomToast.showLong(error);
        }
    }
}
