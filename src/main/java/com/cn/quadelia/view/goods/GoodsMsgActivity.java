/*
 * Shows a product detail screen for the list item passed in the starting Intent, first filling the
 * image/video pager and the price, coupon and earnings labels from that item, then refreshing shop
 * data, detail images, share labels and a coupon countdown when the presenter answers through the
 * GoodsMsgView callbacks getGoodsMsg or getSpinChain. The request sent depends on login state and
 * user type: logged-in types 0 and 1 ask for getSpinChain, while type 2 and logged-out users ask
 * for setGoodsMsg. Bound views are handled in onViewClicked and popup buttons from BaseActivity in
 * onClick; purchase links open either through the Alibc trade SDK in taoBaoWeb or in a web
 * activity for type 2. A full-screen TXVodPlayer plays the item video, its seek bar fed by
 * onPlayEvent. Fields such as taoBaoJumpUrl, shareTaoKouLingBean, boolTaobaoUnique and
 * goodsMsgDataBean are written by the callbacks and read by later clicks, so those clicks do
 * little until a response has arrived.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_ParsePasswordBean;
import com.cn.quadelia.bean.Home_SyncDataBean;
import com.cn.quadelia.bean.TaoBao_OauthBindInfoBean;
import com.cn.quadelia.bean.TaoBao_SpinChainBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.GoodsMsgPresenter;
import com.cn.quadelia.presenter.impl.GoodsMsgPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.NetStateUtils;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.PreviewImageActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.adapter.home.ShopImageDetailsAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.GoodsMsgView;
import com.cn.quadelia.view.fragment.GoodsMsgMediaFragment;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;
import com.cn.quadelia.widget.shopCommodityMSG.SlideDetailsLayout;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * description：商品详情页
 */

public class GoodsMsgActivity extends BaseActivity implements GoodsMsgView, SlideDetailsLayout.OnSlideDetailsListener, View.OnClickListener, ITXVodPlayListener, BaseActivity.OnShearPlateListener {

    private static final String TAG = "GoodsMsgActivity";
    /**
     * Extra key for the Serializable list item this screen shows; initView casts and dereferences
     * it without a null check, so every caller must supply it.
     */
    public static final String INTENT_MSG_BEAN = "intent_msg_bean";
    /**
     * Boolean extra that initView turns into the string "1" (true) or "0" (false, also when
     * absent), kept in typeJump and sent with every getSpinChain request.
     */
    public static final String INTENT_MSG_TYPE = "intent_msg_type";
    /**
     * Boolean extra; when true, getJumpShare starts the share flow as soon as a product response
     * has been applied.
     */
    public static final String INTENT_MSG_SHARE = "intent_msg_share";
    public static final String INTENT_MSG_OAUTHSTATE = "intent_msg_oauthState";
    @BindView(R.id.scrollView_goods_msg)
    CustomScrollView scrollViewGoodsMsg;/*商品详情滑动布局*/
    @BindView(R.id.viewPager_goods_msg_preview)
    ViewPager viewPagerGoodsMsgPreview;/*商品图片预览*/
    /**
     * Its height minus the header's height is the scroll distance over which the header fades in,
     * as computed in the scroll callback set up in initView.
     */
    @BindView(R.id.relativeLayout_goods_msg_vp_top)
    RelativeLayout relativeLayoutGoodsMsgVpTop;
    @BindView(R.id.imageView_goods_msg_header_back)
    ImageView imageViewGoodsMsgHeaderBack;/*顶部返回*/
    @BindView(R.id.textView_goods_msg_source)
    TextView textViewGoodsMsgSource;/*商品来源*/
    @BindView(R.id.textView_goods_msg_price_hint)
    TextView textViewGoodsMsgPriceHint;/*优惠券前或补贴前*/
    @BindView(R.id.textView_goods_msg_price)
    TextView textViewGoodsMsgPrice;/*优惠券后价格*/
    @BindView(R.id.textView_goods_msg_save_money_yourself)
    TextView textViewGoodsMsgSaveMoneyYourself;/*自己省*/
    @BindView(R.id.textView_goods_msg_price_invalid)
    TextView textViewGoodsMsgPriceInvalid;/*原价*/
    @BindView(R.id.textView_goods_msg_price_sold_number)
    TextView textViewGoodsMsgPriceSoldNumber;/*销量*/
    @BindView(R.id.textView_goods_msg_title)
    TextView textViewGoodsMsgTitle;/*商品标题*/
    @BindView(R.id.linearLayout_goods_msg_preview_video)
    LinearLayout linearLayoutGoodsMsgPreviewVideo;/*视频播放*/
    @BindView(R.id.imageView_goods_msg_preview_video)
    ImageView imageViewGoodsMsgPreviewVideo;/*视频播放图标*/
    @BindView(R.id.textView_goods_msg_preview_video)
    TextView textViewGoodsMsgPreviewVideo;/*视频播放*/
    @BindView(R.id.linearLayout_goods_msg_preview)
    LinearLayout linearLayoutGoodsMsgPreview;/*预览播放隐藏布局*/
    @BindView(R.id.textView_goods_msg_preview_hint)
    TextView textViewGoodsMsgPreviewHint;/*图片和视频提示*/
    @BindView(R.id.textView_goods_msg_commission_hint)
    TextView textViewGoodsMsgCommissionHint;/*预估收益*/
    @BindView(R.id.textView_goods_msg_commission_hign_hint)
    TextView textViewGoodsMsgCommissionHignHint;
    @BindView(R.id.linearLayout_goods_msg_listing_promotion)
    LinearLayout linearLayoutGoodsMsgListingPromotion;
    @BindView(R.id.relativeLayout_goods_msg_coupon)
    RelativeLayout relativeLayoutGoodsMsgCoupon;/*优惠券布局*/
    @BindView(R.id.textView_goods_msg_coupon_money)
    TextView textViewGoodsMsgCouponMoney;
    @BindView(R.id.textView_goods_msg_coupon_time)
    TextView textViewGoodsMsgCouponTime;
    @BindView(R.id.textView_goods_msg_collect_coupons_immediately)
    TextView textViewGoodsMsgCollectCouponsImmediately;
    @BindView(R.id.linearLayout_goods_msg_count_down_hint)
    LinearLayout linearLayoutGoodsMsgCountDownHint;/*优惠券倒计时布局*/
    @BindView(R.id.textView_goods_msg_count_down_hint)
    TextView textViewGoodsMsgCountDownHint;/*优惠券倒计时内容*/
    @BindView(R.id.linearLayout_goods_msg_full_reduction_hint)
    LinearLayout linearLayoutGoodsMsgFullReductionHint;/*满减布局*/
    @BindView(R.id.textView_goods_msg_full_reduction_hint)
    TextView textViewGoodsMsgFullReductionHint;
    @BindView(R.id.linearLayout_goods_msg_commission_hint)
    LinearLayout linearLayoutGoodsMsgCommissionHint;/*预估收益布局*/
    @BindView(R.id.linearLayout_goods_msg_commission_rules)
    LinearLayout linearLayoutGoodsMsgCommissionRules;/*返佣规则布局*/
    @BindView(R.id.textView_goods_msg_commission_rules)
    TextView textViewGoodsMsgCommissionRules;
    @BindView(R.id.textView_goods_msg_commission_rules_hint)
    TextView textViewGoodsMsgCommissionRulesHint;/*返佣规则*/
    @BindView(R.id.linearLayout_goods_msg_location)
    LinearLayout linearLayoutGoodsMsgLocation;/*店铺地点*/
    @BindView(R.id.textView_goods_msg_location)
    TextView textViewGoodsMsgLocation;
    @BindView(R.id.relativeLayout_goods_msg_share_make_money)
    RelativeLayout relativeLayoutGoodsMsgShareMakeMoney;
    @BindView(R.id.textView_goods_msg_share_make_money_hint)
    TextView textViewGoodsMsgShareMakeMoneyHint;
    @BindView(R.id.textView_goods_msg_share_make_money)
    TextView textViewGoodsMsgShareMakeMoney;
    @BindView(R.id.relativeLayout_goods_msg_save_money_yourself)
    RelativeLayout relativeLayoutGoodsMsgSaveMoneyYourself;
    @BindView(R.id.imageView_goods_msg_shop_icon)
    ImageView imageViewGoodsMsgShopIcon;/*店铺头像*/
    @BindView(R.id.textView_goods_msg_shop_nickname)
    TextView textViewGoodsMsgShopNickname;/*店铺昵称*/
    @BindView(R.id.textView_goods_msg_shop_sales_volume)
    TextView textViewGoodsMsgShopSalesVolume;
    @BindView(R.id.imageView_goods_msg_commission_lijishengji)
    ImageView imageViewGoodsMsgCommissionLijishengji;/*vip信息*/
    @BindView(R.id.textView_goods_msg_shop_go)
    TextView textViewGoodsMsgShopGo;
    /**
     * Open/closed changes of this panel arrive in onStatucChanged, which keeps boolAnimationState,
     * the go-top button and the header title in step with it.
     */
    @BindView(R.id.slideDetailsLayout_goods_msg)
    SlideDetailsLayout slideDetailsLayoutGoodsMsg;/*商品详细滑动布局*/
    @BindView(R.id.recyclerView_goods_msg)
    RecyclerView recyclerViewGoodsMsg;/*商品详情布局*/
    @BindView(R.id.ll_goods_msg_bottom)
    LinearLayout llGoodsMsgBottom;
    @BindView(R.id.imageView_goods_msg_gotop)
    ImageView imageViewGoodsMsgGotop;/*返回顶部*/
    @BindView(R.id.linearLayout_goods_msg_pull_up)
    LinearLayout linearLayoutGoodsMsgPullUp;/*向上提起*/
    @BindView(R.id.imageView_goods_msg_header_back_bg)
    ImageView imageViewGoodsMsgHeaderBackBg;/*顶部返回背景*/
    @BindView(R.id.textView_goods_msg_head_title)
    TextView textViewGoodsMsgHeadTitle;/*公用标题*/
    @BindView(R.id.linearLayout_goods_msg_head)
    LinearLayout linearLayoutGoodsMsgHead;/*公用标题布局*/
    @BindView(R.id.view_goods_msg_head)
    View viewGoodsMsgHead;
    /**
     * Full-screen video container; back handling checks its visibility first, so while it is shown
     * a back press closes the video instead of the screen.
     */
    @BindView(R.id.relativeLayout_goods_msg_media)
    RelativeLayout relativeLayoutGoodsMsgMedia;/*播放视频*/
    @BindView(R.id.videoView_goods_msg_media)
    TXCloudVideoView videoViewGoodsMsgMedia;/*视屏播放*/
    @BindView(R.id.imageView_goods_msg_media_close)
    ImageView imageViewGoodsMsgMediaClose;/*视屏关闭*/
    /**
     * Max and progress are in milliseconds, set from player events in onPlayEvent; when a drag
     * ends the listener set in getVideoFull seeks to progress divided by 1000.
     */
    @BindView(R.id.seekBar_goods_msg_media)
    SeekBar seekBarGoodsMsgMedia;
    @BindView(R.id.textView_goods_msg_media_time_start)
    TextView textViewGoodsMsgMediaTimeStart;/*播放开始时间*/
    @BindView(R.id.textView_goods_msg_media_time_end)
    TextView textViewGoodsMsgMediaTimeEnd;/*播放结束时间和总时间*/
    @BindView(R.id.imageView_goods_msg_media_mute)
    ImageView imageViewGoodsMsgMediaMute;/*静音*/
    @BindView(R.id.imageView_goods_msg_media_suspend)
    ImageView imageViewGoodsMsgMediaSuspend;/*暂停*/
    @BindView(R.id.linearLayout_goods_msg_home)
    LinearLayout linearLayoutGoodsMsgHome;/*首页*/
    @BindView(R.id.imageView_goods_msg_media_small_play)
    ImageView imageViewGoodsMsgMediaSmallPlay;/*小试屏播放*/

