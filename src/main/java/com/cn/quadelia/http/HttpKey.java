/*
 * Holds string constants whose values are the field names used in requests and replies, grouped by
 * name prefix: COMMON, the sign inputs, HTTP_MALL and HTTP_LIVE. Nothing here builds a request;
 * the class only holds public static final Strings. Because each one is a compile-time constant,
 * Java copies its value into every class that reads it, so changing a value means recompiling
 * those callers. Many constants share one value, such as "now_page", "order_num", "mobile" and
 * "type", so at run time two such names cannot be told apart.
 */
package com.cn.quadelia.http;

/**
 * key工具类
 */
public class HttpKey {


    //APP的key
    public static final String JSON_CODE = "code";//编码
    /**
     * "msg" pairs with JSON_CODE as the two reply fields; JSON_CODE's value "code" is also the
     * value of HTTP_MALL_LOGIN_WECHAT_code, so one map keyed by these strings cannot hold both
     * entries at once.
     */
    public static final String JSON_MSG = "msg";//返回数据

    /**
     * The COMMON group carries no endpoint in its names, unlike the HTTP_ groups below; these
     * values are only key names and hold no secret themselves.
     */
    public static final String COMMON_TOKEN = "token";//密钥
    public static final String COMMON_COOKIES = "cookie";//cookies
    /**
     * COMMON_TIMESTAMP and COMMON_SIGN_timestamp both equal "timestamp", so either name gives the
     * same key.
     */
    public static final String COMMON_TIMESTAMP = "timestamp";//时间戳
    /**
     * "sign" is kept apart from the sign inputs declared below: key, domain, pathinfo and
     * timestamp.
     */
    public static final String COMMON_SIGN = "sign";//sign

    //sign加密需要
    public static final String COMMON_SIGN_key = "key";
    /**
     * "domain" and "pathinfo" are single lowercase words with no underscore, unlike most values
     * further down.
     */
    public static final String COMMON_SIGN_domain = "domain";
    public static final String COMMON_SIGN_pathinfo = "pathinfo";
    public static final String COMMON_SIGN_timestamp = "timestamp";//时间戳


    /**
     * "loginId" is the only camelCase value in this class; keep its exact case when reusing it.
     */
    public static final String HTTP_MALL_LOGIN_loginId = "loginId";
    public static final String HTTP_MALL_LOGIN_password = "password";
    public static final String HTTP_MALL_LOGIN_WECHAT_code = "code";

    /**
     * ACTIVATE reuses "pay_type" and "total_fee", the same values as the PAYMENT keys below.
     */
    public static final String HTTP_MALL_ACTIVATE_pay_type = "pay_type";
    public static final String HTTP_MALL_ACTIVATE_total_fee = "total_fee";

    public static final String HTTP_MALL_PAYMENT_mall_sku_id = "mall_sku_id";
    public static final String HTTP_MALL_PAYMENT_buy_num = "buy_num";
    public static final String HTTP_MALL_PAYMENT_member_address_id = "member_address_id";
    public static final String HTTP_MALL_PAYMENT_total_fee = "total_fee";
    public static final String HTTP_MALL_PAYMENT_pay_type = "pay_type";
    /**
     * ORDERPAYMENT carries "order_num" and "pay_type" but no amount key, unlike PAYMENT.
     */
    public static final String HTTP_MALL_ORDERPAYMENT_order_num = "order_num";
    public static final String HTTP_MALL_ORDERPAYMENT_pay_type = "pay_type";

    /**
     * CALLBACK's "type" has the same value as the VIP, CLASSGOODS, SPINCHAIN and LIVELIKE type
     * keys.
     */
    public static final String HTTP_MALL_CALLBACK_order_num = "order_num";
    public static final String HTTP_MALL_CALLBACK_type = "type";

    /**
     * HTTP_MALL_GOODS_classify_sort has the value "sort", not "classify_sort"; the name prefix is
     * never part of the key.
     */
    public static final String HTTP_MALL_GOODS_user_type = "user_type";
    public static final String HTTP_MALL_GOODS_now_page = "now_page";
    public static final String HTTP_MALL_GOODS_classify_id = "classify_id";
    public static final String HTTP_MALL_GOODS_classify_name = "classify_name";
    public static final String HTTP_MALL_GOODS_classify_sort = "sort";

