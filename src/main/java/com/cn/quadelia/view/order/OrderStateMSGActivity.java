/*
 * Shows one shop order and lets the user act on it according to its status. onCreate inflates the
 * layout, binds the views, reads the order number from the launching intent and asks
 * OrderStateMSGPresenter to load the order. The presenter answers through the OrderStateMSGView
 * callbacks: getOrderArticle fills the screen, uses getOrderTitle to show the sections for the
 * status and starts a CustomTimer countdown. Taps arrive in onViewClicked; actions that need
 * confirmation record a popHint_type and open the shared hint popup, and onClick performs the
 * recorded action when OK is pressed. Replies to cancel and confirm-receipt requests reload the
 * order, so the screen shows its new status.
 */
package com.cn.quadelia.view.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_OrderarticleBean;
import com.cn.quadelia.bean.Home_WaitPayBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.OrderStateMSGPresenter;
import com.cn.quadelia.presenter.impl.OrderStateMSGPresenterImpl;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.OrderStateMSGView;
import com.cn.quadelia.view.fragment.order.ShopOrderFragment;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * 订单状态信息
 */
public class OrderStateMSGActivity extends BaseActivity implements OrderStateMSGView, View.OnClickListener {

    private static final String TAG = "OrderStateMSGActivity";
    TextView textViewOrderStateMsgTopWaitPayTime;
    LinearLayout linearLayoutOrderStateMsgTopWaitPay;
    LinearLayout linearLayoutOrderStateMsgTopComplete;
    LinearLayout linearLayoutOrderStateMsgTopOther;
    TextView textViewOrderStateMsgTopOther;
    TextView textViewOrderStateMsgExpressProgress;
    TextView textViewOrderStateMsgExpressTime;
    RelativeLayout relativeLayoutOrderStateMsgExpress;
    TextView textViewOrderStateMsgAddressUserinfo;
    TextView textViewOrderStateMsgAddressDetail;
    ImageView imageViewOrderStateMsgShopCover;
    TextView textViewOrderStateMsgShopName;
    ImageView imageViewOrderStateMsgCommodityCover;
    TextView textViewOrderStateMsgCommodityName;
    TextView textViewOrderStateMsgCommodityColorSize;
    TextView textViewOrderStateMsgCommodityPrice;
    TextView textViewOrderStateMsgCommodityOldPrice;
    LinearLayout linearLayoutOrderStateMsgCommodityPrice;
    LinearLayout linearLayoutOrderStateMsgCommodity;
    TextView textViewOrderStateMsgTotalPrice;
    TextView textViewOrderStateMsgTotalFreight;
    LinearLayout linearLayoutOrderStateMsgIphone;
    TextView textViewOrderStateMsgOrderNumber;
    TextView textViewOrderStateMsgOrderNumberCopy;
    TextView textViewOrderStateMsgPaymentType;
    LinearLayout linearLayoutOrderStateMsgPaymentType;
    TextView textViewOrderStateMsgPlaceOrderTime;
    TextView textViewOrderStateMsgDeliverGoodsTime;
    LinearLayout linearLayoutOrderStateMsgDeliverGoodsTime;
    TextView textViewOrderStateMsgWaybill;
    LinearLayout linearLayoutOrderStateMsgWaybill;
    TextView textViewOrderStateHeadTitle;
    ImageView imageViewOrderStateHeadBack;
    TextView textViewOrderStateType1CancelOrder;
    TextView textViewOrderStateType1GoPayment;
    LinearLayout linearLayoutOrderStateType1;
    TextView textViewOrderStateType2LookLogistics;
    TextView textViewOrderStateType2ReminderShipment;
    LinearLayout linearLayoutOrderStateType2;
    TextView textViewOrderStateType3ExpandTime;
    TextView textViewOrderStateType3LookLogistics;
    TextView textViewOrderStateType2ConfirmReceipt;
    LinearLayout linearLayoutOrderStateType3;
    TextView textVieOrderStateMsgTopCompleteTime;
    MultiStateView multiStateViewOrderState;
    ImageView imageViewOrderStateHeadBackBlack;
    TextView textViewOrderStateHeadTitleBlack;
    RelativeLayout relativeLayoutOrderStateHead;
    CustomScrollView scrollViewOrderStateMsg;
    LinearLayout linearLayoutOrderStateMsg;

