/*
 * Declares the mall-side calls an implementation must provide: login and SMS, orders and payment,
 * addresses, bank cards and withdrawals, goods and search lists, and file downloads. Most methods
 * take only Strings plus a raw OnTResultListener, so onSuccess receives a plain Object that
 * callers must cast. The two download methods report through CustomHTTP.DownloadProgressListener
 * instead, and getAppOcrImage is the only method that takes a File. Four names are overloaded with
 * one fewer argument: getLogOut, initSyncData, setGoodsList and getCallback. The interface does
 * not say what the shorter forms send.
 */
package com.cn.quadelia.model;

import com.cn.quadelia.http.CustomHTTP;

import java.io.File;

public interface MainModel {

    /**
     * 用户数据
     */
    void getUser(OnTResultListener onResultListener);

    /**
     * 退出登录
     */
    void getLogOut(OnTResultListener onResultListener);

    /**
     * 退出登录
     */
    void getLogOut(boolean isLogout, OnTResultListener onResultListener);


    /**
     * Password login takes the account and the password as plain Strings. getLoginWechat is the
     * separate route and takes a single code. Both methods report through the same listener type,
     * so a caller cannot tell from the signature which route produced a result.
     */
    void getLogin(String loginId, String password, OnTResultListener onResultListener);


    /**
     * Checks an SMS code against a mobile number. getBindMobile takes the same two values in the
     * same order, mobile first. getAliyunSms takes mobile first too, then the template type, so
     * keep that order when moving between the three.
     */
    void getVerifySms(String mobile, String verify_code, OnTResultListener onResultListener);

    /**
     * app首页
     *
     */
    void getAppIndex(OnTResultListener onResultListener);

    /**
     * 分享海报
     */
    void getSharePoster(String poster, OnTResultListener onResultListener);

    /**
     * 收益
     *
     */
    void getFinance(OnTResultListener onResultListener);

    /**
     * The parameter is named order_num, like the other order calls here.
     */
    void getInvalidOrder(String order_num, OnTResultListener onResultListener);

    /**
     * 订单
     *
     */
    void getOrder(String status, String nowPage, OnTResultListener onResultListener);

    /**
     * 订单
     *
     */
    void getOrderGroup(OnTResultListener onResultListener);

    /**
     * 订单文章
     */
    void getOrderArticle(String order_num, OnTResultListener onResultListener);


    /**
     * 粉丝
     *
     */
    void getFansList(String now_page, String identity_group_id,String keywords, OnTResultListener onResultListener);


    /**
     * 粉丝
     *
     */
    void getFansGroup(OnTResultListener onResultListener);



    /**
     * The five positional Strings run id, buyNum, addressMsgId, payType, total_fee. Because all of
     * them are String, swapping any two still compiles. The quantity and the fee arrive as text,
     * so neither their range nor their number format is checked by this signature; that is left to
     * the caller and the implementation. getOrderPayment is the shorter call for an order that
     * already exists.
     */
    void getPayment(String id, String buyNum, String addressMsgId, String payType, String total_fee, OnTResultListener onResultListener);

    /**
     * Pays for an existing order with only an identifier and payType. No amount is passed here,
     * unlike getPayment and getActivate, which both end with payType then total_fee.
     */
    void getOrderPayment(String id, String payType, OnTResultListener onResultListener);

    /**
     * 待支付订单
     */
    void getWaitPay(String order_num, OnTResultListener onResultListener);

    /**
     * 插入商品
     */
    void setGoodsMsg(String goods_id, String type, OnTResultListener onResultListener);

    /**
     * 二维码
     *
     */
    void getQrCode(OnTResultListener onResultListener);

    /**
     * Takes payType then total_fee in the same order as the last two arguments of getPayment, so
     * one pair of values can serve both calls. The amount is text here as well.
     */
    void getActivate(String payType, String total_fee, OnTResultListener onResultListener);


    /**
     * 创建店铺基础数据
     *
     */
    void getStoreCreate(String name, String logo, String auth_type, String classify_id, String classify_name, OnTResultListener onResultListener);

