/*
 * Drives the anchor's side of a live broadcast: camera preview and stream pushing through
 * TXLivePusher, an optional location step, the room's goods list, group chat and an end-of-stream
 * summary. The start button runs a countdown that ends by calling livePushPresenter.getLogin. The
 * view callbacks then chain: getLogin stores the IM credentials and requests createdLive, whose
 * push URL starts the pusher. The push-begin event switches to the live views and requests
 * getStartlive, whose IM room id is used to log in and join the chat group. Ending goes through
 * the quit popup to getFinishLive, whose callback stops pushing and fills the summary.
 */
package com.cn.quadelia.view.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Live_CreatedLiveBean;
import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PositionBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.bean.Live_StartliveBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.LivePushPresenter;
import com.cn.quadelia.presenter.impl.LivePushPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.LiveSelectGoodsAdapter;
import com.cn.quadelia.view.adapter.TCChatMsgListAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LivePushView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.live.im.IMMessageMgr;
import com.cn.quadelia.view.live.im.IMMessageMgr.CommonJson;
import com.cn.quadelia.view.live.im.IMMessageMgr.CommonJson.ContentBean;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.StrokeTextView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.permission.AndPermission;

import butterknife.BindView;
import butterknife.OnClick;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主播直播间
 */
public class LivePushActivity extends BaseActivity implements LivePushView, AMapLocationListener, ITXLivePushListener, IMMessageMgr.IMMessageListener {
    private static final String TAG = LivePushActivity.class.getSimpleName();

    /**
     * 视图控件
     */
    @BindView(R.id.videoView_live_push)
    TXCloudVideoView videoViewLivePush;
    @BindView(R.id.imageView_live_push_use_msg_head_icon)
    ImageView imageViewLivePushUseMsgHeadIcon;
    @BindView(R.id.textView_live_push_use_msg_nickname)
    TextView textViewLivePushUseMsgNickname;
    @BindView(R.id.textView_live_push_use_msg_remarks)
    TextView textViewLivePushUseMsgRemarks;
    @BindView(R.id.relativeLayout_live_push_use_msg)
    RelativeLayout relativeLayoutLivePushUseMsg;
    @BindView(R.id.imageView_live_push_close)
    ImageView imageViewLivePushClose;
    @BindView(R.id.textView_live_push_start)
    TextView textViewLivePushStart;
    @BindView(R.id.linearLayout_live_push_lens_rotation)
    LinearLayout linearLayoutLivePushLensRotation;
    @BindView(R.id.textView_live_push_count_down)
    TextView textViewLivePushCountDown;
    @BindView(R.id.relativeLayout_live_push_prepare)
    RelativeLayout relativeLayoutLivePushPrepare;
    @BindView(R.id.textView_live_push_finish_all_time)
    TextView textViewLivePushFinishAllTime;
    @BindView(R.id.textView_live_push_finish_sale_number_viewers)
    TextView textViewLivePushFinishSaleNumberViewers;
    @BindView(R.id.imageView_live_push_finish_head_icon)
    ImageView imageViewLivePushFinishHeadIcon;
    @BindView(R.id.textView_live_push_finish_title)
    TextView textViewLivePushFinishTitle;
    @BindView(R.id.textView_live_push_back_home)
    TextView textViewLivePushBackHome;
    @BindView(R.id.textView_live_push_start_hint)
    TextView textViewLivePushStartHint;
    @BindView(R.id.textView_live_push_finish_order_money)
    TextView textViewLivePushFinishOrderMoney;
    @BindView(R.id.textView_live_push_finish_estimated_commission)
    TextView textViewLivePushFinishEstimatedCommission;
    @BindView(R.id.relativeLayout_live_push_finish)
    RelativeLayout relativeLayoutLivePushFinish;
    @BindView(R.id.linearLayout_live_push_toggle_mirror)
    LinearLayout linearLayoutLivePushToggleMirror;
    @BindView(R.id.linearLayout_live_push_beauty_filter)
    LinearLayout linearLayoutLivePushBeautyFilter;
    @BindView(R.id.linearLayout_live_push_flash_lamp)
    LinearLayout linearLayoutLivePushFlashLamp;
    @BindView(R.id.imageView_live_push_sale_goods)
    ImageView imageViewLivePushSaleGoods;
    @BindView(R.id.linearLayout_live_push_position_null)
    LinearLayout linearLayoutLivePushPositionNull;
    @BindView(R.id.textView_live_push_location)
    TextView textViewLivePushLocation;
    @BindView(R.id.linearLayout_live_push_position_sel)
    LinearLayout linearLayoutLivePushPositionSel;
    @BindView(R.id.imageView_live_push_finish)
    ImageView imageViewLivePushFinish;
    @BindView(R.id.imageView_live_push_share)
    ImageView imageViewLivePushShare;
    @BindView(R.id.textView_live_push_order_msg_number)
    StrokeTextView textViewLivePushOrderMsgNumber;
    @BindView(R.id.textView_live_push_order_msg_total_money)
    StrokeTextView textViewLivePushOrderMsgTotalMoney;
    @BindView(R.id.linearLayout_live_push_order_msg)
    LinearLayout linearLayoutLivePushOrderMsg;
    @BindView(R.id.textView_live_push_sale_goods_num)
    TextView textViewLivePushSaleGoodsNum;
    /**
     * The *Null views are placeholders for the order figures. judgeLiveView shows them and hides
     * the real number and money views in both of its states.
     */
    @BindView(R.id.textView_live_push_order_msg_number_null)
    TextView textViewLivePushOrderMsgNumberNull;
    @BindView(R.id.textView_live_push_order_msg_total_money_null)
    TextView textViewLivePushOrderMsgTotalMoneyNull;
    @BindView(R.id.listView_live_push_im_msg)
    ListView listViewLivePushImMsg;
    @BindView(R.id.linearLayout_live_push_bottom_menu)
    LinearLayout linearLayoutLivePushBottomMenu;
    @BindView(R.id.textView_live_push_im_msg_user_in_nickname)
    TextView textViewLivePushImMsgUserInNickname;
    @BindView(R.id.linearLayout_live_push_im_msg)
    LinearLayout linearLayoutLivePushImMsg;
    @BindView(R.id.linearLayout_live_push_im_nickname)
    LinearLayout linearLayoutLivePushImNickname;
    @BindView(R.id.textView_live_push_toggle_mirror)
    TextView textViewLivePushToggleMirror;
    @BindView(R.id.imageView_live_push_finish_bg)
    ImageView imageViewLivePushFinishBg;
    @BindView(R.id.imageView_live_push_toggle_mirror)
    ImageView imageViewLivePushToggleMirror;
    @BindView(R.id.imageView_live_push_flash_lamp)
    ImageView imageViewLivePushFlashLamp;
    @BindView(R.id.textView_live_push_flash_lamp)
    TextView textViewLivePushFlashLamp;
    @BindView(R.id.textView_live_push_order_msg_number_hint)
    StrokeTextView textViewLivePushOrderMsgNumberHint;
    @BindView(R.id.textView_live_push_order_msg_total_money_hint)
    StrokeTextView textViewLivePushOrderMsgTotalMoneyHint;
    @BindView(R.id.textView_live_push_lens_rotation)
    TextView textViewLivePushLensRotation;