    /**
     * 获取活动跳转 - 订单号
     */
    public static final String INTENT_MSG_ORDER_NUM = "intent_msg_order_num";

    /**
     * Pads each countdown number to two digits, so 5 becomes "05".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    /**
     * Stays null until the first successful load; the shop, phone and copy handlers read it.
     */
    private Home_OrderarticleBean.DataBean callbackBean;
    private Intent intent;
    private OrderStateMSGPresenter orderStateMSGPresenter;
    /**
     * order_num comes from the launching intent and is reused for every reload and action request.
     */
    private String paymentType, order_num;
    //  popupwindow - showType
    private int popHint_type = 0;
    //  multi - status
    private boolean boolMulti = true;
    //  countdown for the loaded order
    private CustomTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must come before initBase and initView, which use the bound fields.
        setContentView(R.layout.module_activity_order_state_msg);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        showUpPop_hint(this);
        // Captured here and read in initView, so initBase has to run first.
        intent = getIntent();
    }

    @Override
    protected void initView() {
        // mutate() gives this header background its own state, so setting alpha here and in the
        // scroll callback does not change other users of the same drawable resource.
        relativeLayoutOrderStateHead.getBackground().mutate().setAlpha(0);

        paymentType = "2";
        order_num = intent.getStringExtra(INTENT_MSG_ORDER_NUM);
        orderStateMSGPresenter = new OrderStateMSGPresenterImpl(this, this);
        // Set before each load request, so the first failure that follows switches the page to its
        // error view.
        boolMulti = true;
        orderStateMSGPresenter.getOrderArticle(order_num);

        // Both retry actions show the loading view, set boolMulti again and request the same
        // order.
        multiStateViewOrderState.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewOrderState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                boolMulti = true;
                orderStateMSGPresenter.getOrderArticle(order_num);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewOrderState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                boolMulti = true;
                orderStateMSGPresenter.getOrderArticle(order_num);
            }
        });
        scrollViewOrderStateMsg.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int scrollX, final int scrollY,
                                        final int oldX, final int oldY) {
                // The threshold is half the content height. For example, with 2000 px of content,
                // scrolling past 1000 px makes the header opaque and shows the dark back button
                // and title, and scrolling back to 1000 px or less hides them.
                if (scrollY > linearLayoutOrderStateMsg.getHeight() / 2) {
                    imageViewOrderStateHeadBackBlack.setVisibility(View.VISIBLE);
                    textViewOrderStateHeadTitleBlack.setVisibility(View.VISIBLE);
                    relativeLayoutOrderStateHead.getBackground().mutate().setAlpha(255);
                } else {
                    imageViewOrderStateHeadBackBlack.setVisibility(View.GONE);
                    textViewOrderStateHeadTitleBlack.setVisibility(View.GONE);
                    relativeLayoutOrderStateHead.getBackground().mutate().setAlpha(0);
                }
            }
        });
    }

    @Override
    public void getOrderArticle(final Home_OrderarticleBean bean) {
        // Switches to content first; the rest of this method reads bean.getData() without a null
        // check.
        multiStateViewOrderState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        callbackBean = bean.getData();
        // Visibility is set before the fields are filled, so sections hidden for this status are
        // still filled but not seen.
        getOrderTitle(bean.getData().getOrder_status());
        Glide.with(this).load(bean.getData().getImage())
                .apply(CustomConstant.options_goods_small_preview)
                .into(imageViewOrderStateMsgCommodityCover);
        textViewOrderStateMsgCommodityName.setText(bean.getData().getTitle());
        textViewOrderStateMsgCommodityColorSize.setText(bean.getData().getSku_names());
        textViewOrderStateMsgCommodityPrice.setText(bean.getData().getPrice() + " x " + bean.getData().getBuy_num());
        textViewOrderStateMsgTotalPrice.setText(bean.getData().getPay_price());
        textViewOrderStateMsgOrderNumber.setText(bean.getData().getOrder_num());
        // Server times are multiplied by 1000L to turn seconds into milliseconds for formatting;
        // for example, 1,500,000,000 becomes 1,500,000,000,000 as a long.
        textViewOrderStateMsgPlaceOrderTime.setText(CustomTime.getFormatDateTime(bean.getData().getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // Pay types 2 and 3 get the same label; any other value leaves the label as it was.
        switch (bean.getData().getPay_type()) {
            case 1:
                textViewOrderStateMsgPaymentType.setText("余额");
                break;
            case 2:
            case 3:
                textViewOrderStateMsgPaymentType.setText("微信");
                break;
            case 4:
                textViewOrderStateMsgPaymentType.setText("支付宝");
                break;
        }
        // Delivery time, address and waybill are filled only when logistics data exists; a
        // logistics time of 0 or less shows 未发货 instead of a date.
        if (bean.getData().getMall_logistics() != null) {
            if (bean.getData().getMall_logistics().getLogistics_time() > 0) {
                textViewOrderStateMsgDeliverGoodsTime.setText(CustomTime.getFormatDateTime(bean.getData().getMall_logistics().getLogistics_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            } else {
                textViewOrderStateMsgDeliverGoodsTime.setText("未发货");
            }
            textViewOrderStateMsgAddressUserinfo.setText(bean.getData().getMall_logistics().getRealname() + "\t\t" + bean.getData().getMall_logistics().getMobile());
            // Commas in the region path become spaces, so "A,B,C" with address "D" shows as "A B C
            // D".
            textViewOrderStateMsgAddressDetail.setText(bean.getData().getMall_logistics().getRegion_names_path().replaceAll(",", " ") + " " + bean.getData().getMall_logistics().getAddress());
            textViewOrderStateMsgWaybill.setText(bean.getData().getMall_logistics().getLogistics_num());
        }
        // Without this, a reload (after cancelling, for example) would leave the old countdown
        // running beside the new one, both writing the same labels.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Status 2 gets no countdown; every other status counts down to the queue's expire time.
        if (bean.getData().getOrder_status() != 2) {
            // Time left is the expire time in ms minus now. For example, an expiry 90 seconds
            // ahead gives 90,000 ms and starts the timer; zero or less shows the zero texts
            // instead.
            if (bean.getData().getMall_order_queue().getExpire_time() * 1000L - new Date().getTime() > 0) {
                timer = new CustomTimer(bean.getData().getMall_order_queue().getExpire_time() * 1000L - new Date().getTime(),
                        bean.getData().getOrder_status() == 0 ? 10000 : 60000);
                timer.start();
                timer.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onfinish() {

                    }

                    @Override
                    public void onTick(long time) {
                        // Only statuses 0 and 3 have a countdown label; for any other status the
                        // timer runs but writes nothing.
                        switch (bean.getData().getOrder_status()) {
                            case 0:
                                // Worked example: 5,430,000 ms is 5430 s, which is 90 min; hours
                                // are 90/60 = 1 and minutes 90 % 60 = 30, so the label reads
                                // 剩余01小时30分钟.
                                textViewOrderStateMsgTopWaitPayTime.setText("剩余" +
                                        decimalFormat.format(time / 1000 / 60 / 60 % 60) + "小时" +
                                        decimalFormat.format(time / 1000 / 60 % 60) + "分钟");
                                break;
                            case 3:
                                // Worked example: 90,061,000 ms is 1501 min, which is 25 h; days
                                // are 25/24 = 1, hours 25 % 24 = 1 and minutes 1501 % 60 = 1, so
                                // the label reads 还剩01天01时01分, followed by the auto-confirm note.
                                textVieOrderStateMsgTopCompleteTime.setText("还剩" +
                                        decimalFormat.format(time / 1000 / 60 / 60 / 24) + "天" +
                                        decimalFormat.format(time / 1000 / 60 / 60 % 24) + "时" +
                                        decimalFormat.format(time / 1000 / 60 % 60) + "分\n" +
                                        "系统将自动确认收货，请及时查收哦~");
                                break;
                        }
                    }
                });
            } else {
                // Both labels get their zero text whatever the status; getOrderTitle decides which
                // one is visible.
                textViewOrderStateMsgTopWaitPayTime.setText("剩余0小时0分钟");
                textVieOrderStateMsgTopCompleteTime.setText("还剩0天0时自动确认");
            }
        }
        // The shop logo gets rounded corners the size of the x4 dimension; with no shop data, the
        // logo and name keep their previous content.
        if (bean.getData().getMember_mall() != null) {
            Glide.with(this).load(bean.getData().getMember_mall().getLogo())
                    .apply(CustomConstant.options_shop_head_icon.transform(new GlideRoundTransform(this,
                            (int) (this.getResources().getDimension(R.dimen.x4)))))
                    .into(imageViewOrderStateMsgShopCover);
            textViewOrderStateMsgShopName.setText(bean.getData().getMember_mall().getName());
        }
        // Shows the latest tracking entry's text and time, but only when the order carries
        // tracking info.
        if (bean.getData().getLogistics_info() != null) {
            textViewOrderStateMsgExpressProgress.setText(bean.getData().getLogistics_info().getContext());
            textViewOrderStateMsgExpressTime.setText(CustomTime.getFormatDateTime(bean.getData().getLogistics_info().getFtime() * 1000L));
        }
    }

    /**
     * Cancelled: the server's message, the order list follows (count and 已失效 tab), and the
     * order is loaded again to show its new status.
     */
    @Override
    public void getInvalidOrder(String str) {
        CustomToast.showLong(str);
        ShopOrderFragment.postInvalidOrder();
        orderStateMSGPresenter.getOrderArticle(order_num);
    }

    @Override
    public void getWaitPay(Home_WaitPayBean bean) {
        // Opens the payment screen with the order-type flag set to true, the pay data converted by
        // PaymentActivity.getSettlementBean, and this order's number.
        startActivity(new Intent(this, PaymentActivity.class).putExtra("intent_msg_payment_order_type", true).putExtra("intent_msg_payment_bean", PaymentActivity.getSettlementBean(bean)).putExtra("intent_msg_payment_order_num", order_num));
    }

    /**
     * Received: the server's message, the order list follows (count and 待评价 tab), and the
     * order is loaded again to show its new status.
     */
    @Override
    public void getConfirmReceipt(String str) {
        CustomToast.showLong(str);
        ShopOrderFragment.postTackOrder();
        orderStateMSGPresenter.getOrderArticle(order_num);
    }

    @Override
    public void onClick(View v) {
        // Handles only the hint popup's two buttons; popupWindow_hint and
        // textViewDialogHintContent are not declared here, so they come from BaseActivity.
        switch (v.getId()) {
            case R.id.textView_dialog_hint_canel:
                popupWindow_hint.dismiss();
                break;
            case R.id.textView_dialog_hint_ok:
                popupWindow_hint.dismiss();
                // Acts on the popHint_type stored when the popup opened: 1 dials, 2 cancels and 4
                // confirms receipt; any other value only closes the popup.
                switch (popHint_type) {
                    case 1:
                        // ACTION_DIAL opens the dialer with the shop's number filled in; the user
                        // still places the call.
                        if (callbackBean.getMember_mall() != null)
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callbackBean.getMember_mall().getTelephone())));
                        break;
                    case 2:
                        orderStateMSGPresenter.getInvalidOrder(order_num);
                        break;
                    case 4:
                        orderStateMSGPresenter.getConfirmReceipt(order_num);
                        break;
                }
                break;
        }
    }

    /**
     * Receives every click listener installed by the ViewBinder and dispatches on the tapped
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_order_state_head_back:
                finish();
                break;
            case R.id.imageView_order_state_head_back_black:
                finish();
                break;
            case R.id.textView_order_state_msg_shop_name:
            case R.id.imageView_order_state_msg_shop_cover:
                if (callbackBean.getMember_mall() == null) return;

                break;
            case R.id.linearLayout_order_state_msg_iphone:
                if (callbackBean.getMember_mall() == null) return;
                popHint_type = 1;
                // Fills the shop's phone number into a format string from resources.
                String string = String.format(getResources().getString(R.string.string_app_about_us_dialog_service_telephone_hint),
                        callbackBean.getMember_mall().getTelephone());
                textViewDialogHintContent.setText(string);
                // Every popup uses the phone row as its anchor; Gravity.CENTER with zero offsets
                // centres it in the window.
                popupWindow_hint.showAtLocation(linearLayoutOrderStateMsgIphone, Gravity.CENTER, 0, 0);
                break;
            // Passes this order's number and an empty logistics number to the logistics screen.
            case R.id.relativeLayout_order_state_msg_express:
                startActivity(new Intent(this, ExpressLogisticsActivity.class)
                        .putExtra("intent_msg_order_num", order_num)
                        .putExtra("intent_msg_logistics_num", ""));
                break;
            case R.id.textView_order_state_msg_order_number_copy:
                // Nothing is copied before the order has loaded.
                if (callbackBean != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("", callbackBean.getOrder_num());
                    cm.setPrimaryClip(mClipData);
                    CustomToast.showLong("单号已复制到剪切板");
                }
                break;
            case R.id.textView_order_state_type_1_cancel_order:
                popHint_type = 2;
                textViewDialogHintContent.setText("确认取消订单？");
                popupWindow_hint.showAtLocation(linearLayoutOrderStateMsgIphone, Gravity.CENTER, 0, 0);
                break;
            case R.id.textView_order_state_type_1_go_payment:
                // No confirmation step here: the request goes out at once and the reply arrives in
                // getWaitPay.
                orderStateMSGPresenter.getWaitPay(order_num);
                break;
            case R.id.textView_order_state_type_2_look_logistics:
            case R.id.textView_order_state_type_3_look_logistics:
                startActivity(new Intent(this, ExpressLogisticsActivity.class)
                        .putExtra("intent_msg_order_num", order_num)
                        .putExtra("intent_msg_logistics_num", ""));
                break;
            case R.id.textView_order_state_type_3_expand_time:
                popHint_type = 3;
                textViewDialogHintContent.setText("确认延长收货时间？");
                popupWindow_hint.showAtLocation(linearLayoutOrderStateMsgIphone, Gravity.CENTER, 0, 0);
                break;
            case R.id.textView_order_state_type_2_confirm_receipt:
                popHint_type = 4;
                textViewDialogHintContent.setText("请收到商品检查无误后，再确认收货！");
                popupWindow_hint.showAtLocation(linearLayoutOrderStateMsgIphone, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * 先隐藏控件，再按订单状态设置标题并显示对应控件
     */
    public void getOrderTitle(final int order_status) {
        // A status not listed below, such as 1 or 5, keeps every section hidden and sets an empty
        // title. Because each call starts from everything hidden, a reload never leaves the old
        // status's sections on screen.
        linearLayoutOrderStateMsgTopWaitPay.setVisibility(View.GONE);
        linearLayoutOrderStateMsgTopComplete.setVisibility(View.GONE);
        linearLayoutOrderStateMsgTopOther.setVisibility(View.GONE);
        relativeLayoutOrderStateMsgExpress.setVisibility(View.GONE);
        linearLayoutOrderStateMsgPaymentType.setVisibility(View.GONE);
        linearLayoutOrderStateMsgDeliverGoodsTime.setVisibility(View.GONE);
        linearLayoutOrderStateMsgWaybill.setVisibility(View.GONE);
        linearLayoutOrderStateType1.setVisibility(View.GONE);
        linearLayoutOrderStateType2.setVisibility(View.GONE);
        linearLayoutOrderStateType3.setVisibility(View.GONE);
        String string = "";
        switch (order_status) {
            // Status 0 shows the payment countdown header and the cancel and pay buttons.
            case 0:
                string = "待付款";
                linearLayoutOrderStateMsgTopWaitPay.setVisibility(View.VISIBLE);
                linearLayoutOrderStateType1.setVisibility(View.VISIBLE);
                break;
            case 2:
                string = "已付款";
                textViewOrderStateMsgTopOther.setText("商家正在派货中，请耐心等待~");
                linearLayoutOrderStateMsgTopOther.setVisibility(View.VISIBLE);
                relativeLayoutOrderStateMsgExpress.setVisibility(View.VISIBLE);
                linearLayoutOrderStateType2.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgPaymentType.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgDeliverGoodsTime.setVisibility(View.VISIBLE);
                break;
            // Statuses 3, 4 and 6 show the same sections and differ only in the top area: 3 shows
            // the receipt countdown, while 4 and 6 show a message.
            case 3:
                string = "待收货";
                linearLayoutOrderStateMsgTopComplete.setVisibility(View.VISIBLE);
                relativeLayoutOrderStateMsgExpress.setVisibility(View.VISIBLE);
                linearLayoutOrderStateType3.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgPaymentType.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgDeliverGoodsTime.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgWaybill.setVisibility(View.VISIBLE);
                break;
            case 4:
                string = "待评价";
                textViewOrderStateMsgTopOther.setText("待评价中！\n您的评价将是其他用户购选前的重要参考哦~");
                linearLayoutOrderStateMsgTopOther.setVisibility(View.VISIBLE);
                relativeLayoutOrderStateMsgExpress.setVisibility(View.VISIBLE);
                linearLayoutOrderStateType3.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgPaymentType.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgDeliverGoodsTime.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgWaybill.setVisibility(View.VISIBLE);
                break;
            case 6:
                string = "已完成";
                textViewOrderStateMsgTopOther.setText("感谢您的评价，欢迎再次购买~");
                linearLayoutOrderStateMsgTopOther.setVisibility(View.VISIBLE);
                relativeLayoutOrderStateMsgExpress.setVisibility(View.VISIBLE);
                linearLayoutOrderStateType3.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgPaymentType.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgDeliverGoodsTime.setVisibility(View.VISIBLE);
                linearLayoutOrderStateMsgWaybill.setVisibility(View.VISIBLE);
                break;
            // Status 7 shows only the top message, with no buttons, logistics or payment details.
            case 7:
                string = "已失效";
                textViewOrderStateMsgTopOther.setText("订单已取消，欢迎再次购买！");
                linearLayoutOrderStateMsgTopOther.setVisibility(View.VISIBLE);
                break;
        }
        // Both titles get the same text because the scroll callback switches which one is visible.
        textViewOrderStateHeadTitle.setText(string);
        textViewOrderStateHeadTitleBlack.setText(string);
    }

    /**
     * Passes CountDownTimer events on to an OnItemClickListener; as a non-static inner class it
     * holds a reference to the activity until it is cancelled or finishes.
     */
    class CustomTimer extends CountDownTimer {
        private OnItemClickListener onItemClickListener;

        public CustomTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reads the listener on every tick with no null check, so the listener must be set
            // before the first tick is delivered; getOrderArticle sets it right after start().
            onItemClickListener.onTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            onItemClickListener.onfinish();
        }
    }

    /**
     * The callback pair that CustomTimer forwards its ticks and its finish to.
     */
    public interface OnItemClickListener {
        public void onfinish();

        public void onTick(long millisUntilFinished);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would keep writing to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(int loadingType) {
        // Passes straight to BaseActivity's loading helpers; the other overrides pick the succeed
        // or defeat icon from isSuccess.
        show_Loading(loadingType);
    }

    @Override
    public void hideLoading(boolean isSuccess, String message) {
        cancel_loading(message, isSuccess ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean isSuccess, String message) {
        update_loading(message, isSuccess ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String message) {
        // The first error while boolMulti is true switches the page to the error view, sets the
        // back icon and clears the flag. Later errors only show the toast until initView or a
        // retry sets the flag again.
        if (boolMulti) {
            boolMulti = false;
            imageViewOrderStateHeadBack.setBackgroundResource(R.drawable.icon_back);
            multiStateViewOrderState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        CustomToast.showLong(message);
    }
}
