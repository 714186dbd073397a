/*
 * Holds the base addresses and endpoint paths that callers pass to CustomHTTP, which joins them as
 * interfaceRoot + interfacePath for the URL, the cancel tag and the signature input. Every root
 * ends with a slash and no path starts with one, so a plain join gives exactly one slash; for
 * example, the shop root plus "v1/goods" gives the goods address. Most paths carry a "v1/" prefix,
 * while a few, such as "syncData", "verifySms", "getRegion" and the two question pages, sit
 * directly under the root.
 */
package com.cn.quadelia.http;

/**
 * Every member is a public static final String literal, so each is a compile-time constant that
 * javac copies into every class using it. Changing a value here therefore means recompiling those
 * classes as well. The class holds no state and has no methods.
 */
public class HttpApi {
    /*
    *
    * 主interface
    *
    */
    //网站根目录
    public static final String ROOT_HTTP = "https://api.shop.example/";
    /**
     * Same literal as ROOT_HTTP, so the two are interchangeable: either gives the same URL, tag
     * and signature input, and canelHttp given one matches a call sent with the other.
     */
    public static final String HTTP_QUADELIA = "https://api.shop.example/";
    /**
     * Development counterpart of the shop root, in the same trailing-slash form, so every
     * HTTP_MALL_ path can be appended unchanged. The debug header that CustomHTTP sends is a
     * separate argument and does not depend on which root is passed.
     */
    public static final String HTTP_HUIXUANGOU_develop = "https://api.dev.example/";

    //网站根目录 直播channel
    public static final String ROOT_LIVE_HTTP = "https://live.shop.example/";
    /**
     * Root for the HTTP_LIVE_ paths, with the same value as HTTP_QUADELIA_LIVE below. Live and shop
     * paths share the "v1/" prefix, so pairing a path with the wrong root still builds a URL, just
     * on the other host.
     */
    public static final String HTTP_QUADELIA_LIVE = "https://live.shop.example/";
    /**
     * Development counterpart of the live root, in the same form, for use with the HTTP_LIVE_
     * paths. As with every root, the caller must pair it with a path; nothing in these constants
     * ties a path to its host, and the signature changes with the root, since the root is part of
     * what is signed.
     */
    public static final String HTTP_HUIXUANGOU_LIVE_develop = "https://live.dev.example/";
    /*
    * 这里保存所有网站提供的接口名，方便查错
    */
    //获取同步数据
    public static final String HTTP_MALL_SYNCDATA = "syncData";
    //登录验证码
    public static final String HTTP_MALL_VERIFYSMS = "verifySms";
    //阿里云mns发送短信验证码
    public static final String HTTP_MALL_ALIYUNSMS = "aliyunSms";
    //设置默认地址
    public static final String HTTP_MALL_SETDEFAULTADDRESS = "v1/setDefaultAddress";
    //获取地址信息
    public static final String HTTP_MALL_ADDRESS = "v1/address";
    //修改，删除地址信息
    public static final String HTTP_MALL_USER = "v1/user";
    //首页默认栏目产品列表
    public static final String HTTP_MALL_APPINDEX = "v1/appIndex";
    //旧app登录
    public static final String HTTP_MALL_LOGIN = "v1/authLogin";
    //用户注册
    public static final String HTTP_MALL_REGISTER = "v1/register";
    //产品详情
    public static final String HTTP_MALL_GOODS = "v1/goods";
    //产品分页显示
    public static final String HTTP_MALL_CLASSGOODS = "v1/classGoods";
    //视频推广产品
    public static final String HTTP_MALL_VIDEOGOODS = "v1/videoGoods";
    //获取单个产品购买价格和详情
    public static final String HTTP_MALL_GOODSSKU = "v1/goodsSku";
    //忘记密码，修改密码
    public static final String HTTP_MALL_OPERATE = "v1/operate";
    //搜索产品
    public static final String HTTP_MALL_SEARCHGOODS = "v1/searchGoods";
    //获取物流信息
    public static final String HTTP_MALL_LOGISTICS = "v1/logistics";
    //获取订单信息
    public static final String HTTP_MALL_ORDER = "v1/order";
    //新版登陆接口
    public static final String HTTP_MALL_LOGIN_WECHAT = "v1/login";
    //新版登陆关联淘宝
    public static final String HTTP_MALL_TAOBAOOAUTH = "v1/taobaoOauth";
    //绑定手机号
    public static final String HTTP_MALL_BINDMOBILE = "v1/bindMobile";
    //注销登录
    public static final String HTTP_MALL_LOGOUT = "v1/logOut";
    //应用市场下单预览页面
    public static final String HTTP_MALL_ORDERPAYMENT = "v1/orderPayment";
    //应用市场下单
    public static final String HTTP_MALL_PAYMENT = "v1/payment";
    //应用市场设置默认地址
    public static final String HTTP_MALL_SETTLEMENT = "v1/settlement";
    //关注公众号回调接口
    public static final String HTTP_MALL_CALLBACK = "v1/callback";
    //水淀网币回调接口
    public static final String HTTP_MALL_SPINCHAIN = "v1/spinChain";
    //拼多多商品采集接口
    public static final String HTTP_MALL_PDDGOODS = "v1/pddGoods";
    //拼多多分类列表
    public static final String HTTP_MALL_PDDCLASSIFY = "v1/pddClassify";
    //淘宝分类列表
    public static final String HTTP_MALL_TBCLASSIFY = "v1/tbClassify";
    //提取收益账单列表
    public static final String HTTP_MALL_BILL = "v1/bill";
    //获取当前正在使用的银行卡信息
    public static final String HTTP_MALL_BANK = "v1/bank";
    //退出当前绑定银行卡并绑定新银行卡
    public static final String HTTP_MALL_BINDBANK = "v1/bindBank";
    //获取实名信息
    public static final String HTTP_MALL_REALNAME = "v1/realname";
    //获取分享海报
    public static final String HTTP_MALL_SHAREPOSTER = "v1/sharePoster";
    //我的推荐
    public static final String HTTP_MALL_REFEREESHARE = "v1/refereeShare";
    //积分，直券，消费券
    public static final String HTTP_MALL_FINANCE = "v1/finance";
    //获取分享二维码
    public static final String HTTP_MALL_GETQRCODE = "v1/getQrCode";
    //选择地区
    public static final String HTTP_MALL_GETREGION = "getRegion";
    //消息类型
    public static final String HTTP_MALL_NOTICETYPE = "v1/noticeType";
    //历史消息
    public static final String HTTP_MALL_NOTICELIST = "v1/noticeList";
    //帐户收益
    public static final String HTTP_MALL_PROFIT = "v1/profit";
    //获取提现详情
    public static final String HTTP_MALL_GETCASHDETAIL = "v1/getCashDetail";
    //创建提现申请
    public static final String HTTP_MALL_CASHFORWARD = "v1/cashForward";
    //提现
    public static final String HTTP_MALL_PUTFORWARD = "v1/putForward";
    //提现银行卡号OCR识别
    public static final String HTTP_MALL_OCRIMAGE = "v1/orcImages";
    //获取实名提现查询信息
    public static final String HTTP_MALL_GETREALNAMEINFO = "v1/getRealnameInfo";
    //实名申请
    public static final String HTTP_MALL_MYTOOL = "v1/mytool";
    //解析淘口令
    public static final String HTTP_MALL_PARSEPASSWORD = "v1/parsePassword";
    //应用市场解析淘口令
    public static final String HTTP_MALL_APPSHARE = "v1/appShare";
    //获取产品sku信息
    public static final String HTTP_MALL_GETSKUINFO = "v1/getSkuInfo";
    //账单查询
    public static final String HTTP_MALL_INVALIDORDER = "v1/invalidOrder";
    //订单结算
    public static final String HTTP_MALL_TACKORDER = "v1/tackOrder";
    //查询上级信息
    public static final String HTTP_MALL_GETREFEREEINFO = "v1/getRefereeInfo";
    //获取银行卡信息
    public static final String HTTP_MALL_GETBANKINFO = "v1/getBankInfo";
    //提取所有待转入账款
    public static final String HTTP_MALL_GETWAITPAY = "v1/getWaitPay";
    //列表直推粉丝
    public static final String HTTP_MALL_FANSLIST = "v1/fansList";
    //列表团队粉丝
    public static final String HTTP_MALL_FANSGROUP = "v1/fansGroup";
    //列表拼团订单
    public static final String HTTP_MALL_ORDERGROUP = "v1/orderGroup";
    //购买VIP
    public static final String HTTP_MALL_VIP = "v1/vip";
    //审核通过激活VIP
    public static final String HTTP_MALL_ACTIVATE = "v1/activate";
    //店铺创建
    public static final String HTTP_MALL_STORE_CREATE = "v1/store";