    /**
     * view 事件响应方法
     */
    @OnClick({R.id.textView_live_push_start, R.id.linearLayout_live_push_position_null, R.id.imageView_live_push_finish,
            R.id.imageView_live_push_close, R.id.textView_live_push_back_home, R.id.relativeLayout_live_push_use_msg})
    public void OnParentClick(View view) {
        // Dispatches on the view id. The cases must cover the ids in @OnClick and the six
        // listeners that the binder attaches.
        switch (view.getId()) {
            // Only finishes the activity. Stopping the pusher, leaving the IM group and destroying
            // the location client all happen in onDestroy.
            case R.id.imageView_live_push_finish://关闭页面
                finish();
                break;
            // Both buttons of the quit popup end in getFinishLive, so this is the path that ends a
            // running stream.
            case R.id.imageView_live_push_close://显示退出弹框
                popupWindow_query.showAtLocation(relativeLayoutLivePushFinish, Gravity.CENTER, 0, 0);
                break;
            case R.id.linearLayout_live_push_position_null://获取定位
                // A null result is treated as every location permission already held, so location
                // starts at once. Otherwise only the denied permissions are requested, and
                // onRequestPermissionsResult continues under REQUEST_PERMISSIONS.
                permissions = PermissionUtil.getDeniedPermissions(this, PermissionUtil.Preset.PERMISSION_LOCATION);
                if (permissions == null) {
                    initLocation();
                } else {
                    PermissionUtil.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.textView_live_push_start://开始直播
                // timerCountDown stays non-null until getLiveStart clears it, so further taps on
                // start are ignored while a countdown runs.
                if (timerCountDown != null) {
                    break;
                }
                textViewLivePushCountDown.setVisibility(View.VISIBLE);
                // Shows 3 at once and post-decrements to 2. The ticks then show 2, 1 and 0 one
                // second apart. On the fourth tick, with countDownNum at -1, the login starts.
                textViewLivePushCountDown.setText(countDownNum-- + "");
                /**
                 * 倒计时，结束后登录并创建直播间
                 */
                timerCountDown = new Timer();
                scheduleCountDown = new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on the Timer's own thread. The view updates and the
                        // countDownNum changes are posted to the main thread, so they never race
                        // with the click handler.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getLiveStart cancels the timer and resets countDownNum to 3
                                // before the login is requested, so a later press starts a fresh
                                // count.
                                if (countDownNum <= -1) {
                                    getLiveStart();
                                    livePushPresenter.getLogin();
                                } else {
                                    textViewLivePushCountDown.setText(countDownNum + "");
                                    countDownNum--;
                                }
                            }
                        });
                    }
                };
                // The first tick comes after one second, and then one every second until
                // getLiveStart cancels the task.
                timerCountDown.schedule(scheduleCountDown, 1000, 1000);
                break;
            case R.id.textView_live_push_back_home://回到首页
                ActivityUtils.getInstance().releaseOther();
                finish();
                break;
            case R.id.relativeLayout_live_push_use_msg:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);//点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        // initBase must run before initView: it reads the intent whose extras initView uses, and
        // it creates the presenter and the goods adapter that later callbacks rely on.
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        /**
         * 显示退出弹窗
         */
        showUpPop_query(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK ends without saving playback. The cancel button, labelled in adjustView as
                // saving playback before leaving, sets is_playback true. Either button then
                // reaches getFinishLive below, so the popup has no option that keeps the stream
                // running.
                switch (v.getId()) {
                    case R.id.textView_dialog_query_ok:
                        popupWindow_query.dismiss();
                        is_playback = false;
                        break;
                    case R.id.textView_dialog_query_canel:
                        popupWindow_query.dismiss();
                        is_playback = true;
                        break;
                }
                // live_id is set only in createdLive, so it is still null if the popup is used
                // before a room exists.
                livePushPresenter.getFinishLive(live_id, is_playback);
            }
        });
        /**
         * 显示权限弹窗
         */
        showUpPop_permissions();
        // Created after the popups but before getLiveGoodCallback, whose listeners call it when
        // they fire.
        livePushPresenter = new LivePushPresenterImpl(this, this);
        /**
         * 显示商品弹窗
         */
        showUpPop_goods(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LiveGoodsActivity. When it returns with RESULT_OK, onActivityResult
                // reloads page 1 of the goods list.
                getAddLiveGoods();//添加商品
            }
        });
        getLiveGoodCallback();//直播间商品回调
        // Kept in a field so initView can read the title, cover and location extras.
        intent = getIntent();
    }

    @Override
    protected void initView() {
        //初始化页面状态
        adjustView();
        //推流配置：镜像、暂停图片
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setLocalVideoMirrorType(0);
        mLivePushConfig.setPauseImg(BitmapFactory.decodeResource(this.getResources(), R.drawable.pause_publish));
        mLivePushConfig.setPauseFlag(3);
        // The config is applied before the preview starts. The listener is registered so that
        // onPushEvent receives PUSH_EVT_PUSH_BEGIN once createdLive starts pushing.
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(videoViewLivePush);
        mLivePusher.setPushListener(this);

        titleLive = intent.getStringExtra(INTENT_MSG_TITLE);
        frontCoverLive = intent.getStringExtra(INTENT_MSG_COVER);
        boolLocation = intent.getBooleanExtra(INTENT_MSG_LOCATION, false);
        // adjustView hid both location rows, and this shows one of them depending on whether the
        // caller passed a location. When the flag is true, INTENT_MSG_LOCATION_BEAN must be
        // present, because its city and coordinates are read without a check.
        linearLayoutLivePushPositionNull.setVisibility(boolLocation ? View.GONE : View.VISIBLE);
        linearLayoutLivePushPositionSel.setVisibility(boolLocation ? View.VISIBLE : View.GONE);
        if (boolLocation) {
            positionBean = (Live_PositionBean.DataBean) intent.getSerializableExtra(INTENT_MSG_LOCATION_BEAN);
            textViewLivePushLocation.setText(positionBean.getCity_name());
            // The coordinates are kept as strings by concatenation, so a longitude of 120.5
            // becomes "120.5". They are sent later with createdLive.
            lngLive = positionBean.getLocal().getLng() + "";
            latLive = positionBean.getLocal().getLat() + "";
        }

        /**
         * IM 公屏消息列表
         */
        userInList = new ArrayList<>();
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, listViewLivePushImMsg, mArrayListChatEntity);
        listViewLivePushImMsg.setAdapter(mChatMsgListAdapter);
        // Only the listener is set here. The IM login and the group join happen later, in
        // getStartLive.
        imMessageMgr = new IMMessageMgr(this);
        imMessageMgr.setIMMessageListener(this);
    }

    /**
     * 初始化
     */
    private void adjustView() {
        //商品弹窗加载中
        multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The coordinates are reset to empty strings, so a room created without a location sends
        // "" for both to createdLive.
        is_playback = false;
        lngLive = "";
        latLive = "";
        textViewLivePushOrderMsgNumber.setBorderTextColor(R.color.color_app_ccc);
        textViewLivePushOrderMsgTotalMoney.setBorderTextColor(R.color.color_app_ccc);
        textViewLivePushOrderMsgNumberHint.setBorderTextColor(R.color.color_app_ccc);
        textViewLivePushOrderMsgTotalMoneyHint.setBorderTextColor(R.color.color_app_ccc);
        // Shows the stored goods count until getLiveGoodsList replaces it with the loaded count.
        textViewLivePushSaleGoodsNum.setText(CustomSP.getInt("app_live_room_goods_num") + "");
        textViewDialogLiveGoodsTitle.setText(getResources().getString(R.string.string_app_live_goods_push));
        // This is the pre-stream state: the start button and the prepare layout are visible, and
        // the live-only and finish views are hidden.
        textViewLivePushStart.setVisibility(View.VISIBLE);
        relativeLayoutLivePushPrepare.setVisibility(View.VISIBLE);
        textViewLivePushCountDown.setVisibility(View.GONE);
        relativeLayoutLivePushFinish.setVisibility(View.GONE);
        linearLayoutLivePushPositionNull.setVisibility(View.GONE);
        linearLayoutLivePushPositionSel.setVisibility(View.GONE);
        imageViewLivePushFinish.setVisibility(View.VISIBLE);
        imageViewLivePushShare.setVisibility(View.GONE);
        linearLayoutLivePushOrderMsg.setVisibility(View.GONE);
        imageViewLivePushClose.setVisibility(View.GONE);
        relativeLayoutLivePushUseMsg.setVisibility(View.GONE);
        linearLayoutLivePushImMsg.setVisibility(View.GONE);

        //查询弹框
        textViewDialogQueryTitle.setText("关播提示");
        textViewDialogQueryContent.setText("更多游客正在赶来，您确定要离开吗？");
        textViewDialogQueryCanel.setText("保存回放退出");
        textViewDialogQueryOk.setText("退出");
        textViewDialogQueryOk.setTextColor(getResources().getColor(R.color.color_app_text));
    }

    /**
     * 直播间商品列表
     */
    @Override
    public void getLiveGoodsList(Live_SelectGoodListBean listBean) {
        pullDownRefreshDialogLiveGoods.getCloseRefresh(this);
        // A non-empty page replaces the list when it is page 1 and is appended otherwise. The
        // shown count is capped, so 42 items show 42 while 150 show 99.
        if (listBean.getData().getList().size() > 0) {
            multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The page number is taken from the response, so the next load-more asks for that page
            // plus one.
            nowPageLiveGoods = listBean.getData().getPage();
            if (nowPageLiveGoods == 1) {
                selectGoodBeanList.clear();
                selectGoodBeanList = new ArrayList<>();
            }
            selectGoodBeanList.addAll(listBean.getData().getList());
            textViewLivePushSaleGoodsNum.setText((selectGoodBeanList.size() >= 100 ? 99 : selectGoodBeanList.size()) + "");
            liveSelectGoodsAdapter.setList(selectGoodBeanList);
        } else {
            // With an empty page the adapter leaves LOADING_COMPLETE, and both load-more listeners
            // request nothing while it is in any other state. Only on page 1 is the list emptied
            // and the empty state shown.
            liveSelectGoodsAdapter.setLoadState(liveSelectGoodsAdapter.LOADING_END);
            if (nowPageLiveGoods == 1) {
                selectGoodBeanList.clear();
                selectGoodBeanList = new ArrayList<>();
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    /**
     * 直播间商品回调
     */
    private void getLiveGoodCallback() {
        // This "1" is sent with every goods-list request made from this screen.
        is_anchor = "1";
        // Starts at page 1. Each request path below either resets the page to 1 or increments it
        // before calling the presenter.
        nowPageLiveGoods = 1;
        selectGoodBeanList = new ArrayList<>();
        liveSelectGoodsAdapter = new LiveSelectGoodsAdapter(this);
        recyclerViewDialogLiveGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDialogLiveGoods.setAdapter(liveSelectGoodsAdapter);
        liveSelectGoodsAdapter.setOnItemClickListener(new LiveSelectGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the chosen room item field by field into the bean that GoodsMsgActivity
                // reads. Both title fields take tao_title, and the coupon end time is sent as an
                // empty string. A field added to either bean reaches that screen only if it is
                // copied here.
                Home_GoodsBean.DataBean.ListBean goodsMsgBean = new Home_GoodsBean.DataBean.ListBean();
                goodsMsgBean.setTao_id(selectGoodBeanList.get(position).getTao_id());
                goodsMsgBean.setTitle(selectGoodBeanList.get(position).getTao_title());
                goodsMsgBean.setTao_title(selectGoodBeanList.get(position).getTao_title());
                goodsMsgBean.setUser_type(selectGoodBeanList.get(position).getUser_type());
                goodsMsgBean.setSize(selectGoodBeanList.get(position).getSize());
                goodsMsgBean.setQuanhou_jiage(selectGoodBeanList.get(position).getQuanhou_jiage());
                goodsMsgBean.setCoupon_info_money(selectGoodBeanList.get(position).getCoupon_info_money());
                goodsMsgBean.setVolume(selectGoodBeanList.get(position).getVolume());
                goodsMsgBean.setTkfee3(selectGoodBeanList.get(position).getTkfee3());
                goodsMsgBean.setShop_title(selectGoodBeanList.get(position).getShop_title());
                goodsMsgBean.setPict_url(selectGoodBeanList.get(position).getPict_url());
                goodsMsgBean.setSmall_images(selectGoodBeanList.get(position).getSmall_images());
                goodsMsgBean.setZhibo_url(selectGoodBeanList.get(position).getZhibo_url());
                goodsMsgBean.setCoupon_info(selectGoodBeanList.get(position).getCoupon_info());
                goodsMsgBean.setCoupon_end_time("");
                goodsMsgBean.setUser_type_logo(selectGoodBeanList.get(position).getUser_type_logo());
                goodsMsgBean.setType_name(selectGoodBeanList.get(position).getType_name());
                goodsMsgBean.setVolume_suffix(selectGoodBeanList.get(position).getVolume_suffix());
                goodsMsgBean.setMember_reward(selectGoodBeanList.get(position).getMember_reward());
                goodsMsgBean.setLowest_member_reward(selectGoodBeanList.get(position).getLowest_member_reward());
                goodsMsgBean.setPredict_money(selectGoodBeanList.get(position).getPredict_money());
                startActivity(new Intent(LivePushActivity.this, GoodsMsgActivity.class).putExtra("intent_msg_bean", goodsMsgBean));
            }
            @Override
            public void onMenuClick(int position) {

            }
            @Override
            public void onLoadMoreClick() {
                // Loads more only from LOADING_COMPLETE, so after page 2 has loaded the next
                // request is for page 3.
                if (liveSelectGoodsAdapter.getLoadState() == liveSelectGoodsAdapter.LOADING_COMPLETE) {
                    nowPageLiveGoods = nowPageLiveGoods + 1;
                    livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
                }
            }
        });
        // Both retry paths show the loading state and restart from page 1, so getLiveGoodsList
        // replaces the list rather than appending to it.
        multiStateViewDialogLiveGoods.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPageLiveGoods = 1;
                livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
            }
            @Override
            public void onNetWorkClick() {
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPageLiveGoods = 1;
                livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
            }
        });
        // Scrolling to the end follows the same LOADING_COMPLETE rule as onLoadMoreClick.
        recyclerViewDialogLiveGoods.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (liveSelectGoodsAdapter.getLoadState() == liveSelectGoodsAdapter.LOADING_COMPLETE) {
                    nowPageLiveGoods = nowPageLiveGoods + 1;
                    livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
                }
            }
        });
        pullDownRefreshDialogLiveGoods.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down refresh is allowed only while the RecyclerView is scrolled to its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewDialogLiveGoods, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1, so a non-empty result replaces the list.
                nowPageLiveGoods = 1;
                livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
            }
        });
    }

    /**
     * 初始化地理位置
     */
    private void initLocation() {
        // Any earlier client is destroyed first, so repeated taps on the location row do not leave
        // several clients running.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The 1000 ms interval would give repeated fixes, but onLocationChanged stops the client
        // on its first callback, so one fix is used per call.
        mLocationOption.setInterval(1000);
        mlocationClient.setLocationOption(mLocationOption);
        // 开始定位，首次回调后停止
        mlocationClient.startLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While pushing, back shows the quit popup instead of leaving; otherwise the activity
        // finishes. super is skipped for back in both cases, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLivePusher.isPushing()) {
                popupWindow_query.showAtLocation(relativeLayoutLivePushFinish, Gravity.CENTER, 0, 0);
            }else{
                finish();
            }
            return false;/*表示返回键不起作用*/
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        //推流开始
        if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
            judgeLiveView(true);
            livePushPresenter.getStartlive(live_id, CustomSP.getString("app_live_room_alias"));
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * 定位回调函数
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        //停止定位
        mlocationClient.stopLocation();
        if (amapLocation != null) {
            // Error code 0 is the success path, where the raw coordinates are sent to getPosition
            // to be resolved into a city. A null location changes nothing on screen.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                Logger.d(amapLocation);

                //拿到经纬度，调接口去获取位置信息
                lngLive = amapLocation.getLongitude() + "";
                latLive = amapLocation.getLatitude() + "";
                livePushPresenter.getPosition(lngLive, latLive);
            } else {
                //显示空位置
                linearLayoutLivePushPositionNull.setVisibility(View.VISIBLE);
                linearLayoutLivePushPositionSel.setVisibility(View.GONE);
                CustomToast.showLong("定位失败，请重试");
                Logger.t("定位失败").d("location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 位置信息
     */
    @Override
    public void getPosition(Live_PositionBean positionBean) {
        // The server's result replaces both positionBean and the coordinates. getInitNumber later
        // appends this city name to the viewer count.
        this.positionBean = positionBean.getData();
        //显示选择位置
        textViewLivePushLocation.setText(this.positionBean.getCity_name());
        lngLive = this.positionBean.getLocal().getLng() + "";
        latLive = this.positionBean.getLocal().getLat() + "";
        linearLayoutLivePushPositionNull.setVisibility(View.GONE);
        linearLayoutLivePushPositionSel.setVisibility(View.VISIBLE);
    }

    /**
     * 主播登录
     */
    @Override
    public void getLogin(Live_LoginBean loginBean) {
        // The room is requested with the current title, cover and coordinates. The user id and IM
        // signature are assigned in this same call, and getStartLive later uses them for the IM
        // login.
        livePushPresenter.createdLive(titleLive, frontCoverLive, lngLive, latLive);
        // The id round-trips through CustomSP as a string, so 42 is stored as "42" and read back
        // into mSelfUserID.
        CustomSP.putString("user_id", loginBean.getData().getUser_cache().getId() + "");
        mSelfUserID = CustomSP.getString("user_id");
        mSelfUserSig = loginBean.getData().getTencent_sig();
        Logger.t("用户id").d(mSelfUserID);
    }

    /**
     * 创建直播间
     */
    @Override
    public void createdLive(Live_CreatedLiveBean createdLiveBean) {
        // The live_id set here is used by getStartlive, the goods requests, getAddLiveGoods and
        // getFinishLive.
        live_id = createdLiveBean.getData().getLive_id();
        int mRet = mLivePusher.startPusher(createdLiveBean.getData().getPush_url().trim());
        // A return of -5, logged as a license check failure, only hides the loading indicator.
        // Other return values are not inspected here.
        if (mRet == -5) {
            hideLoading();
            Logger.i("startRTMPPush: license 校验失败");
        }
    }

    /**
     * 开启直播
     */
    @Override
    public void getStartLive(Live_StartliveBean startliveBean) {
        Glide.with(this).load(CustomSP.getString("user_head_icon")).apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this))).transition(CustomConstant.drawableTransitionOptions).into(imageViewLivePushUseMsgHeadIcon);
        textViewLivePushUseMsgNickname.setText(CustomSP.getString("user_nick_name"));
        // Shows the current count, which is 0 unless a join message has already set
        // mTotalMemberCount.
        getInitNumber((int) mTotalMemberCount);//观看人数

        //公屏初始化
        //IM群ID
        mGroupID = startliveBean.getData().getIm_room();
        //登录IM
        imMessageMgr.initialize(mSelfUserID, mSelfUserSig, Integer.parseInt(CustomSP.getString("app_live_im_app_id")), new IMMessageMgr.Callback() {
            @Override
            public void onError(int errId, String errInfo) {
                Logger.t("初始化登录失败：" + errId).d(errInfo);
                CustomToast.showLong("进入群聊失败，请重新进入房间！");
            }
            @Override
            public void onSuccess(Object... args) {
                //加入房间
                imMessageMgr.jionGroup(mGroupID, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int code, String desc) {
                        String errString = "[IM] 初始化失败[" +desc +":" + code + "]";
                        Logger.d(errString);
                        CustomToast.showLong("进入群聊失败，请重新进入房间！");
                    }
                    @Override
                    public void onSuccess(Object... args) {
                        String tips = String.format("[LiveRoom] 登录成功, userID {%s}, userName {%s} sdkAppID {%s}", mSelfUserID, titleLive, CustomSP.getString("app_live_im_app_id"));
                        Logger.d(tips);
                        CommonJson commonJson = new CommonJson();
                        ContentBean contentBean = new ContentBean();
                        ContentBean.DataBean dataBean = new ContentBean.DataBean("","公告：欢迎来到直播间，星禾倡导绿色直播，直播间内严禁出现违法违规行为，若有上述情况请及时举报！");
                        contentBean.setData(dataBean);
                        commonJson.setContent(contentBean);
                        // The notice is added to the local chat list only and is not sent to the
                        // group.
                        notifyMsg(commonJson);
                    }
                });
            }
        });
    }

    @Override
    public void getFinishLIve(Live_FinishLiveBean finishLiveBean) {
        // Stops pushing and the preview and shows the finish layout before its fields are filled.
        getLiveClose();
        //刷新结束页面数据
        Glide.with(this).load(finishLiveBean.getData().getLive_info().getAvatar_url()).apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this))).transition(CustomConstant.drawableTransitionOptions).into(imageViewLivePushFinishHeadIcon);
        textViewLivePushFinishTitle.setText(finishLiveBean.getData().getLive_info().getTitle());
        Glide.with(this).load(finishLiveBean.getData().getLive_info().getFront_cover()).apply(new RequestOptions().error(R.color.color_app_60_000).placeholder(R.color.color_app_60_000)).transition(CustomConstant.drawableTransitionOptions).into(imageViewLivePushFinishBg);
        imageViewLivePushFinishBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both times are multiplied by 1000 before the subtraction, so a create_time of 1000 and
        // an end_time of 4600 pass 3600000 to getTimeFormat.
        textViewLivePushFinishAllTime.setText(CustomTime.getTimeFormat(finishLiveBean.getData().getLive_info().getEnd_time() * 1000 - finishLiveBean.getData().getLive_info().getCreate_time() * 1000));
        textViewLivePushFinishSaleNumberViewers.setText(finishLiveBean.getData().getLive_info().getView_count() + "");
        textViewLivePushFinishOrderMoney.setText(finishLiveBean.getData().getLive_info().getOrder_sum());
        textViewLivePushFinishEstimatedCommission.setText(finishLiveBean.getData().getLive_info().getComm_sum());
    }

    @Override
    public void getPoster(Live_PosterBean posterBean) {

    }

    /**
     * The next value the countdown shows; getLiveStart resets it to 3.
     */
    private int countDownNum = 3;

    /**
     * 取消倒计时
     */
    private void getLiveStart() {
        // Cancels and nulls both the task and the timer, which reopens the start button's guard in
        // OnParentClick.
        scheduleCountDown.cancel();
        timerCountDown.cancel();
        timerCountDown = null;
        scheduleCountDown = null;
        countDownNum = 3;
        textViewLivePushCountDown.setVisibility(View.GONE);
    }

    /**
     * 结束直播
     */
    private void getLiveClose() {
        // Runs from getFinishLIve and again from onDestroy. stopPusher is called only while
        // pushing, and the preview is stopped on each call.
        judgeLiveView(false);
        if (mLivePusher.isPushing()) {
            mLivePusher.stopPusher();
        }
        mLivePusher.stopCameraPreview(true);
    }

    /**
     * 判断显示隐藏View
     */
    private void judgeLiveView(boolean boolState) {
        // Both states hide the pre-stream controls and show the order placeholders. true shows the
        // live controls and the prepare layout; false shows only the finish layout. The join
        // banner starts hidden in both states, and onGroupTextMessage shows it.
        textViewLivePushOrderMsgNumberNull.setVisibility(View.VISIBLE);
        textViewLivePushOrderMsgNumber.setVisibility(View.GONE);
        textViewLivePushOrderMsgTotalMoneyNull.setVisibility(View.VISIBLE);
        textViewLivePushOrderMsgTotalMoney.setVisibility(View.GONE);
        textViewLivePushStart.setVisibility(View.GONE);
        textViewLivePushStartHint.setVisibility(View.GONE);
        textViewLivePushCountDown.setVisibility(View.GONE);
        linearLayoutLivePushPositionNull.setVisibility(View.GONE);
        linearLayoutLivePushPositionSel.setVisibility(View.GONE);
        imageViewLivePushFinish.setVisibility(View.GONE);
        relativeLayoutLivePushFinish.setVisibility(boolState ? View.GONE : View.VISIBLE);
        relativeLayoutLivePushPrepare.setVisibility(boolState ? View.VISIBLE : View.GONE);
        imageViewLivePushShare.setVisibility(boolState ? View.VISIBLE : View.GONE);
        linearLayoutLivePushOrderMsg.setVisibility(boolState ? View.VISIBLE : View.GONE);
        imageViewLivePushClose.setVisibility(boolState ? View.VISIBLE : View.GONE);
        relativeLayoutLivePushUseMsg.setVisibility(boolState ? View.VISIBLE : View.GONE);
        linearLayoutLivePushImMsg.setVisibility(boolState ? View.VISIBLE : View.GONE);
        linearLayoutLivePushImNickname.setVisibility(View.GONE);
    }

    /**
     * 观看人数
     */
    private long mTotalMemberCount = 0;
    /**
     * Extra keys that the starting activity must use for the title, cover, location flag and
     * location bean.
     */
    public static final String INTENT_MSG_LOCATION_BEAN = "intent_msg_location_bean";
    public static final String INTENT_MSG_COVER = "intent_msg_cover";
    public static final String INTENT_MSG_LOCATION = "intent_msg_location";
    public static final String INTENT_MSG_TITLE = "intent_msg_title";
    /**
     * Matched in onRequestPermissionsResult to continue the location request.
     */
    public static final int REQUEST_PERMISSIONS = 1111;
    /**
     * Matched in onActivityResult to reload the goods list after goods are added.
     */
    public static final int REQUEST_LIVE_GOODS_ADD = 1001;

    protected TXLivePushConfig mLivePushConfig;
    protected TXLivePusher mLivePusher;
    public LivePushPresenter livePushPresenter;

    protected String lngLive, latLive;//经纬度
    protected AMapLocationClient mlocationClient;
    protected AMapLocationClientOption mLocationOption = null;
    private String[] permissions;
    private Live_PositionBean.DataBean positionBean;

    protected String titleLive;//直播间标题
    protected String frontCoverLive;//直播间封面
    protected boolean boolLocation;//是否定位

    /**
     * Null until createdLive assigns it.
     */
    protected String live_id;//创建直播房间后获取
    /**
     * Set in getLogin and passed to the IM login in getStartLive.
     */
    private String mSelfUserID;
    private String mSelfUserSig;
    private Intent intent;

    public String is_anchor;//是否主播
    public int nowPageLiveGoods;//商品列表当前页
    /**
     * Set by the quit popup buttons just before getFinishLive is called.
     */
    protected boolean is_playback;//是否保存回放
    public int shareType;
    private LiveSelectGoodsAdapter liveSelectGoodsAdapter;
    private List<Live_SelectGoodListBean.DataBean.ListBean> selectGoodBeanList;

    public void getUserInAnimation() {
        // Slides the banner in for the join at the head of userInList. After 1.5 s it slides out,
        // and when that animation ends the head is removed and this method runs again for the next
        // join. Queued joins therefore appear one at a time, in arrival order.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.live_user_in);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        linearLayoutLivePushImNickname.setAnimation(animation);
        linearLayoutLivePushImNickname.startAnimation(animation);
        // The head entry stays in the queue until its out animation ends.
        textViewLivePushImMsgUserInNickname.setText(userInList.get(0).getContent().getData().getNickname());
        // Any previous cycle's timer and task are cancelled before new ones are scheduled.
        if (timerUserInAnimation != null || timerTaskUserInAnimation != null) {
            timerUserInAnimation.cancel();
            timerUserInAnimation = null;
            timerTaskUserInAnimation.cancel();
            timerTaskUserInAnimation = null;
        }
        timerUserInAnimation = new Timer();
        timerTaskUserInAnimation = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    Animation animation = AnimationUtils.loadAnimation(LivePushActivity.this, R.anim.live_user_out);
                    animation.setFillAfter(true);
                    animation.setInterpolator(new LinearInterpolator());
                    linearLayoutLivePushImNickname.setAnimation(animation);
                    linearLayoutLivePushImNickname.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            userInList.remove(0);
                            if (userInList.size() > 0) {
                                getUserInAnimation();
                            } else {
                                // With the queue empty the timer is nulled, so the next join
                                // message starts a new cycle.
                                timerUserInAnimation.cancel();
                                timerUserInAnimation = null;
                                timerTaskUserInAnimation.cancel();
                                timerTaskUserInAnimation = null;
                            }
                        }
                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }
                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }
                    });
                });
            }
        };
        // A one-shot delay of 1500 ms before the slide-out.
        timerUserInAnimation.schedule(timerTaskUserInAnimation, 1500);
    }

    /**
     * 获取IM公屏数据
     */
    private List<CommonJson> userInList;//用户进入数组
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private ArrayList<CommonJson> mArrayListChatEntity;
    private IMMessageMgr imMessageMgr;
    private String mGroupID;//IM群ID

    @Override
    public void onGroupTextMessage(CommonJson tCUserData) {
        //类型 1：用户进入
        if (tCUserData.getType() == 1) {
            // A join updates the viewer count from the message's view_count and queues the
            // nickname. A banner cycle starts only when timerUserInAnimation is null, meaning none
            // is running. Every other type goes to the chat list.
            getInitNumber(tCUserData.getContent().getData().getView_count());
            if (linearLayoutLivePushImNickname.getVisibility() == View.GONE) {
                linearLayoutLivePushImNickname.setVisibility(View.VISIBLE);
            }
            userInList.add(tCUserData);
            if (timerUserInAnimation == null) {
                getUserInAnimation();
            }
        } else {
            notifyMsg(tCUserData);
        }
    }

    @Override
    public void onGroupDestroyed() {

    }

    @Override
    public void onDebugLog(String line) {
        Logger.t("腾讯IM日志回调").d(line);
    }

    /**
     * 显示消息
     *
     * @param tcChatEntity
     */
    private void notifyMsg(final CommonJson tcChatEntity) {
        // Posted to the main thread, so it can be called from any thread, including IM callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //更新listview
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(tcChatEntity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置初始人数 和 位置
     */
    private void getInitNumber(int number) {
        // Both branches store the same count. The city is appended only when a position is known,
        // so 25 viewers with a city gives "25观看丨" followed by the city name.
        if (positionBean == null) {
            mTotalMemberCount = number;
            textViewLivePushUseMsgRemarks.setText(mTotalMemberCount + "观看");
        } else {
            mTotalMemberCount = number;
            textViewLivePushUseMsgRemarks.setText(mTotalMemberCount + "观看丨" + positionBean.getCity_name());
        }
    }

    /**
     * 打开添加商品
     */
    protected void getAddLiveGoods() {
        // Passes the room id, the stored alias and the IM group id. mGroupID stays null until
        // getStartLive has run.
        startActivityForResult(new Intent(this, LiveGoodsActivity.class).putExtra("intent_msg_room_id",live_id).putExtra("intent_msg_room_alias", CustomSP.getString("app_live_room_alias")).putExtra("intent_msg_room_group", mGroupID), REQUEST_LIVE_GOODS_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQUEST_LIVE_GOODS_ADD reloads the goods list from page 1; every
        // other result is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_LIVE_GOODS_ADD:
                        nowPageLiveGoods = 1;//添加成功后当前页返回第一页
                        livePushPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);//-获取直播间商品列表
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                Logger.d(permissions);
                // haveWrite becomes true when any result is not PERMISSION_GRANTED. If all were
                // granted, location starts here.
                boolean haveWrite = false;
                // grantResults is indexed in step with permissions. Empty arrays, as returned when
                // the request is interrupted, leave haveWrite false and so start location.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        haveWrite = true;
                    }
                }
                if (!haveWrite) {
                    initLocation();
                    return;
                }
                // The check receives only the denied permissions. The permissions popup appears only
                // if one is permanently denied.
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    popupWindow_permissions.showAtLocation(videoViewLivePush, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown cancels both timers, destroys the location client, leaves the IM group and
        // removes the listener. getLiveClose then stops any push and the preview.
        super.onDestroy();
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
        if (timerUserInAnimation != null) {
            timerUserInAnimation.cancel();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (imMessageMgr != null) {
            imMessageMgr.quitGroup();
            imMessageMgr.setIMMessageListener(null);
        }
        getLiveClose();
        // The stored room alias is blanked when this screen ends.
        CustomSP.putString("app_live_room_alias", "");
    }

    @Override
    public void showLoading(int res) {
        show_Loading(res);
    }

    @Override
    public void hideLoading(boolean type, String success_failure) {
        // type picks the success or the failure icon for the closing toast.
        cancel_loading(success_failure, type ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean type, String success_failure) {
        // Same icon choice as hideLoading, for an indicator that stays open.
        update_loading(success_failure, type ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        CustomToast.showLong(error);
    }

    /**
     * Null whenever no countdown is running, which OnParentClick checks before starting one.
     */
    private Timer timerCountDown;
    private TimerTask scheduleCountDown;

    /**
     * Non-null while a join banner cycle runs, which onGroupTextMessage checks before starting
     * one.
     */
    private Timer timerUserInAnimation = null;
    private TimerTask timerTaskUserInAnimation = null;
}