    /**
     * 获取店铺信息
     *
     */
    void getStore(OnTResultListener onResultListener);

    /**
     * 商品*/

    void getClassGoods(String type, String now_page, String classify, OnTResultListener onResultListener);

    /**
     * 商品列表
     *
     */
    void setGoodsList(String classify_id, String classify_name, String now_page, String sort, OnTResultListener onResultListener);
    /**
     * 商品列表
     *
     */
    void setGoodsList(String classify_id, String page, OnTResultListener onResultListener);

    /**
     * 搜索商品
     */
    void getSearchGoods(String keyword, String now_page, String mall_type, String sort, String youquan, OnTResultListener onResultListener);

    /**
     * 视频商品
     */
    void getVideoGoods(String page, OnTResultListener onResultListener);

    /**
     * 超级推客
     *
     */
    void getSuperMaker(String page, OnTResultListener onResultListener);

    /**
     * 运营工具
     *
     */
    void getOperate(String page, OnTResultListener onResultListener);

    /**
     * APP分享
     *
     */
    void getAppShare(OnTResultListener onResultListener);

    /**
     * 短信验证码
     * 1.默认的短信验证码&#6
     * 2.注册短信验证码&#6
     * 3.找回密码短信验证码&#6
     * 4.支付密码短信验证码&#6
     *
     */
    void getAliyunSms(String mobile, String tpl_type, OnTResultListener onResultListener);

    /**
     * 绑定手机号
     *
     */
    void getBindMobile(String mobile, String verify_code, OnTResultListener onResultListener);

    /**
     * 汇总订单列表
     *
     */
    void getGatherOrderList(String group_id, String status, String now_page, OnTResultListener onResultListener);

    /**
     * APP图码识别
     *
     */
    void getAppOcrImage(File img, String side, OnTResultListener onResultListener);

    /**
     * 解析口令
     *
     */
    void getParsePassword(String password, OnTResultListener onResultListener);

    /**
     * 实名认证
     *
     */
    void getRealname(OnTResultListener onResultListener);

    /**
     * 用户注册
     *
     */
    void getRegister(String client_data, String referee_data, OnTResultListener onResultListener);

    /**
     * 第三方授权绑定信息
     *
     */
    void getOauthBindInfo(OnTResultListener onResultListener);


    /**
     * 微信登录
     *
     */
    void getLoginWechat(String code, OnTResultListener onResultListener);


    /**
     * <p>跨域公共转链接口</p>
     *
     */
    void getSpinChain(String tao_id, String type, OnTResultListener onResultListener);

    /**
     * The six Strings run in this order: realname, mobile, region_path_id, region_path_name,
     * address, is_default. Swapping two still compiles.
     */
    void getAddAddress(String realname, String mobile, String region_path_id, String region_path_name, String address, String is_default, OnTResultListener onResultListener);

    /**
     * Takes the same six Strings as getAddAddress, in the same order, after the id of the address
     * being changed. is_default stays a String rather than a boolean. getDefaultAddress changes
     * only the default flag and needs just the id.
     */
    void getUpdateAddress(String id, String realname, String mobile, String region_path_id, String region_path_name, String address, String is_default, OnTResultListener onResultListener);
    /**
     * 修改默认地址
     *
     */
    void getDefaultAddress(String id, OnTResultListener onResultListener);
    /**
     * 地址详情
     *
     */
    void getAddressMsg(String id, OnTResultListener onResultListener);

    /**
     * 收货地址列表
     *
     */
    void getAddressList(String page, OnTResultListener onResultListener);

    /**
     * 删除收货地址
     *
     */
    void getDeleteAddress(String id, OnTResultListener onResultListener);

    /**
     * 同步信息
     *
     */
    void initSyncData(OnTResultListener onResultListener);

    /**
     * 同步信息
     *
     */
    void initSyncData(boolean isSync, OnTResultListener onResultListener);

