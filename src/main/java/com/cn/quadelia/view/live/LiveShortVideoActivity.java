/*
 * Shows a vertically paged list of short product videos and plays one at a time through a single
 * player and a single video view, which are moved into whichever item is current. Pages of items
 * are requested with getVideoGoods(nowPage), and the results come back through the view callbacks
 * getVideoGoods and showError, which replace or append the list and keep nowPage consistent.
 * selectPosition and videoPlayBool are shared by the click handlers, the page listener and the
 * lifecycle methods: the first picks the item to play, and the second remembers whether playback
 * was left running. A heart-animation timer runs alongside playback. Item buttons open the goods
 * detail screen or post an upgrade link, and the authorization popup starts a web authorization
 * whose return triggers a data sync in onRestart.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_SelectLiveHall;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.Live_VideoGoodsBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.LiveShortVideoPresenter;
import com.cn.quadelia.presenter.impl.LiveShortVideoPresenterImpl;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomTimer;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollListener;
import com.cn.quadelia.view.adapter.LiveShortVideoAdapter;
import com.cn.quadelia.view.adapter.ViewPagerLayoutManager;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveShortVideoView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.like.CustomHeartLayout;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 小视频直播
 */
public class LiveShortVideoActivity extends BaseActivity implements LiveShortVideoView, ITXVodPlayListener, View.OnClickListener {
    private TXVodPlayer mainLivePlayer;//主直播播放器
    /**
     * The one video view reused for every item; dettachParentView moves it into the current item's
     * media container.
     */
    private TXCloudVideoView videoView;//播放视频view
    private static final String TAG = LiveShortVideoActivity.class.getSimpleName();
    /**
     * This field and the next two hold views of the item that last received the video view; they
     * are set by dettachParentView and stay null until the first attach.
     */
    private ImageView imageViewPlayState;
    private CustomHeartLayout customHeartLayout;
    private ImageView imageViewCover;

    LinearLayout linearLayoutLiveShortVideoHead;//头
    RecyclerView recyclerViewLiveShortVideoList;//视频列表
    PullDownRefreshFrameLayout pullDownRefreshLiveShortVideoList;//下拉刷新上拉记载列表
    MultiStateView multiStateViewLiveShortVideoList;//加载视图

