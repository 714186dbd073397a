/*
 * Shows the checkout screen for one item, lets the buyer change the quantity and shipping address,
 * and starts payment by balance or through the WeChat SDK. onCreate binds the views, initBase sets
 * up the shared popups, and initView then fills the screen from the settlement bean in the intent
 * and computes the total. Clicks in the payment popup call the presenter, and the PaymentView
 * callbacks getPayment and getCallback handle the results. A WeChat result is read back in
 * onResume from a shared-preference flag. Success opens the payment state screen and failure opens
 * the wait-pay order list; both paths close the activities of the ordering flow.
 */
package com.cn.quadelia.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Event_RefreshOrderNum;
import com.cn.quadelia.bean.Event_RefreshTool;
import com.cn.quadelia.bean.Event_RefreshUser;
import com.cn.quadelia.bean.Event_WaitPayRefresh;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.bean.Home_PaymentBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.bean.UserInfo_AddressListBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.PaymentPresenter;
import com.cn.quadelia.presenter.impl.PaymentPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.address.AddressDataActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.PaymentView;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.SelfSupportGoodsActivity;
import com.cn.quadelia.view.maker.SuperMakerActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity implements PaymentView, View.OnClickListener {
    private static final String TAG = "PaymentActivity";

    /**
     * Read with a false default, so an intent without this extra is treated as immediate payment,
     * which places a new order from mall_sku_id.
     */
    public final static String INTENT_MSG_PAYMENT_ORDER_TYPE = "intent_msg_payment_order_type";//订单支付类型 false:立即支付，true:订单支付
    public final static String INTENT_MSG_PAYMENT_BEAN = "intent_msg_payment_bean";
    public final static String INTENT_MSG_PAYMENT_ADDRESS = "intent_msg_payment_address";
    /**
     * The address screen returns this as true when it hands back an address; a false or missing
     * value resets the screen to the add-address state.
     */
    public final static String INTENT_MSG_PAYMENT_ADDRESS_NULL = "intent_msg_payment_address_null";
    /**
     * Read only when the order-type extra is true.
     */
    public final static String INTENT_MSG_PAYMENT_ORDER_NUM = "intent_msg_payment_order_num";

    @BindView(R.id.relativeLayout_payment_address_hint)
    RelativeLayout relativeLayoutPaymentAddressHint;
    @BindView(R.id.linearLayout_payment_add_address)
    LinearLayout linearLayoutPaymentAddAddress;
    @BindView(R.id.textView_payment_show_address_userinfo)
    TextView textViewPaymentShowAddressUserinfo;
    @BindView(R.id.textView_payment_show_address_detail)
    TextView textViewPaymentShowAddressDetail;
    @BindView(R.id.relativeLayout_payment_show_address)
    RelativeLayout relativeLayoutPaymentShowAddress;
    @BindView(R.id.imageView_payment_shop_cover)
    ImageView imageViewPaymentShopCover;
    @BindView(R.id.textView_payment_shop_name)
    TextView textViewPaymentShopName;
    @BindView(R.id.imageView_payment_commodity_cover)
    ImageView imageViewPaymentCommodityCover;
    @BindView(R.id.textView_payment_commodity_name)
    TextView textViewPaymentCommodityName;
    @BindView(R.id.textView_payment_commodity_color_size)
    TextView textViewPaymentCommodityColorSize;
    @BindView(R.id.textView_payment_commodity_number)
    TextView textViewPaymentCommodityNumber;
    @BindView(R.id.textView_payment_commodity_price)
    TextView textViewPaymentCommodityPrice;
    @BindView(R.id.linearLayout_payment_commodity)
    LinearLayout linearLayoutPaymentCommodity;
    @BindView(R.id.textView_payment_freight)
    TextView textViewPaymentFreight;
    @BindView(R.id.relativeLayout_payment_freight)
    RelativeLayout relativeLayoutPaymentFreight;
    @BindView(R.id.textView_payment_total_price)
    TextView textViewPaymentTotalPrice;
    @BindView(R.id.linearLayout_payment_immediate_payment)
    LinearLayout linearLayoutPaymentImmediatePayment;
    @BindView(R.id.relativeLayout_payment_bottom)
    RelativeLayout relativeLayoutPaymentBottom;
    @BindView(R.id.imageView_payment_commodity_number_subtract)
    ImageView imageViewPaymentCommodityNumberSubtract;
    @BindView(R.id.imageView_payment_commodity_number_add)
    ImageView imageViewPaymentCommodityNumberAdd;

    /**
     * Set to 0 in initView and not changed anywhere else in this class, so the total is the price
     * multiplied by the quantity.
     */
    private int order_logistics;
    private String order_sale_price;
    /**
     * Recomputed by getTotalPrice and sent with the new-order request.
     */
    private double total_fee;
    /**
     * The quantity buttons keep this within 1 to 99; its starting value is copied from the
     * settlement bean.
     */
    private int buy_num;
    private String mall_sku_id;

    private Home_SettlementBean.DataBean settlementBean;

    private Intent intent;
    private String order_num;
    private boolean payOrderType;
    private String user_balance;
    /**
     * Set when a WeChat payment request is being sent; onResume inspects the payment result only
     * while this is true.
     */
    private boolean boolWechat;
    private Home_PaymentBean paymentBean;
    private PaymentPresenter paymentPresenter;
    private static final int REQUEST_ADDRESS = 1001;
    /**
     * -1 means no usable address: the settlement has none, the address screen returned none, or
     * delivery is flagged. Payment is refused while the value is -1.
     */
    private int member_address_id = -1;
    /**
     * Region path of the chosen address, checked for the text "undefined" before the payment popup
     * opens.
     */
    private String addressDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_payment);
        // Views must be bound before initView, which writes to them and attaches listeners.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        // The popups are created here before initView runs; the click handlers later show and
        // dismiss popupWindow_payment and popupWindow_query.
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_title_payment);
        showUpPop_hint(this);//信息提示
        showUpPop_query(this);//公用询问
        showUpPop_payment(this);//选择支付方式
        // Kept so that initView can read the extras.
        intent = getIntent();
    }

    @Override
    protected void initView() {
        boolWechat = false;
        payOrderType = intent.getBooleanExtra(INTENT_MSG_PAYMENT_ORDER_TYPE, false);
        if (payOrderType) {
            order_num = intent.getStringExtra(INTENT_MSG_PAYMENT_ORDER_NUM);
        }
        // The settlement bean is required, because the next lines dereference it immediately.
        settlementBean = (Home_SettlementBean.DataBean) intent.getSerializableExtra(INTENT_MSG_PAYMENT_BEAN);
        // Runs before getTotalPrice at the end of this method, which asks paymentTypeAdapter for
        // the chosen type.
        initPaymentType(this, settlementBean.getPay_type(), settlementBean.getBalance());
        // Concatenating with "" turns the sku id into the string that the presenter's getPayment
        // takes.
        mall_sku_id = settlementBean.getGoods().getMall_sku_id() + "";
        imageViewPaymentCommodityNumberSubtract.setOnClickListener(this);
        imageViewPaymentCommodityNumberAdd.setOnClickListener(this);
        // Subtract starts out shown as unavailable and add as available; the click handlers swap
        // these images as the count reaches 1 or 99.
        imageViewPaymentCommodityNumberSubtract.setBackgroundResource(R.drawable.icon_guige_jianhaobuke);
        imageViewPaymentCommodityNumberAdd.setBackgroundResource(R.drawable.icon_guige_jiahaokedian);
        // With an address, its id enables payment, and the region path is shown with commas
        // replaced by spaces before the street line, so "A,B,C" appears as "A B C" followed by the
        // address.
        if (settlementBean.getAddress() != null) {
            linearLayoutPaymentAddAddress.setVisibility(View.GONE);
            relativeLayoutPaymentShowAddress.setVisibility(View.VISIBLE);
            member_address_id = settlementBean.getAddress().getId();
            textViewPaymentShowAddressUserinfo.setText(String.format(getResources().getString(R.string.string_app_address_name_mobile), settlementBean.getAddress().getRealname(), settlementBean.getAddress().getMobile()));
            addressDetail = settlementBean.getAddress().getRegion_path_name();
            textViewPaymentShowAddressDetail.setText(settlementBean.getAddress().getRegion_path_name().replaceAll(",", " ") + " " + settlementBean.getAddress().getAddress());
        } else {
            linearLayoutPaymentAddAddress.setVisibility(View.VISIBLE);
            relativeLayoutPaymentShowAddress.setVisibility(View.GONE);
        }
        // A delivery flag clears member_address_id even when an address was just read, so payment
        // stays blocked and the hint row stays visible until an address is picked.
        if (settlementBean.getLogistics_status() != null) {
            if (settlementBean.getLogistics_status().isDelivery()) {
                member_address_id = -1;
                relativeLayoutPaymentAddressHint.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutPaymentAddressHint.setVisibility(View.GONE);
            }
        } else {
            relativeLayoutPaymentAddressHint.setVisibility(View.GONE);
        }
        if (settlementBean.getGoods() != null) {
            Glide.with(this).load(settlementBean.getGoods().getLogo())
                    .apply(CustomConstant.options_shop_head_icon).into(imageViewPaymentShopCover);
            Glide.with(this).load(settlementBean.getGoods().getSku_thumb())
                    .apply(CustomConstant.options_goods_small_preview).into(imageViewPaymentCommodityCover);
            textViewPaymentShopName.setText(settlementBean.getGoods().getName());
            // Titles longer than 37 characters keep their first 37 and get "...", so a
            // 40-character title shows as 37 characters plus three dots.
            if (settlementBean.getGoods().getTitle().length() > 37) {//超过37个字时截断并加省略号
                String title = settlementBean.getGoods().getTitle().substring(0, 37);
                textViewPaymentCommodityName.setText(title + "...");
            } else {
                textViewPaymentCommodityName.setText(settlementBean.getGoods().getTitle());
            }
            textViewPaymentCommodityColorSize.setText(settlementBean.getGoods().getSku_names());
            textViewPaymentCommodityPrice.setText(settlementBean.getGoods().getMarket_price());
            textViewPaymentFreight.setText(settlementBean.getLogistics());
            // The market price string serves as the unit price that getTotalPrice parses.
            order_sale_price = settlementBean.getGoods().getMarket_price();
        }
        buy_num = settlementBean.getBuy_num();
        textViewPaymentCommodityNumber.setText(buy_num + "");
        order_logistics = 0;
        user_balance = settlementBean.getBalance();
        getTotalPrice();
        // The presenter is created last, so clicks that use it can only arrive after initView
        // returns.
        paymentPresenter = new PaymentPresenterImpl(this, this);


    }

    @OnClick({R.id.relativeLayout_payment_show_address, R.id.linearLayout_payment_add_address, R.id.linearLayout_payment_commodity, R.id.linearLayout_payment_immediate_payment})
    public void onViewClicked(View view) {
        // Both address views open the address screen in payment mode, and its answer arrives in
        // onActivityResult under REQUEST_ADDRESS.
        switch (view.getId()) {
            case R.id.relativeLayout_payment_show_address:
            case R.id.linearLayout_payment_add_address:
                startActivityForResult(new Intent(this, AddressDataActivity.class).putExtra("intent_msg_payment", true), REQUEST_ADDRESS);
                break;
            case R.id.linearLayout_payment_immediate_payment:
                // The checks run in order: a missing address id first, then a region path
                // containing "undefined"; only when both pass does the payment chooser open.
                if (member_address_id == -1) {//未设置收货地址
                    CustomToast.showLong("请设置收货地址");
                } else if (addressDetail.contains("undefined")) {
                    CustomToast.showLong("收货地址异常，请重新填写。");
                } else {
                    popupWindow_payment.showAtLocation(linearLayoutPaymentImmediatePayment, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the quantity buttons as well as the controls of the payment and query popups,
        // which receive this activity in initBase.
        switch (view.getId()) {
            // Backing out of the payment popup asks for confirmation on top of it instead of
            // closing it.
            case R.id.imageView_dialog_payment_back:
                textViewDialogQueryContent.setText(getResources().getString(R.string.string_dialog_not_payment_content));
                textViewDialogQueryCanel.setText(getResources().getString(R.string.string_dialog_not_payment_canel));
                textViewDialogQueryOk.setText(getResources().getString(R.string.string_dialog_not_payment_query));
                linearLayoutDialogQueryBg.setBackgroundResource(R.color.color_app_70_000);
                popupWindow_query.showAtLocation(linearLayoutPaymentImmediatePayment, Gravity.CENTER, 0, 0);
                break;
            // Closes the confirmation and the payment popup together.
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                popupWindow_payment.dismiss();
                break;
            // Closes only the confirmation and keeps the payment popup open, restoring its
            // background dim.
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                setBackGround(0.35f);
                break;
            case R.id.textView_dialog_payment_query:
                // For balance payment (type "1"), no order is sent when getContrastBalance returns
                // false, and the payment popup stays open.
                if (paymentTypeAdapter.getPaymentType().equals("1")) {//余额支付
                    if (!getContrastBalance(settlementBean.getBalance(), total_fee + "")) {
                        return;
                    }
                }
                popupWindow_payment.dismiss();
                // An existing order is paid by its number; otherwise a new order is placed from
                // the sku, total, quantity and address id.
                if (payOrderType) {
                    paymentPresenter.getOrderPayment(order_num, paymentTypeAdapter.getPaymentType());
                } else {
                    paymentPresenter.getPayment(mall_sku_id, total_fee, buy_num, member_address_id + "", paymentTypeAdapter.getPaymentType());
                }
                break;
            case R.id.imageView_payment_commodity_number_subtract:
                // Clamped at 1: from 1 the count stays 1, and from 3 it becomes 2 while the
                // subtract image stays active.
                buy_num = (buy_num - 1) <= 0 ? 1 : buy_num - 1;
                imageViewPaymentCommodityNumberAdd.setBackgroundResource(R.drawable.icon_guige_jiahaokedian);
                imageViewPaymentCommodityNumberSubtract.setBackgroundResource(buy_num <= 1 ? R.drawable.icon_guige_jianhaobuke : R.drawable.icon_guige_jianhaokedian);
                textViewPaymentCommodityNumber.setText(buy_num + "");
                getTotalPrice();
                break;
            case R.id.imageView_payment_commodity_number_add:
                // Clamped at 99: from 98 the count becomes 99 and the add image switches to
                // unavailable; from 99 it stays at 99.
                buy_num = (buy_num + 1) > 99 ? 99 : buy_num + 1;
                imageViewPaymentCommodityNumberSubtract.setBackgroundResource(R.drawable.icon_guige_jianhaokedian);
                imageViewPaymentCommodityNumberAdd.setBackgroundResource(buy_num >= 99 ? R.drawable.icon_guige_jiahaobuke : R.drawable.icon_guige_jiahaokedian);
                textViewPaymentCommodityNumber.setText(buy_num + "");
                getTotalPrice();
                break;
        }
    }

    @Override
    public void getPayment(Home_PaymentBean bean) {
        paymentBean = bean;
        // The branch uses the type selected in the popup at this moment, not a value stored with
        // the request.
        switch (paymentTypeAdapter.getPaymentType()) {
            case "1"://余额支付
                if (JudgeDataIsEmpty.getString(bean.getData().getBalance())) {
                    CustomSP.putString("user_balance", bean.getData().getBalance());
                }
                // Raises the cached wait-delivery count by one and broadcasts it under "2" before
                // confirming the order.
                int count = CustomSP.getInt("wait_delivery") + 1;
                EventBus.getDefault().post(new Event_RefreshOrderNum("2", count));
                paymentPresenter.getCallback(bean.getData().getOrder_num());
                break;
            case "2"://微信支付
                // Set before sending, so that onResume, which runs when the user returns to this
                // screen, knows to read the payment result.
                boolWechat = true;
                // Cleared before sending, so that onResume does not read a success left over from
                // an earlier payment.
                CustomSP.putBoolean("app_wechat_payment_bool", false);
                CustomSP.putString("app_wechat_payment_class", "PaymentActivity");
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
                wxapi.registerApp(bean.getData().getPayment().getAppid());
                // boolWechat is already true at this point, so when the client is missing, the
                // next onResume with the flag still false leads to payErrorJump.
                if (!wxapi.isWXAppInstalled()) {
                    CustomToast.showLong(this, "您未安装微信客户端");
                } else {
                    // The request fields are copied from the payment block in the server's answer,
                    // and the timestamp becomes a string through concatenation.
                    PayReq req = new PayReq();
                    req.appId = bean.getData().getPayment().getAppid();//应用ID
                    req.partnerId = bean.getData().getPayment().getPartnerid();//商户号
                    req.prepayId = bean.getData().getPayment().getPrepayid();//预付款ID
                    req.packageValue = bean.getData().getPayment().getPackageX();//Sign常量
                    req.nonceStr = bean.getData().getPayment().getNoncestr();//随机字符串
                    req.timeStamp = bean.getData().getPayment().getTimestamp() + "";//时间戳
                    req.sign = bean.getData().getPayment().getSign();//签名
                    wxapi.sendReq(req);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only after a WeChat request: a true flag counts as paid and confirms the order
        // number from paymentBean, and any other value sends the user to the wait-pay list.
        if (boolWechat) {
            if (CustomSP.getBoolean("app_wechat_payment_bool")) {
                boolWechat = false;
                CustomSP.putBoolean("app_wechat_payment_bool", false);
                int count = CustomSP.getInt("wait_delivery") + 1;
                EventBus.getDefault().post(new Event_RefreshOrderNum("2", count));
                paymentPresenter.getCallback(paymentBean.getData().getOrder_num());
                if (payOrderType) {
                    // Order payments also ask the wait-pay list to refresh, since the paid order
                    // leaves it.
                    EventBus.getDefault().post(new Event_WaitPayRefresh());
                }
            } else {
                payErrorJump();
            }
        }
    }

    @Override
    public void getCallback(Home_CallbackBean bean) {
        // Refreshes user and tool state, closes the ordering screens listed by simple class name
        // (this one included), then opens the payment state screen with the callback data.
        EventBus.getDefault().post(new Event_RefreshUser(true));
        EventBus.getDefault().post(new Event_RefreshTool());
        ActivityUtils.getInstance().finishActivity(new String[]{GoodsMsgActivity.class.getSimpleName(),
                PaymentActivity.class.getSimpleName(), SelfSupportGoodsActivity.class.getSimpleName(),
                SuperMakerActivity.class.getSimpleName()});
        Intent intent = new Intent(this, OrderPaymentStateActivity.class);
        intent.putExtra("intent_msg_jump_order_type", true);
        intent.putExtra("intent_msg_main_orderpaymentstate", bean.getData());
        startActivity(intent);
        finish();
    }

    /**
     * 支付失败，跳转到待付款列表
     */
    public void payErrorJump() {
        // Only a newly placed order adds to the wait-pay count; paying an existing wait-pay order
        // leaves the count unchanged.
        if (!payOrderType) {
            int count = CustomSP.getInt("wait_pay") + 1;
            EventBus.getDefault().post(new Event_RefreshOrderNum("0", count));
        }
        //底部导航跳转
        EventBus.getDefault().post(new Event_FragmentSelect(3));
        //退出整个下单流程
        ActivityUtils.getInstance().finishActivity(new String[]{GoodsMsgActivity.class.getSimpleName(),
                PaymentActivity.class.getSimpleName(), SelfSupportGoodsActivity.class.getSimpleName(),
                SuperMakerActivity.class.getSimpleName()});
        // The order list opens on its wait-pay tab.
        startActivity(new Intent(this, ShopOrderActivity.class).putExtra("intent_msg_order_type", "wait_pay"));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the current address as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    // A true flag with a null bean also leaves the previous address in place.
                    if (data.getBooleanExtra(INTENT_MSG_PAYMENT_ADDRESS_NULL, false)) {
                        UserInfo_AddressListBean.DataBean.ListBean addressBean = (UserInfo_AddressListBean.DataBean.ListBean) data.getSerializableExtra(INTENT_MSG_PAYMENT_ADDRESS);
                        if (addressBean != null) {
                            linearLayoutPaymentAddAddress.setVisibility(View.GONE);
                            relativeLayoutPaymentShowAddress.setVisibility(View.VISIBLE);
                            member_address_id = addressBean.getId();
                            String username_str = String.format(getResources().getString(R.string.string_app_address_name_mobile), addressBean.getRealname(), addressBean.getMobile());
                            textViewPaymentShowAddressUserinfo.setText(username_str);
                            addressDetail = addressBean.getRegion_path_name();
                            // Unlike initView, this shows only the street line, without the region
                            // path.
                            textViewPaymentShowAddressDetail.setText(addressBean.getAddress());
                        }
                    } else {
                        linearLayoutPaymentAddAddress.setVisibility(View.VISIBLE);
                        relativeLayoutPaymentShowAddress.setVisibility(View.GONE);
                        // Clearing the id blocks payment until another address is chosen.
                        member_address_id = -1;
                    }
                    break;
            }
        }
    }

    /**
     * 总价
     */
    private void getTotalPrice() {
        // Unit price times quantity minus logistics; if getMoney reads "12.50" as 12.5, then 3
        // items give 37.5, shown through doubleTo00.
        total_fee = CustomRegex.getMoney(order_sale_price) * buy_num - order_logistics;
        textViewPaymentTotalPrice.setText(CustomRegex.doubleTo00(total_fee) + "");
        // For balance payment, the total is compared with the balance every time it changes.
        if (paymentTypeAdapter.getPaymentType().equals("1")) {
            getContrastBalance(user_balance, total_fee + "");
        }
    }

    /**
     * This screen receives a settlement bean, so paying a waiting order copies the wait-pay answer
     * field by field into that shape. The order list and the order detail both call this.
     */
    public static Home_SettlementBean.DataBean getSettlementBean(Home_WaitPayBean bean) {
        // Every nested bean is built new and the address is always copied, so this screen treats a
        // waiting order as having an address.
        Home_SettlementBean.DataBean settlementBean = new Home_SettlementBean.DataBean();
        Home_SettlementBean.DataBean.AddressBean addressBean = new Home_SettlementBean.DataBean.AddressBean();
        Home_SettlementBean.DataBean.LogisticsStatusBean logisticsBean = new Home_SettlementBean.DataBean.LogisticsStatusBean();
        Home_SettlementBean.DataBean.GoodsBean goodsBean = new Home_SettlementBean.DataBean.GoodsBean();
        logisticsBean.setWarning_tip(bean.getData().getLogistics_status().getWarning_tip());
        logisticsBean.setDelivery(bean.getData().getLogistics_status().isDelivery());
        settlementBean.setLogistics_status(logisticsBean);
        settlementBean.setBalance(bean.getData().getBalance());
        goodsBean.setName(bean.getData().getGoods().getName());
        goodsBean.setLogo(bean.getData().getGoods().getLogo());
        goodsBean.setSku_thumb(bean.getData().getGoods().getSku_thumb());
        goodsBean.setGoods_id(bean.getData().getGoods().getGoods_id());
        goodsBean.setTitle(bean.getData().getGoods().getTitle());
        goodsBean.setMall_sku_id(bean.getData().getGoods().getMall_sku_id());
        goodsBean.setSku_names(bean.getData().getGoods().getSku_names());
        goodsBean.setMarket_price(bean.getData().getGoods().getMarket_price());
        settlementBean.setGoods(goodsBean);
        settlementBean.setBuy_num(bean.getData().getBuy_num());
        settlementBean.setLogistics(bean.getData().getLogistics());


        addressBean.setAddress(bean.getData().getAddress().getAddress());
        addressBean.setId(bean.getData().getAddress().getId());
        addressBean.setMobile(bean.getData().getAddress().getMobile());
        addressBean.setRealname(bean.getData().getAddress().getRealname());
        addressBean.setRegion_path_name(bean.getData().getAddress().getRegion_path_name());
        settlementBean.setAddress(addressBean);
        settlementBean.setActual_amount(bean.getData().getActual_amount());
        settlementBean.setWait_pay_tips(bean.getData().getWait_pay_tips());

        // When getList rejects the pay types, an empty list is set instead, so the screen never
        // receives null.
        if (JudgeDataIsEmpty.getList(bean.getData().getPay_type())) {
            List<Home_SettlementBean.DataBean.PayTypeBean> typelist = new ArrayList<>();
            for (int i = 0; i < bean.getData().getPay_type().size(); i++) {

                // Each pay type is rebuilt in its original order with its link's apply name, pay
                // type, default flag and disable flag, plus its image.
                typelist.add(new Home_SettlementBean.DataBean.PayTypeBean(bean.getData().getPay_type().get(i).getType(),
                        bean.getData().getPay_type().get(i).getName(),
                        bean.getData().getPay_type().get(i).getRemark(),
                        new Home_SettlementBean.DataBean.PayTypeBean.LinkBean(bean.getData().getPay_type().get(i).getLink().getApply_name(),
                                bean.getData().getPay_type().get(i).getLink().getPay_type(),
                                bean.getData().getPay_type().get(i).getLink().getDefaultX(),
                                bean.getData().getPay_type().get(i).getLink().getDisable())
                        ,
                        bean.getData().getPay_type().get(i).getImage()));
            }
            settlementBean.setPay_type(typelist);
        } else {
            settlementBean.setPay_type(new ArrayList<Home_SettlementBean.DataBean.PayTypeBean>());
        }
        return settlementBean;
    }

    @Override
    public void showLoading(int loadingTitleId) {
        // Forwards the presenter's loading request to the base activity's loading display.
        show_Loading(loadingTitleId);
    }

    @Override
    public void hideLoading(boolean succeed, String msg) {
        // The success flag chooses between the success icon and the failure icon for the closing
        // message.
        cancel_loading(msg, succeed ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean succeed, String msg) {
        // Same icon choice as hideLoading, but the loading display is updated instead of closed.
        update_loading(msg, succeed ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        // Errors reported by the presenter appear as a long toast.
        CustomToast.showLong(error);
    }
}