    /**
     * Mirrors whether the slide details panel is open; while true, both the header back button and
     * the back key close the panel instead of finishing.
     */
    private boolean boolAnimationState;/*true开  false关*/
    /**
     * Pages of the preview pager: one fragment per entry of urlPreviewList, in the same order,
     * followed by the video fragment last when a video URL exists.
     */
    private List<Fragment> mediaPreviewList;/*商品预览*/
    /**
     * Image URLs with the main picture at index 0; its size is the denominator of the "n/total"
     * hint and also the pager index of the video page.
     */
    private List<String> urlPreviewList;/*商品预览地址*/
    private FragmentAdapter mediaAdapter;
    private GoodsMsgMediaFragment goodsMsgMediaFragment;
    /**
     * Pads each countdown field to at least two digits, so 5 becomes "05" while 154 stays "154".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    /**
     * The item from the Intent; its fields fill the first view and its id and user type drive
     * every request this screen sends.
     */
    private Home_GoodsBean.DataBean.ListBean goodsMsgBean;
    /**
     * Index of the last image page selected; tapping the preview hint returns the pager to it
     * after the video page was shown.
     */
    private int nowMediaPage;/*当前轮播图*/
    private GoodsMsgPresenter goodsMsgPresenter;
    private ImageView imageViewDialogCustomViewJumpTaobao;
    private TextView textViewDialogCustomViewJumpTaobaoAllMoney;
    private TextView textViewDialogCustomViewJumpTaobaoQuan;
    private TextView textViewDialogCustomViewJumpTaobaoCashback;
    private TextView textViewDialogCustomViewJumpTaobaoTitle;
    private ImageView imageViewDialogCustomViewJumpTaobaoGif;
    /**
     * "1" or "0" from the INTENT_MSG_TYPE extra, passed unchanged to each getSpinChain request.
     */
    private String typeJump;
    private boolean boolShareJump;
    /**
     * Data handed to TaoKouLingActivity on share; set from the getSpinChain response for types 0
     * and 1 and rebuilt from goodsMsgDataBean for type 2.
     */
    private TaoBao_SpinChainBean.DataBean shareTaoKouLingBean;
    /**
     * Set when taoBaoWeb opens a trade page; onRestart reloads share data once when it is set and
     * the user is logged in, then clears it.
     */
    private boolean boolRefreshTaoBao;
    private ShopImageDetailsAdapter shopImageDetailsAdapter;
    private List<String> shopImageList;
    /**
     * Records which content the reused clipboard popup currently shows: 1 for the commission
     * rules, 2 for the missing share permission notice.
     */
    private int sharePopType;
    /**
     * Decides whether sharing opens TaoKouLingActivity or the permission popup; read from
     * isTaobao_unique, or isPdd_unique for type 2.
     */
    private boolean boolTaobaoUnique;/*是否授权*/
    /**
     * Item decoded from clipboard text in getParsePassword; getInitGoodBean copies it into a new
     * list item to open another instance of this screen.
     */
    private Home_ParsePasswordBean.DataBean parsePasswordBean;/*解析淘口粮内容*/
    private Intent intent;
    /**
     * Purchase link used by the coupon clicks; filled from getItem_url in getGoodsMsg or
     * getCoupon_click_url in getSpinChain, and empty until then.
     */
    private String taoBaoJumpUrl;
    /**
     * Menu event posted on the default EventBus when the upgrade image is tapped; null until a
     * response arrives.
     */
    private Event_MainMenu vipMenu;
    /**
     * Current mute state of the full-screen player; it starts from the value getVideoFull receives
     * and is handed back to the preview fragment on close.
     */
    private boolean muteState;
    /**
     * At most one countdown runs: each response cancels the previous timer before starting a new
     * one, and onDestroy cancels the last.
     */
    private CustomTimer customTimer;

