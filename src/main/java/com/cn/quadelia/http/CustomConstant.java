/*
 * Collects the app's shared constants: menu jump-type codes, key strings for user and app
 * settings, order, sort and cashback status codes, external-storage folder paths, and preset Glide
 * image-loading options with a cross-fade. Apart from one mutable static holder, every field is
 * final and is fixed when the class is initialised. The folder paths and Glide options are built
 * in the static initializer, so the class must first load in an Android process where Environment
 * and the app's resources are available. Within each group the values are distinct, so one
 * constant can be told from another by string equality.
 */
package com.cn.quadelia.http;

import android.os.Environment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_SyncDataBean;

public class CustomConstant {

    /**
     * Jump-type tokens are distinct lowercase strings, so each can serve as an equals target or a
     * switch case label without clashing with another.
     */
    public static final String MAIN_MENU_JUMP_TYPE_live = "live";//直播
    public static final String MAIN_MENU_JUMP_TYPE_app = "app";//app链接
    public static final String MAIN_MENU_JUMP_TYPE_address = "address";//地址管理
    public static final String MAIN_MENU_JUMP_TYPE_bank = "bank";//银行卡管理
    public static final String MAIN_MENU_JUMP_TYPE_buyvip = "buyvip";//购买会员
    public static final String MAIN_MENU_JUMP_TYPE_class = "class";//分类
    public static final String MAIN_MENU_JUMP_TYPE_invite = "invite";//邀请好友
    public static final String MAIN_MENU_JUMP_TYPE_kefu = "kefu";//联系客服
    public static final String MAIN_MENU_JUMP_TYPE_mall = "mall";//城市专区
    public static final String MAIN_MENU_JUMP_TYPE_openlive = "openlive";//开始直播
    public static final String MAIN_MENU_JUMP_TYPE_poster = "poster";//分销推广
    public static final String MAIN_MENU_JUMP_TYPE_product = "product";//商品
    public static final String MAIN_MENU_JUMP_TYPE_realname = "realname";//实名认证
    public static final String MAIN_MENU_JUMP_TYPE_setting = "setting";//设置
    public static final String MAIN_MENU_JUMP_TYPE_store = "store";//开店申请
    public static final String MAIN_MENU_JUMP_TYPE_team = "team";//我的团队
    public static final String MAIN_MENU_JUMP_TYPE_video = "video";//资源下载
    public static final String MAIN_MENU_JUMP_TYPE_vip = "vip";//升级VIP
    public static final String MAIN_MENU_JUMP_TYPE_wechat = "wechat";//微信设置
    public static final String MAIN_MENU_JUMP_TYPE_miniapp = "miniapp";//小程序

    /**
     * The only non-final field. It starts as null, so every reader must handle null until
     * something assigns it, and as a plain static its value is shared by all code in the process.
     */
    public static Home_SyncDataBean.DataBean.VipBean MAIN_MENU_VIP = null;

    /**
     * State and scope values for the login authorization request; "snsapi_userinfo" is the scope
     * that requests the user's basic profile rather than only an identifier.
     */
    public static final String APP_WECHAT_state = "state";
    public static final String APP_WECHAT_scope = "snsapi_userinfo";
    /**
     * From here on, most strings are key names rather than data, and each key is distinct within
     * its group, so two settings stored under these keys never overwrite each other.
     */
    public static final String APP_STARTUP_TIMES = "app_startup_times";//APP启动次数
    public static final String APP_WECHAT_LOGIN_BOOL = "app_wechat_login_bool";//微信登录
    public static final String APP_WECHAT_LOGIN_CODE = "app_wechat_login_code";
    public static final String APP_WECHAT_PAYMENT_BOOL = "app_wechat_payment_bool";//微信支付
    public static final String APP_WECHAT_PAYMENT_CLASS = "app_wechat_payment_class";
    public static final String APP_PAYMENT_MONEY = "app_wechat_money";//要支付的金额
    public static final String APP_UPDATE_MSG_VERSION = "app_update_msg_version";
    public static final String APP_UPDATE_MSG_URL = "app_update_msg_url";
    public static final String APP_UPDATE_MSG_REMARKS = "app_update_msg_remarks";
    public static final String APP_UPDATE_MSG_STATE = "app_update_msg_state";
    public static final String APP_RENEW_APK_TIPS_BOOL = "app_renew_apk_tips_bool";//是否提示更新
    public static final String APP_RENEW_APK_FILE_NAME = "quadelia_version_upgrade.apk";
    /**
     * Built once when the class loads and ending in "/" so a file name can be appended directly.
     * For example, APP_RENEW_APK_PATH + APP_RENEW_APK_FILE_NAME gives "<external
     * storage>/quadelia/renew/quadelia_version_upgrade.apk".
     */
    public static final String APP_RENEW_APK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quadelia/renew/";
    /**
     * Like the renew path, these end in "/" so a file name can be appended directly. Because they
     * call Environment, they are evaluated in the static initializer and not inlined as
     * compile-time constants.
     */
    public static final String APP_QRCODE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quadelia/qrcode/";
    public static final String APP_CAMERA_APK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quadelia/camera/";
    public static final String APP_SHARE_WECHAT_STATE = "app_share_wechat_start";
    public static final String APP_TELEPHONE_TIPS = "app_telephone_tips";
    public static final String APP_OPEN_SHOP_REAL_NAME = "app_open_shop_real_name";
    public static final String APP_SEARCH_DEFAULT = "app_search_default";
    public static final String APP_SEARCH_HINT = "app_search_hint";
    public static final String APP_LIVE_IM_APP_ID = "app_live_im_app_id";
    public static final String APP_LIVE_ROOM_ALIAS = "app_live_room_alias";
    public static final String APP_LIVE_ROOM_GOODS_NUM = "app_live_room_goods_num";
    public static final String APP_MESSAGE_NUMBER = "app_message_number";
    public static final String APP_VIDEO_PLAY_NO_NETWORK_HINT = "app_video_play_no_network_hint";
    public static final String APP_OFFICIAL_SERVICE_NUMBER = "app_official_service_number";
    public static final String APP_SHOP_MANAGE = "app_shop_manage";//店铺管理