    //添加公司名称
    public static final String HTTP_MALL_STORE = "v1/store/create";
    /*
    * 这里保存所有网站提供的接口名，方便查错
    */
    //实时正在直播列表
    public static final String HTTP_LIVE_GETLIVELIST = "v1/getLiveList";
    //实时正在直播列表,带推荐
    public static final String HTTP_LIVE_GETFOLLOWLIVELIST = "v1/getFollowLiveList";
    //创建直播间
    public static final String HTTP_LIVE_CREATEDLIVE = "v1/createdLive";
    //开始直播，状态变为1
    public static final String HTTP_LIVE_STARTLIVE = "v1/startLive";
    //结束直播，状态变为0
    public static final String HTTP_LIVE_FINISH = "v1/finishLive";
    //点赞
    public static final String HTTP_LIVE_LIVELIKE = "v1/liveLike";
    //直播间产品信息
    public static final String HTTP_LIVE_LIVEGOODSLIST = "v1/liveGoodsList";
    //pc看直播的产品信息
    public static final String HTTP_LIVE_LIVEGOODS = "v1/liveGoods";
    //连接资源服务器，查看流状态,发布地位
    public static final String HTTP_LIVE_GETPOSITION = "v1/getPosition";
    //查询直播间详情
    public static final String HTTP_LIVE_GETLIVEINFO = "v1/getLiveInfo";
    //登录直播间
    public static final String HTTP_LIVE_LOGIN = "v1/loginLive";
    //直播间海报
    public static final String HTTP_LIVE_POSTER = "v1/poster";
    //直播间收益
    public static final String HTTP_LIVE_INCOME = "v1/income";

    //用户协议
    public static final String PROTOCOL_USER_LOGIN = "page/MhQtO0O0OtO0O0Op";
    //常见问题
    public static final String PROTOCOL_LOGINQUESTION = "loginQuestion";
    //提现常见问题
    public static final String PROTOCOL_CASHQUESTION = "cashQuestion";

}