    /**
     * Created anew on each getVideoFull call; stopped with its frame cleared on close, back key
     * and onDestroy.
     */
    private TXVodPlayer goodsMsgLivePlayer;
    private String seatrchHot;/*热搜*/
    /**
     * Server product data; stays null until the first getGoodsMsg, and every type 2 purchase or
     * share path returns early while it is null.
     */
    private Home_GoodsMsgBean.DataBean goodsMsgDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_goods_msg);
        // Binding must come before initBase and initView, which both touch bound views; initBase
        // also stores the Intent that initView reads.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {/*基础属性*/
        // Builds the popups that the click handlers and callbacks later show and dismiss; this has
        // to run before initView, which adds content to one of them.
        getBase(this);
        getStatusBar(1000);
        showUpPop_ShearPlate(this);/*弹窗剪切板*/
        showUpPop_view(R.style.PopupWindow_Loading);/*弹窗公用*/
        showUpPop_empower(this);/*弹窗授权*/
        showUpPop_TaoKouLing(this);/*弹窗淘口粮商品*/
        // Cached so initView can read the extras without calling getIntent again.
        intent = getIntent();
    }

    @Override
    protected void initView() {
        boolAnimationState = false;/*默认关*/
        boolRefreshTaoBao = false;
        relativeLayoutGoodsMsgMedia.setVisibility(View.GONE);/*关闭视屏*/

        // The share flag defaults to false, so a missing extra never starts the share flow.
        boolShareJump = intent.getBooleanExtra(INTENT_MSG_SHARE, false);
        typeJump = intent.getBooleanExtra(INTENT_MSG_TYPE, false) ? "1" : "0";
        // A missing extra leaves this null, and the user type switch below then throws.
        goodsMsgBean = (Home_GoodsBean.DataBean.ListBean) intent.getSerializableExtra(INTENT_MSG_BEAN);
        goodsMsgPresenter = new GoodsMsgPresenterImpl(this, this);
        // Passes this activity as the clipboard listener; the result comes back through getCheck,
        // either as text to parse or as plain text to show.
        checkShearPlate(this);
        // Logged in, the request depends on the type; any type other than 0, 1 or 2 sends no
        // request at all in this branch.
        if (getCheckLogin()) {
            switch (goodsMsgBean.getUser_type()) {
                case 0://淘宝
                case 1://天猫
                    // Types 0 and 1 fetch share data, whose response fills the shop, detail and
                    // share views in getSpinChain.
                    goodsMsgPresenter.getSpinChain(goodsMsgBean.getTao_id(), typeJump);/*获取分享口令*/
                    break;
                case 2://拼多多
                    // Type 2 syncs data only while the stored "user_pinduoduo_state" flag is
                    // false; the sync answer is cached through initSyncData.
                    if (!CustomSP.getBoolean("user_pinduoduo_state")) {
                        goodsMsgPresenter.initSyncData();
                    }
                    // Sent for type 2 whether or not the sync ran; the answer arrives in
                    // getGoodsMsg.
                    goodsMsgPresenter.setGoodsMsg(goodsMsgBean.getTao_id()/*推广id*/, goodsMsgBean.getUser_type() + ""/*判断优惠券类型*/);/*获取商品内容*/
                    break;
            }
        } else {
            // Logged-out users get product content for every type, since the share data request is
            // only sent after login.
            goodsMsgPresenter.setGoodsMsg(goodsMsgBean.getTao_id()/*推广id*/, goodsMsgBean.getUser_type() + ""/*判断优惠券类型*/);/*获取商品内容*/
        }
        // The header starts with the top-of-page title; onStatucChanged switches it when the
        // details panel opens or closes.
        textViewGoodsMsgHeadTitle.setText(getResources().getString(R.string.string_title_goods_top_msg));/*动画开启*/
        // The jump dialog content is inflated once here; the views found below are the ones
        // getJumpTaobao fills before showing popupWindow_view.
        View viewFantips = LayoutInflater.from(this).inflate(R.layout.module_dialog_custom_view_jump_taobao, null, false);
        linearLayoutDialogCustomView.addView(viewFantips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutDialogCustomView.setGravity(Gravity.FILL_HORIZONTAL);
        imageViewDialogCustomViewJumpTaobao = (ImageView) viewFantips.findViewById(R.id.imageView_dialog_custom_view_jump_taobao);
        imageViewDialogCustomViewJumpTaobaoGif = (ImageView) viewFantips.findViewById(R.id.imageView_dialog_custom_view_jump_taobao_gif);
        textViewDialogCustomViewJumpTaobaoAllMoney = (TextView) viewFantips.findViewById(R.id.textView_dialog_custom_view_jump_taobao_all_money);
        textViewDialogCustomViewJumpTaobaoQuan = (TextView) viewFantips.findViewById(R.id.textView_dialog_custom_view_jump_taobao_quan);
        textViewDialogCustomViewJumpTaobaoCashback = (TextView) viewFantips.findViewById(R.id.textView_dialog_custom_view_jump_taobao_cashback);
        textViewDialogCustomViewJumpTaobaoTitle = (TextView) viewFantips.findViewById(R.id.textView_dialog_custom_view_jump_taobao_title);
        // Fills the screen from the Intent item right away, so prices and images show before any
        // network answer arrives.
        initGoodsView();/*商品内容*/
        /*重置顶部状态栏*/
        linearLayoutGoodsMsgHead.getBackground().mutate().setAlpha(0);
        // Header, title and divider start fully transparent; the scroll callback below raises
        // their alpha as the page scrolls.
        textViewGoodsMsgHeadTitle.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
        viewGoodsMsgHead.getBackground().mutate().setAlpha(0);
        imageViewGoodsMsgGotop.setVisibility(View.GONE);/*回复顶部*/
        slideDetailsLayoutGoodsMsg.setOnSlideDetailsListener(this);
        scrollViewGoodsMsg.setCallbacks(new CustomScrollView.Callbacks() {

            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Negative offsets, as seen during overscroll, are ignored, so the header keeps
                // the alpha of the last valid position.
                if (y < 0) {
                    return;
                }
                // These resets are overwritten by the alpha computed below within the same call,
                // so only the final values are drawn.
                imageViewGoodsMsgHeaderBack.setVisibility(View.VISIBLE);
                imageViewGoodsMsgHeaderBack.getBackground().mutate().setAlpha(0);
                imageViewGoodsMsgHeaderBackBg.getBackground().mutate().setAlpha(255);/*滑动=有*/
                linearLayoutGoodsMsgHead.getBackground().mutate().setAlpha(0);
                textViewGoodsMsgHeadTitle.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
                viewGoodsMsgHead.getBackground().mutate().setAlpha(0);
                int alp;
                // Alpha is y divided by the scroll range per alpha step, in integer math. Example:
                // a 1000 px top area and a 100 px header give 900 / 255 = 3 px per step, so y =
                // 300 gives alpha 100 and any y of 765 or more gives 255.
                if ((y / ((relativeLayoutGoodsMsgVpTop.getHeight() - linearLayoutGoodsMsgHead.getHeight()) / 255)) >= 255) {
                    alp = 255;
                    // Once the header is fully opaque the status bar mode is switched; below that
                    // the other mode is used.
                    BaseActivity.setAndroidNativeLightStatusBar(GoodsMsgActivity.this, true, true);/*状态栏*/
                } else {
                    BaseActivity.setAndroidNativeLightStatusBar(GoodsMsgActivity.this, false, true);/*状态栏*/
                    alp = (y / ((relativeLayoutGoodsMsgVpTop.getHeight() - linearLayoutGoodsMsgHead.getHeight()) / 255));
                }
                // Header background, title text and divider take alpha alp, while the floating
                // back button's backdrop takes 255 - alp, so the backdrop is invisible once the
                // header is opaque.
                linearLayoutGoodsMsgHead.getBackground().mutate().setAlpha(alp);
                textViewGoodsMsgHeadTitle.setTextColor(Color.argb(alp, 0x33, 0x33, 0x33));
                viewGoodsMsgHead.getBackground().mutate().setAlpha(alp);
                imageViewGoodsMsgHeaderBackBg.getBackground().mutate().setAlpha(255 - alp);
                imageViewGoodsMsgHeaderBack.getBackground().mutate().setAlpha(alp);
            }
        });

        viewPagerGoodsMsgPreview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change brings back the hint overlay that getPlay or the video button
                // had hidden.
                linearLayoutGoodsMsgPreview.setVisibility(View.VISIBLE);
                // The video page sits at index urlPreviewList.size(), after every image fragment;
                // this branch also needs the Intent item to carry a video URL.
                if (position >= urlPreviewList.size() && JudgeDataIsEmpty.getString(goodsMsgBean.getZhibo_url())) {/*切换到视频第二项*/
                    textViewGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_hint_bg);
                    textViewGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_545454));
                    linearLayoutGoodsMsgPreviewVideo.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
                    imageViewGoodsMsgPreviewVideo.setImageResource(R.drawable.detailpage_icon_video_whitecolor);
                    textViewGoodsMsgPreviewVideo.setTextColor(getResources().getColor(R.color.color_app_fff));
                } else {
                    // Leaving the video page stops the preview fragment's playback.
                    if (null != goodsMsgMediaFragment) {/*图片播放时暂停播放视频*/
                        goodsMsgMediaFragment.getStop();
                    }
                    textViewGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
                    textViewGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_fff));
                    linearLayoutGoodsMsgPreviewVideo.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_hint_bg);
                    imageViewGoodsMsgPreviewVideo.setImageResource(R.drawable.detailpage_icon_video_darkcolor);
                    textViewGoodsMsgPreviewVideo.setTextColor(getResources().getColor(R.color.color_app_545454));
                    // Only image pages update nowMediaPage, so the hint button returns to the last
                    // image seen, not to the video.
                    nowMediaPage = position;
                    // The hint is 1-based: position 0 of four images shows "1/4".
                    textViewGoodsMsgPreviewHint.setText((position + 1) + "/" + urlPreviewList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The video fragment is built with index -1, so negative positions return without opening the
     * image viewer.
     */
    public void getMediaClick(int position) {
        if (position < 0) {
            return;
        }
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putExtra("selectedPosition", position);
        // The cast holds because initGoodsView always builds urlPreviewList as an ArrayList; image
        // fragments are created with their list index, so selectedPosition points at the same
        // image.
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlPreviewList);
        startActivity(intent);
    }

    /**
     * Hides the hint overlay so it does not cover the preview while it plays.
     */
    public void getPlay() {
        linearLayoutGoodsMsgPreview.setVisibility(View.GONE);
    }

    /**
     * state is the mute state to start with. Without a network only a toast shows and no player is
     * created.
     */
    public void getVideoFull(boolean state) {
        if (!NetStateUtils.isNetworkConnected(this)) {
            CustomToast.showLong(getResources().getString(R.string.string_nonetwork_content));
        } else {
            // On a non-WiFi network the warning shows only while the stored flag is true, and the
            // flag is cleared at once, so it appears a single time.
            if (!NetStateUtils.isWifi(this) && CustomSP.getBoolean("app_video_play_no_network_hint")) {
                CustomSP.putBoolean("app_video_play_no_network_hint", false);
                CustomToast.showLongCentre(this, getResources().getString(R.string.string_video_no_wifi));
            }
            relativeLayoutGoodsMsgMedia.setVisibility(View.VISIBLE);
            // A fresh player is built on every call and bound to the full-screen view before
            // playback starts.
            goodsMsgLivePlayer = new TXVodPlayer(this);
            goodsMsgLivePlayer.setVodListener(this);
            goodsMsgLivePlayer.setPlayerView(videoViewGoodsMsgMedia);
            goodsMsgLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            // Plays the Intent item's video URL with looping on, so the full-screen view keeps
            // playing until it is closed.
            goodsMsgLivePlayer.startPlay(goodsMsgBean.getZhibo_url());
            muteState = state;
            goodsMsgLivePlayer.setMute(muteState);
            goodsMsgLivePlayer.setLoop(true);/*循环播放*/
            // The mute icon always matches muteState, both here and after each toggle.
            imageViewGoodsMsgMediaMute.setImageResource(state ? R.drawable.detailpage_icon_mute : R.drawable.detailpage_icon_voice);
            // Playback has just started, so the resume button is hidden and the pause button
            // shown.
            imageViewGoodsMsgMediaSmallPlay.setVisibility(View.GONE);/*小屏播放*/
            imageViewGoodsMsgMediaSuspend.setVisibility(View.VISIBLE);/*大屏暂停*/
            seekBarGoodsMsgMedia.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The seek bar works in milliseconds while seek takes seconds: a progress of
                    // 45,500 seeks to 45.5 s.
                    if (goodsMsgLivePlayer != null) {
                        goodsMsgLivePlayer.seek(seekBar.getProgress() / 1000.0f);
                    }
                }
            });
        }
    }

    /*
     * 点击事件
     * */
    @Override
    public void onClick(View v) {
        // Handles buttons inside the BaseActivity popups; a branch that sets intent has it started
        // at the end, and branches that return early start nothing.
        Intent intent = null;
        switch (v.getId()) {
            // Closing the product popup also clears the clipboard.
            case R.id.imageView_dialog_taokouling_commodity_close:/*淘口粮弹窗关闭*/
                popupWindow_taokouling.dismiss();
                SystemUtils.clearClipboard();
                break;
            case R.id.linearLayout_dialog_taokouling_commodity_receive:/*淘口粮页面 领取优惠券*/
                popupWindow_taokouling.dismiss();
                // Without login no intent is built; the popup is already closed and the clipboard
                // is left as it was.
                if (getCheckLogin(GoodsMsgActivity.this)) {
                    SystemUtils.clearClipboard();
                    // The parsed item is only set by getParsePassword; without it there is nothing
                    // to open.
                    if (null == parsePasswordBean) {
                        return;
                    }
                    // Opens another instance of this screen for the parsed item with the share
                    // flag on, so it starts the share flow once its data loads, and with typeJump
                    // "1".
                    intent = new Intent(GoodsMsgActivity.this, GoodsMsgActivity.class)
                            .putExtra(INTENT_MSG_BEAN, getInitGoodBean(new Home_GoodsBean.DataBean.ListBean()))/*商品详情*/
                            .putExtra(INTENT_MSG_SHARE, true)
                            .putExtra(INTENT_MSG_TYPE, true);
                }
                break;
            case R.id.textView_dialog_empower_canel:/*授权 以后*/
                popupWindow_empower.dismiss();
                break;
            case R.id.textView_dialog_empower_now:/*授权 立即授权*/
                popupWindow_empower.dismiss();
                // The bind info answer arrives in getOauthBindInfo, which opens its callback URL
                // through taoBaoWeb.
                goodsMsgPresenter.getOauthBindInfo();
                break;
            case R.id.textView_dialog_shearplate_canel:/*剪切板 取消*/
                popupWindow_shearplate.dismiss();
                SystemUtils.clearClipboard();
                break;
            case R.id.textView_dialog_shearplate_search:/*剪切板 搜索*/
                popupWindow_shearplate.dismiss();
                SystemUtils.clearClipboard();
                // The keyword is shearplateContent, the text stored by getCheck or errorCheck when
                // the clipboard popup was filled.
                intent = new Intent(GoodsMsgActivity.this, SearchActivity.class);
                intent.putExtra("intent_msg_search_now", true);
                intent.putExtra("intent_msg_search_keyword", shearplateContent);
                break;
            case R.id.textView_dialog_taokouling_commodity_searchmore:/*淘口粮页面 查看更多*/
                popupWindow_taokouling.dismiss();
                SystemUtils.clearClipboard();
                if (null == parsePasswordBean) {
                    return;
                }
                // Same as the receive button but without the share flag, so the new screen only
                // shows the item.
                intent = new Intent(GoodsMsgActivity.this, GoodsMsgActivity.class)
                        .putExtra(INTENT_MSG_BEAN, getInitGoodBean(new Home_GoodsBean.DataBean.ListBean()))/*商品详情*/
                        .putExtra(INTENT_MSG_TYPE, true);
                break;
        }
        if (null != intent)
            startActivity(intent);
    }

    /**
     * Every bound view of the screen routes here; popup buttons go to onClick instead.
     */
    @OnClick({R.id.imageView_goods_msg_header_back, R.id.imageView_goods_msg_header_back_bg//
            , R.id.imageView_goods_msg_gotop, R.id.linearLayout_goods_msg_pull_up//
            , R.id.textView_goods_msg_preview_hint, R.id.linearLayout_goods_msg_preview_video, R.id.relativeLayout_goods_msg_save_money_yourself//
            , R.id.relativeLayout_goods_msg_coupon, R.id.textView_goods_msg_commission_rules, R.id.linearLayout_goods_msg_location//
            , R.id.imageView_goods_msg_commission_lijishengji, R.id.textView_goods_msg_collect_coupons_immediately, R.id.relativeLayout_goods_msg_share_make_money//
            , R.id.linearLayout_goods_msg_home, R.id.imageView_goods_msg_media_small_play, R.id.imageView_goods_msg_media_close, R.id.linearLayout_goods_msg_listing_promotion//
            , R.id.imageView_goods_msg_media_mute, R.id.imageView_goods_msg_media_suspend//
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_goods_msg_listing_promotion:
                // Logged-out users go to login with request code 8888; onActivityResult reloads
                // the data once login succeeds.
                if (!getCheckLogin()) {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("intent_msg_class_name", true), 8888);
                    return;
                }
                break;
            case R.id.linearLayout_goods_msg_home:/*首页*/
                // Calls releaseOther on the ActivityUtils singleton before this screen finishes.
                ActivityUtils.getInstance().releaseOther();
                finish();
                break;
            case R.id.imageView_goods_msg_header_back:
            case R.id.imageView_goods_msg_header_back_bg:/*顶部返回*/
                // Back order: an open video closes first, then an open details panel, and only
                // otherwise does the screen finish.
                if (relativeLayoutGoodsMsgMedia.getVisibility() == View.VISIBLE) {/*视屏*/
                    relativeLayoutGoodsMsgMedia.setVisibility(View.GONE);
                } else if (boolAnimationState) {/*商品详情动画*/
                    boolAnimationState = true;
                    scrollViewGoodsMsg.smoothScrollTo(0, 0);
                    slideDetailsLayoutGoodsMsg.smoothClose(true);
                    // The early return keeps the screen open while the panel closes.
                    return;/*防止finish*/
                }
                finish();
                break;
            case R.id.imageView_goods_msg_media_small_play:
                // The resume button only appears after a pause in the full-screen player, so a
                // player exists by then.
                goodsMsgLivePlayer.resume();
                imageViewGoodsMsgMediaSmallPlay.setVisibility(View.GONE);/*小屏播放*/
                imageViewGoodsMsgMediaSuspend.setVisibility(View.VISIBLE);/*大屏暂停*/
                break;
            case R.id.imageView_goods_msg_media_close:/*视屏关闭*/
                if (null != goodsMsgMediaFragment) {/*关闭商品预览播放*/
                    // Hands the current mute state back to the preview fragment as the full-screen
                    // view closes.
                    goodsMsgMediaFragment.getFullClose(muteState);
                }
                relativeLayoutGoodsMsgMedia.setVisibility(View.GONE);
                // Passing true also clears the last frame from the view.
                goodsMsgLivePlayer.stopPlay(true); // true 是清除画面
                break;
            case R.id.imageView_goods_msg_media_mute:/*静音与有声*/
                // Toggles mute and swaps the icon to match.
                muteState = !muteState;/*取反*/
                goodsMsgLivePlayer.setMute(muteState);
                imageViewGoodsMsgMediaMute.setImageResource(muteState ? R.drawable.detailpage_icon_mute : R.drawable.detailpage_icon_voice);/*修改图标*/
                break;
            case R.id.imageView_goods_msg_media_suspend:/*小试屏暂停*/
                goodsMsgLivePlayer.pause();
                imageViewGoodsMsgMediaSmallPlay.setVisibility(View.VISIBLE);/*小屏播放*/
                imageViewGoodsMsgMediaSuspend.setVisibility(View.GONE);/*大屏暂停*/
                break;
            case R.id.imageView_goods_msg_gotop:/*返回顶部*/
                scrollViewGoodsMsg.smoothScrollTo(0, 0);/*滚动*/
                slideDetailsLayoutGoodsMsg.smoothClose(true);/*关闭*/
                break;
            case R.id.linearLayout_goods_msg_pull_up:/*向上提起*/
                slideDetailsLayoutGoodsMsg.smoothOpen(true);/*开启*/
                break;
            case R.id.textView_goods_msg_preview_hint:/*预览点击*/
                linearLayoutGoodsMsgPreview.setVisibility(View.VISIBLE);
                // Returns to the last image page and restyles the hint and video buttons into
                // image mode.
                viewPagerGoodsMsgPreview.setCurrentItem(nowMediaPage, true);
                textViewGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
                textViewGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_fff));
                linearLayoutGoodsMsgPreviewVideo.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_hint_bg);
                imageViewGoodsMsgPreviewVideo.setImageResource(R.drawable.detailpage_icon_video_darkcolor);
                textViewGoodsMsgPreviewVideo.setTextColor(getResources().getColor(R.color.color_app_545454));
                break;
            case R.id.linearLayout_goods_msg_preview_video:/*播放视频*/
                linearLayoutGoodsMsgPreview.setVisibility(View.GONE);/*关闭预览*/
                // The video fragment is the page at index urlPreviewList.size().
                viewPagerGoodsMsgPreview.setCurrentItem(urlPreviewList.size(), true);
                textViewGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_hint_bg);
                textViewGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_545454));
                linearLayoutGoodsMsgPreviewVideo.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
                imageViewGoodsMsgPreviewVideo.setImageResource(R.drawable.detailpage_icon_video_whitecolor);
                textViewGoodsMsgPreviewVideo.setTextColor(getResources().getColor(R.color.color_app_fff));
                break;
            case R.id.relativeLayout_goods_msg_save_money_yourself:/*自己省*/
            case R.id.relativeLayout_goods_msg_coupon:/*优惠券*/
            case R.id.textView_goods_msg_collect_coupons_immediately:/*立即领取*/
                if (!getCheckLogin()) {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("intent_msg_class_name", true), 8888);
                    return;
                }
                // Save, coupon and collect buttons all lead to the same purchase flow below.
                String url;
                // default shares the first branch, so any type other than 2 takes the
                // authorized-link path.
                switch (goodsMsgBean.getUser_type()) {
                    case 0:/*淘宝*/
                    case 1:/*天猫*/
                    default:
                        // Without the stored authorization flag the authorization popup opens; its
                        // confirm button requests bind info in onClick.
                        if (!CustomSP.getBoolean("user_taobao_state")) {/*判断是否授权*/
                            popupWindow_empower.showAtLocation(view, Gravity.CENTER, 0, 0);
                            return;
                        }
                        // Before a response taoBaoJumpUrl is empty and the click does nothing.
                        if (JudgeDataIsEmpty.getString(taoBaoJumpUrl)) {/*判断跳转数据是否为空*/
                            getJumpTaobao(taoBaoJumpUrl);
                        }
                        break;
                    case 2:/*拼多多*/
                        // Type 2 needs the nested link data from a getGoodsMsg response; each
                        // missing level ends the click quietly.
                        if (null == goodsMsgDataBean) {
                            return;
                        }
                        if (null == goodsMsgDataBean.getPdd_oauth()) {
                            return;
                        }
                        if (null == goodsMsgDataBean.getPdd_oauth().getUrl_generate()) {
                            return;
                        }
                        // Both branches choose alike: the short mobile URL when present, otherwise
                        // the full mobile URL, so the install check does not change the result.
                        if (SystemUtils.appIsInstalled(this, "com.xunmeng.pinduoduo")) {/*存在拼多多*/
                            if (null != goodsMsgDataBean.getPdd_oauth().getUrl_generate().getMobile_short_url()) {
                                url = goodsMsgDataBean.getPdd_oauth().getUrl_generate().getMobile_short_url();
                            } else {
                                url = goodsMsgDataBean.getPdd_oauth().getUrl_generate().getMobile_url();
                            }
                        } else {/*不存在拼多多*/
                            if (null != goodsMsgDataBean.getPdd_oauth().getUrl_generate().getMobile_short_url()) {
                                url = goodsMsgDataBean.getPdd_oauth().getUrl_generate().getMobile_short_url();
                            } else {
                                url = goodsMsgDataBean.getPdd_oauth().getUrl_generate().getMobile_url();
                            }
                        }
                        // An empty URL ends the click without opening anything.
                        if (!JudgeDataIsEmpty.getString(url)) {
                            return;
                        }
                        // The chosen link opens in PinDuoDuoWebActivity via the "intent_msg_url"
                        // extra.
                        startActivity(new Intent(this, PinDuoDuoWebActivity.class).putExtra("intent_msg_url", url));
                        break;
                }
                break;
            case R.id.textView_goods_msg_commission_rules:/*返佣规则*/
                // Reuses the clipboard popup for the commission rules: titles, content and the
                // confirm text are replaced, and the search button and divider are hidden.
                sharePopType = 1;/*1是返佣规则  2是分享赚钱*/
                textViewDialogShearplateTitle.setText("返佣规则");
                textViewDialogShearplateTitleSmall.setText(R.string.string_app_goods_msg_commission_rules_title_small);
                textViewDialogShearplateCanel.setText(getResources().getString(R.string.string_app_know));
                textViewDialogShearplateSearch.setVisibility(View.GONE);/*搜一搜*/
                viewDialogShearplate.setVisibility(View.GONE);
                textViewDialogShearplateContent.setGravity(Gravity.CENTER);
                textViewDialogShearplateContent.setText(R.string.string_app_goods_msg_commission_rules);
                popupWindow_shearplate.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
                break;
            case R.id.imageView_goods_msg_commission_lijishengji:/*立即升级*/
                // vipMenu stays null until a response arrives, so the upgrade tap does nothing
                // before then.
                if (null != vipMenu) {
                    /*EventBus传值*/
                    EventBus.getDefault().post(vipMenu);
                }
                break;
            case R.id.relativeLayout_goods_msg_share_make_money:/*分享赚钱赚钱*/
                if (!getCheckLogin()) {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("intent_msg_class_name", true), 8888);
                    return;
                }
                // Share: types 0 and 1 only check authorization and rely on shareTaoKouLingBean
                // from getSpinChain; type 2 rebuilds it from the product response on every tap.
                switch (goodsMsgBean.getUser_type()) {
                    case 0:/*淘宝*/
                    case 1:/*天猫*/
                    default:
                        if (!CustomSP.getBoolean("user_taobao_state")) {
                            popupWindow_empower.showAtLocation(view, Gravity.CENTER, 0, 0);
                            return;
                        }
                        break;
                    case 2:/*拼多多*/
                        if (null == goodsMsgDataBean) {
                            return;
                        }
                        shareTaoKouLingBean = new TaoBao_SpinChainBean.DataBean();
                        shareTaoKouLingBean.setSmall_images(goodsMsgDataBean.getSmall_images());
                        // The picture comes from the Intent item while the other fields come from
                        // the response; title and tao_title both take the response's tao_title.
                        shareTaoKouLingBean.setPict_url(goodsMsgBean.getPict_url());
                        shareTaoKouLingBean.setCoupon_end_time(goodsMsgDataBean.getCoupon_end_time());
                        shareTaoKouLingBean.setVolume(goodsMsgDataBean.getVolume());
                        shareTaoKouLingBean.setUser_type(goodsMsgDataBean.getUser_type());
                        shareTaoKouLingBean.setQuanhou_jiage(goodsMsgDataBean.getQuanhou_jiage());
                        shareTaoKouLingBean.setSize(goodsMsgDataBean.getSize());
                        shareTaoKouLingBean.setTao_id(goodsMsgDataBean.getTao_id());
                        shareTaoKouLingBean.setTitle(goodsMsgDataBean.getTao_title());
                        shareTaoKouLingBean.setTao_title(goodsMsgDataBean.getTao_title());
                        shareTaoKouLingBean.setPredict_money(goodsMsgDataBean.getPredict_money());
                        shareTaoKouLingBean.setPredict_text(goodsMsgDataBean.getPredict_text());
                        shareTaoKouLingBean.setTag(goodsMsgDataBean.getTag());
                        shareTaoKouLingBean.setTkl(goodsMsgDataBean.getTkl());
                        shareTaoKouLingBean.setUser_type(goodsMsgDataBean.getUser_type());
                        break;
                }
                // With no share data yet, the tap does nothing.
                if (null != shareTaoKouLingBean) {/*判断是否授权*/
                    // Permitted users open the share screen; others see the clipboard popup reused
                    // as a permission notice.
                    if (boolTaobaoUnique) {
                        Intent intent = new Intent(this, TaoKouLingActivity.class);
                        intent.putExtra("intent_msg_bean", shareTaoKouLingBean);
                        startActivity(intent);
                    } else {
                        sharePopType = 2;/*1是返佣规则  2是分享赚钱*/
                        textViewDialogShearplateTitle.setText("暂无权限");
                        textViewDialogShearplateTitleSmall.setText("购买任意一款商品,即可获得分享权限");
                        textViewDialogShearplateCanel.setText(getResources().getString(R.string.string_app_know));
                        textViewDialogShearplateSearch.setVisibility(View.GONE);/*搜一搜*/
                        viewDialogShearplate.setVisibility(View.GONE);
                        textViewDialogShearplateContent.setGravity(Gravity.CENTER);
                        textViewDialogShearplateContent.setText("分享佣金高\n裂变分享佣金");
                        popupWindow_shearplate.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the parsed clipboard item into the given bean for a new instance of this screen;
     * callers check that parsePasswordBean is not null first.
     */
    private Home_GoodsBean.DataBean.ListBean getInitGoodBean(Home_GoodsBean.DataBean.ListBean dataBean) {
        dataBean.setTao_id(parsePasswordBean.getTao_id());
        dataBean.setTitle(parsePasswordBean.getTitle());
        dataBean.setTao_title(parsePasswordBean.getTao_title());
        // The parsed type is a String; parseInt throws NumberFormatException if it is not a
        // decimal integer.
        dataBean.setUser_type(Integer.parseInt(parsePasswordBean.getUser_type()));
        dataBean.setSize(parsePasswordBean.getSize());
        dataBean.setQuanhou_jiage(parsePasswordBean.getQuanhou_jiage());
        dataBean.setCoupon_info_money(parsePasswordBean.getCoupon_info_money());
        // Volume is turned into a String by appending "".
        dataBean.setVolume(parsePasswordBean.getVolume() + "");
        dataBean.setTkfee3(parsePasswordBean.getTkfee3());
        dataBean.setShop_title(parsePasswordBean.getShop_title());
        dataBean.setPict_url(parsePasswordBean.getPict_url());
        dataBean.setSmall_images(parsePasswordBean.getSmall_images());
        dataBean.setZhibo_url(parsePasswordBean.getZhibo_url());
        dataBean.setCoupon_info(parsePasswordBean.getCoupon_info());
        dataBean.setCoupon_end_time(parsePasswordBean.getCoupon_end_time());
        dataBean.setMember_reward(parsePasswordBean.getMember_reward());
        dataBean.setLowest_member_reward(parsePasswordBean.getLowest_member_reward());
        dataBean.setPredict_money(parsePasswordBean.getPredict_money());
        dataBean.setPredict_text(parsePasswordBean.getPredict_text());
        return dataBean;
    }

    @Override
    public void getGoodsMsg(Home_GoodsMsgBean bean) {
        // The menu event is replaced on every response, so the upgrade tap always posts the latest
        // one.
        vipMenu = bean.getData().getVip();
        // True only for the first response, since goodsMsgDataBean is assigned next; later
        // responses such as the login reload do not append images again.
        boolean firstGoodsMsg = null == goodsMsgDataBean;
        goodsMsgDataBean = bean.getData();
        // Share permission comes from the generic flag, and type 2 overrides it with its own flag
        // just below.
        boolTaobaoUnique = bean.getData().isTaobao_unique();
        if (goodsMsgBean.getUser_type() == 2) {/*拼多多*/
            boolTaobaoUnique = bean.getData().isPdd_unique();
            // The pager is rebuilt for type 2, so the remembered image page starts over at 0.
            nowMediaPage = 0;
            if (firstGoodsMsg && JudgeDataIsEmpty.getString(bean.getData().getSmall_images())) {
                // On the first response, server images are appended to the images initGoodsView
                // already filled, before the video page, so the counter shows the combined count.
                List<String> urlStrings = Arrays.asList(bean.getData().getSmall_images().split("\\|"));
                for (int i = 0; i < urlStrings.size(); i++) {
                    urlPreviewList.add(urlStrings.get(i));
                    // Each image fragment is inserted at the index of the URL just added, which is
                    // before the video fragment. Example: three images plus video at index 3;
                    // adding two images puts them at 3 and 4 and pushes the video to 5, still
                    // equal to urlPreviewList.size().
                    mediaPreviewList.add(urlPreviewList.size() - 1, GoodsMsgMediaFragment.newInstance(urlPreviewList.size() - 1, urlStrings.get(i)));
                }
            }
            // A video from the response is appended after all images, on the first response only.
            if (firstGoodsMsg && JudgeDataIsEmpty.getString(bean.getData().getZhibo_url())) {/*视频*/
                goodsMsgMediaFragment = GoodsMsgMediaFragment.newInstance(true, -1, bean.getData().getZhibo_url());
                mediaPreviewList.add(goodsMsgMediaFragment);
            }
            // Hands the grown list to the existing adapter, so the pager shows the added pages.
            mediaAdapter.setList(mediaPreviewList, null);
            // The hint restarts at page 1 of the new total, e.g. "1/5", and the buttons return to
            // image mode.
            textViewGoodsMsgPreviewHint.setText("1/" + urlPreviewList.size());
            textViewGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
            textViewGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_fff));
            linearLayoutGoodsMsgPreviewVideo.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_hint_bg);
            imageViewGoodsMsgPreviewVideo.setImageResource(R.drawable.detailpage_icon_video_darkcolor);
            textViewGoodsMsgPreviewVideo.setTextColor(getResources().getColor(R.color.color_app_545454));
            // The video button depends on the Intent item's video URL, not on the response's.
            linearLayoutGoodsMsgPreviewVideo.setVisibility(JudgeDataIsEmpty.getString(goodsMsgBean.getZhibo_url()) ? View.VISIBLE : View.GONE);
            // Without the video button the hint's margins are zeroed.
            if (!JudgeDataIsEmpty.getString(goodsMsgBean.getZhibo_url())) {
                LinearLayout.LayoutParams layoutParams;
                layoutParams = (LinearLayout.LayoutParams) textViewGoodsMsgPreviewHint.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                textViewGoodsMsgPreviewHint.setLayoutParams(layoutParams);
            }
            // Type 2 shows the response's volume as monthly sales; other types use sellCount.
            textViewGoodsMsgShopSalesVolume.setText("本月销量：" + bean.getData().getVolume());
        } else {
            textViewGoodsMsgShopSalesVolume.setText("本月销量：" + bean.getData().getSellCount());
        }
        // The purchase link the coupon clicks use from now on.
        taoBaoJumpUrl = bean.getData().getItem_url();
        // The location row shows only when the response has a non-empty provcity.
        linearLayoutGoodsMsgLocation.setVisibility(JudgeDataIsEmpty.getString(bean.getData().getProvcity()) ? View.VISIBLE : View.GONE);
        textViewGoodsMsgLocation.setText(bean.getData().getProvcity());
        /*店铺布局*/
        Glide.with(this).load(bean.getData().getShopIcon()).apply(CustomConstant.options_shop_head_icon).transition(CustomConstant.drawableTransitionOptions).into(imageViewGoodsMsgShopIcon);
        textViewGoodsMsgShopNickname.setText(bean.getData().getShop_title());/*店铺昵称*/
        /*详细内容*/
        shopImageList = new ArrayList<>();
        if (JudgeDataIsEmpty.getString(bean.getData().getPcDescContent())) {
            String duplication = bean.getData().getPcDescContent().replaceAll("\\\\", "");
            shopImageList.addAll(Arrays.asList(duplication.split("\\|")));/*网络图片路径*/
        }
        // A new adapter gets the intro text and the image list, replacing any earlier one.
        shopImageDetailsAdapter = new ShopImageDetailsAdapter(this, bean.getData().getJianjie(), shopImageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content inside the sliding layout.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewGoodsMsg.setLayoutManager(linearLayoutManager);
        recyclerViewGoodsMsg.setAdapter(shopImageDetailsAdapter);
        /*分享赚钱*/
        if (JudgeDataIsEmpty.getString(bean.getData().getPredict_money())) {
            // A positive predicted amount shows "share and earn" or plain "share", depending on
            // the lowest member reward, plus predict_text and predict_money; zero or empty centers
            // the label and hides the amount.
            if (CustomRegex.getMoney(bean.getData().getPredict_money()) > 0) {/*判断是否为0*/
                textViewGoodsMsgShareMakeMoneyHint.setText(CustomRegex.getMoney(bean.getData().getLowest_member_reward()) > 0 ? "分享赚钱" : "分享");
                textViewGoodsMsgShareMakeMoney.setText(bean.getData().getPredict_text() + bean.getData().getPredict_money());
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewGoodsMsgShareMakeMoneyHint.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                textViewGoodsMsgShareMakeMoneyHint.setLayoutParams(layoutParams);
                relativeLayoutGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);
                textViewGoodsMsgShareMakeMoney.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewGoodsMsgShareMakeMoneyHint.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            textViewGoodsMsgShareMakeMoneyHint.setLayoutParams(layoutParams);
            relativeLayoutGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);
            textViewGoodsMsgShareMakeMoney.setVisibility(View.GONE);
        }
        /*优化券倒计时*/
        if (CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) > 0) {
            // Coupon dates are parsed day-precise in local time, so both bounds fall on midnight;
            // this check uses the Intent item's coupon amount but the response's dates.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // A coupon whose start is now or later has not begun, so no countdown shows.
                if (sdf.parse(bean.getData().getCoupon_start_time()).getTime() - new Date().getTime() >= 0) {/*优惠券开始时间判断*/
                    linearLayoutGoodsMsgCountDownHint.setVisibility(View.GONE);/*关闭优惠券倒计时*/
                } else {
                    // An end at or before now means the coupon has expired and the countdown stays
                    // hidden.
                    if (sdf.parse(bean.getData().getCoupon_end_time()).getTime() - new Date().getTime() <= 0) {/*优惠券结束时间判断*/
                        linearLayoutGoodsMsgCountDownHint.setVisibility(View.GONE);/*关闭优惠券倒计时*/
                    } else {
                        linearLayoutGoodsMsgCountDownHint.setVisibility(View.VISIBLE);/*开启优惠券倒计时*/
                        // The countdown runs from now to the end date. Example: an end 30 hours
                        // away gives 108,000,000 ms, first shown as "30:00:00".
                        final long start = new Date().getTime();
                        final long end = sdf.parse(bean.getData().getCoupon_end_time()).getTime();
                        Logger.t("开始").d(start);
                        Logger.t("结束").d(end);
                        Logger.t("间隔").d((end - start));
                        // Cancelling first keeps two timers from writing to the same label.
                        if (null != customTimer) {
                            customTimer.cancel();
                        }
                        // Ticks every 50 ms for the whole time left.
                        customTimer = new CustomTimer(end - start, 50);
                        customTimer.start();
                        // Setting the listener after start works because start posts its first
                        // tick to the main looper, which runs only after this method returns.
                        customTimer.setOnTimeClickListener(new OnTimeClickListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each part is padded to two digits. Example: 3,723,000 ms left
                                // shows "01:02:03". The hours are all the hours left: 154 hours
                                // show as "154:..", not wrapped.
                                textViewGoodsMsgCountDownHint.setText(Html.fromHtml("下单立减" +
                                        CustomRegex.doubleTo00(CustomRegex.getMoney(bean.getData().getCoupon_info_money())) + "元，" +
                                        "<font color='#FFCD72'>" + decimalFormat.format(millisUntilFinished / 1000 / 60 / 60) + ":" + decimalFormat.format(millisUntilFinished / 1000 / 60 % 60) + ":" + decimalFormat.format(millisUntilFinished / 1000 % 60) + "</font>后失效"
                                ));
                            }
                        });
                    }
                }
            } catch (ParseException e) {
                // An unparsable date only prints the stack trace; the countdown row keeps whatever
                // visibility it had before.
                e.printStackTrace();
            }
        } else {
            // Without a coupon amount the countdown row is hidden.
            linearLayoutGoodsMsgCountDownHint.setVisibility(View.GONE);
        }
        // Runs last, so a share flow opened by the Intent flag sees the data just applied.
        getJumpShare();
    }

    @Override
    public void getOauthBindInfo(TaoBao_OauthBindInfoBean bean) {
        // taoBaoWeb also sets boolRefreshTaoBao, so returning to this screen after the bind
        // reloads the share data.
        taoBaoWeb(bean.getData().getCallback_url());
    }


    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Only OPEN counts as open; every other status is treated as closed.
        if (status == SlideDetailsLayout.Status.OPEN) {
            imageViewGoodsMsgGotop.setVisibility(View.VISIBLE);
            boolAnimationState = true;
            textViewGoodsMsgHeadTitle.setText(getResources().getString(R.string.string_title_goods_end_msg));/*动画开启*/
        } else {
            imageViewGoodsMsgGotop.setVisibility(View.GONE);
            boolAnimationState = false;/*动画关闭*/
            textViewGoodsMsgHeadTitle.setText(getResources().getString(R.string.string_title_goods_top_msg));
        }
    }

    /**
     * 商品内容初始化
     */
    private void initGoodsView() {
        // Runs once from initView, before any response, and builds the pager from the Intent item
        // alone.
        nowMediaPage = 0;
        // Extra images come as one "|"-separated string: "a.jpg|b.jpg" gives two, and with the
        // main picture added at index 0 the hint reads "1/3"; an empty string leaves only the main
        // picture, "1/1".
        if (JudgeDataIsEmpty.getString(goodsMsgBean.getSmall_images())) {
            List<String> urlStrings = Arrays.asList(goodsMsgBean.getSmall_images().split("\\|"));
            urlPreviewList = new ArrayList<>(urlStrings);
        } else {
            urlPreviewList = new ArrayList<>();
        }
        mediaPreviewList = new ArrayList<>();
        urlPreviewList.add(0, goodsMsgBean.getPict_url());/*第一项*/
        // Each fragment gets its list index, which getMediaClick later passes to the image viewer
        // as selectedPosition.
        for (int i = 0; i < urlPreviewList.size(); i++) {
            mediaPreviewList.add(GoodsMsgMediaFragment.newInstance(i, urlPreviewList.get(i)));
        }
        // The video fragment gets index -1 and always sits last, after every image.
        if (JudgeDataIsEmpty.getString(goodsMsgBean.getZhibo_url())) {/*视频*/
            goodsMsgMediaFragment = GoodsMsgMediaFragment.newInstance(true, -1, goodsMsgBean.getZhibo_url());
            mediaPreviewList.add(goodsMsgMediaFragment);
        }
        // The adapter keeps a reference to mediaPreviewList, which getGoodsMsg later grows and
        // hands back through setList.
        mediaAdapter = new FragmentAdapter(this, getSupportFragmentManager(), mediaPreviewList, null);
        viewPagerGoodsMsgPreview.setAdapter(mediaAdapter);
        // Two pages on each side stay alive, so nearby images and the video fragment are not
        // rebuilt while paging.
        viewPagerGoodsMsgPreview.setOffscreenPageLimit(2);
        viewPagerGoodsMsgPreview.setCurrentItem(0, false);
        textViewGoodsMsgPreviewHint.setText("1/" + urlPreviewList.size());
        textViewGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
        textViewGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_fff));
        linearLayoutGoodsMsgPreviewVideo.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_hint_bg);
        imageViewGoodsMsgPreviewVideo.setImageResource(R.drawable.detailpage_icon_video_darkcolor);
        textViewGoodsMsgPreviewVideo.setTextColor(getResources().getColor(R.color.color_app_545454));
        // With no video the video button is hidden and the hint loses its margins, as in
        // getGoodsMsg.
        linearLayoutGoodsMsgPreviewVideo.setVisibility(JudgeDataIsEmpty.getString(goodsMsgBean.getZhibo_url()) ? View.VISIBLE : View.GONE);
        if (!JudgeDataIsEmpty.getString(goodsMsgBean.getZhibo_url())) {
            LinearLayout.LayoutParams layoutParams;
            layoutParams = (LinearLayout.LayoutParams) textViewGoodsMsgPreviewHint.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            textViewGoodsMsgPreviewHint.setLayoutParams(layoutParams);
        }
        // Types 0, 1 and 2 set the rules hint and source label; any other type leaves their layout
        // text.
        switch (goodsMsgBean.getUser_type()) {
            case 0:
                textViewGoodsMsgCommissionRulesHint.setText("使用淘宝红包和购物券将无法返现");
                textViewGoodsMsgSource.setText(getResources().getString(R.string.string_app_tb));
                break;
            case 1:
                textViewGoodsMsgCommissionRulesHint.setText("使用淘宝红包和购物券将无法返现");
                textViewGoodsMsgSource.setText(getResources().getString(R.string.string_app_tm));
                break;
            case 2:
                textViewGoodsMsgCommissionRulesHint.setText("等级越高分享收益越高");
                textViewGoodsMsgSource.setText(getResources().getString(R.string.string_app_pdd));
                break;
        }
        textViewGoodsMsgPriceHint.setText(goodsMsgBean.getType_name());
        textViewGoodsMsgPrice.setText(goodsMsgBean.getQuanhou_jiage());
        // The price prefix gains the coupon word only when the coupon amount is above 0.
        textViewGoodsMsgSaveMoneyYourself.setText((CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) > 0 ? "券后\u00a5" : "\u00a5") + goodsMsgBean.getQuanhou_jiage());/*自己省*/
        textViewGoodsMsgPriceInvalid.setText("￥" + goodsMsgBean.getSize());
        // setFlags replaces all paint flags, so anti-aliasing has to be switched back on after the
        // strike-through.
        textViewGoodsMsgPriceInvalid.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); /*设置中划线并加清晰*/
        textViewGoodsMsgPriceInvalid.getPaint().setAntiAlias(true);
        textViewGoodsMsgPriceSoldNumber.setText(goodsMsgBean.getVolume() + goodsMsgBean.getVolume_suffix());
        // Titles over 40 characters are cut to 40 with "..." added; both branches prefix the same
        // ten spaces. Example: a 50-character title becomes 10 spaces, 40 characters and "...".
        if (goodsMsgBean.getTao_title().length() > 40) {
            String toString = "          " + goodsMsgBean.getTao_title().substring(0, 40);
            textViewGoodsMsgTitle.setText(toString + "...");
        } else {
            textViewGoodsMsgTitle.setText("          " + goodsMsgBean.getTao_title());
        }
        // The earnings row shows only when the lowest member reward is above 0.
        linearLayoutGoodsMsgCommissionHint.setVisibility(CustomRegex.getMoney(goodsMsgBean.getLowest_member_reward()) > 0 ? View.VISIBLE : View.GONE);
        // With the stored payment flag the upgrade image hides and the member reward is shown;
        // otherwise the lowest reward is shown with the member reward as the higher line.
        if (CustomSP.getBoolean("user_payment_state")) {
            imageViewGoodsMsgCommissionLijishengji.setVisibility(View.GONE);
            textViewGoodsMsgCommissionHint.setText(getResources().getString(R.string.string_app_goods_msg_estimated_revenue_payment) + goodsMsgBean.getMember_reward());
            textViewGoodsMsgCommissionHignHint.setText(getResources().getString(R.string.string_app_goods_msg_estimated_revenue_payment_public));
        } else {
            textViewGoodsMsgCommissionHint.setText(getResources().getString(R.string.string_app_goods_msg_estimated_revenue_public) + goodsMsgBean.getLowest_member_reward());
            textViewGoodsMsgCommissionHignHint.setText(getResources().getString(R.string.string_app_goods_msg_estimated_revenue) + goodsMsgBean.getMember_reward());
        }
        /*满减logo*/
        linearLayoutGoodsMsgFullReductionHint.setVisibility(CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
        // Reduction, rules and coupon rows all share one condition: the Intent item's coupon
        // amount above 0.
        textViewGoodsMsgFullReductionHint.setText(goodsMsgBean.getCoupon_info());/*购物券满减*/
        /*返佣规则*/
        linearLayoutGoodsMsgCommissionRules.setVisibility(CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
        /*优惠券*/
        relativeLayoutGoodsMsgCoupon.setVisibility(CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
        textViewGoodsMsgCouponMoney.setText(goodsMsgBean.getCoupon_info_money());/*优惠券价格*/
        // The end date is shown as the raw string from the Intent item.
        textViewGoodsMsgCouponTime.setText("有效期截止至：" + goodsMsgBean.getCoupon_end_time());/*优惠券有效期时间*/
        /*店铺标题*/
        textViewGoodsMsgShopNickname.setText(goodsMsgBean.getShop_title());
        /*分享赚钱*/
        if (JudgeDataIsEmpty.getString(goodsMsgBean.getPredict_money())) {
            // Same share-label rules as in the responses, here with the Intent item's values; a
            // later response overwrites them.
            if (CustomRegex.getMoney(goodsMsgBean.getPredict_money()) > 0) {/*判断是否为0*/
                textViewGoodsMsgShareMakeMoneyHint.setText(CustomRegex.getMoney(goodsMsgBean.getLowest_member_reward()) > 0 ? "分享赚钱" : "分享");
                textViewGoodsMsgShareMakeMoney.setText(goodsMsgBean.getPredict_text() + goodsMsgBean.getPredict_money());
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewGoodsMsgShareMakeMoneyHint.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                textViewGoodsMsgShareMakeMoneyHint.setLayoutParams(layoutParams);
                relativeLayoutGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);
                textViewGoodsMsgShareMakeMoney.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewGoodsMsgShareMakeMoneyHint.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            textViewGoodsMsgShareMakeMoneyHint.setLayoutParams(layoutParams);
            relativeLayoutGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);
            textViewGoodsMsgShareMakeMoney.setVisibility(View.GONE);
        }
    }

    /*跳转淘宝*/
    private void getJumpTaobao(final String url) {
        // Callers check the stored authorization flag first. When it is set, a loading dialog
        // shows the coupon and cashback amounts before the trade page opens.
        if (CustomSP.getBoolean("user_taobao_state")) {
            // The drawable is addressed as an android.resource URI built from its package, type
            // and entry names, so Glide can load it like any other URI.
            Glide.with(this).load(Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.icon_jump_taobao_loading) + '/' + getResources().getResourceTypeName(R.drawable.icon_jump_taobao_loading) + '/' + getResources().getResourceEntryName(R.drawable.icon_jump_taobao_loading))).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.color_app_00_000).placeholder(R.color.color_app_00_000)).into(imageViewDialogCustomViewJumpTaobaoGif);
            // The total is the coupon plus tkfee3: 5 and 2.3 give 7.3, formatted by doubleTo00.
            String money = CustomRegex.doubleTo00(CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) + CustomRegex.getMoney(goodsMsgBean.getTkfee3()));
            textViewDialogCustomViewJumpTaobaoAllMoney.setText("" + money);
            textViewDialogCustomViewJumpTaobaoQuan.setText(CustomRegex.doubleTo00(CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money())) + "元");
            textViewDialogCustomViewJumpTaobaoCashback.setText(CustomRegex.doubleTo00(CustomRegex.getMoney(goodsMsgBean.getTkfee3())) + "元");
            popupWindow_view.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
            // A one-shot Timer: the task cancels its timer so the thread ends, and posts back to
            // the UI thread because TimerTask runs on the timer's thread.
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            taoBaoWeb(url);/*更换到主线程*/
                        }
                    });
                }
            };
            // The dialog stays up 1.5 s before the trade page opens; onRestart dismisses it when
            // the user returns.
            timer.schedule(timerTask, 1500);
        } else {
            // Without the authorization flag the link opens at once, with no dialog.
            taoBaoWeb(url);
        }
    }

    private void taoBaoWeb(String url) {
        // Set before opening, so onRestart reloads share data when the user comes back from the
        // trade page.
        boolRefreshTaoBao = true;
        /**
         * @param page                  百川WebView
         * @param client                百川WebViewClient, 可以为空
         * @param webChromeClient       百川WebChromeClient, 仅Android有效, 可以为空
         * @param showParams            控制手淘如何被打开的参数
         * @param taokeParams           淘客参数
         * @param trackParams           yhhpass参数传入
         * @param tradeProcessCallback  处理结果回调
         */
        AlibcShowParams showParams = new AlibcShowParams();
        // The SDK picks how to open the link; if the native client cannot open it, the page falls
        // back to H5.
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        // No tracking parameters are passed.
        Map<String, String> trackParams = new HashMap<>();
        // Opens the URL with fresh WebViewClient and WebChromeClient instances; results come back
        // through the callback below.
        AlibcTrade.openByUrl(this, "", url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                //打开电商组件, 用户操作中成功信息回调. tradeResult：成功信息 （结果类型：加购成功；支付成功；交易成功）
                AlibcLogger.i("MainActivity", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开电商组件, 用户操作中错误信息回调. code：错误码 msg：错误信息
                AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                // Failures are logged, and only code -1 also shows its message as a toast.
                if (code == -1) {
                    CustomToast.showLong(msg);
                }
            }
        });
    }

    @Override
    public void initSyncData(Home_SyncDataBean bean) {
        // Hands the sync answer to cacheSyncData in BaseActivity; nothing on screen changes.
        cacheSyncData(bean);
    }

    @Override
    public void getSpinChain(TaoBao_SpinChainBean bean) {
        // Types 0 and 1 take their share data straight from this response, ready for the share
        // button.
        vipMenu = bean.getData().getVip();
        shareTaoKouLingBean = bean.getData();
        boolTaobaoUnique = bean.getData().isTaobao_unique();
        // For these types the purchase link is the coupon click URL.
        taoBaoJumpUrl = bean.getData().getCoupon_click_url();
        /*店铺数据*/
        textViewGoodsMsgLocation.setText(bean.getData().getProvcity());
        // Only the location text is set here; the row's visibility is left as the layout or an
        // earlier response set it.
        textViewGoodsMsgShopSalesVolume.setText("本月销量：" + bean.getData().getSellCount());
        // The shop icon is drawn with rounded corners sized from the x8 dimension converted to dp.
        Glide.with(this).load(bean.getData().getShopIcon()).apply(CustomConstant.options_shop_head_icon.transform(new GlideRoundTransform(this, (int) DensityUtil.px2dp(this, getResources().getDimension(R.dimen.x8))))).into(imageViewGoodsMsgShopIcon);
        textViewGoodsMsgShopNickname.setText(bean.getData().getShop_title());/*店铺昵称*/
        // The detail list is rebuilt exactly as in getGoodsMsg: backslashes removed, split on "|".
        shopImageList = new ArrayList<>();
        if (JudgeDataIsEmpty.getString(bean.getData().getPcDescContent())) {
            String duplication = bean.getData().getPcDescContent().replaceAll("\\\\", "");
            shopImageList.addAll(Arrays.asList(duplication.split("\\|")));/*网络图片路径*/
        }
        shopImageDetailsAdapter = new ShopImageDetailsAdapter(this, bean.getData().getJianjie(), shopImageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewGoodsMsg.setLayoutManager(linearLayoutManager);
        recyclerViewGoodsMsg.setAdapter(shopImageDetailsAdapter);
        /*分享赚钱*/
        if (JudgeDataIsEmpty.getString(bean.getData().getPredict_money())) {
            // Same share-label rules as getGoodsMsg, from this response's values.
            if (CustomRegex.getMoney(bean.getData().getPredict_money()) > 0) {/*判断是否为0*/
                textViewGoodsMsgShareMakeMoneyHint.setText(CustomRegex.getMoney(bean.getData().getLowest_member_reward()) > 0 ? "分享赚钱" : "分享");
                textViewGoodsMsgShareMakeMoney.setText(bean.getData().getPredict_text() + bean.getData().getPredict_money());
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewGoodsMsgShareMakeMoneyHint.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                textViewGoodsMsgShareMakeMoneyHint.setLayoutParams(layoutParams);
                relativeLayoutGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);
                textViewGoodsMsgShareMakeMoney.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewGoodsMsgShareMakeMoneyHint.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            textViewGoodsMsgShareMakeMoneyHint.setLayoutParams(layoutParams);
            relativeLayoutGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);
            textViewGoodsMsgShareMakeMoney.setVisibility(View.GONE);
        }
        /*优化券倒计时*/
        if (CustomRegex.getMoney(goodsMsgBean.getCoupon_info_money()) > 0) {
            // Same countdown as in getGoodsMsg: hidden before the start date or after the end
            // date, otherwise ticking every 50 ms.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (sdf.parse(bean.getData().getCoupon_start_time()).getTime() - new Date().getTime() >= 0) {/*优惠券开始时间判断*/
                    linearLayoutGoodsMsgCountDownHint.setVisibility(View.GONE);/*关闭优惠券倒计时*/
                } else {
                    if (sdf.parse(bean.getData().getCoupon_end_time()).getTime() - new Date().getTime() <= 0) {/*优惠券结束时间判断*/
                        linearLayoutGoodsMsgCountDownHint.setVisibility(View.GONE);/*关闭优惠券倒计时*/
                    } else {
                        linearLayoutGoodsMsgCountDownHint.setVisibility(View.VISIBLE);/*开启优惠券倒计时*/
                        final long start = new Date().getTime();
                        final long end = sdf.parse(bean.getData().getCoupon_end_time()).getTime();
                        Logger.t("开始").d(start);
                        Logger.t("结束").d(end);
                        Logger.t("间隔").d((end - start));
                        // Cancels an earlier countdown, for example one started before onRestart
                        // reloaded the data.
                        if (null != customTimer) {
                            customTimer.cancel();
                        }
                        customTimer = new CustomTimer(end - start, 50);
                        customTimer.start();
                        // The listener is set after start; the first tick is posted to the main
                        // looper and runs only after this method returns.
                        customTimer.setOnTimeClickListener(new OnTimeClickListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                textViewGoodsMsgCountDownHint.setText(Html.fromHtml("下单立减" +
                                        CustomRegex.doubleTo00(CustomRegex.getMoney(bean.getData().getCoupon_info_money())) + "元，" +
                                        "<font color='#FFCD72'>" + decimalFormat.format(millisUntilFinished / 1000 / 60 / 60) + ":" + decimalFormat.format(millisUntilFinished / 1000 / 60 % 60) + ":" + decimalFormat.format(millisUntilFinished / 1000 % 60) + "</font>后失效"
                                ));
                            }
                        });
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // Unlike getGoodsMsg, a date that fails to parse hides the countdown row.
                linearLayoutGoodsMsgCountDownHint.setVisibility(View.GONE);/*关闭优惠券倒计时*/
            }
        }
        // Runs last, so a share flow opened by the Intent flag uses the share data just stored.
        getJumpShare();
    }

    @Override
    public void getParsePassword(Home_ParsePasswordBean bean) {
        // A reply with no data changes nothing; the clipboard popup stays as it was.
        if (null == bean.getData()) {
            return;
        }
        parsePasswordBean = bean.getData();
        // The product popup replaces the clipboard popup, so only one of them is visible.
        popupWindow_shearplate.dismiss();
        popupWindow_taokouling.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
        Glide.with(this).load(parsePasswordBean.getPict_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, (int) DensityUtil.px2dp(this, getResources().getDimension(R.dimen.x12)))))
                .into(imageViewDialogTaokoulingCommodity);
        // The picture URL is also stored as the image view's tag.
        imageViewDialogTaokoulingCommodity.setTag(parsePasswordBean.getPict_url());
        // Titles longer than 21 characters are cut to 21 with "..." added: a 30-character title
        // shows 24 characters.
        if (parsePasswordBean.getTitle().length() > 21) {
            String toString = parsePasswordBean.getTitle().substring(0, 21);
            textViewDialogTaokoulingCommodityNickname.setText(toString + "...");
        } else {
            textViewDialogTaokoulingCommodityNickname.setText(parsePasswordBean.getTitle());
        }
        textViewDialogTaokoulingCommodityPrice.setText(parsePasswordBean.getQuanhou_jiage());
        // Strike-through replaces the paint flags, so anti-aliasing is switched back on.
        textViewDialogTaokoulingCommodityTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); /*设置中划线并加清晰*/
        textViewDialogTaokoulingCommodityTianmaoPrice.getPaint().setAntiAlias(true);
        textViewDialogTaokoulingCommodityTianmaoPrice.setText("￥" + parsePasswordBean.getSize());
        // The coupon row shows only for a coupon amount above 0.
        linearLayoutDialogTaokoulingCommodityQuan.setVisibility(CustomRegex.getMoney(parsePasswordBean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
        textViewDialogTaokoulingCommodityQuan.setText(parsePasswordBean.getCoupon_info_money() + "元");
        String fanli = getResources().getString(R.string.string_app_home_goods_fanli);
        // The resource string is used as a format pattern with predict_money as its argument.
        String strings = String.format(fanli, parsePasswordBean.getPredict_money());
        textViewDialogTaokoulingCommodityFanli.setText(strings);

        textViewDialogTaokoulingCommodityReceive.setText(parsePasswordBean.getPredict_money());
        Glide.with(this).load(parsePasswordBean.getShopIcon()).apply(CustomConstant.options_shop_head_icon).transition(CustomConstant.drawableTransitionOptions).into(imageViewDialogTaokoulingCommodityShop);
        textViewDialogTaokoulingCommodityShopName.setText(parsePasswordBean.getShop_title());
        // Only stored; nothing shown here reads it.
        seatrchHot = bean.getData().getCategory_name();/*搜一搜*/
    }

    private void getJumpShare() {
        // Does nothing unless the Intent asked for sharing; the flag is not reset, so every later
        // response, such as the reload in onRestart, runs this again.
        if (boolShareJump) {/*跳转分享淘宝口令*/
            switch (goodsMsgBean.getUser_type()) {
                case 0:/*淘宝*/
                case 1:/*天猫*/
                default:
                    // Unauthorized types 0 and 1 get the authorization popup, anchored to the
                    // pager since no clicked view exists here.
                    if (!CustomSP.getBoolean("user_taobao_state")) {
                        popupWindow_empower.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
                        return;
                    }
                    break;
                case 2:
                    // Type 2 builds its share data from the product response, the same way the
                    // share button does.
                    if (null == goodsMsgDataBean) {
                        return;
                    }
                    shareTaoKouLingBean = new TaoBao_SpinChainBean.DataBean();
                    shareTaoKouLingBean.setSmall_images(goodsMsgDataBean.getSmall_images());
                    shareTaoKouLingBean.setPict_url(goodsMsgBean.getPict_url());
                    shareTaoKouLingBean.setCoupon_end_time(goodsMsgDataBean.getCoupon_end_time());
                    shareTaoKouLingBean.setVolume(goodsMsgDataBean.getVolume());
                    shareTaoKouLingBean.setUser_type(goodsMsgDataBean.getUser_type());
                    shareTaoKouLingBean.setQuanhou_jiage(goodsMsgDataBean.getQuanhou_jiage());
                    shareTaoKouLingBean.setSize(goodsMsgDataBean.getSize());
                    shareTaoKouLingBean.setTao_id(goodsMsgDataBean.getTao_id());
                    shareTaoKouLingBean.setTitle(goodsMsgDataBean.getTao_title());
                    shareTaoKouLingBean.setTao_title(goodsMsgDataBean.getTao_title());
                    shareTaoKouLingBean.setPredict_money(goodsMsgDataBean.getPredict_money());
                    shareTaoKouLingBean.setPredict_text(goodsMsgDataBean.getPredict_text());
                    shareTaoKouLingBean.setTag(goodsMsgDataBean.getTag());
                    shareTaoKouLingBean.setTkl(goodsMsgDataBean.getTkl());
                    shareTaoKouLingBean.setUser_type(goodsMsgDataBean.getUser_type());
                    break;
            }
            // Without share data nothing opens; with it, permission decides between the share
            // screen and the permission notice.
            if (null != shareTaoKouLingBean) {/*判断是否授权*/
                if (boolTaobaoUnique) {
                    Intent intent = new Intent(GoodsMsgActivity.this, TaoKouLingActivity.class);
                    intent.putExtra("intent_msg_bean", shareTaoKouLingBean);
                    startActivity(intent);
                } else {
                    sharePopType = 2;/*1是返佣规则  2是分享赚钱*/
                    textViewDialogShearplateTitle.setText("暂无权限");
                    textViewDialogShearplateTitleSmall.setText("购买任意一款商品,即可获得分享权限");
                    textViewDialogShearplateCanel.setText(getResources().getString(R.string.string_app_know));
                    textViewDialogShearplateSearch.setVisibility(View.GONE);/*搜一搜*/
                    viewDialogShearplate.setVisibility(View.GONE);
                    textViewDialogShearplateContent.setGravity(Gravity.CENTER);/*剪切板内容*/
                    textViewDialogShearplateContent.setText("分享佣金高\n裂变分享佣金");
                    popupWindow_shearplate.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
                }
            }
        }
    }


    @Override
    public void getCheck(boolean state, String content) {
        // state true means the text can be parsed as a product code; false means plain text.
        Logger.t("测试").d(content);
        if (state) {
            // The parse answer arrives in getParsePassword, which opens the product popup.
            goodsMsgPresenter.getParsePassword(content);
        } else {
            textViewDialogShearplateContent.setText(content);/*剪切板内容*/
            // Stored for the search button in onClick.
            shearplateContent = content;
            // After 1 s the clipboard popup opens on the UI thread; the timer cancels itself so
            // its thread ends.
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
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
                            // Other popups are closed first, so only the clipboard popup is
                            // visible.
                            popupWindow_taokouling.dismiss();
                            popupWindow_view.dismiss();
                            popupWindow_empower.dismiss();
                            popupWindow_shearplate.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
                        }
                    });
                }
            };
            timer.schedule(timerTask, 1 * 1000);
        }
    }

    @Override
    public void errorCheck(String content) {
        // Same as the plain-text branch of getCheck: the text is stored and the clipboard popup
        // opens after 1 s.
        textViewDialogShearplateContent.setText(content);/*剪切板内容*/
        shearplateContent = content;
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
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
                        popupWindow_taokouling.dismiss();
                        popupWindow_view.dismiss();
                        popupWindow_empower.dismiss();
                        popupWindow_shearplate.showAtLocation(viewPagerGoodsMsgPreview, Gravity.CENTER, 0, 0);
                    }
                });
            }
        };
        timer.schedule(timerTask, 1 * 1000);
    }

    @Override
    public void showLoading(int state) {
        // All states go to show_Loading unchanged.
        switch (state) {
            default:
                show_Loading(state);
                break;
        }
    }

    @Override
    public void hideLoading(boolean state, String message) {
        // The flag only picks the success or failure icon for the message.
        cancel_loading(message, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean state, String message) {
        // Same icon choice as hideLoading, but the loading popup is updated instead of closed.
        update_loading(message, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        // Errors from the presenter are shown as a long toast.
        CustomToast.showLong(error);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The clipboard is checked again each time the screen comes back.
        checkShearPlate(this);
        // Closes the jump dialog that getJumpTaobao showed before opening the trade page.
        popupWindow_view.dismiss();
        // Reloads only once per trade page visit, and only when logged in; the flag is cleared
        // first.
        if (getCheckLogin() && boolRefreshTaoBao) {
            boolRefreshTaoBao = false;
            // Runs sync and then getSpinChain whatever the user type is.
            goodsMsgPresenter.initSyncData();
            goodsMsgPresenter.getSpinChain(goodsMsgBean.getTao_id(), typeJump);/*获取分享口令*/
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8888 is the login request started from onViewClicked. The reload repeats initView's
        // choice per login state, but without initSyncData for type 2.
        if (resultCode == RESULT_OK && requestCode == 8888) {
            // onActivityResult already runs on the main thread, so runOnUiThread executes the
            // block at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!getCheckLogin()) {
                        goodsMsgPresenter.setGoodsMsg(goodsMsgBean.getTao_id()/*推广id*/, goodsMsgBean.getUser_type() + ""/*判断优惠券类型*/);/*获取商品内容*/
                        return;
                    }
                    switch (goodsMsgBean.getUser_type()) {
                        case 0:/*淘宝*/
                        case 1:/*天猫*/
                            goodsMsgPresenter.getSpinChain(goodsMsgBean.getTao_id(), typeJump);/*获取分享口令*/
                            break;
                        case 2:/*拼多多*/
                            goodsMsgPresenter.setGoodsMsg(goodsMsgBean.getTao_id()/*推广id*/, goodsMsgBean.getUser_type() + ""/*判断优惠券类型*/);/*获取商品内容*/
                            break;
                    }
                }
            });
        }
        // The base class sees every result, including the 8888 one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {/*播放事件回调*/
        // Duration is read from every event, but only progress events carry it, so the max and
        // the end label are refreshed on those alone.
        int duration = bundle.getInt("EVT_PLAY_DURATION_MS");//总时长 millisecond
        // setMin exists only from API 26, so it is guarded; the minimum is 0 either way.
        if (Build.VERSION.SDK_INT >= 26) {
            if (null == seekBarGoodsMsgMedia) return;
            seekBarGoodsMsgMedia.setMin(0);
        }
        if (null == seekBarGoodsMsgMedia) return;
        // Progress and buffered values are also in milliseconds, matching the max set below.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            seekBarGoodsMsgMedia.setMax(duration);
            // The end label shows the total duration, formatted by CustomTime.
            textViewGoodsMsgMediaTimeEnd.setText(CustomTime.getTimeFormat(duration));
            int pos = bundle.getInt("EVT_PLAY_PROGRESS_MS");//当前播放的时间 millisecond
            int playable = bundle.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);//视频已缓冲的时间 millisecond
            if (null == seekBarGoodsMsgMedia) return;
            // The lighter track shows how far the video is buffered: at 12,000 ms played with
            // 30,000 buffered, it reaches the 30 s mark.
            seekBarGoodsMsgMedia.setSecondaryProgress(playable);
            if (null == seekBarGoodsMsgMedia) return;
            seekBarGoodsMsgMedia.setProgress(pos);
            textViewGoodsMsgMediaTimeStart.setText(CustomTime.getTimeFormat(pos));
        }
    }

    /**
     * Network status events are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the preview fragment's playback.
        if (null != goodsMsgMediaFragment) {/*关闭商品预览播放*/
            goodsMsgMediaFragment.getStop();
        }
    }

    /**
     * Releases the preview fragment's player, the full-screen player and the coupon countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != goodsMsgMediaFragment) {/*关闭商品预览播放*/
            goodsMsgMediaFragment.getClose();
        }
        // The full-screen player is stopped and its frame cleared, if one was ever created.
        if (null != goodsMsgLivePlayer) {
            goodsMsgLivePlayer.stopPlay(true);
        }
        if (null != customTimer) {
            customTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is taken; the three-step order matches the header back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {/*监听返回*/
            // The full-screen video closes first: the preview fragment gets the mute state back
            // and the player stops.
            if (relativeLayoutGoodsMsgMedia.getVisibility() == View.VISIBLE) {/*视屏*/
                if (null != goodsMsgMediaFragment) {/*关闭商品预览播放*/
                    goodsMsgMediaFragment.getFullClose(muteState);
                }
                relativeLayoutGoodsMsgMedia.setVisibility(View.GONE);
                if (null != goodsMsgLivePlayer) {
                    goodsMsgLivePlayer.stopPlay(true);
                }
            } else if (boolAnimationState) {/*商品详情动画*/
                boolAnimationState = true;
                // An open details panel is scrolled to the top and closed instead of finishing.
                scrollViewGoodsMsg.smoothScrollTo(0, 0);
                slideDetailsLayoutGoodsMsg.smoothClose(true);
            } else {/*退出*/
                finish();
            }
            // Returning true consumes the key, so the system does not also finish the screen.
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 自定义倒计时内置类
     */
    class CustomTimer extends CountDownTimer {

        /**
         * Must be set before the first tick, since onTick calls it without a null check; both
         * callers set it right after start.
         */
        private OnTimeClickListener onTimeClickListener;

        // 第一个参数：需要倒计时的总时间；第二个参数：间隔多久时间
        public CustomTimer(long millisInFuture, long countDownInterval) {
            // Both values are in milliseconds; callers pass the time left to the coupon's end and
            // 50, so ticks come about 20 times a second.
            super(millisInFuture, countDownInterval);/*倒计时时间*/
        }

        /**
         * Replaces any earlier listener; only one listener is kept.
         */
        public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
            this.onTimeClickListener = onTimeClickListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Forwards the remaining milliseconds, which the listener formats into the countdown
            // label.
            onTimeClickListener.onTick(millisUntilFinished);
        }

        /**
         * Nothing happens at the end, so the label keeps whatever the last tick wrote.
         */
        @Override
        public void onFinish() {
        }
    }

    /**
     * Implemented anonymously by the two response callbacks to redraw the countdown from the
     * milliseconds left.
     */
    interface OnTimeClickListener {
        //时间  分  秒 
        void onTick(long millisUntilFinished);
    }
}
