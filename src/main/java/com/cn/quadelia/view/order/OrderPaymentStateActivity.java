/*
 * Shows the result of a paid order and decides where the user goes next. onCreate inflates the
 * layout and binds the views. Then initBase caches the launching Intent and initView reads it, so
 * initBase must run first. A result bean and a jump flag arrive as intent extras. The bean fills
 * the hint, product image, name, recipient, address, payment method and time. The header back
 * button, the hardware back key and the look-order button all go through onBackJump, while the
 * continue-shopping button returns to MainActivity.
 */
package com.cn.quadelia.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Home_CallbackBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.SelfSupportGoodsActivity;
import com.cn.quadelia.view.maker.SuperMakerActivity;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;

/**
 * describe 订单支付结果界面
 */
public class OrderPaymentStateActivity extends BaseActivity {

    /**
     * Extra key for the serialized Home_CallbackBean.DataBean; the launching intent must carry it,
     * since initView uses the bean without a null check.
     */
    public static final String INTENT_MSG_MAIN_ORDERPAYMENTSTATE = "intent_msg_main_orderpaymentstate";
    /**
     * Extra key for a boolean; when it is true, leaving this screen also closes the purchase
     * screens and opens the order list.
     */
    public static final String INTENT_MSG_JUMP_ORDER_TYPE = "intent_msg_jump_order_type";

    private static final String TAG = "OrderPaymentStateActivity";

    TextView textViewOrderPaymentStateHint;

    TextView textViewOrderPaymentStateGoonShop;

    ImageView imageViewOrderPaymentStateUserHeadicon;

    TextView textViewOrderPaymentStateCommodityName;

    TextView textViewOrderPaymentStateAddressName;

    TextView textViewOrderPaymentStatePaymentAddress;

    TextView textViewOrderPaymentStatePaymentType;

    TextView textViewOrderPaymentStatePaymentTime;

    TextView textViewOrderPaymentStateLookOrder;

    private boolean jumpType;

    private Intent intent;
    private Home_CallbackBean.DataBean mainOrderPaymentStateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_order_payment_state);
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        // Header back goes through onBackJump rather than a plain finish, so it behaves the same
        // as the hardware back key.
        setHeaderBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackJump();
            }
        });
        setHeaderTitle(getResources().getString(R.string.string_title_order_all));
        intent = getIntent();
    }

    @Override
    protected void initView() {
        // If the extra is absent the flag is false, and leaving then only finishes this activity.
        jumpType = intent.getBooleanExtra(INTENT_MSG_JUMP_ORDER_TYPE, false);

        // getSerializableExtra returns null when the key is absent, and the next line would then
        // throw.
        mainOrderPaymentStateBean = (Home_CallbackBean.DataBean) intent.getSerializableExtra(INTENT_MSG_MAIN_ORDERPAYMENTSTATE);

        textViewOrderPaymentStateHint.setText(mainOrderPaymentStateBean.getMessage()); //设置提示语句

        Glide.with(this)
                .load(mainOrderPaymentStateBean.getGoods().getImage())
                .apply(CustomConstant.options_user_head_icon.transform(new GlideCircleTransform(this)))
                .into(imageViewOrderPaymentStateUserHeadicon);

        textViewOrderPaymentStateCommodityName.setText(mainOrderPaymentStateBean.getGoods().getTitle()); //设置商品名
        textViewOrderPaymentStateAddressName.setText(mainOrderPaymentStateBean.getGoods().getRealname()); //设置收件人
        textViewOrderPaymentStatePaymentAddress.setText(mainOrderPaymentStateBean.getGoods().getAddress()); //设置收件地址

        // Codes 2 and 3 both show WeChat; a code outside 1 to 4 leaves whatever text the layout
        // set.
        switch (mainOrderPaymentStateBean.getGoods().getPay_type()) {
            case 1:
                textViewOrderPaymentStatePaymentType.setText("余额支付");
                break;
            case 2:
            case 3:
                textViewOrderPaymentStatePaymentType.setText("微信支付");
                break;
            case 4:
                textViewOrderPaymentStatePaymentType.setText("支付宝支付");
                break;
        }

        // pay_time is in seconds; the L suffix keeps the multiplication in long arithmetic, so
        // 1,600,000,000 becomes 1,600,000,000,000 ms instead of wrapping as an int product would.
        textViewOrderPaymentStatePaymentTime.setText(CustomTime.getFormatDateTime(mainOrderPaymentStateBean.getGoods().getPay_time() * 1000L)); //设置付款时间
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Continue shopping calls ActivityUtils.clearActivity, then starts MainActivity with
            // FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing MainActivity
            // in the task, and finishes this screen.
            case R.id.textView_order_payment_state_goon_shop:
                ActivityUtils.getInstance().clearActivity();
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.textView_order_payment_state_look_order:
                onBackJump();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled. Returning true stops the default back
        // handling from finishing the activity without onBackJump. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackJump();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackJump(){
        // When jumpType is set, it posts Event_FragmentSelect(3) on the default EventBus and
        // finishes the listed screens by simple class name. It then opens ShopOrderActivity with
        // order type wait_delivery.
        if(jumpType) {
            EventBus.getDefault().post(new Event_FragmentSelect(3));

            ActivityUtils.getInstance().finishActivity(new String[]{
                    GoodsMsgActivity.class.getSimpleName(),
                    PaymentActivity.class.getSimpleName(),
                    SelfSupportGoodsActivity.class.getSimpleName(),
                    ShopOrderActivity.class.getSimpleName(),
                    SuperMakerActivity.class.getSimpleName()});
            startActivity(new Intent(OrderPaymentStateActivity.this, ShopOrderActivity.class)
                    .putExtra("intent_msg_order_type", "wait_delivery"));
        }
        // Runs in both branches, so this screen always closes.
        OrderPaymentStateActivity.this.finish();
    }
}