    /**
     * User keys are all distinct strings, so each piece of user data stored under one of them
     * stays separate from the others.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String USER_SESSION = "user_session";
    public static final String USER_LOGIN_STATE = "user_login_state";
    public static final String USER_REGISTER_TIME = "user_register_time";
    public static final String USER_HEAD_ICON = "user_head_icon";
    public static final String USER_NICK_NAME = "user_nick_name";
    public static final String USER_PHONE_STATE = "user_phone_state";
    public static final String USER_PHONE_NUM = "user_phone_num";
    public static final String USER_WECHAT_STATE = "user_wechat_state";
    public static final String USER_BALANCE = "user_balance";
    public static final String USER_INVITATION_CODE = "user_invitation_code";
    public static final String USER_SEX = "user_sex";
    public static final String USER_TAOBAO_STATE = "user_taobao_state";
    public static final String USER_PINDUODUO_STATE = "user_pinduoduo_state";
    public static final String USER_REALNAME_STATE = "user_realname_state";
    public static final String USER_REALNAME_ID = "user_realname_id";
    public static final String USER_REALNAME_NAME = "user_realname_name";
    public static final String USER_XIBI = "user_xibi";
    public static final String USER_PAYMENT_STATE = "user_payment_state";
    public static final String USER_PAYMENT_EXPIRE_TIME = "user_payment_expire_time";
    public static final String USER_PINDUODUO_RELATION_ID = "user_pinduoduo_relation_id";
    public static final String USER_TAOBAO_NICKNAME = "user_taobao_nickname";
    public static final String USER_ID = "user_id";

    public static final String ORDER_TYPE_wait_pay = "wait_pay";//待付款
    public static final String ORDER_TYPE_wait_support = "wait_support";//待协助拼单
    public static final String ORDER_TYPE_wait_delivery = "wait_delivery";//待发货
    public static final String ORDER_TYPE_wait_receive = "wait_receive";//待收货
    public static final String ORDER_TYPE_wait_evaluate = "wait_evaluate";//待评价
    public static final String ORDER_TYPE_customer_service = "customer_service";//售后/投诉
    public static final String ORDER_TYPE_completed = "completed";//已完成
    /**
     * "-1" lies outside the numeric range "0" to "7" used by the codes below, so the all-orders
     * value cannot be mistaken for a single status.
     */
    public static final String ORDER_TYPE_all = "-1";//所有 特殊值
    public static final String ORDER_TYPE_invalid_order = "invalid_order";//失效订单
    /**
     * Numeric order codes follow the same order as the word codes above: wait_pay is "0",
     * wait_evaluate is "4", completed is "6" and invalid_order is "7".
     */
    public static final String ORDER_TYPE_wait_pay_num = "0";
    public static final String ORDER_TYPE_wait_support_num = "1";
    public static final String ORDER_TYPE_wait_delivery_num = "2";
    public static final String ORDER_TYPE_wait_receive_num = "3";
    public static final String ORDER_TYPE_wait_evaluate_num = "4";
    public static final String ORDER_TYPE_customer_service_num = "5";
    public static final String ORDER_TYPE_completed_num = "6";
    public static final String ORDER_TYPE_invalid_order_num = "7";