    /**
     * 推荐人信息
     *
     */
    void getRefereeInfo(String number, OnTResultListener onResultListener);
    /**
     * 订单详情
     *
     */
    void getTackOrder(String order_num, OnTResultListener onResultListener);
    /**
     * 商品sku公共
     *
     */
    void getGoodsSku(String id, String sku_attr, OnTResultListener onResultListener);
    /**
     * 物流查询
     *
     */
    void getLogisticsQuery(String order_num, OnTResultListener onResultListener);
    /**
     * 结算
     *
     */
    void getSettlement(String id, String sku_ids, String goods_num, OnTResultListener onResultListener);
    /**
     * 获取活动的商品信息
     *
     */
    void getSkuInfo(String id, String sku_sttr, OnTResultListener onResultListener);
    /**
     * 地区接口
     *
     */
    void getRegion(String parent_id, OnTResultListener onResultListener);

    /**
     * 公告类型
     *
     */
    void getNoticeType(OnTResultListener onResultListener);
    /**
     * 公告列表
     *
     */
    void getNoticeList(String notice_type_id, OnTResultListener onResultListener);
    /**
     * 支付回调
     *
     */
    void getCallback(String order_num, OnTResultListener onResultListener);

    /**
     * This two-argument form adds type after order_num. The one-argument getCallback above takes
     * no type, and nothing here fixes what that form sends for it.
     */
    void getCallback(String order_num, String type, OnTResultListener onResultListener);

    /**
     * 账单详情
     *
     */
    void getBillDetail(String id, OnTResultListener onResultListener);

    /**
     * 推客分享
     *
     */
    void getRefereeShare(String index,OnTResultListener onResultListener);
    /**
     * 账单列表
     *
     */
    void getBillList(String now_page, String bill_type_group, String bill_type_ids, OnTResultListener onResultListener);

    /**
     * 提现操作
     *
     */
    void getCashPutforword(String cash_type, String money, String cash_id, OnTResultListener onResultListener);

    /**
     * 提现规则
     *
     */
    void getPutForward(String type, OnTResultListener onResultListener);

    /**
     * 提现详情
     *
     */
    void getCashDetail(String order_num, OnTResultListener onResultListener);

    /**
     * 绑定银行卡
     *
     */
    void setBindBank(String realname, String bank_card, String mobile, String id_card, OnTResultListener onResultListener);
    /**
     * 检查银行卡绑定信息
     *
     */
    void setCheckBank(String bank_card, OnTResultListener onResultListener);
    /**
     * 删除银行卡
     *
     */
    void setDelBankCard(String id, OnTResultListener onResultListener);
    /**
     * 已绑定银行卡列表
     *
     */
    void getBindBankList(String page, OnTResultListener onResultListener);
    /**
     * 拼多多类目
     *
     */
    void getPddClassify(OnTResultListener onResultListener);
    /**
     * 拼多多商品
     *
     */
    void getPddGoods(String classify_id, String page, OnTResultListener onResultListener);
    /**
     * 淘宝类目
     *
     */
    void getTbClassify(OnTResultListener onResultListener);
    /**
     * 踢客认证
     *
     */
    void getRealnameInfo(OnTResultListener onResultListener);

    /**
     * 下载文件的方法
     *
     * @param url          下载的url地址
     * @param destFileDir  下载之后要保存的文件路径
     * @param destFileName 下载之后要保存的文件名
     * @param listener     下载之后的回调
     */
    void getApkDownLoad(String url, String destFileDir, String destFileName, CustomHTTP.DownloadProgressListener listener);

    /**
     * 下载文件的方法
     *
     * @param url          下载的url地址
     * @param destFileDir  下载之后要保存的文件路径
     * @param destFileName 下载之后要保存的文件名
     * @param listener     下载之后的回调
     */
    void saveFileQRCode(String url, String destFileDir, String destFileName, CustomHTTP.DownloadProgressListener listener);

    /**
     * 个人中心
     *
     * @param onResultListener
     */
    void getMytool(OnTResultListener onResultListener);

}