    /**
     * "client_type" appears again under GETWAITPAY and SETTLEMENT.
     */
    public static final String HTTP_MALL_VIP_type = "type";
    public static final String HTTP_MALL_VIP_client_type = "client_type";

    /**
     * The numbered list on MainModel.getAliyunSms gives four template kinds, numbered 1 to 4, for
     * the value sent under "tpl_type".
     */
    public static final String HTTP_MALL_ALIYUNSMS_tpl_type = "tpl_type";
    public static final String HTTP_MALL_ALIYUNSMS_mobile = "mobile";
    /**
     * VERIFYSMS and BINDMOBILE both pair "mobile" with "verify_code".
     */
    public static final String HTTP_MALL_VERIFYSMS_verify_code = "verify_code";
    public static final String HTTP_MALL_VERIFYSMS_mobile = "mobile";

    public static final String HTTP_MALL_BINDMOBILE_mobile = "mobile";
    public static final String HTTP_MALL_BINDMOBILE_verify_code = "verify_code";

    public static final String HTTP_MALL_REFEREESHARE_index = "index";




    /**
     * HTTP_MALL_FANSLIST_page holds "now_page" despite its name, the same key the other mall lists
     * use for paging.
     */
    public static final String HTTP_MALL_FANSLIST_group_id = "group_id";
    public static final String HTTP_MALL_FANSLIST_keyword = "keyword";
    public static final String HTTP_MALL_FANSLIST_page = "now_page";

    /**
     * "bill_type_ids" is one key string; how several ids are packed into its value is not set by
     * this class.
     */
    public static final String HTTP_MALL_BILL_bill_type_group = "bill_type_group";
    public static final String HTTP_MALL_BILL_bill_type_ids = "bill_type_ids";
    public static final String HTTP_MALL_BILL_now_page = "now_page";

    /**
     * The five STORE_CREATE keys match, in count, the five String parameters of
     * MainModel.getStoreCreate.
     */
    public static final String HTTP_MALL_STORE_CREATE_auth_type = "auth_type";
    public static final String HTTP_MALL_STORE_CREATE_classify_id = "classify_id";
    public static final String HTTP_MALL_STORE_CREATE_classify_name = "classify_name";
    public static final String HTTP_MALL_STORE_CREATE_logo = "logo";
    public static final String HTTP_MALL_STORE_CREATE_name = "name";

    public static final String HTTP_MALL_CLASSGOODS_type = "type";
    public static final String HTTP_MALL_CLASSGOODS_classify = "classify";
    public static final String HTTP_MALL_CLASSGOODS_now_page = "now_page";

    /**
     * BINDBANK's "realname" and "mobile" repeat values already used by the ADDRESS and SMS keys.
     */
    public static final String HTTP_MALL_APPINDEX_client_version = "client_version";
    public static final String HTTP_MALL_BINDBANK_bank_card = "bank_card";
    public static final String HTTP_MALL_BINDBANK_realname = "realname";
    public static final String HTTP_MALL_BINDBANK_id_card = "id_card";
    public static final String HTTP_MALL_BINDBANK_mobile = "mobile";

    /**
     * CASHFORWARD and PUTFORWARD share "cash_type".
     */
    public static final String HTTP_MALL_CASHFORWARD_cash_id = "cash_id";
    public static final String HTTP_MALL_CASHFORWARD_cash_money = "cash_money";
    public static final String HTTP_MALL_CASHFORWARD_cash_type = "cash_type";
    public static final String HTTP_MALL_PUTFORWARD_cash_type = "cash_type";
    public static final String HTTP_MALL_GETBANKINFO_bank_card = "bank_card";
    public static final String HTTP_MALL_GETCASHDETAIL_order_num = "order_num";

    public static final String HTTP_MALL_PDDGOODS_classify_id = "classify_id";
    public static final String HTTP_MALL_PDDGOODS_now_page = "now_page";

    public static final String HTTP_MALL_GETREGION_parent_id = "parent_id";