    public static final String SEARCH_GOODS_TYPE_TAOBAO = "";
    public static final String SEARCH_GOODS_TYPE_PDD = "pdd";
    public static final String SEARCH_GOODS_TYPE_TMALL = "tmall";

    /**
     * These sort codes are numeric strings and are not contiguous: "0", then "3" to "6", then "13"
     * and "14".
     */
    public static final String COMMODITY_SORT_PDD_new = "0";//最新排序
    public static final String COMMODITY_SORT_PDD_price_asc = "3";//价格从低到高  升序
    public static final String COMMODITY_SORT_PDD_price_desc = "4";//价格从高到低                        降序
    public static final String COMMODITY_SORT_PDD_sale_num_asc = "5";//销量从低到高
    public static final String COMMODITY_SORT_PDD_sale_num_desc = "6";//销量从高到低
    public static final String COMMODITY_SORT_PDD_commission_rate_asc = "13";//佣金比例升序
    public static final String COMMODITY_SORT_PDD_commission_rate_desc = "14";//佣金比例降序
    /**
     * The second sort scheme uses word tokens instead of numbers, so a value from one set never
     * matches a value from the other.
     */
    public static final String COMMODITY_SORT_new = "new";//最新排序
    public static final String COMMODITY_SORT_price_asc = "price_asc";//价格从低到高
    public static final String COMMODITY_SORT_price_desc = "price_asc_desc";//价格从高到低
    public static final String COMMODITY_SORT_sale_num_asc = "total_sale_num_desc";//销量从高到低
    public static final String COMMODITY_SORT_sale_num_desc = "total_sale_num_asc"; //销量从低到高
    public static final String COMMODITY_SORT_commission_rate_asc = "tkfee_asc"; //佣金比例升高
    public static final String COMMODITY_SORT_commission_rate_desc = "tkfee_desc"; //佣金比例降低

    /**
     * Here "0" means all cashback orders, unlike the order-status codes, where all is "-1" and "0"
     * is a single status.
     */
    public static final String CASHBACK_ORDER_TYPE_all = "0";//全部返利订单
    public static final String CASHBACK_ORDER_TYPE_un_settlement = "1";//未结算
    public static final String CASHBACK_ORDER_TYPE_settled = "2";//已结算
    public static final String CASHBACK_ORDER_TYPE_invalid = "3";//无效订单

    /**
     * Uses one drawable both while loading and on failure, so the view never shows an empty frame.
     * centerCrop fills the view and cuts off the overflow, and dontAnimate shows the result at
     * once. Reading any of these option fields, which are not compile-time constants, triggers
     * class initialisation and with it the Environment path calls above.
     */
    public static final RequestOptions options_home_banner = new RequestOptions()
            .error(R.drawable.home_banner)//加载失败显示的资源
            .placeholder(R.drawable.home_banner)//加载时显示的资源
            .centerCrop()
            .dontAnimate();

    /**
     * This and the four option sets below use the same recipe as the banner set and differ from it
     * only in the fallback drawable.
     */
    public static final RequestOptions options_goods_big_preview = new RequestOptions()
            .error(R.drawable.goods_default)//加载失败显示的资源
            .placeholder(R.drawable.goods_default)//加载时显示的资源
            .centerCrop()
            .dontAnimate();

    public static final RequestOptions options_goods_small_preview = new RequestOptions()
            .error(R.drawable.home_list_default)//加载失败显示的资源
            .placeholder(R.drawable.home_list_default)//加载时显示的资源
            .centerCrop()
            .dontAnimate();

    public static final RequestOptions options_user_head_icon = new RequestOptions()
            .error(R.drawable.profile_user_default)//加载失败显示的资源
            .placeholder(R.drawable.profile_user_default)//加载时显示的资源
            .centerCrop()
            .dontAnimate();

    public static final RequestOptions options_shop_head_icon = new RequestOptions()
            .error(R.drawable.icon_shop_default)//加载失败显示的资源
            .placeholder(R.drawable.icon_shop_default)//加载时显示的资源
            .centerCrop()
            .dontAnimate();

    public static final RequestOptions options_main_menu = new RequestOptions()
            .error(R.drawable.home_btn_default)//加载失败显示的资源
            .placeholder(R.drawable.home_btn_default)//加载时显示的资源
            .centerCrop()
            .dontAnimate();

    /**
     * Cross-fade lasting 200 ms. With cross-fade enabled, the previous drawable fades out while
     * the new image fades in, rather than the image simply appearing over the placeholder.
     */
    public static final DrawableTransitionOptions drawableTransitionOptions = DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(200).setCrossFadeEnabled(true).build());

    /**
     * 加载等待时间
     */
    public static final long LOADING_TIME = 500;

    /**
     * 正常
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 回收
     */
    public static final int STATUS_RECYCLE = -1;

}
