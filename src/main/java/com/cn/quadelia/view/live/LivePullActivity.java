/*
 * Runs the viewer screen for one live room whose id arrives in the intent. It plays either a live
 * stream or a recorded video into one video view, joins the room's chat group, and offers share,
 * anchor-record and goods popups. Startup is a chain: initView asks the presenter to log in,
 * getLogin stores the user id and signature and requests the room info, and getLiveInfo then
 * chooses live play plus chat, recorded play, or the finished screen from the live status.
 * Presenter replies arrive through the LivePullView methods, player events through the two
 * onPlayEvent methods, and chat through onGroupTextMessage. Every chat entry reaches the list
 * through notifyMsg on the UI thread.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.bean.Live_FinishLiveBean;
import com.cn.quadelia.bean.Live_InfoBean;
import com.cn.quadelia.bean.Live_ListBean;
import com.cn.quadelia.bean.Live_LoginBean;
import com.cn.quadelia.bean.Live_PosterBean;
import com.cn.quadelia.bean.Live_SelectGoodListBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.LivePullPresenter;
import com.cn.quadelia.presenter.impl.LivePullPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.utils.share.ShareTools;
import com.cn.quadelia.utils.sign.MD5Util;
import com.cn.quadelia.view.adapter.LiveRecordAdapter;
import com.cn.quadelia.view.adapter.LiveSelectGoodsAdapter;
import com.cn.quadelia.view.adapter.TCChatMsgListAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LivePullView;
import com.cn.quadelia.view.goods.SelfSupportGoodsActivity;
import com.cn.quadelia.view.live.im.IMMessageMgr;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lmx.library.widget.ClearScreenLayout;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for presenter replies, clicks inside the share popup, both players,
 * chat events and the text input dialog, so all of those callbacks share the fields below.
 */