    private ViewPagerLayoutManager viewPagerLayoutManager;
    private LiveShortVideoAdapter liveShortVideoAdapter;
    private List<Live_VideoGoodsBean.DataBean.ListBean> beanList;
    private boolean videoPlayBool;//视频播放状态
    /**
     * -1 until the first video of page 1 has been started.
     */
    private int selectPosition;//选择的视频
    private LiveShortVideoPresenter liveShortVideoPresenter;
    private int nowPage;//当前页
    private CustomTimer customTimer;
    private Runnable runnableTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_live_short_video);//绑定视图
        // Must come before initView, which reads the bound header, list, refresh and state views.
        ButterKnife.bind(this);
        initBase();//初始化父类
        initView();//初始化View
    }


    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);//状态栏
        setHeaderBack(R.drawable.home_icon_back);//返回
        setHeaderBg(R.color.color_app_00_000);//背景
        setHeaderTitle(
                getResources().getString(R.string.string_title_live_short_video),
                getResources().getColor(R.color.color_app_fff)
        );//标题
        showUpPop_view(R.style.PopupWindow_Bottom);//分享
        showUpPop_empower(this);//显示授权
    }

    @Override
    protected void initView() {
        EventBus.getDefault().post(new Event_SelectLiveHall());

        // Cleared here and set only by taoBaoWeb, so onRestart syncs only after an authorization
        // page has been opened.
        boolRefreshTaoBao = false;
        nowPage = 1;//当前页
        adjustView();//调整view
        videoPlayBool = true;//播放状态
        selectPosition = -1;//播放视频
        mainLivePlayer = new TXVodPlayer(this);//视频播放器
        videoView = new TXCloudVideoView(this);//播放视图
        videoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));//设置播放视图
        mainLivePlayer.setRenderMode(1);//播放器配置
        mainLivePlayer.setVodListener(this);
        mainLivePlayer.setMute(false);
        // Looping keeps one clip replaying for as long as its page stays selected.
        mainLivePlayer.setLoop(true);

        beanList = new ArrayList<>();//初始化数据
        liveShortVideoAdapter = new LiveShortVideoAdapter(this);
        viewPagerLayoutManager = new ViewPagerLayoutManager(this);

        //RecyclerView
        recyclerViewLiveShortVideoList.setLayoutManager(viewPagerLayoutManager);
        recyclerViewLiveShortVideoList.setAdapter(liveShortVideoAdapter);

        //直播点赞延时任务
        runnableTimer = new Runnable() {
            @Override
            public void run() {
                // customHeartLayout is null until dettachParentView binds an item, so timer ticks
                // before that do nothing.
                if (customHeartLayout != null) {
                    customHeartLayout.addFavor();
                }
            }
        };
        customTimer = new CustomTimer(this, runnableTimer, 1);
        customTimer.setDelayAndPeriod(300, 300, 300);

        //获取直播视频
        liveShortVideoPresenter = new LiveShortVideoPresenterImpl(this, this);
        // First request. The result arrives in getVideoGoods, or in showError on failure.
        liveShortVideoPresenter.getVideoGoods(nowPage);

        //事件监听
        liveShortVideoAdapter.setOnItemClickListener(new LiveShortVideoAdapter.OnItemClickListener() {
            @Override
            public void onUpgradeItemClick(int position) {
                // Each guard returns early, so the link is posted on the default EventBus only
                // when the user is logged in and both the menu entry and its apply link are
                // non-null.
                if (!getCheckLogin(LiveShortVideoActivity.this)) {
                    return;
                }

                if (CustomConstant.MAIN_MENU_VIP == null) {
                    CustomToast.showLong("服务异常，请重新登录");
                    return;
                }

                if (CustomConstant.MAIN_MENU_VIP.getApply_link() == null) {
                    CustomToast.showLong("服务异常，请重新登录");
                    return;
                }

                EventBus.getDefault().post(CustomConstant.MAIN_MENU_VIP.getApply_link());
            }

            @Override
            public void onPlayItemClick(int position, ImageView imageView) {
                //跟当前播放不一样 切换视频
                if (selectPosition != position) {
                    // A tap on another item hides that item's icon, makes it the selection, marks
                    // playback as running and plays its URL.
                    imageView.setVisibility(View.GONE);
                    selectPosition = position;
                    videoPlayBool = true;
                    mainLivePlayer.setPlayerView(videoView);//设置播放view
                    mainLivePlayer.startPlay(beanList.get(selectPosition).getZhibo_url());//开始播放
                } else {
                    // A tap on the playing item toggles between resume and pause, and the icon is
                    // visible only while paused.
                    videoPlayBool = !videoPlayBool;
                    if (videoPlayBool) {
                        imageView.setVisibility(View.GONE);
                        mainLivePlayer.resume();//开始
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        mainLivePlayer.pause();//暂停
                    }
                }
            }

            @Override
            public void onGoBuyItemClick(int position) {
                // The detail screen receives a goods bean filled from the list item at this
                // position by getInitGoodBean.
                startActivity(new Intent(LiveShortVideoActivity.this, GoodsMsgActivity.class)
                        .putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean(), position))
                );
            }

            @Override
            public void onShareItemClick(int position) {
                // Opens the same detail screen with the share and type flags set, but only for a
                // logged-in user.
                if (getCheckLogin(LiveShortVideoActivity.this)) {
                    startActivity(new Intent(LiveShortVideoActivity.this, GoodsMsgActivity.class)
                            .putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean(), position))
                            .putExtra("intent_msg_share", true)
                            .putExtra("intent_msg_type", true)
                    );
                }
            }
        });

        //滑动事件
        viewPagerLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Acts only while selectPosition is -1, which is the first load or after a page-1
                // result reset it. It then attaches and plays item 0, so beanList must be
                // non-empty at this point, and it restarts the heart timer from a stopped state.
                if (selectPosition == -1) {
                    selectPosition = 0;
                    dettachParentView(selectPosition);//设置播放位置
                    mainLivePlayer.setPlayerView(videoView);//设置播放view
                    mainLivePlayer.startPlay(beanList.get(selectPosition).getZhibo_url());//开始播放

                    //点赞
                    customTimer.stopTimer();
                    customTimer.startTimer();
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The outgoing item may already be detached, in which case there is nothing to
                // reset.
                View itemView = viewPagerLayoutManager.findViewByPosition(position);
                if (itemView == null) {
                    return;
                }

                ViewGroup relativeLayoutMedia = (ViewGroup) itemView.findViewById(R.id.relativeLayout_item_live_short_video_media);

                ImageView imageViewCoverItem = (ImageView) relativeLayoutMedia.findViewById(R.id.imageView_item_live_short_video_media);
                // The released item shows its cover again and hides the pause icon. If the user
                // scrolls back, the cover therefore stays until PLAY_BEGIN hides it.
                imageViewCoverItem.setVisibility(View.VISIBLE);

                ImageView imageViewPlayStateItem = (ImageView) relativeLayoutMedia.findViewById(R.id.imageView_item_live_short_video_play_state);
                imageViewPlayStateItem.setVisibility(View.GONE);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the playing position does nothing. Any other position gets the video
                // view moved into its container and its URL played.
                if (selectPosition != position) {
                    selectPosition = position;
                    dettachParentView(position);//设置播放位置
                    mainLivePlayer.setPlayerView(videoView);//设置播放view
                    mainLivePlayer.startPlay(beanList.get(selectPosition).getZhibo_url());//开始播放
                }
            }
        });

        //错误点击事件
        multiStateViewLiveShortVideoList.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Both retry handlers show the loading state and restart from page 1, so the
                // result replaces the list.
                multiStateViewLiveShortVideoList.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPage = 1;
                liveShortVideoPresenter.getVideoGoods(nowPage);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewLiveShortVideoList.setViewState(MultiStateView.VIEW_STATE_LOADING);
                nowPage = 1;
                liveShortVideoPresenter.getVideoGoods(nowPage);
            }
        });

        //上拉加载
        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If that page fails, showError steps it
                // back; for example, a failure on page 3 returns nowPage to 2, and the next scroll
                // asks for 3 again.
                nowPage++;
                liveShortVideoPresenter.getVideoGoods(nowPage);
            }
        };
        endlessRecyclerOnScrollListener.setIndex(3);
        recyclerViewLiveShortVideoList.addOnScrollListener(endlessRecyclerOnScrollListener);

        //下拉刷新
        pullDownRefreshLiveShortVideoList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the library reports that the list can be pulled
                // down, which means it is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewLiveShortVideoList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pauses playback and marks it stopped. The page-1 result then sets videoPlayBool
                // back to true and selectPosition to -1, so item 0 starts again at the next
                // layout.
                videoPlayBool = false;
                mainLivePlayer.pause();//暂停


                nowPage = 1;
                liveShortVideoPresenter.getVideoGoods(nowPage);
            }
        });
    }

    /**
     * 调整view
     */
    private void adjustView() {
        // The header gets a top margin equal to the status bar height; with a 72 px status bar,
        // topMargin becomes 72. The cast requires the header to sit in a RelativeLayout.
        int statusBarHeight = CustomStatusBar.getStatusBarHeight(this);

        //top
        RelativeLayout.LayoutParams layoutParamsHeader = (RelativeLayout.LayoutParams) linearLayoutLiveShortVideoHead.getLayoutParams();
        layoutParamsHeader.topMargin = statusBarHeight;
        linearLayoutLiveShortVideoHead.setLayoutParams(layoutParamsHeader);

        //dialog view
        View view = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_live_share, null, false);
        // The share layout fills the popup container from the base class, and FILL_HORIZONTAL
        // stretches it across the container's width.
        linearLayoutDialogCustomView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);//水平填充

        linearLayoutDialogLiveShareWechat = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_live_share_wechat);
        linearLayoutDialogLiveShareCircle = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_live_share_circle);
        linearLayoutDialogLiveSharePreview = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_live_share_preview);
        textViewDialogLiveShareCanel = (TextView) view.findViewById(R.id.textView_dialog_live_share_canel);
        relativeLayoutDialogLiveShare = (RelativeLayout) view.findViewById(R.id.relativeLayout_dialog_live_share);//背景
        textViewDialogLiveSharePreview = (TextView) view.findViewById(R.id.textView_dialog_live_share_preview);
        imageViewDialogLiveSharePreview = (ImageView) view.findViewById(R.id.imageView_dialog_live_share_preview);
        textViewDialogLiveShareTitle = (TextView) view.findViewById(R.id.textView_dialog_live_share_title);

        // Retitles the popup and turns its third option from preview into save, with the save icon
        // and label.
        textViewDialogLiveShareTitle.setText(getResources().getString(R.string.string_app_live_short_video_share));
        imageViewDialogLiveSharePreview.setImageResource(R.drawable.icon_live_baocun);
        textViewDialogLiveSharePreview.setText(getResources().getString(R.string.string_app_live_short_video_save));

        //事件
        linearLayoutDialogLiveShareWechat.setOnClickListener(this);
        linearLayoutDialogLiveShareCircle.setOnClickListener(this);
        linearLayoutDialogLiveSharePreview.setOnClickListener(this);
        relativeLayoutDialogLiveShare.setOnClickListener(this);
        textViewDialogLiveShareCanel.setOnClickListener(this);
    }

    /**
     * 分享微信
     */
    private LinearLayout linearLayoutDialogLiveShareWechat;
    /**
     * 分享朋友圈
     */
    private LinearLayout linearLayoutDialogLiveShareCircle;
    /**
     * 分享预览
     */
    private LinearLayout linearLayoutDialogLiveSharePreview;
    /**
     * 取消分享
     */
    private TextView textViewDialogLiveShareCanel;
    /**
     * 分享背景
     */
    private RelativeLayout relativeLayoutDialogLiveShare;
    /**
     * 分享title
     */
    private TextView textViewDialogLiveShareTitle;
    /**
     * 分享预览label
     */
    private TextView textViewDialogLiveSharePreview;
    /**
     * 分享预览
     */
    private ImageView imageViewDialogLiveSharePreview;

    /**
     * 分享类型
     */
    private int shareType;

    @Override
    public void onClick(View view) {
        // Handles clicks from both popups. Every branch closes its popup, and only the share
        // options and the authorize button do more.
        switch (view.getId()) {
            //分享微信
            case R.id.linearLayout_dialog_live_share_wechat:
                // shareType records which share option was chosen: 1, 2 or 3.
                shareType = 1;
                popupWindow_view.dismiss();
                break;
            //分享朋友圈
            case R.id.linearLayout_dialog_live_share_circle:
                shareType = 2;
                popupWindow_view.dismiss();
                break;
            //预览
            case R.id.linearLayout_dialog_live_share_preview:
                shareType = 3;
                popupWindow_view.dismiss();
                break;
            //dialog背景
            case R.id.relativeLayout_dialog_live_share:
                popupWindow_view.dismiss();
                break;
            //dialog取消
            case R.id.textView_dialog_live_share_canel:
                popupWindow_view.dismiss();
                break;
            //dialog授权取消
            case R.id.textView_dialog_empower_canel:
                popupWindow_empower.dismiss();
                break;
            //dialog立即授权
            case R.id.textView_dialog_empower_now:
                popupWindow_empower.dismiss();
                // Starts the authorization chain. The presenter's result reaches getOauthBindInfo,
                // which opens taoBaoWeb, and returning here afterwards lets onRestart sync data.
                liveShortVideoPresenter.getOauthBindInfo();
                break;
        }
    }

    /**
     * 设置父容器
     *
     * @param index 播放位置
     */
    private void dettachParentView(int index) {
        // If the item is not laid out yet, nothing is moved and the fields keep pointing at the
        // previous item's views.
        View itemView = viewPagerLayoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }

        ViewGroup relativeLayoutMedia = (ViewGroup) itemView.findViewById(R.id.relativeLayout_item_live_short_video_media);
        //点赞
        customHeartLayout = (CustomHeartLayout) relativeLayoutMedia.findViewById(R.id.heartLayout_item_live_short_video);
        //播放图像
        imageViewCover = (ImageView) relativeLayoutMedia.findViewById(R.id.imageView_item_live_short_video_media);
        //播放状态
        imageViewPlayState = (ImageView) relativeLayoutMedia.findViewById(R.id.imageView_item_live_short_video_play_state);

        //从原父容器移除
        ViewGroup videoViewParent = (ViewGroup) videoView.getParent();
        if (videoViewParent != null) {
            videoViewParent.removeView(videoView);
        }

        //视频播放
        relativeLayoutMedia.addView(videoView, 0);
        // A new listener replaces the old one on each attach. It toggles pause and resume and uses
        // whichever item's icon the field currently holds.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayBool = !videoPlayBool;
                if (videoPlayBool) {
                    imageViewPlayState.setVisibility(View.GONE);
                    mainLivePlayer.resume();//开始
                } else {
                    imageViewPlayState.setVisibility(View.VISIBLE);
                    mainLivePlayer.pause();//暂停
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback resumes only if it was running before onPause, so a video the user paused stays
        // paused.
        customTimer.getResume();//开始点赞
        if (videoPlayBool) {
            mainLivePlayer.resume();//开始
        }

        // Closes any share popup left open when the user came back.
        popupWindow_view.dismiss();
        //返回 同步淘宝会员信息
        if (getCheckLogin() && boolRefreshTaoBao) {
            // The flag is cleared before the request, so later restarts do not sync again until
            // taoBaoWeb sets it.
            boolRefreshTaoBao = false;
            liveShortVideoPresenter.initSyncData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses without touching videoPlayBool, which keeps the user's choice for
        // onRestart.
        customTimer.getPause();//点赞暂停
        mainLivePlayer.pause();//暂停
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the player has been stopped and nulled, a later call returns before touching it
        // again.
        if (mainLivePlayer == null) {
            return;
        }

        mainLivePlayer.stopPlay(true);//退出直播
        mainLivePlayer = null;
        customTimer.stopTimer();//销毁时器
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        switch (i) {
            // A network disconnect shows a message and closes the screen.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT://网络断开报错
                CustomToast.showLong("网络断开，直播异常");
                finish();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: // 视频播放开始
                // The cover and pause icon of the attached item are hidden once frames start
                // playing.
                imageViewPlayState.setVisibility(View.GONE);
                imageViewCover.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    //--------------------view-----------------------
    private boolean boolRefreshTaoBao;//淘宝回调


    @Override
    public void getVideoGoods(Live_VideoGoodsBean bean) {
        // The refresh indicator closes for both empty and non-empty results.
        pullDownRefreshLiveShortVideoList.getCloseRefresh(this);
        // The response must carry a non-null data object and list. Any non-empty page switches the
        // screen to content.
        if (bean.getData().getList().size() > 0) {
            multiStateViewLiveShortVideoList.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Page 1 replaces the list, later pages append, and the adapter receives the whole
            // list each time. A new page 1 plays its first video again, from the next layout.
            if (nowPage == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
                selectPosition = -1;
                videoPlayBool = true;
            }

            beanList.addAll(bean.getData().getList());
            liveShortVideoAdapter.setList(beanList);
        } else {
            // An empty page 1 clears the list and shows the empty state. An empty later page
            // leaves the list and the screen as they are.
            if (nowPage == 1) {
                beanList.clear();
                beanList = new ArrayList<>();
                multiStateViewLiveShortVideoList.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void getOauthBindInfo(TaoBao_OauthBindInfoBean bean) {
        // Opens the callback URL from the bind info in taoBaoWeb.
        taoBaoWeb(bean.getData().getCallback_url());
    }

    @Override
    public void initSyncData(Home_SyncDataBean bean) {
        cacheSyncData(bean);
    }

    @Override
    public void showLoading(int text) {
        show_Loading(text);
    }

    @Override
    public void hideLoading(boolean isSuccess, String msg) {
        // The icon follows the success flag: succeed on true, defeat on false.
        cancel_loading(msg, isSuccess ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean isSuccess, String msg) {
        update_loading(msg, isSuccess ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String errorMsg) {
        pullDownRefreshLiveShortVideoList.getCloseRefresh(this);
        // A page-1 failure shows the error state with its retry handlers. A later-page failure
        // keeps the current list, steps nowPage back so the same page is asked for again, and
        // shows the message.
        if (nowPage == 1) {
            multiStateViewLiveShortVideoList.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            nowPage--;
            CustomToast.showLong(errorMsg);
        }
    }

    /**
     * 淘宝授权
     */
    private void taoBaoWeb(String url) {
        // Set before opening, so onRestart knows an authorization page was shown and syncs once on
        // return.
        boolRefreshTaoBao = true;

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Lets the SDK choose how to open the URL, and falls back to the web page if a native open
        // fails.
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParams = new HashMap<>();
        AlibcTrade.openByUrl(this, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                AlibcLogger.i("MainActivity", "request success");
            }


            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                // Only code -1 shows its message to the user; other failures are logged only.
                if (code == -1) {
                    CustomToast.showLong(msg);
                }
            }
        });
    }

    /**
     * 获取基本信息
     *
     * @param bean  待填充的商品信息
     * @param index 位置
     * @return 填充后的商品信息
     */
    private Home_GoodsBean.DataBean.ListBean getInitGoodBean(Home_GoodsBean.DataBean.ListBean bean, int index) {
        // Copies the listed fields from the list item at index into the given bean, which becomes
        // the detail screen's extra. The index must be within beanList.
        bean.setTao_id(beanList.get(index).getTao_id());
        bean.setTao_title(beanList.get(index).getTao_title());
        // The user type is stored as a string here and must be a decimal integer, or parseInt
        // throws NumberFormatException.
        bean.setUser_type(Integer.parseInt(beanList.get(index).getUser_type()));
        bean.setSize(beanList.get(index).getSize());
        bean.setQuanhou_jiage(beanList.get(index).getQuanhou_jiage());
        bean.setCoupon_info_money(beanList.get(index).getCoupon_info_money());
        bean.setVolume(beanList.get(index).getVolume());
        bean.setTkfee3(beanList.get(index).getTkfee3());
        bean.setShop_title(beanList.get(index).getShop_title());
        bean.setPict_url(beanList.get(index).getPict_url());
        bean.setSmall_images(beanList.get(index).getSmall_images());
        bean.setZhibo_url(beanList.get(index).getZhibo_url());
        bean.setCoupon_info(beanList.get(index).getCoupon_info());
        bean.setCoupon_end_time(beanList.get(index).getCoupon_end_time());
        bean.setUser_type_logo(beanList.get(index).getUser_type_logo());
        bean.setType_name(beanList.get(index).getType_name());
        bean.setVolume_suffix(beanList.get(index).getVolume_suffix());

        bean.setMember_reward(beanList.get(index).getMember_reward());
        bean.setLowest_member_reward(beanList.get(index).getLowest_member_reward());
        bean.setPredict_money(beanList.get(index).getPredict_money());
        return bean;
    }
}