    /**
     * PROFIT pairs paging with "status" and "group_id", the same names
     * MainModel.getGatherOrderList takes as parameters.
     */
    public static final String HTTP_MALL_PROFIT_now_page = "now_page";
    public static final String HTTP_MALL_PROFIT_status = "status";
    public static final String HTTP_MALL_PROFIT_group_id = "group_id";
    public static final String HTTP_MALL_BANK_now_page = "now_page";//银行卡列表
    public static final String HTTP_MALL_INVALIDORDER_order_num = "order_num";
    public static final String HTTP_MALL_SHAREPOSTER_poster = "poster";
    public static final String HTTP_MALL_NOTICELIST_notice_type_id = "notice_type_id";


    /**
     * GOODSSKU uses "attr_ids" while GETSKUINFO uses "sku_sttr", so the two sku lookups do not
     * share an attribute key.
     */
    public static final String HTTP_MALL_GOODSSKU_goods_id = "goods_id";
    public static final String HTTP_MALL_GOODSSKU_attr_ids = "attr_ids";
    public static final String HTTP_MALL_TACKORDER_order_num = "order_num";
    public static final String HTTP_MALL_GETREFEREEINFO_number = "number";

    public static final String HTTP_MALL_GETSKUINFO_goods_id = "goods_id";
    /**
     * The string is "sku_sttr", and MainModel.getSkuInfo names its parameter the same way.
     */
    public static final String HTTP_MALL_GETSKUINFO_sku_sttr = "sku_sttr";
    public static final String HTTP_MALL_GETWAITPAY_client_type = "client_type";
    public static final String HTTP_MALL_GETWAITPAY_order_num = "order_num";

    /**
     * Seven ADDRESS keys: six match the six Strings of MainModel.getAddAddress, and "now_page"
     * serves the address list.
     */
    public static final String HTTP_MALL_ADDRESS_is_default = "is_default";
    public static final String HTTP_MALL_ADDRESS_now_page = "now_page";
    public static final String HTTP_MALL_ADDRESS_region_path_id = "region_path_id";
    public static final String HTTP_MALL_ADDRESS_region_path_name = "region_path_name";
    public static final String HTTP_MALL_ADDRESS_realname = "realname";
    public static final String HTTP_MALL_ADDRESS_mobile = "mobile";
    public static final String HTTP_MALL_ADDRESS_address = "address";
    public static final String HTTP_MALL_OPERATE_now_page = "now_page";
    public static final String HTTP_MALL_ORDER_status = "status";
    public static final String HTTP_MALL_ORDER_now_page = "now_page";
    public static final String HTTP_MALL_SETTLEMENT_goods_id = "goods_id";
    public static final String HTTP_MALL_SETTLEMENT_client_type = "client_type";
    public static final String HTTP_MALL_SETTLEMENT_goods_num = "goods_num";
    public static final String HTTP_MALL_SETTLEMENT_sku_ids = "sku_ids";
    /**
     * SEARCHGOODS has five keys, as many as MainModel.getSearchGoods has String parameters, but
     * that method orders them keyword, now_page, mall_type, sort, youquan.
     */
    public static final String HTTP_MALL_SEARCHGOODS_mall_type = "mall_type";
    public static final String HTTP_MALL_SEARCHGOODS_youquan = "youquan";
    public static final String HTTP_MALL_SEARCHGOODS_keyword = "keyword";
    public static final String HTTP_MALL_SEARCHGOODS_sort = "sort";
    public static final String HTTP_MALL_SEARCHGOODS_now_page = "now_page";
    public static final String HTTP_MALL_VIDEOGOODS_now_page = "now_page";