public class LivePullActivity extends BaseActivity implements LivePullView, View.OnClickListener, ITXLivePlayListener, ITXVodPlayListener, IMMessageMgr.IMMessageListener,
        InputTextMsgDialog.OnTextSendListener {

    /**
     * These fields are assigned by LivePullActivity$$ViewBinder when ButterKnife.bind runs in
     * onCreate. They are not private so the binder can assign them directly.
     */
    @BindView(R.id.videoView_live_pull)
    TXCloudVideoView videoViewLivePull;
    @BindView(R.id.imageView_live_pull_close)
    ImageView imageViewLivePullClose;
    @BindView(R.id.relativeLayout_live_pull_empty)
    RelativeLayout relativeLayoutLivePullEmpty;
    @BindView(R.id.relativeLayout_live_pull_menu)
    RelativeLayout relativeLayoutLivePullMenu;
    @BindView(R.id.clearScreenLayout_live_pull)
    ClearScreenLayout clearScreenLayoutLivePull;
    @BindView(R.id.imageView_live_pull_share)
    ImageView imageViewLivePullShare;
    @BindView(R.id.imageView_live_pull_head_icon)
    ImageView imageViewLivePullHeadIcon;
    @BindView(R.id.textView_live_pull_user_nickname)
    TextView textViewLivePullUserNickname;
    @BindView(R.id.textView_live_pull_user_msg)
    TextView textViewLivePullUserMsg;
    @BindView(R.id.textView_live_pull_follow)
    TextView textViewLivePullFollow;
    @BindView(R.id.imageView_live_pull_sale_goods)
    ImageView imageViewLivePullSaleGoods;
    @BindView(R.id.relativeLayout_live_pull_bottom)
    RelativeLayout relativeLayoutLivePullBottom;
    @BindView(R.id.textView_live_pull_finish_all_time)
    TextView textViewLivePullFinishAllTime;
    @BindView(R.id.imageView_live_pull_finish_head_icon)
    ImageView imageViewLivePullFinishHeadIcon;
    @BindView(R.id.textView_live_pull_finish_nickname)
    TextView textViewLivePullFinishNickname;
    @BindView(R.id.textView_live_pull_finish_autograph)
    TextView textViewLivePullFinishAutograph;
    @BindView(R.id.textView_live_pull_finish_fans)
    TextView textViewLivePullFinishFans;
    @BindView(R.id.textView_live_pull_finish_follow)
    TextView textViewLivePullFinishFollow;
    @BindView(R.id.textView_live_pull_back_home)
    TextView textViewLivePullBackHome;
    @BindView(R.id.relativeLayout_live_pull_finish)
    RelativeLayout relativeLayoutLivePullFinish;
    @BindView(R.id.linearLayout_live_pull_use_msg)
    LinearLayout linearLayoutLivePullUseMsg;
    @BindView(R.id.textView_live_pull_im_msg_user_in_nickname)
    TextView textViewLivePullImMsgUserInNickname;
    @BindView(R.id.listView_live_pull_im_msg)
    ListView listViewLivePullImMsg;
    @BindView(R.id.linearLayout_live_pull_im_msg)
    LinearLayout linearLayoutLivePullImMsg;
    @BindView(R.id.textView_live_pull_chat)
    TextView textViewLivePullChat;
    @BindView(R.id.textView_live_pull_sale_goods_num)
    TextView textViewLivePullSaleGoodsNum;
    @BindView(R.id.linearLayout_live_pull_im_nickname)
    LinearLayout linearLayoutLivePullImNickname;
    @BindView(R.id.imageView_live_pull_preview)
    ImageView imageViewLivePullPreview;
    @BindView(R.id.relativeLayout_live_pull_sale_goods)
    RelativeLayout relativeLayoutLivePullSaleGoods;
    @BindView(R.id.imageView_live_pull_finish_bg)
    ImageView imageViewLivePullFinishBg;
    @BindView(R.id.textView_live_pull_finish_title)
    TextView textViewLivePullFinishTitle;
    /**
     * 定义Log
     */
    private final static String TAG = LivePullActivity.class.getSimpleName();
    /**
     * 定义跳转類型
     */
    public static final String INTENT_MSG_LIVE_ID = "intent_msg_live_id";
    /**
     * 定义Intent
     */
    private Intent intent;
    /**
     * 定义Presenter
     */
    private LivePullPresenter livePullPresenter;
    /**
     * 直播手动关闭
     */
    private boolean boolFinishLive, boolResult;
    /**
     * 定义直播ID
     */
    private String live_id;
    /**
     * 直播开播状态
     */
    private int livePlayState;
    /**
     * 关注Bool
     */
    private boolean followLiveBool;

    /**
     * Live-stream player and its configuration, created in initView. getLiveInfo starts the live
     * player only for status 1, and onDestroy nulls it after stopping.
     */
    public TXLivePlayConfig mLivePlayConfig;
    private TXLivePlayer mLivePlayer;
    /**
     * Page number for the anchor record list. getLiveMsg sets it to 1 before initView's first
     * getLiveList call, so the starting 0 is never sent.
     */
    private int nowPageLiveRecord = 0;

    private RelativeLayout relativeLayoutDialogLiveShare;
    private LinearLayout linearLayoutDialogLiveShareWechat;
    private LinearLayout linearLayoutDialogLiveShareCircle;
    private LinearLayout linearLayoutDialogLiveSharePreview;
    private TextView textViewDialogLiveShareCanel;
    private LinearLayout linearLayoutDialogLiveSharePoster;
    private ImageView imageViewDialogLiveSharePoster;
    private ImageView imageViewDialogLiveShareSave;
    /**
     * Chosen in onClick before getPoster is requested: 1 shares as a mini program, 2 shares the
     * image, and 3 previews the poster in the popup. getPoster reads it when the reply arrives.
     */
    private int shareType;
    /**
     * Queue of chat entry events waiting for the entry banner. The head is the one on screen, and
     * it is removed only when its exit animation ends.
     */
    private List<IMMessageMgr.CommonJson> userInList;
    /**
     * Earlier chat messages parsed from the room info. They are replayed after the welcome notice,
     * either when the chat join succeeds or at once for a recording.
     */
    private List<IMMessageMgr.CommonJson> historyImMsgList;
    /**
     * 直播记录列表
     */
    private List<Live_ListBean.DataBean.LiveListBean> liveRecordLists;
    private LiveRecordAdapter liveRecordAdapter;
    /**
     * Last reply from the anchor record request. It is null until the first getLiveList reply, and
     * the anchor popup refuses to open while it is null.
     */
    private Live_ListBean.DataBean liveDataBean;
    /**
     * Recorded-video player and its configuration. getLiveInfo starts it only for status 3, and it
     * is looped off in initView.
     */
    private TXVodPlayer mVodPlayer;
    private TXVodPlayConfig mVodPlayConfig;
    private IMMessageMgr imMessageMgr;
    /**
     * The chat group comes from getLiveInfo, while the user id and signature come from getLogin.
     * initImRoom uses all three.
     */
    private String mGroupID;
    private String mSelfUserID;
    private String mSelfUserSig;
    /**
     * im消息列表
     */
    private ArrayList<IMMessageMgr.CommonJson> mArrayListChatEntity;
    /**
     * Adapter over mArrayListChatEntity. notifyMsg mutates that list and then refreshes the
     * adapter on the UI thread.
     */
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Viewer count last shown in the header. It is set from room info and from each entry event.
     */
    private long mTotalMemberCount = 0;
    /**
     * Sent as "0" with every goods list request from this screen.
     */
    private String is_anchor;
    /**
     * Page number for the goods popup list. The goods reply overwrites it with the page number the
     * server returns.
     */
    private int nowPageLiveGoods;
    private List<Live_SelectGoodListBean.DataBean.ListBean> selectGoodBeanList;
    private LiveSelectGoodsAdapter liveSelectGoodsAdapter;
    /**
     * Timer and task for the entry banner's delayed exit. They are non-null while an entry cycle
     * runs, which is how onGroupTextMessage knows not to start a second one.
     */
    private Timer timerUserInAnimation = null;
    private TimerTask timerTaskUserInAnimation = null;
    /**
     * 直播地點
     */
    private String positionLive;
    /**
     * 直播用戶id
     */
    private String liveUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen, screen-on and keep-screen-on flags are set on the window before the content
        // view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.module_activity_live_pull);
        // Binds the view fields before initBase and initView, both of which use them.
        ButterKnife.bind(this);
        // initBase must run first because it creates the presenter and the popups that initView
        // and adjustView use.
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        intent = getIntent();
        // Room id sent with every presenter request here. getStringExtra gives null when the extra
        // is absent.
        live_id = intent.getStringExtra(INTENT_MSG_LIVE_ID);
        // Popup setup happens before the presenter and before getLiveGoodCallback, which wires up
        // the goods popup's inner views.
        showUpPop_query(this);
        showUpPop_liveAnchor();
        showUpPop_view(R.style.PopupWindow_Bottom);
        livePullPresenter = new LivePullPresenterImpl(this, this);
        showUpPop_goods(null);
        getLiveGoodCallback();
    }

    @Override
    protected void initView() {
        // Stays false until getLiveInfo finds the room already finished. getfinish checks it to
        // decide whether to set RESULT_OK.
        boolResult = false;
        adjustView();
        getLiveMsg();
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        inputTextMsgDialog.setmOnTextSendListener(this);
        // The lists are created before login is requested, so chat and entry callbacks always find
        // them ready.
        userInList = new ArrayList<>();
        historyImMsgList = new ArrayList<>();
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, listViewLivePullImMsg, mArrayListChatEntity);
        listViewLivePullImMsg.setAdapter(mChatMsgListAdapter);
        // The chat manager reports messages, group destruction and debug logs back to this
        // activity.
        imMessageMgr = new IMMessageMgr(this);
        imMessageMgr.setIMMessageListener(this);
        // Starts the startup chain. Room info is requested only from getLogin, after login
        // succeeds.
        livePullPresenter.getLogin();
        // The anchor record request runs alongside login and does not wait for it.
        livePullPresenter.getLiveList(live_id, nowPageLiveRecord);
        // 2、視頻Player對象
        mLivePlayer = new TXLivePlayer(this);
        // 3、設置播放配置
        mLivePlayConfig = new TXLivePlayConfig();
        // Configuration goes in before any startPlay, and player events are routed to
        // onPlayEvent(int, Bundle).
        mLivePlayer.setConfig(mLivePlayConfig);
        // 4、設置回調監聽，獲取播放狀態
        mLivePlayer.setPlayListener(this);
        // 5、設置渲染模式與方向
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);// 铺满
        // Portrait orientation with full-screen fill, so the stream is cropped rather than
        // letterboxed.
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);//竖屏
        // 6、點播
        mVodPlayer = new TXVodPlayer(this);//视频播放对象
        // Recorded playback mirrors the live player's render setup and reports to
        // onPlayEvent(TXVodPlayer, int, Bundle).
        mVodPlayConfig = new TXVodPlayConfig();
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setVodListener(this);

        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // The recording plays once. Its end event then requests the finish summary through
        // onPlayEvent.
        mVodPlayer.setLoop(false);
        // 7、設置清屏功能
        clearScreenLayoutLivePull.addClearViews(relativeLayoutLivePullEmpty, relativeLayoutLivePullMenu);
        // A rightward swipe hides the empty layout and the menu. getFinishLIve removes these views
        // from swipe clearing once the room ends.
        clearScreenLayoutLivePull.setSlideDirection(ClearScreenLayout.SlideDirection.RIGHT);
        clearScreenLayoutLivePull.setOnSlideListener(new ClearScreenLayout.OnSlideClearListener() {
            @Override
            public void onCleared() {
                Logger.d("清屏");
            }

            @Override
            public void onRestored() {
                Logger.d("显示按钮");
            }
        });
    }

    /**
     * 调整视图画面
     */
    private void adjustView() {
        // Stays true while the finished screen is not shown. getFinishLIve clears it, and
        // onGroupDestroyed checks it before requesting the summary.
        boolFinishLive = true;
        // The shared goods popup is put in viewer form: it gets the pull title and the add button
        // is hidden.
        textViewDialogLiveGoodsTitle.setText(getResources().getString(R.string.string_app_live_goods_pull));
        textViewDialogLiveGoodsAdd.setVisibility(View.GONE);
        // The preview image covers the video until a player reports play begin.
        imageViewLivePullPreview.setVisibility(View.VISIBLE);
        relativeLayoutLivePullMenu.setVisibility(View.VISIBLE);
        relativeLayoutLivePullEmpty.setVisibility(View.VISIBLE);
        relativeLayoutLivePullFinish.setVisibility(View.GONE);
        linearLayoutLivePullImMsg.setVisibility(View.VISIBLE);
        // The entry banner stays hidden until the first entry event arrives.
        linearLayoutLivePullImNickname.setVisibility(View.GONE);
        imageViewLivePullClose.setVisibility(View.VISIBLE);
        //分享视图
        View childView_share = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_live_share, null, false);
        // The share sheet is inflated into the popup container, and each of its clickable parts is
        // routed to onClick.
        linearLayoutDialogCustomView.addView(childView_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);
        linearLayoutDialogLiveShareWechat = childView_share.findViewById(R.id.linearLayout_dialog_live_share_wechat);
        linearLayoutDialogLiveShareCircle = childView_share.findViewById(R.id.linearLayout_dialog_live_share_circle);
        linearLayoutDialogLiveSharePreview = childView_share.findViewById(R.id.linearLayout_dialog_live_share_preview);
        textViewDialogLiveShareCanel = childView_share.findViewById(R.id.textView_dialog_live_share_canel);
        relativeLayoutDialogLiveShare = childView_share.findViewById(R.id.relativeLayout_dialog_live_share);
        linearLayoutDialogLiveSharePoster = childView_share.findViewById(R.id.linearLayout_dialog_live_share_poster);
        imageViewDialogLiveSharePoster = childView_share.findViewById(R.id.imageView_dialog_live_share_poster);
        imageViewDialogLiveShareSave = childView_share.findViewById(R.id.imageView_dialog_live_share_save);
        linearLayoutDialogLiveShareWechat.setOnClickListener(this);
        linearLayoutDialogLiveShareCircle.setOnClickListener(this);
        linearLayoutDialogLiveSharePreview.setOnClickListener(this);
        relativeLayoutDialogLiveShare.setOnClickListener(this);
        textViewDialogLiveShareCanel.setOnClickListener(this);
        linearLayoutDialogLiveSharePoster.setOnClickListener(this);
        imageViewDialogLiveShareSave.setOnClickListener(this);
    }


    /**
     * 初始化主播直播记录列表
     */
    private void getLiveMsg() {
        // Reset to 1 here so that initView's first record request asks for page 1.
        nowPageLiveRecord = 1;
        liveRecordLists = new ArrayList<>();
        liveRecordAdapter = new LiveRecordAdapter(this);
        recyclerViewDialogLiveAnchor.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDialogLiveAnchor.setAdapter(liveRecordAdapter);
        liveRecordAdapter.setOnItemClickListener(new LiveRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a record only closes the anchor popup.
                popupWindow_live_anchor.dismiss();
            }

            @Override
            public void onLoadMoreClick() {
                if (liveRecordAdapter.getLoadState() == liveRecordAdapter.LOADING_COMPLETE) {
                    liveRecordAdapter.setLoadState(liveRecordAdapter.LOADING);
                    nowPageLiveRecord = nowPageLiveRecord + 1;
                    liveRecordAdapter.setLoadState(liveRecordAdapter.LOADING_COMPLETE);
                }
            }
        });
        // Both error and network retry restart from page 1 and show the loading state until
        // getLiveList answers.
        multiStateViewDialogLiveAnchor.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewDialogLiveAnchor.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPageLiveRecord = 1;
                livePullPresenter.getLiveList(live_id, nowPageLiveRecord);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewDialogLiveAnchor.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPageLiveRecord = 1;
                livePullPresenter.getLiveList(live_id, nowPageLiveRecord);
            }
        });
        recyclerViewDialogLiveAnchor.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (liveRecordAdapter.getLoadState() == liveRecordAdapter.LOADING_COMPLETE) {
                    liveRecordAdapter.setLoadState(liveRecordAdapter.LOADING);
                    nowPageLiveRecord = nowPageLiveRecord + 1;
                    liveRecordAdapter.setLoadState(liveRecordAdapter.LOADING_COMPLETE);
                }
            }
        });
    }

    /**
     * Wires the goods popup list: the adapter, item taps that open the goods page, load-more
     * paging, retry and pull-to-refresh.
     */
    private void getLiveGoodCallback() {
        is_anchor = "0";
        nowPageLiveGoods = 1;
        selectGoodBeanList = new ArrayList<>();
        liveSelectGoodsAdapter = new LiveSelectGoodsAdapter(this);
        recyclerViewDialogLiveGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDialogLiveGoods.setAdapter(liveSelectGoodsAdapter);
        liveSelectGoodsAdapter.setOnItemClickListener(new LiveSelectGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the tapped goods entry into the bean that SelfSupportGoodsActivity reads
                // from the intent_msg_bean extra, with the buy count fixed at 1.
                Home_VipBean.DataBean.GoodsBean goodsBean = new Home_VipBean.DataBean.GoodsBean();
                // Integer.parseInt throws NumberFormatException when tao_id is not a plain integer
                // string.
                goodsBean.setTao_id(Integer.parseInt(selectGoodBeanList.get(position).getTao_id()));
                goodsBean.setTao_title(selectGoodBeanList.get(position).getTao_title());
                goodsBean.setPict_url(selectGoodBeanList.get(position).getPict_url());
                goodsBean.setAttr_ids("");
                goodsBean.setBuy_num(1);
                goodsBean.setSmall_images(selectGoodBeanList.get(position).getSmall_images());
                goodsBean.setUser_type(selectGoodBeanList.get(position).getUser_type());
                goodsBean.setSize(selectGoodBeanList.get(position).getSize());
                goodsBean.setShop_title(selectGoodBeanList.get(position).getShop_title());
                goodsBean.setShopIcon(selectGoodBeanList.get(position).getShop_title());
                goodsBean.setReferee_reward("");
                goodsBean.setLp_referee_reward("");
                goodsBean.setCoupon_info_money(selectGoodBeanList.get(position).getCoupon_info_money());
                goodsBean.setVolume(selectGoodBeanList.get(position).getVolume());
                goodsBean.setZhibo_url(selectGoodBeanList.get(position).getZhibo_url());
                goodsBean.setCoupon_info(selectGoodBeanList.get(position).getCoupon_info());
                goodsBean.setUser_type_logo(selectGoodBeanList.get(position).getUser_type_logo());
                goodsBean.setType_name(selectGoodBeanList.get(position).getType_name());
                goodsBean.setVolume_suffix(selectGoodBeanList.get(position).getVolume_suffix());
                goodsBean.setChange_num(false);
                goodsBean.setLowest_member_reward(selectGoodBeanList.get(position).getLowest_member_reward());
                goodsBean.setMember_reward(selectGoodBeanList.get(position).getMember_reward());
                goodsBean.setPredict_money(selectGoodBeanList.get(position).getPredict_money());
                // The actual reward field is filled from the anchor reward.
                goodsBean.setActual_reward(selectGoodBeanList.get(position).getAnchor_reward());
                startActivity(new Intent(LivePullActivity.this, SelfSupportGoodsActivity.class).
                        putExtra("intent_msg_bean", goodsBean));
            }

            @Override
            public void onMenuClick(int position) {

            }

            @Override
            public void onLoadMoreClick() {
                // The next page is requested only while the adapter is idle in LOADING_COMPLETE.
                // The reply then sets the page counter from the server.
                if (liveSelectGoodsAdapter.getLoadState() == liveSelectGoodsAdapter.LOADING_COMPLETE) {
                    nowPageLiveGoods = nowPageLiveGoods + 1;
                    livePullPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
                }
            }
        });
        multiStateViewDialogLiveGoods.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPageLiveGoods = 1;
                livePullPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPageLiveGoods = 1;
                livePullPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
            }
        });
        recyclerViewDialogLiveGoods.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (liveSelectGoodsAdapter.getLoadState() == liveSelectGoodsAdapter.LOADING_COMPLETE) {
                    nowPageLiveGoods = nowPageLiveGoods + 1;
                    livePullPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
                }
            }
        });
        pullDownRefreshDialogLiveGoods.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only while the goods list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewDialogLiveGoods, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always starts over from page 1, so getLiveGoodsList replaces the list.
                nowPageLiveGoods = 1;
                livePullPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
            }
        });
    }


    @Override
    public void getLiveGoodsList(final Live_SelectGoodListBean bean) {
        // The refresh header closes on every reply, whether or not the reply holds items.
        pullDownRefreshDialogLiveGoods.getCloseRefresh(this);
        if (bean.getData().getList().size() > 0) {
            multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The server's page number replaces the local counter. A page-1 reply therefore clears
            // the old items before the new ones are appended.
            nowPageLiveGoods = bean.getData().getPage();
            if (nowPageLiveGoods == 1) {
                selectGoodBeanList.clear();
                selectGoodBeanList = new ArrayList<>();
            }
            selectGoodBeanList.addAll(bean.getData().getList());
            // The badge caps at 99: 42 loaded items show 42, while 100 or 150 items show 99.
            textViewLivePullSaleGoodsNum.setText(selectGoodBeanList.size() >= 100 ? 99 + "" : selectGoodBeanList.size() + "");
            liveSelectGoodsAdapter.setList(selectGoodBeanList);
        } else {
            // An empty page ends paging. Only an empty first page also clears the list and shows
            // the empty state, so an empty later page keeps earlier items.
            liveSelectGoodsAdapter.setLoadState(liveSelectGoodsAdapter.LOADING_END);
            if (nowPageLiveGoods == 1) {
                selectGoodBeanList.clear();
                selectGoodBeanList = new ArrayList<>();
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void getLogin(Live_LoginBean bean) {
        // The login user's id is stored in preferences. getLiveInfo compares it with the anchor
        // id, and chat login uses it.
        CustomSP.putString("user_id", bean.getData().getUser_cache().getId() + "");
        mSelfUserID = CustomSP.getString("user_id");
        // Signature for chat login, read later by initImRoom.
        mSelfUserSig = bean.getData().getTencent_sig();
        Logger.t("用户id").d(mSelfUserID);
        // Next link of the startup chain: room info is requested only after login.
        livePullPresenter.getLiveInfo(live_id);
    }

    @Override
    public void getLiveInfo(Live_InfoBean bean) {
        // The anchor's member id is kept for follow requests and for the own-room check below.
        liveUserId = bean.getData().getLive_info().getMember_id() + "";
        livePlayState = bean.getData().getLive_info().getLive_status();
        // History is rebuilt on each reply. Entries that fail to parse are skipped, so the list
        // can be shorter than msg_list.
        historyImMsgList.clear();
        for (int i = 0; i < bean.getData().getLive_info().getMsg_list().size(); i++) {
            try {
                historyImMsgList.add(new Gson().fromJson(bean.getData().getLive_info().getMsg_list().get(i), IMMessageMgr.CommonJson.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Status 1 plays the FLV pull url and joins chat. Status 3 plays the recording and replays
        // history at once without chat. Any other value marks the room finished and requests the
        // summary.
        switch (livePlayState) {
            case 1:
                // 1 直播播放地址
                mLivePlayer.setPlayerView(videoViewLivePull);
                mLivePlayer.startPlay(bean.getData().getLive_info().getPull_url(), TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                initImRoom();
                break;
            case 3:
                // 3 點播播放地址
                mVodPlayer.setPlayerView(videoViewLivePull);
                mVodPlayer.startPlay(bean.getData().getLive_info().getPlay_url());
                sendSystemMsg(historyImMsgList);
                break;
            default:
                // 2 直播關播界面
                boolResult = true;
                // The finish summary reply switches the screen over. The header below is still
                // filled for statuses other than 1, 2 and 3.
                livePullPresenter.getFinishLive(live_id);
                break;
        }
        // Status 2 skips the header, anchor popup, follow state and counts, because the finished
        // screen replaces them.
        if (livePlayState != 2) {
            Glide.with(this).load(bean.getData().getLive_info().getAvatar_url()).
                    apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this))).
                    transition(CustomConstant.drawableTransitionOptions).into(imageViewLivePullHeadIcon);
            Glide.with(this).load(bean.getData().getLive_info().getAvatar_url()).
                    apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this))).
                    transition(CustomConstant.drawableTransitionOptions).into(imageViewDialogLiveAnchor);
            textViewDialogLiveAnchorNickname.setText(bean.getData().getLive_info().getNickname());
            textViewLivePullUserNickname.setText(bean.getData().getLive_info().getNickname());
            // Set before getInitNumber below, so the first viewer-count text can include the
            // location.
            positionLive = bean.getData().getLive_info().getRegion_name();
            Logger.t("判断是否是同一用户").d("主播id：" + bean.getData().getLive_info().getLive_id() + "\n" + "当前登录用户ID：" + CustomSP.getString("user_id"));
            // Hides the follow button when the stored user id matches the anchor's id. The right
            // padding is x20 without the follow button and x12 when it is shown.
            if (CustomSP.getString("user_id").equals(liveUserId)) {
                textViewLivePullFollow.setVisibility(View.GONE);
                linearLayoutLivePullUseMsg.setPadding(0, 0,
                        (int) getResources().getDimension(R.dimen.x20), 0);
            } else {
                // A follow_status of 1 means already followed. In that case the follow button is
                // hidden and the wider x20 padding is used.
                followLiveBool = bean.getData().getLive_info().getFollow_status() == 1;
                textViewLivePullFollow.setVisibility(followLiveBool ? View.GONE : View.VISIBLE);
                linearLayoutLivePullUseMsg.setPadding(0, 0, followLiveBool ? (int) getResources().getDimension(R.dimen.x20) : (int) getResources().getDimension(R.dimen.x12), 0);
            }
            // This count is later replaced by the count carried in each entry event.
            getInitNumber(bean.getData().getLive_info().getView_count());
            mGroupID = bean.getData().getLive_info().getIm_room();
            // Same cap as the goods list: a total of 100 or more shows 99.
            textViewLivePullSaleGoodsNum.setText(bean.getData().getGoods_total() >= 100 ? 99 + "" : bean.getData().getGoods_total() + "");
        }
    }

    /**
     * Logs into chat and then joins the room's group. History is replayed only after the join
     * succeeds, so a failed login or join leaves the chat list empty apart from live messages.
     */
    private void initImRoom() {
        // app_live_im_app_id must hold an integer string in preferences, or parseInt throws.
        imMessageMgr.initialize(mSelfUserID, mSelfUserSig, Integer.parseInt(CustomSP.getString("app_live_im_app_id")), new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                Logger.t("初始化登录失败：" + code).d(errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                imMessageMgr.jionGroup(mGroupID, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int code, String errInfo) {
                        String msg = "[IM] 初始化失败[" + errInfo + ":" + code + "]";
                        Logger.d(msg);
                    }

                    @Override
                    public void onSuccess(Object... args) {
                        String msg = String.format("[LiveRoom] 登录成功, userID {%s}sdkAppID {%s}", mSelfUserID, CustomSP.getString("app_live_im_app_id"));
                        Logger.d(msg);
                        sendSystemMsg(historyImMsgList);
                    }
                });
            }
        });
    }

    private void sendSystemMsg() {
        sendSystemMsg(null);
    }

    /**
     * Posts a fixed welcome notice first and then each history message in order. The list must be
     * non-null because its size is read.
     */
    private void sendSystemMsg(List<IMMessageMgr.CommonJson> list) {
        IMMessageMgr.CommonJson entity = new IMMessageMgr.CommonJson();
        entity.setContent(new IMMessageMgr.CommonJson.ContentBean());
        // The notice has an empty nickname, so the adapter gets a system line rather than a user's
        // line.
        entity.getContent().setData(new IMMessageMgr.CommonJson.ContentBean.DataBean("", "公告：欢迎来到直播间，乐享倡导绿色直播，直播间内严禁出现违法违规行为，若有上述情况请及时举报！"));
        notifyMsg(entity);
        for (int i = 0; i < list.size(); i++) {
            notifyMsg(list.get(i));
        }
    }


    /**
     * Reply to a follow toggle. onViewClicked has already flipped followLiveBool, so this shows
     * the new state: when followed, a toast appears and both follow buttons hide with x20 padding.
     */
    @Override
    public void getLiveLike(String msg) {
        if (followLiveBool) {
            CustomToast.showLiveLike(LivePullActivity.this, getString(R.string.string_app_live_like_hint));
        }
        textViewLivePullFollow.setVisibility(followLiveBool ? View.GONE : View.VISIBLE);
        textViewLivePullFinishFollow.setVisibility(followLiveBool ? View.GONE : View.VISIBLE);
        linearLayoutLivePullUseMsg.setPadding(0, 0, followLiveBool ? (int) getResources().getDimension(R.dimen.x20) : (int) getResources().getDimension(R.dimen.x12), 0);
    }


    @Override
    public void getLiveList(Live_ListBean bean) {
        liveDataBean = bean.getData();
        // Host info can be absent, and then the focus and fans text keeps its previous value.
        if (bean.getData().getHost_info() != null) {
            textViewDialogLiveAnchorFans.setText("关注" + bean.getData().getHost_info().getFocus_sum() + "丨粉丝" + bean.getData().getHost_info().getFans_sum());
        }
        if (bean.getData().getLive_list().size() > 0) {
            multiStateViewDialogLiveAnchor.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Unlike the goods list, the page used here is the local counter, not the server's.
            if (nowPageLiveRecord == 1) {
                liveRecordLists.clear();
                liveRecordLists = new ArrayList<>();
            }
            liveRecordLists.addAll(bean.getData().getLive_list());
            liveRecordAdapter.setList(liveRecordLists);
        } else {
            // An empty page ends paging. Only an empty first page clears the records and shows the
            // empty state.
            liveRecordAdapter.setLoadState(liveRecordAdapter.LOADING_END);
            if (nowPageLiveRecord == 1) {
                liveRecordLists.clear();
                liveRecordLists = new ArrayList<>();
                multiStateViewDialogLiveAnchor.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    /**
     * Switches to the finished screen. It hides the video, menus, preview and close button, stops
     * swipe clearing and fills the summary from the reply.
     */
    @Override
    public void getFinishLIve(Live_FinishLiveBean bean) {
        imageViewLivePullPreview.setVisibility(View.GONE);
        // Cleared so that a later group-destroyed event does not request the summary again.
        boolFinishLive = false;
        clearScreenLayoutLivePull.removeAllClearViews();
        relativeLayoutLivePullEmpty.setVisibility(View.GONE);
        relativeLayoutLivePullMenu.setVisibility(View.GONE);
        imageViewLivePullClose.setVisibility(View.GONE);
        relativeLayoutLivePullFinish.setVisibility(View.VISIBLE);
        videoViewLivePull.setVisibility(View.GONE);
        // Times arrive in seconds and are scaled to milliseconds: created at 1000 and ended at
        // 4600 gives 3,600,000 ms to format.
        textViewLivePullFinishAllTime.setText(CustomTime.getTimeFormat(bean.getData().getLive_info().getEnd_time() * 1000 - bean.getData().getLive_info().getCreate_time() * 1000));
        Glide.with(this).load(bean.getData().getLive_info().getAvatar_url()).
                apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this))).
                transition(CustomConstant.drawableTransitionOptions).into(imageViewLivePullFinishHeadIcon);
        Glide.with(this).load(bean.getData().getLive_info().getFront_cover()).
                apply(new RequestOptions().error(R.color.color_app_00_000).placeholder(R.color.color_app_00_000)).
                transition(CustomConstant.drawableTransitionOptions).into(imageViewLivePullFinishBg);
        imageViewLivePullFinishBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textViewLivePullFinishNickname.setText(bean.getData().getLive_info().getNickname());
        // The finish-screen follow button reflects the follow state held when the summary arrives.
        textViewLivePullFinishFollow.setVisibility(followLiveBool ? View.GONE : View.VISIBLE);
        textViewLivePullFinishFans.setText(getString(R.string.string_app_live_finish_view_order, bean.getData().getLive_info().getView_count(),
                bean.getData().getLive_info().getOrder_count()));
        textViewLivePullFinishTitle.setText(bean.getData().getLive_info().getTitle());
    }

    @Override
    public void getPoster(final Live_PosterBean bean) {
        // Acts on the poster reply according to the share type chosen in onClick. Any other value
        // is ignored.
        switch (shareType) {
            case 1:
                // Download, scaling and mini-program share run on a new thread, off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //分享小程序：先把图片缓存至本地，不然小程序分享不了
                        final Bitmap saveBitBmp = ShareTools.saveImageToBitmap(LivePullActivity.this, MD5Util.encodeByMD5(bean.getData().getPoster_path()) + ".jpg", bean.getData().getPoster_path());//保存图片至本地路径
                        if (saveBitBmp == null) {
                            CustomToast.showLong("压缩图片失败，请重试");
                            return;
                        }
                        //缩放为200x200的缩略图
                        Bitmap sBitmap = Bitmap.createScaledBitmap(FileUtils.drawWXMiniBitmap(saveBitBmp), 200, 200, true);
                        // The downloaded bitmap is recycled once the thumbnail exists, because
                        // only the thumbnail is sent.
                        saveBitBmp.recycle();
                        CustomWXShare.shareMiniProgram(LivePullActivity.this, "YOUR_WECHAT_APP_ID", "https://www.badu.com",
                                bean.getData().getOriginal_id(), bean.getData().getPoster_path(), "测试商品", "测试内容", FileUtils.bitmap2ByteArray(sBitmap));
                    }  //end Run
                }).start();
                break;
            case 2:
                ArrayList<String> images = new ArrayList<>();
                images.add(bean.getData().getPoster_path());
                // The image share sends the poster URL as its single image.
                CustomWXShare.shareImage(LivePullActivity.this, "110", images, 1);
                break;
            case 3:
                // Preview shows the poster inside the share popup instead of sharing it.
                linearLayoutDialogLiveSharePoster.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getData().getPoster_path()).
                        apply(new RequestOptions().error(R.color.color_app_fff).placeholder(R.color.color_app_fff)).
                        transition(CustomConstant.drawableTransitionOptions).into(imageViewDialogLiveSharePoster);
                break;
        }
    }

    /**
     * Receives clicks for the eight listed ids through the binder's listeners. Share-popup views
     * go to onClick instead.
     */
    @OnClick({R.id.imageView_live_pull_close, R.id.imageView_live_pull_share, R.id.textView_live_pull_back_home, R.id.textView_live_pull_follow,
            R.id.linearLayout_live_pull_use_msg, R.id.textView_live_pull_chat, R.id.relativeLayout_live_pull_sale_goods, R.id.textView_live_pull_finish_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_live_pull_close:
            case R.id.textView_live_pull_back_home:
                // Close and back-home both leave through getfinish, which sets a result when the
                // room was already finished.
                getfinish();
                break;
            case R.id.imageView_live_pull_share:
                // The share popup opens from the bottom, anchored on the video view.
                popupWindow_view.showAtLocation(videoViewLivePull, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_live_pull_follow:
            case R.id.textView_live_pull_finish_follow:
                // The flag flips before the request so getLiveLike can show the new state. The
                // request is sent only when both ids are non-empty, with "1" when the new state is
                // followed and "2" otherwise.
                followLiveBool = !followLiveBool;
                if (JudgeDataIsEmpty.getString(liveUserId) && JudgeDataIsEmpty.getString(live_id)) {
                    livePullPresenter.getLiveLike(followLiveBool ? "1" : "2", liveUserId, live_id);
                }
                break;
            case R.id.linearLayout_live_pull_use_msg:
                // The anchor popup needs the record reply. Until it arrives, a toast is shown and
                // the popup stays closed.
                if (liveDataBean == null) {
                    CustomToast.showLong("获取信息失败，请重新尝试");
                    return;
                }
                popupWindow_live_anchor.showAtLocation(videoViewLivePull, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.relativeLayout_live_pull_sale_goods:
                // Each opening of the goods popup reloads from page 1, showing the loading state
                // until the reply.
                nowPageLiveGoods = 1;
                multiStateViewDialogLiveGoods.setViewState(MultiStateView.VIEW_STATE_LOADING);
                livePullPresenter.getLiveGoodsList(live_id, nowPageLiveGoods, is_anchor);
                popupWindow_live_goods.showAtLocation(videoViewLivePull, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_live_pull_chat:
                // Chat input opens only for live (1) or recorded (3) rooms, not for a finished
                // one.
                if (livePlayState == 1 || livePlayState == 3) {
                    showInputMsgDialog();
                }
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the popup background or cancel only closes the share popup.
            case R.id.relativeLayout_dialog_live_share:
            case R.id.textView_dialog_live_share_canel:
                popupWindow_view.dismiss();
                break;
            case R.id.linearLayout_dialog_live_share_wechat:
                // Each share choice records its type, hides any open preview and requests a
                // poster. getPoster acts on the reply.
                shareType = 1;
                popupWindow_view.dismiss();
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                livePullPresenter.getPoster(live_id, "https://img.alicdn.com/bao/uploaded/i4/2207671575036/O1CN01l3rmhk1n4XBkWZOlX_!!2207671575036.jpg");
                break;
            case R.id.linearLayout_dialog_live_share_circle:
                shareType = 2;
                popupWindow_view.dismiss();
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                livePullPresenter.getPoster(live_id, "https://img.alicdn.com/bao/uploaded/i4/2207671575036/O1CN01l3rmhk1n4XBkWZOlX_!!2207671575036.jpg");
                break;
            case R.id.linearLayout_dialog_live_share_preview:
                // Preview leaves the popup open, because the poster is shown inside it.
                shareType = 3;
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                livePullPresenter.getPoster(live_id, "https://img.alicdn.com/bao/uploaded/i4/2207671575036/O1CN01l3rmhk1n4XBkWZOlX_!!2207671575036.jpg");
                break;
            case R.id.linearLayout_dialog_live_share_poster:
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                break;
            case R.id.imageView_dialog_live_share_save:
                popupWindow_view.dismiss();
                linearLayoutDialogLiveSharePoster.setVisibility(View.GONE);
                CustomToast.showLong("已保存");
                break;
            // The query dialog's cancel and ok both only dismiss it.
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops whichever player is still running and clears its last frame.
        if (mLivePlayer.isPlaying()) {
            mLivePlayer.stopPlay(true); // true 清除上一次的画面
        }
        if (mVodPlayer.isPlaying()) {
            mVodPlayer.stopPlay(true);
        }
        // The video view is released after both players stop.
        videoViewLivePull.onDestroy();
        mLivePlayer = null;
        mVodPlayer = null;
        // Cancels any pending entry-banner exit so its task no longer runs after destruction.
        if (timerUserInAnimation != null) {
            timerUserInAnimation.cancel();
        }
        if (timerTaskUserInAnimation != null) {
            timerTaskUserInAnimation.cancel();
        }
        // Leaves the chat group and removes this activity as the chat listener.
        if (imMessageMgr != null) {
            imMessageMgr.quitGroup();
            imMessageMgr.setIMMessageListener(null);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                // The preview image is hidden once frames start.
                imageViewLivePullPreview.setVisibility(View.GONE);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // End of stream requests the finish summary, which switches to the finished
                // screen.
                livePullPresenter.getFinishLive(live_id);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // 网络连接断开，直播异常
                if (relativeLayoutLivePullFinish.getVisibility() == View.VISIBLE) {
                    // A disconnect after the finished screen is shown is ignored. Otherwise a
                    // toast is shown and the activity closes.
                    return;
                }
                CustomToast.showLong("网络断开，直播异常");
                finish();
                break;
            case TXLiveConstants.PLAY_EVT_GET_MESSAGE:
                try {
                    // The message event carries bytes decoded as UTF-8. The finally block closes
                    // the activity whether or not decoding works.
                    String msg = new String(param.getByteArray(TXLiveConstants.EVT_GET_MSG), "UTF-8");
                    CustomToast.showLong("接收到异常消息，直播异常" + msg);
                    Logger.d("接收到异常消息，直播异常" + msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    CustomToast.showLong("接收到异常消息，直播异常" + e.getMessage().toString());
                    Logger.d("接收到异常消息，直播异常" + e.getMessage().toString());
                } finally {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                imageViewLivePullPreview.setVisibility(View.GONE);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                livePullPresenter.getFinishLive(live_id);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                //网络断开
                if (relativeLayoutLivePullFinish.getVisibility() == View.VISIBLE) {
                    // The same guard as the live player: once the finished screen is visible, a
                    // disconnect does not close the activity.
                    return;
                }
                CustomToast.showLong("网络断开，直播异常");
                finish();
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * 展示消息发送弹窗
     */
    private void showInputMsgDialog() {
        // Stretches the input dialog to the full display width and asks for the keyboard to open
        // with it.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = inputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        inputTextMsgDialog.getWindow().setAttributes(lp);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg) {
        final IMMessageMgr.CommonJson commonJson = new IMMessageMgr.CommonJson();
        // Type -1 marks the user's own text, sent under the nickname stored in preferences.
        commonJson.setType(-1);
        commonJson.setContent(new IMMessageMgr.CommonJson.ContentBean());
        commonJson.getContent().setData(new IMMessageMgr.CommonJson.ContentBean.DataBean(CustomSP.getString("user_nick_name"), msg));
        if (imMessageMgr != null) {
            // The message is added to the local list only after the send reports success. A
            // failure only logs and shows a toast.
            imMessageMgr.sendGroupTextMessage(commonJson, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String errInfo) {
                    Logger.t("发送失败：" + code).d(errInfo);
                    CustomToast.showLong("发送失败，请从新进入房间" + code + "\t" + errInfo);
                }

                @Override
                public void onSuccess(Object... args) {
                    notifyMsg(commonJson);
                }
            });
        }
    }

    /***
     * IM信息接收通知
     */
    @Override
    public void onGroupTextMessage(IMMessageMgr.CommonJson bean) {
        // Type 1 is a user entry event. It updates the viewer count, queues the entry and starts
        // the banner only if no cycle is running. Every other type goes to the chat list.
        if (bean.getType() == 1) {
            getInitNumber(bean.getContent().getData().getView_count());
            if (linearLayoutLivePullImNickname.getVisibility() == View.GONE) {
                linearLayoutLivePullImNickname.setVisibility(View.VISIBLE);
            }
            userInList.add(bean);
            if (timerUserInAnimation == null) {
                getUserInAnimation();
            }
        } else {
            notifyMsg(bean);
        }
    }

    /**
     * 用戶入场动画
     */
    public void getUserInAnimation() {
        // Slides the banner in for the queue head, then slides it out after 1500 ms. When the exit
        // ends, the head is removed and the next entry repeats the cycle, or the timer is cleared.
        Animation mOut_Animation = AnimationUtils.loadAnimation(this, R.anim.live_user_in);
        mOut_Animation.setFillAfter(true);
        mOut_Animation.setInterpolator(new LinearInterpolator());
        linearLayoutLivePullImNickname.setAnimation(mOut_Animation);
        linearLayoutLivePullImNickname.startAnimation(mOut_Animation);
        // Shows the head without removing it. Removal waits for the exit animation.
        textViewLivePullImMsgUserInNickname.setText(userInList.get(0).getContent().getData().getNickname());
        // Cancels the previous cycle's timer before a new one. When called from the previous
        // exit's end, this stops that Timer's thread.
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
                // TimerTask runs on the Timer's own thread, so the view work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation mOut_Animation = AnimationUtils.loadAnimation(LivePullActivity.this, R.anim.live_user_out);
                        mOut_Animation.setFillAfter(true);
                        mOut_Animation.setInterpolator(new LinearInterpolator());
                        linearLayoutLivePullImNickname.setAnimation(mOut_Animation);
                        linearLayoutLivePullImNickname.startAnimation(mOut_Animation);
                        mOut_Animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                // With three queued entries the banner cycles three times, each
                                // lasting 1500 ms plus the animation time. Entries that arrive
                                // meanwhile join the queue's tail.
                                userInList.remove(0);
                                if (userInList.size() > 0) {
                                    getUserInAnimation();
                                } else {
                                    timerUserInAnimation.cancel();
                                    timerUserInAnimation = null;
                                    timerTaskUserInAnimation.cancel();
                                    timerTaskUserInAnimation = null;
                                }
                            }
                        });
                    }
                });
            }
        };
        // The delay is the time the entering nickname stays on screen before its exit starts.
        timerUserInAnimation.schedule(timerTaskUserInAnimation, 1500);
    }

    @Override
    public void onGroupDestroyed() {
        // Requests the finish summary when the chat group is destroyed, unless the finished screen
        // is already shown.
        if (boolFinishLive) {
            boolFinishLive = true;
            livePullPresenter.getFinishLive(live_id);
        }
    }

    @Override
    public void onDebugLog(String log) {
        Logger.t("腾讯IM日志回调").d(log);
    }

    private void notifyMsg(final IMMessageMgr.CommonJson entity) {
        // Posts to the UI thread so chat callbacks on any thread can add messages.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trimming starts only past 1000 entries and drops the oldest down to 900. At 1001
                // entries, 101 are removed and the new one makes 901.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }

                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();

            }
        });

    }

    private void getInitNumber(int num) {
        // Without a location the text is the count followed by the watch label, such as 25 viewers
        // showing "25观看". With a location, a separator and the location are appended.
        if (!JudgeDataIsEmpty.getString(positionLive)) {
            mTotalMemberCount = num;
            textViewLivePullUserMsg.setText(mTotalMemberCount + "观看");
        } else {
            mTotalMemberCount = num;
            textViewLivePullUserMsg.setText(mTotalMemberCount + "观看丨" + positionLive);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through getfinish instead of the default handling, so a finished room still
        // returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getfinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getfinish() {
        // RESULT_OK with the launch intent is set only when getLiveInfo found the room already
        // finished. Otherwise the activity closes without setting a result.
        if (boolResult) {
            setResult(RESULT_OK, intent);
            finish();
        }
        finish();
    }

    /**
     * The loading calls map presenter progress onto BaseActivity's loading dialog.
     */
    @Override
    public void showLoading(int msg) {
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        // bool picks the success or failure icon shown as the dialog closes.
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

    /**
     * Presenter errors appear only as a long toast.
     */
    @Override
    public void showError(String msg) {
        CustomToast.showLong(msg);
    }
}
