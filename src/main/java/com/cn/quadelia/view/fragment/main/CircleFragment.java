/*
 * Shows a paged, pull-to-refresh feed of operate items and plays an item's zhibo_url video inline
 * through one shared TXVodPlayer. It also offers share, poster, save, copy and authorization
 * actions from popups. CircleFragmentPresenter is asked for a page or an action and answers
 * through the CircleFragmentView callbacks, which update operateBeanList, the adapter, the
 * MultiStateView and the popups. The field position holds the index of the item being played or
 * acted on, with -1 meaning none, and the share paths read operateBeanList.get(position), so a
 * click handler must set it first. getClose() stops and discards the player on refresh, network
 * events, onStop and visibility changes.
 */
package com.cn.quadelia.view.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_Network;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_OperateBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SharePosterBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.bean.Wechat_PosterBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.CircleFragmentPresenter;
import com.cn.quadelia.presenter.impl.CircleFragmentPresenterImpl;
import com.cn.quadelia.utils.CustomLog;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.NetStateUtils;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.utils.permission.PermissionUtil;
import com.cn.quadelia.utils.recycler_listener.EndlessRecyclerOnScrollAndDisplayListener;
import com.cn.quadelia.utils.share.CustomWXShare;
import com.cn.quadelia.utils.share.ShareTools;
import com.cn.quadelia.utils.sign.MD5Util;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.PreviewImageActivity;
import com.cn.quadelia.view.adapter.CircleAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.view.fragment.common.CircleFragmentView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.TaoBaoWebViewActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.permission.AndPermission;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleFragment extends BaseFragment implements CircleFragmentView, View.OnClickListener, ITXVodPlayListener {

    private static final String TAG = CircleFragment.class.getSimpleName();

    /**
     * Request code for the authorization web page opened in getOauthBindInfo. onActivityResult
     * acts only on a result with this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_TAOBAO = 1001;
    /**
     * Boolean result extra read in onActivityResult. Only a true value leads on to
     * circleFragmentPresenter.initSyncData().
     */
    public static final String INTENT_MSG_OAUTHSTATE = "intent_msg_oauthState"; //授权

    /**
     * These four views and viewFragemntCircleStatusBar are filled by the generated ViewBinder in
     * onCreateView and set back to null by unbind() in onDestroyView.
     */
    TextView textViewCommonHeaderTitle;
    MultiStateView multiStateViewFragemntCircle;
    RecyclerView recyclerViewFragemntCircle;
    PullDownRefreshFrameLayout pullDownRefreshFragemntCircle;

    private CircleFragmentPresenter circleFragmentPresenter;

    /**
     * Index into operateBeanList of the item that is playing or was last clicked, with -1 meaning
     * none. initView, getClose and the scroll handler reset it, while onClick, getShare,
     * getSaveMedia, getWechatBeanJson and the wechat hint popup read it.
     */
    private int position;
    /**
     * The only player. getClose() sets it to null, so every play path checks for null and rebuilds
     * it, re-attaching this fragment as the listener.
     */
    public TXVodPlayer mainLivePlayer;

    /**
     * Share target chosen in onClick before asking for the spin chain. 0 and 1 become the last
     * argument of CustomWXShare.shareImage in getShare, and 3 means copy only; getSpinChain reads
     * it when the presenter answers.
     */
    private int type;
    /**
     * Request code used with stringfront in onClick. onRequestPermissionsResult reacts only to
     * this code.
     */
    public static final int REQUEST_PERMISSIONS = 1222;

    /**
     * 状态栏
     */
    View viewFragemntCircleStatusBar;

    /**
     * 页码
     */
    private int now_page = 0;
    /**
     * The adapter shows the feed and holds the load state (LOADING, LOADING_COMPLETE, LOADING_END)
     * that gates paging. getClose() returns early while it is still null, which is the case before
     * initView runs.
     */
    private CircleAdapter circleAdapter;
    /**
     * Items of every loaded page in order, so adapter positions index straight into it. getOperate
     * replaces it when page 1 arrives and appends to it otherwise.
     */
    private List<Home_OperateBean.DataBean.ListBean> operateBeanList;

    /**
     * File name of the poster being saved. It is set by the preview's save click and read by
     * saveImageToGallery after the presenter reports the download through getSaveImage.
     */
    private String userImageBG; //分享图

    Unbinder unbinder;
    /**
     * True while the current item is meant to be playing. Tapping the same item flips it and
     * pauses or resumes the player to match.
     */
    private boolean videoPlayBool;
    /**
     * Cover image of the row now playing, set by the two play paths. onPlayEvent hides it once the
     * player reports that it is playing.
     */
    private ImageView mainPlayCover;

    /**
     * Checkbox state in the wechat hint popup. When the user confirms, it is stored under
     * "app_share_wechat_start", and while that stored flag is false, share targets 0 and 1 show
     * the hint first.
     */
    private boolean boolShareDialog;


    /**
     * True only while the fragment is both resumed and visible to the user. getPlay does nothing
     * while it is false.
     */
    private boolean mainPageBool;

    /**
     * When non-null, share targets 0 and 1 request these permissions instead of sharing.
     */
    private String[] stringfront;


    public CircleFragment() {

    }

    /**
     * Takes no arguments; all state is built in initView once the view exists.
     */
    public static CircleFragment newInstance() {
        CircleFragment fragment = new CircleFragment();
        return fragment;
    }


    /**
     * These fields are filled in the getChildView callback of showUpPop_share, and each clickable
     * item routes to onClick.
     */
    private CustomPopupWindow popupWindow_share;
    private LinearLayout linearLayoutDialogCircleShare;
    private LinearLayout linearLayoutDialogCircleShareWechat;
    private LinearLayout linearLayoutDialogCircleShareCircle;
    private LinearLayout linearLayoutDialogCircleSharePoster;
    private LinearLayout linearLayoutDialogCircleShareSave;
    private LinearLayout linearLayoutDialogCircleShareCopy;
    private TextView textViewDialogCircleShareCanel;


    /**
     * Hint popup shown before the first two share targets. Its title and confirm button are kept
     * in fields so onClick and the popup's own listener can reach them.
     */
    private CustomPopupWindow popupWindow_wechat_share;
    private TextView textViewDialogShareWechatQuery;
    private TextView textViewDialogShareWechatTitle;


    /**
     * Poster path from the last getSharePoster answer, and "" until then. The preview's save click
     * checks it with JudgeDataIsEmpty.getString before downloading.
     */
    private String haibaoUrl;
    private ImageView imageViewDialogCustomViewPreviewPoster; //预览海报
    private ImageView imageViewDialogCustomViewPreviewPosterClose; //预览海报关闭
    private TextView textViewDialogCustomViewPreviewPoster; //保存海报

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_circle, container, false);
        // Binding must come before initView, because initView immediately reads the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The guard keeps a recreated view from registering this same fragment instance twice,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        textViewCommonHeaderTitle.setText(getResources().getString(R.string.string_app_daily_hot));
        initView();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onCreateView until onDestroy, so network events can
        // also arrive between onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

        //状态栏高度
        LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) viewFragemntCircleStatusBar.getLayoutParams();
        // Sizes the spacer to MainActivity's stateBarheight, so this fragment depends on being
        // hosted by MainActivity; the cast fails under any other activity.
        headerLayoutParams.height = ((MainActivity) getContext()).stateBarheight;
        viewFragemntCircleStatusBar.setLayoutParams(headerLayoutParams);


        // Starts with no item selected and no poster.
        position = -1;
        haibaoUrl = "";

        //初始化播放器
        mainLivePlayer = new TXVodPlayer(getContext());
        //设置播放事件回调
        mainLivePlayer.setVodListener(this);
        //初始化分享弹框
        showUpPop_share();
        //初始化微信分享弹框
        showUpPop_wechat_share();
        //初始化加载弹框
        showUpPop_view(R.style.PopupWindow_Loading);
        //初始化授权弹框
        showUpPop_permissions();
        //初始化授权
        showUpPop_empower(this);

        // The poster preview is inflated once here and reused. getSharePoster only reloads its
        // image and shows popupWindow_view.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.module_dialog_custom_view_preview_poster, null, false);
        linearLayoutDialogCustomView.addView(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);
        imageViewDialogCustomViewPreviewPosterClose = (ImageView) mainView.findViewById(R.id.imageView_dialog_custom_view_preview_poster_close);
        imageViewDialogCustomViewPreviewPoster = (ImageView) mainView.findViewById(R.id.imageView_dialog_custom_view_preview_poster);
        textViewDialogCustomViewPreviewPoster = (TextView) mainView.findViewById(R.id.textView_dialog_custom_view_preview_poster);


        /**
         * 初始化运营接口
         */
        now_page = 1;
        // The list and adapter must exist before the first getOperate answer, because that answer
        // writes into both.
        operateBeanList = new ArrayList<>();
        circleAdapter = new CircleAdapter(getContext(), this);
        recyclerViewFragemntCircle.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFragemntCircle.setAdapter(circleAdapter);
        circleFragmentPresenter = new CircleFragmentPresenterImpl(getContext(), this);
        // First page request; the presenter answers through getOperate, getError or showError.
        circleFragmentPresenter.getOperate(now_page);

        //点击事件监听
        circleAdapter.setOnItemClickListener(new CircleAdapter.OnItemClickListener() {
            @Override
            public void onVideoItemClick(int position, TXCloudVideoView itxCloudVideoView, ImageView playCover, ImageView playMain, ImageView playSmall) {

                if (null == operateBeanList.get(position)) return;

                // Tapping a different item starts it from its URL. Tapping the item that is
                // already current only toggles pause and resume through videoPlayBool.
                if (CircleFragment.this.position != position) {
                    //是否有网络
                    if (CircleFragment.this.position == -1) {
                        if (!NetStateUtils.isNetworkConnected(getContext())) {
                            CustomToast.showLong(getContext().getString(R.string.string_nonetwork_content));
                            return;
                        }
                        if (!NetStateUtils.isWifi(getContext())) {
                            // The no-Wi-Fi toast shows only while the stored flag
                            // "app_video_play_no_network_hint" is true. Showing it clears the
                            // flag, so it appears at most once until something sets the flag
                            // again.
                            if (CustomSP.getBoolean("app_video_play_no_network_hint")) {
                                CustomSP.putBoolean("app_video_play_no_network_hint", false);
                                CustomToast.showLongCentre(getContext(), getContext().getString(R.string.string_video_no_wifi));
                            }
                        }
                    }
                    CircleFragment.this.position = position;

                    // Marks this row as the playing one in the adapter before the player is
                    // attached to the row's view.
                    circleAdapter.setPlayState(position);
                    // getClose() may have set the player to null, so it is rebuilt here when
                    // needed.
                    if (mainLivePlayer == null) {
                        mainLivePlayer = new TXVodPlayer(getContext());
                        mainLivePlayer.setVodListener(CircleFragment.this);
                    }
                    mainLivePlayer.setPlayerView(itxCloudVideoView);
                    // Playback starts unmuted and looping from this item's zhibo_url. The main
                    // play button is hidden and the small button shows the pause icon.
                    mainLivePlayer.startPlay(operateBeanList.get(position).getZhibo_url());
                    mainLivePlayer.setMute(false);
                    mainLivePlayer.setLoop(true);
                    videoPlayBool = true;
                    mainPlayCover = playCover;
                    playMain.setVisibility(View.GONE);
                    playSmall.setVisibility(View.VISIBLE);
                    playSmall.setImageResource(R.drawable.faquan_icon_pause);
                } else {
                    // Same item: flip the play flag, then pause or resume and swap the small icon
                    // to match.
                    videoPlayBool = !videoPlayBool;
                    if (videoPlayBool) {
                        playSmall.setImageResource(R.drawable.faquan_icon_pause);
                        mainLivePlayer.resume();
                    } else {
                        playSmall.setImageResource(R.drawable.faquan_icon_paly);
                        mainLivePlayer.pause();
                    }
                }
            }

            @Override
            public void onShareItemClick(int position) {
                //是否需要登录
                if (!getCheckLogin(getActivity())) {
                    return;
                }
                // Setting position here lets later share callbacks act on this item even though
                // this path goes on to open GoodsMsgActivity.
                CircleFragment.this.position = position;
                if (null == operateBeanList.get(position)) return;
                if (getCheckLogin(getActivity())) {
                    // Opens the goods page with a copy made by getInitGoodBean, plus two boolean
                    // extras that are both true.
                    startActivity(new Intent(getContext(), GoodsMsgActivity.class)
                            .putExtra("intent_msg_bean", getInitGoodBean(new Home_GoodsBean.DataBean.ListBean(), position))
                            .putExtra("intent_msg_share", true)
                            .putExtra("intent_msg_type", true));
                }
            }


            @Override
            public void onPreviewItemClick(int position, int imagePosition) {

                // position is updated even for preview, so any later share action applies to the
                // item that was previewed last.
                CircleFragment.this.position = position;
                if (null == operateBeanList.get(position)) return;
                // split takes a regex, so the bar is escaped and the string is cut on a literal
                // "|". For example, "a|b" gives [a, b], and adding pict_url at index 0 makes
                // [pict_url, a, b].
                ArrayList<String> urlPreviewList = new ArrayList<>(Arrays.asList(operateBeanList.get(position).getSmall_images().split("\\|")));
                // "".split(...) returns one empty string, so without this clear an empty
                // small_images value would add a blank URL to the list.
                if (operateBeanList.get(position).getSmall_images().isEmpty()) {
                    urlPreviewList.clear();
                }
                urlPreviewList.add(0, operateBeanList.get(position).getPict_url());
                Intent localIntent = new Intent(getContext(), PreviewImageActivity.class);
                localIntent.putExtra("selectedPosition", imagePosition);
                localIntent.putStringArrayListExtra("imageList", urlPreviewList);
                startActivity(localIntent);
            }


            // Copies the item field by field into a new Home_GoodsBean list bean for
            // GoodsMsgActivity. Unlike getInitGoodBean, this copy also sets predict_text and adds
            // no share extras.
            @Override
            public void onCommodityItemClick(int position) {
                CircleFragment.this.position = position;
                if (null == operateBeanList.get(position)) return;
                Home_GoodsBean.DataBean.ListBean listBean = new Home_GoodsBean.DataBean.ListBean();
                listBean.setTao_id(operateBeanList.get(position).getTao_id());
                listBean.setTao_title(operateBeanList.get(position).getTao_title());
                listBean.setUser_type(operateBeanList.get(position).getUser_type());
                listBean.setSize(operateBeanList.get(position).getSize());
                listBean.setQuanhou_jiage(operateBeanList.get(position).getQuanhou_jiage());
                listBean.setCoupon_info_money(operateBeanList.get(position).getCoupon_info_money());
                listBean.setVolume(operateBeanList.get(position).getVolume());
                listBean.setTkfee3(operateBeanList.get(position).getTkfee3());
                listBean.setShop_title(operateBeanList.get(position).getShop_title());
                listBean.setPict_url(operateBeanList.get(position).getPict_url());
                listBean.setSmall_images(operateBeanList.get(position).getSmall_images());
                listBean.setZhibo_url(operateBeanList.get(position).getZhibo_url());
                listBean.setCoupon_info(operateBeanList.get(position).getCoupon_info());
                listBean.setCoupon_end_time(operateBeanList.get(position).getCoupon_end_time());
                listBean.setUser_type_logo(operateBeanList.get(position).getUser_type_logo());
                listBean.setType_name(operateBeanList.get(position).getType_name());
                listBean.setVolume_suffix(operateBeanList.get(position).getVolume_suffix());
                listBean.setMember_reward(operateBeanList.get(position).getMember_reward());
                listBean.setLowest_member_reward(operateBeanList.get(position).getLowest_member_reward());
                listBean.setPredict_text(operateBeanList.get(position).getPredict_text());
                listBean.setPredict_money(operateBeanList.get(position).getPredict_money());
                startActivity(new Intent(getContext(), GoodsMsgActivity.class).putExtra("intent_msg_bean", listBean));
            }


            @Override
            public void onLoadMoreClick() {
                // Pages only from LOADING_COMPLETE, so a request already in flight (LOADING) or
                // the end of the list (LOADING_END) blocks another request.
                if (circleAdapter.getLoadState() == circleAdapter.LOADING_COMPLETE) {
                    circleAdapter.setLoadState(circleAdapter.LOADING);
                    // now_page is advanced before the request. getOperate overwrites it with the
                    // server's page, and showError steps it back if the request fails.
                    now_page++;
                    circleFragmentPresenter.getOperate(now_page);
                }
            }

        });

        /**
         * 点击事件
         */
        multiStateViewFragemntCircle.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Both retry taps show the loading state and restart from page 1; getOperate then
                // clears the list.
                multiStateViewFragemntCircle.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                circleFragmentPresenter.getOperate(now_page);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewFragemntCircle.setViewState(MultiStateView.VIEW_STATE_LOADING);
                now_page = 1;
                circleFragmentPresenter.getOperate(now_page);
            }
        });


        /**
         * 滑动监听
         */
        EndlessRecyclerOnScrollAndDisplayListener scrollAndDisplayListener = new EndlessRecyclerOnScrollAndDisplayListener() {
            @Override
            public void onLoadMore() {
                // This is the same guard as onLoadMoreClick, so scrolling and the footer button
                // cannot both request the next page.
                if (circleAdapter.getLoadState() == circleAdapter.LOADING_COMPLETE) {
                    circleAdapter.setLoadState(circleAdapter.LOADING);
                    now_page++;
                    circleFragmentPresenter.getOperate(now_page);
                }
            }

            @Override
            public void onDisplayItem(int firstItemPosition) {
                if (!NetStateUtils.isNetworkConnected(getContext())) return;
                if (!NetStateUtils.isWifi(getContext())) return;
                if (firstItemPosition < 0) return;
                if (operateBeanList.size() <= firstItemPosition) return;
                if (null == operateBeanList.get(firstItemPosition)) return;
                // An item that passes the JudgeDataIsEmpty check on zhibo_url is handed to the
                // adapter through scrollPlay. Otherwise the adapter is told that no row plays, and
                // the player is stopped.
                if (JudgeDataIsEmpty.getString(operateBeanList.get(firstItemPosition).getZhibo_url())) {
                    circleAdapter.scrollPlay(firstItemPosition);
                    videoPlayBool = true;
                } else {
                    circleAdapter.scrollPlay(-1);
                    // The player is rebuilt here if getClose() nulled it, so stopPlay never runs
                    // on a null player.
                    if (mainLivePlayer == null) {
                        mainLivePlayer = new TXVodPlayer(getContext());
                        mainLivePlayer.setVodListener(CircleFragment.this);
                    }
                    mainLivePlayer.stopPlay(true);
                    // Inside this anonymous class, position is the fragment's field, so this reset
                    // also tells the tap path that nothing is current.
                    position = -1;
                }
            }
        };
        scrollAndDisplayListener.setIndex(3);
        recyclerViewFragemntCircle.addOnScrollListener(scrollAndDisplayListener);


        /**
         * 刷新监听
         */
        pullDownRefreshFragemntCircle.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull refreshes only when the list cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewFragemntCircle, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Playback stops before reloading. The load state is reset so paging works again
                // even after a previous LOADING_END.
                getClose();
                circleAdapter.setLoadState(circleAdapter.LOADING_COMPLETE);
                now_page = 1;
                circleFragmentPresenter.getOperate(now_page);
            }
        });

        /**
         * 点击事件
         */
        textViewDialogCustomViewPreviewPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The preview closes first. The file name is the MD5 of haibaoUrl plus the current
                // time in milliseconds with ".jpg" appended, so each tap produces a new name. The
                // presenter downloads the poster to that name and answers with getSaveImage.
                popupWindow_view.dismiss();
                if (JudgeDataIsEmpty.getString(haibaoUrl)) {
                    userImageBG = MD5Util.encodeByMD5(haibaoUrl + new Date().getTime()) + ".jpg";
                    if (!FileUtils.fileIsExists(CustomConstant.APP_CAMERA_APK_PATH + userImageBG)) {
                        circleFragmentPresenter.getSaveImage(haibaoUrl, CustomConstant.APP_CAMERA_APK_PATH, userImageBG);
                    }
                }
            }
        });

        /**
         * 点击事件
         */
        imageViewDialogCustomViewPreviewPosterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the preview only hides it; haibaoUrl keeps the last poster path.
                popupWindow_view.dismiss();
            }
        });
    }


    /**
     * 网络变化时调用
     *
     * @param eventNetwork -
     */
    @Subscribe
    public void onEventMainThread(Event_Network eventNetwork) {
        // Any network change stops and drops the player.
        getClose();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen always ends playback.
        getClose();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This covers the case where the fragment becomes visible before it resumes;
        // setUserVisibleHint covers the opposite order.
        if (getUserVisibleHint()) {
            mainPageBool = true;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change, whether hiding or showing, stops playback first. getClose()
        // returns early if initView has not created the adapter yet.
        getClose();
        // Visible but not yet resumed leaves mainPageBool unchanged until onResume sets it.
        if (isVisibleToUser && isResumed()) {
            mainPageBool = true;
        } else if (!isVisibleToUser) {
            mainPageBool = false;
        }
    }

    /**
     * 漏出屏幕时调用
     *
     * @param firstItemPosition -
     * @param itxCloudVideoView -
     * @param playCover         -
     * @param playMain          -
     * @param playSmall         -
     */
    public void getPlay(int firstItemPosition, TXCloudVideoView itxCloudVideoView, ImageView playCover, ImageView playMain, ImageView playSmall) {
        // Starts playback for a row handed in with its views. It does nothing while the page is
        // not the visible, resumed one or when that row is already current, and unlike the tap
        // path it skips the network checks.
        if (!mainPageBool) return;
        if (null == operateBeanList.get(firstItemPosition)) return;
        if (CircleFragment.this.position != firstItemPosition) {
            if (CircleFragment.this.position != -1) {
                // Resets the previously playing row's controls through the adapter before the
                // player moves to the new view.
                circleAdapter.setLastPlayState(CircleFragment.this.position);
            }
            CircleFragment.this.position = firstItemPosition;
            if (mainLivePlayer == null) {
                mainLivePlayer = new TXVodPlayer(getContext());
                mainLivePlayer.setVodListener(CircleFragment.this);
            }
            mainLivePlayer.setPlayerView(itxCloudVideoView);
            mainLivePlayer.startPlay(operateBeanList.get(firstItemPosition).getZhibo_url());
            mainLivePlayer.setMute(false);
            mainLivePlayer.setLoop(true);
            videoPlayBool = true;
            mainPlayCover = playCover;
            playMain.setVisibility(View.GONE);
            playSmall.setVisibility(View.VISIBLE);
            playSmall.setImageResource(R.drawable.faquan_icon_pause);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        // Any player event can hide the cover, but only while it is still visible and the player
        // reports that it is playing. The event code and bundle are not read.
        if (mainPlayCover.getVisibility() == View.VISIBLE) {
            if (txVodPlayer.isPlaying()) {
                mainPlayCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Required by ITXVodPlayListener; network status is not used here.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * 刷新或滑动或者离开时关闭播放
     */
    public void getClose() {
        // Clears the adapter's playing row first. If the player is already null, the method
        // returns there and position keeps its value.
        if (circleAdapter == null) return;
        circleAdapter.setPlayState(-1);
        if (mainLivePlayer == null) return;
        mainLivePlayer.stopPlay(true);
        // Dropping the player makes every later play path build a fresh one.
        mainLivePlayer = null;
        position = -1;
    }


    @Override
    public void onClick(View view) {
        // Handles clicks from the share popup items and the empower popup buttons. showUpPop_share
        // registers this fragment as the listener for each share item.
        switch (view.getId()) {
            // The share layout's root dismisses the popup, which acts as a tap outside the menu.
            case R.id.linearLayout_dialog_circle_share:
                popupWindow_share.dismiss();
                break;
            case R.id.linearLayout_dialog_circle_share_wechat:
                popupWindow_share.dismiss();
                // type is set before the request so that getSpinChain knows which share to run
                // when the presenter answers.
                type = 0;
                if (stringfront == null) {
                    if (null == operateBeanList.get(position)) return;
                    // While the stored flag is false, the hint popup is shown instead. Its confirm
                    // button stores the checkbox state and makes the same getSpinChain request
                    // itself.
                    if (!CustomSP.getBoolean("app_share_wechat_start")) {
                        textViewDialogShareWechatTitle.setText(getResources().getString(R.string.string_app_share_wechat_hint_friend));
                        popupWindow_wechat_share.showAtLocation(recyclerViewFragemntCircle, Gravity.CENTER, 0, 0);
                        return;
                    }
                    circleFragmentPresenter.getSpinChain(operateBeanList.get(position).getTao_id(), "0");
                } else {
                    PermissionUtil.requestPermissions(getActivity(), stringfront, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.linearLayout_dialog_circle_share_circle:
                popupWindow_share.dismiss();
                // Second share target: same flow as the case above, but type 1 reaches
                // CustomWXShare.shareImage as 1.
                type = 1;
                if (stringfront == null) {
                    if (null == operateBeanList.get(position)) return;
                    if (!CustomSP.getBoolean("app_share_wechat_start")) {
                        textViewDialogShareWechatTitle.setText(getResources().getString(R.string.string_app_share_wechat_hint_friend));
                        popupWindow_wechat_share.showAtLocation(recyclerViewFragemntCircle, Gravity.CENTER, 0, 0);
                        return;
                    }
                    circleFragmentPresenter.getSpinChain(operateBeanList.get(position).getTao_id(), "0");
                } else {
                    PermissionUtil.requestPermissions(getActivity(), stringfront, REQUEST_PERMISSIONS);
                }
                break;
            case R.id.linearLayout_dialog_circle_share_poster:
                popupWindow_share.dismiss();
                // The poster request carries the item's JSON from getWechatBeanJson, and the
                // presenter answers through getSharePoster.
                circleFragmentPresenter.getSharePoster(getWechatBeanJson());
                break;
            case R.id.linearLayout_dialog_circle_share_save:
                popupWindow_share.dismiss();
                getSaveMedia();
                break;
            case R.id.linearLayout_dialog_circle_share_copy:
                // Copy only: getSpinChain copies the text and, because type is 3, toasts instead
                // of sharing images.
                type = 3;
                popupWindow_share.dismiss();
                if (null == operateBeanList.get(position)) return;
                circleFragmentPresenter.getSpinChain(operateBeanList.get(position).getTao_id(), "0");
                break;
            case R.id.textView_dialog_circle_share_canel:
                popupWindow_share.dismiss();
                break;
            case R.id.textView_dialog_empower_canel: //取消授权
                popupWindow_empower.dismiss();
                break;
            case R.id.textView_dialog_empower_now: //马上授权
                popupWindow_empower.dismiss();
                // Asks for the bind info; the answer arrives in getOauthBindInfo, which runs the
                // login and opens the authorization page.
                circleFragmentPresenter.getOauthBindInfo();
                break;
            default:
                break;
        }
    }


    /**
     * -------------------------------   get   ------------------------------
     */

    @Override
    public void getOperate(Home_OperateBean home_operateBean) {
        // Ends the pull indicator for every answer, whether the list is empty or not.
        pullDownRefreshFragemntCircle.refreshComplete();
        // An empty page marks the list end when now_page is above 1, as after a load-more; on page
        // 1 it shows the empty state instead.
        if (home_operateBean.getData().getList().size() > 0) {
            multiStateViewFragemntCircle.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The page number from the response replaces the local counter.
            now_page = home_operateBean.getData().getPage();
            if (now_page == 1) {
                // Page 1 starts a new list object, and the adapter receives it through setList
                // below.
                operateBeanList.clear();
                operateBeanList = new ArrayList<>();
            }
            operateBeanList.addAll(home_operateBean.getData().getList());
            circleAdapter.setLoadState(circleAdapter.LOADING_COMPLETE);
            circleAdapter.setList(operateBeanList);
        } else {
            if (now_page > 1) {
                circleAdapter.setLoadState(circleAdapter.LOADING_END);
            } else {
                multiStateViewFragemntCircle.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Override
    public void getSharePoster(TaoBao_SharePosterBean taoBao_sharePosterBean) {

        // The timestamp query and skipMemoryCache make Glide fetch a fresh poster even when the
        // path repeats. For example, "p.jpg" is loaded as "p.jpg?" followed by the current time in
        // milliseconds.
        haibaoUrl = taoBao_sharePosterBean.getData().getPoster_path();
        Glide.with(getContext()).load(taoBao_sharePosterBean.getData().getPoster_path() + "?" + new Date().getTime())
                .apply(new RequestOptions().priority(Priority.HIGH).skipMemoryCache(true).error(R.color.color_app_eee).placeholder(R.color.color_app_eee)).into(imageViewDialogCustomViewPreviewPoster);
        popupWindow_view.showAtLocation(recyclerViewFragemntCircle, Gravity.CENTER, 0, 0);

    }


    @Override
    public void getOauthBindInfo(final TaoBao_OauthBindInfoBean taoBao_oauthBindInfoBean) {

        // The web page opens only after a successful AlibcLogin. Its result returns under
        // REQUEST_CODE_TAOBAO to onActivityResult, and a failed login is only logged.
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String userOpenId, String openCode) {

                Logger.t("跳转授权").d(taoBao_oauthBindInfoBean.getData().getCallback_url());
                //打开授权页
                startActivityForResult(new Intent(getContext(), TaoBaoWebViewActivity.class)
                        .putExtra("intent_msg_url", taoBao_oauthBindInfoBean.getData().getCallback_url()), REQUEST_CODE_TAOBAO);


            }

            @Override
            public void onFailure(int code, String msg) {
                CustomLog.d("测试", "code：" + code + "    msg：" + msg);
            }
        });

    }


    @Override
    public void initSyncData(Home_SyncDataBean home_syncDataBean) {
        // Stores the synced data through BaseActivity after a successful authorization.
        BaseActivity.cacheSyncData(home_syncDataBean);
    }

    /**
     * 保存照片
     *
     * @param msg
     */
    @Override
    public void getSaveImage(String msg) {
        // Called after the presenter has downloaded the poster under userImageBG, so the file can
        // now be published to the gallery.
        CustomToast.showLong(msg);
        saveImageToGallery();

    }

    @Override
    public void getSpinChain(TaoBao_SpinChainBean taoBao_spinChainBean) {

        // The tag text passes through CustomRegex.getStringLineFeed and goes onto the clipboard
        // first. Types 0 and 1 then share images, while type 3 only toasts.
        SystemUtils.copyClipboard(getContext(), CustomRegex.getStringLineFeed(taoBao_spinChainBean.getData().getTag()));
        if (type != 3) {
            getShare();
        } else {
            CustomToast.showLong("文案已复制到剪切板");
        }
    }

    /**
     * Builds the poster request body from the item at position. The title is URI-encoded,
     * password_model is sent empty, and the whole bean is serialized with Gson.
     */
    public String getWechatBeanJson() {
        Wechat_PosterBean wechat_posterBean = new Wechat_PosterBean();
        wechat_posterBean.setExpiry_time(operateBeanList.get(position).getCoupon_end_time());
        wechat_posterBean.setFormat_volume(operateBeanList.get(position).getVolume() + "");
        wechat_posterBean.setUser_type(operateBeanList.get(position).getUser_type() + "");
        wechat_posterBean.setPrice(operateBeanList.get(position).getQuanhou_jiage());
        wechat_posterBean.setSize(operateBeanList.get(position).getSize());
        wechat_posterBean.setTao_id(operateBeanList.get(position).getTao_id());
        wechat_posterBean.setTitle(Uri.encode(operateBeanList.get(position).getTao_title()));
        wechat_posterBean.setPassword_model("");
        wechat_posterBean.setUrl(operateBeanList.get(position).getPict_url());
        return new Gson().toJson(wechat_posterBean);
    }

    private void saveImageToGallery() {
        // Resolves the file as APP_CAMERA_APK_PATH/userImageBG, hands it to ShareTools and
        // broadcasts a media scan so the gallery picks it up.
        File file = new File(new File(CustomConstant.APP_CAMERA_APK_PATH), userImageBG);
        ShareTools.saveImageToGallery(getContext(), file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
    }


    /**
     * --------------------------- 下载保存 -----------------------------------
     */

    private void getSaveMedia() {

        // The loading popup is shown on the UI thread. The activity is captured here because the
        // worker thread must post back through it after getActivity() may have started returning
        // null.
        showLoading(R.string.string_app_share_download_loading);
        final Activity activity = getActivity();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The main picture goes last here, unlike in preview. For example, "a|b" gives [a,
                // b, pict_url], saved as image_<tao_id>_0.jpg, _1 and _2. position and
                // operateBeanList are read from this worker thread while the download runs.
                List<String> urlPreviewList = new ArrayList<>(Arrays.asList(operateBeanList.get(position).getSmall_images().split("\\|")));
                if (operateBeanList.get(position).getSmall_images().isEmpty()) {
                    urlPreviewList.clear();
                }
                urlPreviewList.add(operateBeanList.get(position).getPict_url());
                boolean saved = false;
                try {
                    List<File> mediaFileList = new ArrayList<>();
                    for (int i = 0; i < urlPreviewList.size(); i++) {
                        String imageFileName = "image_" + operateBeanList.get(position).getTao_id() + "_" + i + ".jpg";
                        File imageFile;
                        // A file already saved under the same name is reused, so repeating a save
                        // skips those downloads.
                        if (FileUtils.fileIsExists(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName)) {
                            imageFile = new File(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName);
                        } else {
                            imageFile = ShareTools.saveImageToSdCard(activity, imageFileName, urlPreviewList.get(i));
                        }
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(imageFile);
                        intent.setData(uri);
                        // Each file is announced to the media scanner so the gallery shows it.
                        activity.sendBroadcast(intent);
                        mediaFileList.add(imageFile);
                    }
                    // saved is set only after every file in the list has been handled, so a
                    // failure partway leaves it false.
                    saved = true;
                } catch (Exception e) {
                    Logger.t("保存素材失败").d(String.valueOf(e.getMessage()));
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            CustomToast.showLong("保存失败，请重试");
                        }
                    });
                } finally {
                    //只有全部保存完成才提示成功
                    final boolean saveSucceeded = saved;
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            hideLoading();
                            if (saveSucceeded) {
                                CustomToast.showLong("保存成功");
                            }
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * -----------------------------  弹出 手动分享  -----------------------------------
     */

    public void showUpPop_share() {
        // A popup that is still on screen is kept rather than rebuilt.
        if (popupWindow_share != null && popupWindow_share.isShowing()) return;
        popupWindow_share = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_circle_share) //设置LayoutId
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //设置宽高
                .setAnimationStyle(R.style.PopupWindow_Bottom) //设置显示隐藏动画
                .setOutsideTouchable(true) //设置外部是否可以点击
                .setBackgroundAlpha(0.3f) //设置PopWindow 弹出时候背景变亮暗
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {


                        linearLayoutDialogCircleShare = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_circle_share);
                        linearLayoutDialogCircleShareWechat = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_circle_share_wechat);
                        linearLayoutDialogCircleShareCircle = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_circle_share_circle);
                        linearLayoutDialogCircleSharePoster = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_circle_share_poster);
                        linearLayoutDialogCircleShareSave = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_circle_share_save);
                        linearLayoutDialogCircleShareCopy = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_circle_share_copy);
                        textViewDialogCircleShareCanel = (TextView) view.findViewById(R.id.textView_dialog_circle_share_canel);

                        linearLayoutDialogCircleShare.setOnClickListener(CircleFragment.this);
                        linearLayoutDialogCircleShareWechat.setOnClickListener(CircleFragment.this);
                        linearLayoutDialogCircleShareCircle.setOnClickListener(CircleFragment.this);
                        linearLayoutDialogCircleSharePoster.setOnClickListener(CircleFragment.this);
                        linearLayoutDialogCircleShareSave.setOnClickListener(CircleFragment.this);
                        linearLayoutDialogCircleShareCopy.setOnClickListener(CircleFragment.this);
                        textViewDialogCircleShareCanel.setOnClickListener(CircleFragment.this);
                    }
                })
                .create();

    }

    /**
     * -----------------------------  弹出 微信分享提示 -----------------------------------
     */

    public void showUpPop_wechat_share() {
        if (popupWindow_wechat_share != null && popupWindow_wechat_share.isShowing())
            return;
        // The hint popup's title is set by onClick before it is shown, so the same popup serves
        // both share targets.
        popupWindow_wechat_share = new CustomPopupWindow.Builder(getContext())
                .setView(R.layout.module_dialog_share) //设置LayoutId
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置宽高
                .setAnimationStyle(R.style.PopupWindow_Loading) //设置显示隐藏动画
                .setOutsideTouchable(true) //设置外部是否可以点击
                .setBackgroundAlpha(0.3f) //设置PopWindow 弹出时候背景变亮暗
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        ImageView imageViewDialogShareWechatClose = (ImageView) view.findViewById(R.id.imageView_dialog_share_wechat_close); //关闭
                        textViewDialogShareWechatQuery = (TextView) view.findViewById(R.id.textView_dialog_share_wechat_query); //马上分享
                        textViewDialogShareWechatTitle = (TextView) view.findViewById(R.id.textView_dialog_share_wechat_title); //标题
                        ImageView imageViewDialogShareWechatHint = (ImageView) view.findViewById(R.id.imageView_dialog_share_wechat_hint); //复选框
                        LinearLayout linearLayoutDialogShareWechatHint = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_share_wechat_hint);     //本次不需要

                        linearLayoutDialogShareWechatHint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap on the row flips the checkbox state and swaps its icon.
                                // Nothing is stored until the user confirms.
                                boolShareDialog = !boolShareDialog;
                                imageViewDialogShareWechatHint.setImageResource(boolShareDialog ? R.drawable.share_icon_gouxuan : R.drawable.share_icon_weigouxuan);
                            }
                        });

                        imageViewDialogShareWechatClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow_wechat_share.dismiss();
                            }
                        });

                        textViewDialogShareWechatQuery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow_wechat_share.dismiss();
                                // Confirming stores the checkbox state, then continues the share
                                // for the current position with the type that onClick set.
                                CustomSP.putBoolean("app_share_wechat_start", boolShareDialog);
                                circleFragmentPresenter.getSpinChain(operateBeanList.get(position).getTao_id(), "0");
                            }
                        });
                    }
                })
                .create();
    }


    //分享图片
    private void getShare() {

        // This builds the same [small images..., pict_url] order as getSaveMedia, and the same
        // empty-string clear applies.
        List<String> urlPreviewList = new ArrayList<>(Arrays.asList(operateBeanList.get(position).getSmall_images().split("\\|")));
        if (operateBeanList.get(position).getSmall_images().isEmpty()) {
            urlPreviewList.clear();
        }
        urlPreviewList.add(operateBeanList.get(position).getPict_url());

        // Types 0 and 1 pass their own value as shareImage's last argument, and any other type
        // shares nothing.
        switch (type) {
            case 0:
                CustomWXShare.shareImage(getContext(), operateBeanList.get(position).getTao_id(), urlPreviewList, 0);
                break;
            case 1:
                CustomWXShare.shareImage(getContext(), operateBeanList.get(position).getTao_id(), urlPreviewList, 1);
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only an OK result from the authorization page is handled. The presenter's initSyncData
        // answer arrives later in initSyncData(Home_SyncDataBean).
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAOBAO) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    // A missing extra counts as false, which ends the flow without syncing.
                    boolean oauthState = data.getBooleanExtra(INTENT_MSG_OAUTHSTATE, false);
                    Logger.d("测试淘宝授权，js回调：" + oauthState);
                    if (!oauthState)
                        return;
                    circleFragmentPresenter.initSyncData();
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are left to the super call.
        if (requestCode == REQUEST_PERMISSIONS) {
            Logger.d(permissions);
            boolean haveDenied = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    haveDenied = true;
                }
            }

            // If every permission was granted, nothing happens here.
            if (!haveDenied) return;

            List<String> prems = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    prems.add(permissions[i]);
                }
            }

            // The permissions popup opens only when AndPermission reports that at least one denied
            // permission is denied permanently; an ordinary denial shows nothing.
            if (AndPermission.hasAlwaysDeniedPermission(this, prems)) {
                popupWindow_permissions.showAtLocation(recyclerViewFragemntCircle, Gravity.CENTER, 0, 0);
            }
        }
    }


    /**
     * 初始化 Home_GoodsBean
     *
     * @param listBean 待填充的商品
     * @param position 列表位置
     * @return
     */
    private Home_GoodsBean.DataBean.ListBean getInitGoodBean(Home_GoodsBean.DataBean.ListBean listBean, int position) {

        // Fills the caller's bean from the item at the given index and returns that same bean.
        // Unlike onCommodityItemClick, this copy leaves predict_text unset.
        listBean.setTao_id(operateBeanList.get(position).getTao_id());
        listBean.setTao_title(operateBeanList.get(position).getTao_title());
        listBean.setUser_type(operateBeanList.get(position).getUser_type());
        listBean.setSize(operateBeanList.get(position).getSize());
        listBean.setQuanhou_jiage(operateBeanList.get(position).getQuanhou_jiage());
        listBean.setCoupon_info_money(operateBeanList.get(position).getCoupon_info_money());
        listBean.setVolume(operateBeanList.get(position).getVolume());
        listBean.setTkfee3(operateBeanList.get(position).getTkfee3());
        listBean.setShop_title(operateBeanList.get(position).getShop_title());
        listBean.setPict_url(operateBeanList.get(position).getPict_url());
        listBean.setSmall_images(operateBeanList.get(position).getSmall_images());
        listBean.setZhibo_url(operateBeanList.get(position).getZhibo_url());
        listBean.setCoupon_info(operateBeanList.get(position).getCoupon_info());
        listBean.setCoupon_end_time(operateBeanList.get(position).getCoupon_end_time());
        listBean.setUser_type_logo(operateBeanList.get(position).getUser_type_logo());
        listBean.setType_name(operateBeanList.get(position).getType_name());
        listBean.setVolume_suffix(operateBeanList.get(position).getVolume_suffix());
        listBean.setMember_reward(operateBeanList.get(position).getMember_reward());
        listBean.setLowest_member_reward(operateBeanList.get(position).getLowest_member_reward());
        listBean.setPredict_money(operateBeanList.get(position).getPredict_money());
        return listBean;
    }


    @Override
    public void showLoading(int msg) {
        // The loading popup methods delegate to the base class; the boolean picks the succeed or
        // defeat icon.
        show_Loading(msg);
    }

    @Override
    public void hideLoading(boolean b, final String msg) {
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, final String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void getError() {
        // A failed request ends the pull, shows the error state with its retry click, and reopens
        // paging.
        pullDownRefreshFragemntCircle.refreshComplete();
        multiStateViewFragemntCircle.setViewState(MultiStateView.VIEW_STATE_ERROR);
        circleAdapter.setLoadState(circleAdapter.LOADING_COMPLETE);
    }

    @Override
    public void showError(String msg) {
        // A failed page request ends the pull indicator, and a failed later page is asked for
        // again on the next load.
        if (pullDownRefreshFragemntCircle != null) pullDownRefreshFragemntCircle.refreshComplete();
        if (circleAdapter != null && circleAdapter.getLoadState() == circleAdapter.LOADING) {
            // For example, a load-more that advanced now_page to 3 and then failed brings it back
            // to 2, so the next onLoadMore asks for 3 again.
            now_page--;
            circleAdapter.setLoadState(circleAdapter.LOADING_COMPLETE);
        }
        CustomToast.showLong(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Because the fragment stays registered with EventBus until
        // onDestroy, getClose() can still run after this.
        unbinder.unbind();
    }
}