    /**
     * The key is just "id"; the default-address context exists only in the constant name.
     */
    public static final String HTTP_MALL_SETDEFAULTADDRESS_id = "id";
    public static final String HTTP_MALL_SPINCHAIN_tao_id = "tao_id";
    public static final String HTTP_MALL_SPINCHAIN_type = "type";
    /**
     * "is_sync" and "is_logout" are flag keys, and MainModel's initSyncData and getLogOut each
     * have a boolean overload.
     */
    public static final String HTTP_MALL_SYNCDATA_is_sync = "is_sync";
    public static final String HTTP_MALL_REGISTER_referee_data = "referee_data";
    public static final String HTTP_MALL_REGISTER_client_data = "client_data";
    public static final String HTTP_MALL_PARSEPASSWORD_password = "password";
    /**
     * MainModel.getAppOcrImage takes a side String next to its File.
     */
    public static final String HTTP_MALL_OCRIMAGE_side = "side";
    public static final String HTTP_MALL_LOGOUT_is_logout = "is_logout";
    /**
     * LOGISTICS defines two keys, while MainModel.getLogisticsQuery takes only order_num.
     */
    public static final String HTTP_MALL_LOGISTICS_order_num = "order_num";
    public static final String HTTP_MALL_LOGISTICS_logistics_num = "logistics_num";






    /**
     * The LIVEGOODSLIST group is split: its is_anchor and now_page keys come after the GETPOSITION
     * pair.
     */
    public static final String HTTP_LIVE_LIVEGOODSLIST_live_room_id = "live_room_id";


    /**
     * Declared lat first, but LiveModel.getPosition and createdLive take lng before lat, so match
     * by key name, not by order.
     */
    public static final String HTTP_LIVE_GETPOSITION_lat = "lat";
    public static final String HTTP_LIVE_GETPOSITION_lng = "lng";
    public static final String HTTP_LIVE_LIVEGOODSLIST_is_anchor = "is_anchor";
    public static final String HTTP_LIVE_LIVEGOODSLIST_now_page = "now_page";


    public static final String HTTP_LIVE_LIVEGOODS_mall_type = "mall_type";
    public static final String HTTP_LIVE_LIVEGOODS_now_page = "now_page";
    public static final String HTTP_LIVE_LIVEGOODS_goods_ids = "goods_ids";
    /**
     * The room values carry a "live_room_" prefix that the constant names drop, e.g. room_alias
     * maps to "live_room_alias".
     */
    public static final String HTTP_LIVE_LIVEGOODS_room_alias = "live_room_alias";
    public static final String HTTP_LIVE_LIVEGOODS_room_id = "live_room_id";
    public static final String HTTP_LIVE_LIVEGOODS_room_group = "live_room_group";
    /**
     * The two POSTER keys match LiveModel.getPoster's two String parameters.
     */
    public static final String HTTP_LIVE_POSTER_live_id = "live_id";
    public static final String HTTP_LIVE_POSTER_goods_url = "goods_url";

    /**
     * GETLIVELIST pages with "pages" and "limit", not the "now_page" that LIVEGOODSLIST and the
     * mall lists use.
     */
    public static final String HTTP_LIVE_GETLIVELIST_host_id = "host_id";
    public static final String HTTP_LIVE_GETLIVELIST_limit = "limit";
    public static final String HTTP_LIVE_GETLIVELIST_pages = "pages";
    public static final String HTTP_LIVE_GETFOLLOWLIVELIST_PAGES = "pages";
    public static final String HTTP_LIVE_LIVELIKE_host_id = "host_id";
    public static final String HTTP_LIVE_LIVELIKE_live_id = "live_id";
    public static final String HTTP_LIVE_FINISH_live_id = "live_id";
    /**
     * "is_playback" is a key string while LiveModel.getFinishLIve takes that value as a boolean,
     * so its text form is not set here.
     */
    public static final String HTTP_LIVE_FINISH_is_playback = "is_playback";
    public static final String HTTP_LIVE_LIVELIKE_type = "type";
    public static final String HTTP_LIVE_GETLIVEINFO_live_id = "live_id";
    public static final String HTTP_LIVE_STARTLIVE_live_id = "live_id";
    public static final String HTTP_LIVE_STARTLIVE_room_alias = "live_room_alias";
    /**
     * The four CREATEDLIVE keys match the four String parameters of LiveModel.createdLive.
     */
    public static final String HTTP_LIVE_CREATEDLIVE_front_cover = "front_cover";
    public static final String HTTP_LIVE_CREATEDLIVE_lat = "lat";
    public static final String HTTP_LIVE_CREATEDLIVE_lng = "lng";
    public static final String HTTP_LIVE_CREATEDLIVE_title = "title";



}
