/*
 * Lists goods page by page for a live room, lets the user toggle goods into a selection, and
 * submits the selected ids to be added to the room. onCreate binds the views, then initBase stores
 * the launching intent that initView reads the room id, alias and group from. All loading goes
 * through LiveGoodsPresenter, which reports back through getLiveGoods, addLiveGood and showError.
 * now_page and boolMultiState are shared by every request path: now_page is the page last
 * requested or confirmed, and boolMultiState marks list loads so showError knows whether to show
 * the error state or roll back the page.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_AddGoodBean;
import com.cn.quadelia.bean.Live_GoodListBean;
import com.cn.quadelia.presenter.LiveGoodsPresenter;
import com.cn.quadelia.presenter.impl.LiveGoodsPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.LiveGoodsAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveGoodsView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsActivity extends BaseActivity implements LiveGoodsView{


    private static final String TAG = LiveProfitActivity.class.getSimpleName();
    public static final String INTENT_MSG_ROOM_ID="intent_msg_room_id";
    public static final String INTENT_MSG_ROOM_ALIAS="intent_msg_room_alias";
    public static final String INTENT_MSG_ROOM_GROUP="intent_msg_room_group";
    public static final String INTENT_MSG_REFRSH="intent_msg_refresh";
    MultiStateView multiStateViewLiveGoods;
    RecyclerView recyclerViewLiveGoods;
    PullDownRefreshFrameLayout pullDownRefreshLiveGoods;
    TextView textViewLiveGoodsSelectNum;
    TextView textViewLiveGoodsSelectQuery;


    private Intent intent;
    private int now_page;
    private LiveGoodsPresenter liveGoodsPresenter;
    private LiveGoodsAdapter liveGoodsAdapter;
    /**
     * Ids of selected goods as strings, in the order they were picked; the same list goes to the
     * adapter and is counted when adding.
     */
    private List<String> goodsIdsList;
    private List<Live_GoodListBean.DataBean.ListBean> beanList;
    private String mall_type;
    private String goods_ids;
    private String room_id;
    private boolean boolMultiState;
    private String room_alias;
    private String room_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.module_activity_live_goods);
        //绑定布局
        ButterKnife.bind(this);
        //初始化基类
        initBase();
        //初始化布局
        initView();
    }

    @Override
    protected void initBase() {
        // 初始化所有管理类
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();

        setHeaderTitle(R.string.string_app_title_live_goods);
        // The intent is kept here because initView reads the room extras from it, so initBase must
        // run first.
        intent=getIntent();
    }

    @Override
    protected void initView() {


        now_page=1;

        room_id=intent.getStringExtra(INTENT_MSG_ROOM_ID);
        room_alias =intent.getStringExtra(INTENT_MSG_ROOM_ALIAS);
        room_group =intent.getStringExtra(INTENT_MSG_ROOM_GROUP);

        //判断房间id
        if (!JudgeDataIsEmpty.getString(room_id)) room_id="0";
        //判断房间别名
        if (!JudgeDataIsEmpty.getString(room_alias)) room_alias="";
        //判断房间分组
        if (!JudgeDataIsEmpty.getString(room_group)) room_group="";


        multiStateViewLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);

        //设置集合
        goodsIdsList=new ArrayList<>();
        beanList=new ArrayList<>();
        //设置适配器
        liveGoodsAdapter=new LiveGoodsAdapter(this);
        //设置样式
        recyclerViewLiveGoods.setLayoutManager(new LinearLayoutManager(this));
        //加载适配器
        recyclerViewLiveGoods.setAdapter(liveGoodsAdapter);
        //设置presenter
        liveGoodsPresenter=new LiveGoodsPresenterImpl(this,this);
        boolMultiState =true;
        // The loading state set above stays until the first page answers through getLiveGoods or
        // showError.
        liveGoodsPresenter.getLiveGoods(now_page);

        //点击事件


        liveGoodsAdapter.setOnItemClickListener(new LiveGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Ids are compared as strings, so a second tap on the same good removes it; with
                // ["12","7"], a tap on 12 leaves ["7"] and the count label shows 1.
                String goodsId=beanList.get(position).getId()+"";
                //切换商品的选中状态
                if (goodsIdsList.contains(goodsId)){
                    goodsIdsList.remove(goodsId);
                }else{
                    goodsIdsList.add(goodsId);
                }
                textViewLiveGoodsSelectNum.setText("已选"+goodsIdsList.size()+"件");
                liveGoodsAdapter.setSelect(goodsIdsList);
            }

            @Override
            public void onLoadMoreClick() {

                // Load more is allowed only when the adapter reports a completed load, so a tap
                // during loading or after the end requests no further page.
                if (liveGoodsAdapter.getLoadState() == liveGoodsAdapter.LOADING_COMPLETE){

                    now_page=now_page+1;
                    boolMultiState =true;
                    liveGoodsPresenter.getLiveGoods(now_page);
                }
            }
        });

        pullDownRefreshLiveGoods.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewLiveGoods, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新，重新加载第一页
                if (liveGoodsAdapter.getLoadState() == liveGoodsAdapter.LOADING_END) liveGoodsAdapter.setLoadState(liveGoodsAdapter.LOADING_COMPLETE);
                if (liveGoodsAdapter.getLoadState() == liveGoodsAdapter.LOADING_COMPLETE) {
                    now_page =1;
                    boolMultiState =true;
                    liveGoodsPresenter.getLiveGoods(now_page);
                }

            }
        });

        recyclerViewLiveGoods.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (liveGoodsAdapter.getLoadState() == liveGoodsAdapter.LOADING_COMPLETE) {
                    now_page =now_page+1;
                    boolMultiState =true;
                    liveGoodsPresenter.getLiveGoods(now_page);
                }
            }
        });

        multiStateViewLiveGoods.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Both retry paths restart from page 1.
                now_page =1;
                boolMultiState =true;
                liveGoodsPresenter.getLiveGoods(now_page);
            }

            @Override
            public void onNetWorkClick() {
                now_page =1;
                boolMultiState =true;
                liveGoodsPresenter.getLiveGoods(now_page);
            }
        });


    }

    public void onViewClicked() {


        if (!JudgeDataIsEmpty.getList(goodsIdsList)){
            CustomToast.showLong("请选择商品");
            return;
        }

        // Marks the request as not being a list load, so a failure only shows a toast and leaves
        // now_page untouched.
        boolMultiState=false;
        mall_type="mall";
        goods_ids="";
        for (int i = 0; i <goodsIdsList.size() ; i++) {
            // Ids are joined with a trailing comma that the next line cuts off: ["12","7"] becomes
            // "12,7," and then "12,7".
            goods_ids=goods_ids+goodsIdsList.get(i)+",";
        }
        goods_ids=goods_ids.substring(0,goods_ids.length()-1);
        liveGoodsPresenter.addLiveGood(mall_type,goods_ids,room_id,room_alias,room_group);
    }

    @Override
    public void getLiveGoods(Live_GoodListBean bean) {

        pullDownRefreshLiveGoods.getCloseRefresh(this);

        if (bean.getData().getList().size()>0){
            multiStateViewLiveGoods.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The page number the server returns replaces now_page; page 1 replaces the list with
            // a fresh one, and later pages are appended.
            now_page=bean.getData().getPage();
            if (now_page==1){
                beanList.clear();
                beanList=new ArrayList<>();
            }
            beanList.addAll(bean.getData().getList());
            liveGoodsAdapter.setList(beanList);
        }else{
            // An empty page ends paging; on page 1 it also means there are no goods, so the empty
            // state is shown.
            liveGoodsAdapter.setLoadState(liveGoodsAdapter.LOADING_END);
            if (now_page==1){
                beanList.clear();
                beanList=new ArrayList<>();
                multiStateViewLiveGoods.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }

    }

    @Override
    public void addLiveGood(Live_AddGoodBean bean) {
        CustomToast.showLong(bean.getMsg());

        if (bean.getData()!=null){
            CustomSP.putString("app_live_room_alias",bean.getData().getLive_room_alias());

        }
        //获取商品数量
        int goodNum=goodsIdsList.size();
        // Adds this selection's size to the count kept under app_live_room_goods_num, so 3 stored
        // plus 2 selected stores 5.
        goodNum=CustomSP.getInt("app_live_room_goods_num")+goodNum;
        CustomSP.putInt("app_live_room_goods_num",goodNum);

        // The caller receives RESULT_OK with the refresh flag set before this screen closes.
        setResult(RESULT_OK,new Intent().putExtra(INTENT_MSG_REFRSH,true));
        finish();
    }

    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // The flag picks the success or failure icon shown with the message.
        cancel_loading(msg,bool? R.drawable.icon_toast_succeed: R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        update_loading(msg,bool? R.drawable.icon_toast_succeed: R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {

        pullDownRefreshLiveGoods.getCloseRefresh(this);

        // A failed list load of page 1 shows the error state, and anything else shows a toast. A
        // failed load of a later page steps now_page back, so after page 3 fails the next
        // load-more asks for page 3 again.
        if (now_page==1 && boolMultiState){
            multiStateViewLiveGoods.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }else{
            CustomToast.showLong(msg);
            if (boolMultiState && now_page>1) now_page=now_page-1;
        }

    }
}
