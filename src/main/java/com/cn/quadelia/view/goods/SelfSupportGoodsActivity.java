/*
 * Shows one product's detail page from the goods bean passed in the launching intent, then fills
 * in and refines it from presenter callbacks. onCreate binds the views. initBase builds the popups
 * and reads the intent. initView renders the bean through initGoodsView and asks the presenter for
 * shop details and the SKU tree, which come back through getGoodsMsg and getGoodsSku; getSkuInfo
 * and getSettlement follow the user's choices. The SKU popup's child views are fields shared by
 * the popup builder, the SKU callbacks, onClick and the two initSelect methods. classifyName,
 * classifyAttrID, commodityNumber, commodityStock and minBuyNumber hold the current selection and
 * quantity.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_FragmentSelect;
import com.cn.quadelia.bean.Home_GoodsMsgBean;
import com.cn.quadelia.bean.Home_GoodsSkuBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Home_SkuInfoBean;
import com.cn.quadelia.bean.Home_VipBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.SelfSupportGoodsPresenter;
import com.cn.quadelia.presenter.impl.SelfSupportGoodsPresenterImpl;
import com.cn.quadelia.utils.ActivityUtils;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.LoginActivity;
import com.cn.quadelia.view.PreviewImageActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.adapter.home.ShopImageDetailsAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.SelfSupportGoodsMsgView;
import com.cn.quadelia.view.fragment.GoodsMsgMediaFragment;
import com.cn.quadelia.view.maker.SuperMakerActivity;
import com.cn.quadelia.view.order.PaymentActivity;
import com.cn.quadelia.view.order.ShopOrderActivity;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.FlowLayout;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;
import com.cn.quadelia.widget.shopCommodityMSG.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelfSupportGoodsActivity extends BaseActivity implements SelfSupportGoodsMsgView, SlideDetailsLayout.OnSlideDetailsListener, View.OnClickListener {

    private static final String TAG = "SelfSupportGoodsActivity";

    /**
     * Intent extra key under which the caller puts a serializable Home_VipBean.DataBean.GoodsBean.
     * initView casts whatever is stored there to that type.
     */
    public static final String INTENT_MSG_BEAN = "intent_msg_bean";   //参数key

    /**
     * The view fields without a modifier are assigned directly by the view binder during
     * ButterKnife.bind and nulled by its unbind, so they must stay non-private. They are usable
     * only between those two calls.
     */
    RelativeLayout relativeLayoutSelfSupportGoodsMsgSaveMoneyYourself;
    RelativeLayout relativeLayoutSelfSupportGoodsMsgShareMakeMoney;
    private SelfSupportGoodsPresenter selfSupportGoodsPresenter;
    ViewPager viewPagerSelfSupportGoodsMsgPreview;
    TextView textViewSelfSupportGoodsMsgPreviewHint;
    RelativeLayout relativeLayoutSelfSupportGoodsMsgVpTop;
    TextView textViewSelfSupportGoodsMsgPriceHint;
    TextView textViewSelfSupportGoodsMsgPrice;
    TextView textViewSelfSupportGoodsMsgPriceInvalid;
    TextView textViewSelfSupportGoodsMsgPriceSoldNumber;
    TextView textViewSelfSupportGoodsMsgTitle;
    TextView textViewSelfSupportGoodsMsgSource;
    TextView textViewCommodityMsgSpecification;
    RelativeLayout relativeLayoutCommodityMsgSpecification;
    ImageView imageViewSelfSupportGoodsMsgShopIcon;
    TextView textViewSelfSupportGoodsMsgShopNickname;
    TextView textViewSelfSupportGoodsMsgShopSalesVolume;
    TextView textViewSelfSupportGoodsMsgShopGo;
    LinearLayout linearLayoutSelfSupportGoodsMsgPullUp;
    CustomScrollView scrollViewSelfSupportGoodsMsg;
    RecyclerView recyclerViewSelfSupportGoodsMsg;
    SlideDetailsLayout slideDetailsLayoutSelfSupportGoodsMsg;
    ImageView imageViewSelfSupportGoodsMsgGotop;
    ImageView imageViewSelfSupportGoodsMsgHeaderBackBg;
    ImageView imageViewSelfSupportGoodsMsgHeaderBack;
    TextView textViewSelfSupportGoodsMsgHeadTitle;
    View viewSelfSupportGoodsMsgHead;
    LinearLayout linearLayoutSelfSupportGoodsMsgHead;
    LinearLayout linearLayoutSelfSupportGoodsMsgHome;
    LinearLayout linearLayoutSelfSupportGoodsMsgListingPromotion;
    TextView textViewSelfSupportGoodsMsgShareMakeMoneyHint;
    TextView textViewSelfSupportGoodsMsgShareMakeMoney;
    LinearLayout llSelfSupportGoodsMsgBottom;

    /**
     * True while the slide panel last reported OPEN. The back key and both back icons read it to
     * choose between closing the panel and finishing the activity.
     */
    private boolean boolAnimationState = false;   //动画是否展开显示

    private Intent intent;

    /**
     * urlPreviewList holds the pager's image URLs, with the main picture always at index 0.
     * shopImageList holds the detail image URLs shown in the RecyclerView.
     */
    private List<String> urlPreviewList,shopImageList;    //图片VP集合
    private List<Fragment> mediaPreviewList;

    private Home_VipBean.DataBean.GoodsBean goodsMsgBean; //商品数据Bean
    /**
     * Every SKU option TextView made by initFlowTextView. getGoodsSku replaces it with an empty
     * list each time it runs.
     */
    private List<TextView> flowTextViewList;              //分类规格Layout
    /**
     * One slot per SKU classification, holding the chosen option name or null. A null array means
     * the SKU response has not arrived yet. A zero-length array means the product has no
     * classifications.
     */
    private String[] classifyName;      //规格名称
    /**
     * Parallel to classifyName: slot i holds the attr_ids of the option chosen in slot i. The
     * values are joined with commas for getSkuInfo and for the settlement request.
     */
    private String[] classifyAttrID;    //规格名称对应ID
    /**
     * Upper bound for the plus button. It stays 99 until getSkuInfo replaces it with the selected
     * SKU's stock.
     */
    private int commodityStock = 99;
    /**
     * Quantity shown in the popup and sent with getSettlement. It is reset to minBuyNumber
     * whenever an option is chosen or SKU info arrives.
     */
    private int commodityNumber = 1;            //已选购的数量
    /**
     * Lower bound for the minus button. It stays 0 until an option is chosen or getSkuInfo runs,
     * and from then on it is at least 1.
     */
    private int minBuyNumber;     //当前商品分类规格最小可购买数量

    private ShopImageDetailsAdapter shopImageDetailsAdapter;     //商品详情图
    private View.OnClickListener classifyClickListener_1, classifyClickListener_2;
    /**
     * Classifications from the SKU response. Index i supplies the name used in the select-first
     * toast for an empty classifyName[i].
     */
    List<Home_GoodsSkuBean.DataBean.GoodsSkuBean> goodsSkuBeanList;


    /**
     * Binding must follow setContentView and precede initView, which writes to the bound views.
     * initBase runs before initView because it assigns intent and builds the SKU popup that later
     * presenter callbacks write into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_self_support_goods);
        ButterKnife.bind(this);

        initBase();
        initView();

    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        showUpPop_ShearPlate(this);
        showUpPop_view(R.style.PopupWindow_Loading);
        // Built before initView starts presenter requests, because their callbacks write into this
        // popup's child view fields.
        showUpPop_goodsSku();
        showUpPop_hint(this);

        // Kept in a field because initView reads the goods bean from it.
        intent = getIntent();
    }

    @Override
    protected void initView() {
        textViewSelfSupportGoodsMsgHeadTitle.setText(getResources().getString(R.string.string_title_goods_top_msg));

        // With no extra under INTENT_MSG_BEAN this is null, and initGoodsView throws a
        // NullPointerException at its first getter call.
        goodsMsgBean = (Home_VipBean.DataBean.GoodsBean) intent.getSerializableExtra(INTENT_MSG_BEAN);
        initGoodsView();

        // The header starts fully transparent and the scroll callback raises its alpha. mutate()
        // gives this view its own drawable state, so changing the alpha does not affect other
        // views that share the same drawable resource.
        linearLayoutSelfSupportGoodsMsgHead.getBackground().mutate().setAlpha(0);
        textViewSelfSupportGoodsMsgHeadTitle.setTextColor(Color.argb(0, 51, 51, 51));
        viewSelfSupportGoodsMsgHead.getBackground().mutate().setAlpha(0);
        imageViewSelfSupportGoodsMsgGotop.setVisibility(View.GONE);

        // Open and close events of the details panel arrive in onStatucChanged.
        slideDetailsLayoutSelfSupportGoodsMsg.setOnSlideDetailsListener(this);

        // Starts two requests: the goods message fills the shop, the detail images and the
        // quantity in getGoodsMsg, and the SKU fetch builds the option chips in getGoodsSku.
        // Numeric ids are turned into strings by concatenating them with "".
        selfSupportGoodsPresenter = new SelfSupportGoodsPresenterImpl(this, this);
        selfSupportGoodsPresenter.setGoodsMsg("" + goodsMsgBean.getTao_id(), "" + goodsMsgBean.getUser_type());
        selfSupportGoodsPresenter.getGoodsSku("" + goodsMsgBean.getTao_id(), goodsMsgBean.getAttr_ids());

        scrollViewSelfSupportGoodsMsg.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int y, int oldl, int oldt) {
                // Negative offsets are ignored, so the header keeps whatever it last showed.
                if (y < 0) return;
                // Each call first resets the header to transparent and the back icons to their
                // background variant, then applies the computed alpha. The result therefore
                // depends only on the current y, not on earlier calls.
                imageViewSelfSupportGoodsMsgHeaderBack.setVisibility(View.VISIBLE);
                imageViewSelfSupportGoodsMsgHeaderBack.getBackground().mutate().setAlpha(0);
                imageViewSelfSupportGoodsMsgHeaderBackBg.getBackground().mutate().setAlpha(255);
                linearLayoutSelfSupportGoodsMsgHead.getBackground().mutate().setAlpha(0);
                textViewSelfSupportGoodsMsgHeadTitle.setTextColor(Color.argb(0, 51, 51, 51));
                viewSelfSupportGoodsMsgHead.getBackground().mutate().setAlpha(0);

                int headerAlpha;
                // Alpha grows linearly in integer steps. The distance from the top of the pager
                // block to where the header covers it is divided into 255 steps. Example: block
                // 765 px and header 255 px give a step of 510/255 = 2, so y = 100 gives alpha 50
                // and any y of 510 or more gives 255.
                if (y / ((relativeLayoutSelfSupportGoodsMsgVpTop.getHeight() - linearLayoutSelfSupportGoodsMsgHead.getHeight()) / 255) >= 255) {
                    headerAlpha = 255;
                    // At full opacity the status bar is set with true, and below full opacity with
                    // false.
                    BaseActivity.setAndroidNativeLightStatusBar(SelfSupportGoodsActivity.this, true, true);
                } else {
                    BaseActivity.setAndroidNativeLightStatusBar(SelfSupportGoodsActivity.this, false, true);
                    headerAlpha = y / ((relativeLayoutSelfSupportGoodsMsgVpTop.getHeight() - linearLayoutSelfSupportGoodsMsgHead.getHeight()) / 255);
                }
                linearLayoutSelfSupportGoodsMsgHead.getBackground().mutate().setAlpha(headerAlpha);
                textViewSelfSupportGoodsMsgHeadTitle.setTextColor(Color.argb(headerAlpha, 51, 51, 51));
                viewSelfSupportGoodsMsgHead.getBackground().mutate().setAlpha(headerAlpha);

                // The two back icons cross-fade: the background icon gets 255 minus alpha, and the
                // plain icon gets alpha. For example, alpha 50 gives 205 and 50.
                imageViewSelfSupportGoodsMsgHeaderBackBg.getBackground().mutate().setAlpha(255 - headerAlpha);
                imageViewSelfSupportGoodsMsgHeaderBack.getBackground().mutate().setAlpha(headerAlpha);
            }
        });

        viewPagerSelfSupportGoodsMsgPreview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indices are 0-based, so selecting index 2 of 4 shows "3/4".
                textViewSelfSupportGoodsMsgPreviewHint.setText((i + 1) + "/" + urlPreviewList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 图片点击，打开大图预览
     */
    public void getMediaClick(int position) {
        // Negative positions are ignored.
        if (position < 0) return;
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putExtra("selectedPosition", position);
        // The cast holds because initGoodsView assigns urlPreviewList an ArrayList in both of its
        // branches. This method must therefore not run before initGoodsView.
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlPreviewList);
        startActivity(intent);
    }

    /**
     * Receives clicks from the SKU popup (close, plus, minus, confirm) and from the hint popup's
     * two buttons; each view is identified by its id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_diaglog_commodity_msg_specification_close:      //关闭
                popupWindow_goodsSku.dismiss();
                break;
            case R.id.imageView_diaglog_commodity_msg_specification_number_add:     //+
                // Plus is clamped to commodityStock. With stock 5 and quantity 5, the quantity
                // stays 5 and the add icon switches to icon_guige_jiahaobuke. The subtract icon is
                // always set to icon_guige_jianhaokedian here.
                commodityNumber = (commodityNumber + 1 <= commodityStock) ? (commodityNumber + 1) : commodityStock;

                imageViewDiaglogCommodityMsgSpecificationNumberSubtract.setBackgroundResource(R.drawable.icon_guige_jianhaokedian);
                imageViewDiaglogCommodityMsgSpecificationNumberAdd.setBackgroundResource((commodityNumber >= commodityStock) ? R.drawable.icon_guige_jiahaobuke : R.drawable.icon_guige_jiahaokedian);
                textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);
                // The page summary is refreshed only when there are classifications, because
                // getClassilyText reads classifyName[0].
                if (classifyName != null && classifyName.length > 0)
                    textViewCommodityMsgSpecification.setText(getClassilyText(classifyName, commodityNumber));
                break;
            case R.id.imageView_diaglog_commodity_msg_specification_number_subtract:      //-
                // Minus is clamped to minBuyNumber. With a minimum of 2, quantity 3 becomes 2 and
                // the subtract icon switches to icon_guige_jianhaobuke. Quantity 4 becomes 3 and
                // keeps the clickable icon.
                commodityNumber = (commodityNumber - 1 > minBuyNumber) ? (commodityNumber - 1) : minBuyNumber;

                imageViewDiaglogCommodityMsgSpecificationNumberAdd.setBackgroundResource(R.drawable.icon_guige_jiahaokedian);
                imageViewDiaglogCommodityMsgSpecificationNumberSubtract.setBackgroundResource((commodityNumber <= minBuyNumber) ? R.drawable.icon_guige_jianhaobuke : R.drawable.icon_guige_jianhaokedian);
                textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);
                if (classifyName != null && classifyName.length > 0)
                    textViewCommodityMsgSpecification.setText(getClassilyText(classifyName, commodityNumber));
                break;
            case R.id.textView_diaglog_commodity_msg_specification_query:     //确定
                // Before the SKU response has arrived, confirm does nothing.
                if (classifyName == null) return;
                String tempGoodsAttrId = "";
                // Every slot needs a chosen name; the first empty slot shows a toast naming that
                // classification and aborts. The chosen ids are joined with commas and no trailing
                // comma, so "12" and "34" give "12,34". With no classifications the string stays
                // "" and settlement is still requested.
                for (int i = 0; i < classifyName.length; i++) {
                    if (!JudgeDataIsEmpty.getString(classifyName[i])) {
                        CustomToast.showLong("请选择" + goodsSkuBeanList.get(i).getName());
                        return;
                    }
                    tempGoodsAttrId += classifyAttrID[i];
                    tempGoodsAttrId += (i == classifyName.length - 1) ? "" : ",";
                }
                popupWindow_goodsSku.dismiss();
                // A successful response arrives in getSettlement, which opens PaymentActivity.
                selfSupportGoodsPresenter.getSettlement(goodsMsgBean.getTao_id(), tempGoodsAttrId, "" + commodityNumber);
                break;

            case R.id.textView_dialog_hint_canel:    //隐藏Hint
                popupWindow_hint.dismiss();
                break;
            case R.id.textView_dialog_hint_ok:      //跳转至订单页面
                popupWindow_hint.dismiss();
                // Posts Event_FragmentSelect(3) on the default EventBus and closes the listed
                // activities by simple class name. It then opens ShopOrderActivity with order type
                // "wait_pay" and finishes this activity.
                EventBus.getDefault().post(new Event_FragmentSelect(3));
                ActivityUtils.getInstance().finishActivity(new String[]{GoodsMsgActivity.class.getSimpleName(), SuperMakerActivity.class.getSimpleName(), SelfSupportGoodsActivity.class.getSimpleName()});
                startActivity(new Intent(this, ShopOrderActivity.class).putExtra("intent_msg_order_type", "wait_pay"));
                finish();
                break;
        }
    }

    /**
     * Receives every debounced click wired by the view binder; the clicked view's id selects the
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_self_support_goods_msg_pull_up:     //点击查看图文详情
                // Opens the details panel. onStatucChanged then sets the flag, the title and the
                // go-top icon.
                slideDetailsLayoutSelfSupportGoodsMsg.smoothOpen(true);
                break;
            case R.id.relativeLayout_commodity_msg_specification:     //规格
                // Opens whether or not SKU data has arrived, anchored to the bottom of the window
                // through the pager view.
                popupWindow_goodsSku.showAtLocation(viewPagerSelfSupportGoodsMsgPreview, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.relativeLayout_self_support_goods_msg_save_money_yourself:    //自购省钱
                // Null means the SKU data is not loaded yet. For a product with no
                // classifications, nothing opens.
                if(classifyName==null)return;
                if (classifyName.length > 0) {
                    popupWindow_goodsSku.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.relativeLayout_self_support_goods_msg_share_make_money:     //邀请分享赚钱
                // When the user is not logged in, LoginActivity is started for a result with
                // request code 8888, and onActivityResult reloads the goods message if it returns
                // RESULT_OK. For a logged-in user this case does nothing further.
                if (!getCheckLogin()) {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("intent_msg_class_name", true), 8888);
                    return;
                }
                break;
            case R.id.linearLayout_self_support_goods_msg_listing_promotion:     //推广继续上架
                if (!getCheckLogin()) {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("intent_msg_class_name", true), 8888);
                    return;
                }
                break;
            case R.id.linearLayout_self_support_goods_msg_home:     //主页
                // Calls ActivityUtils.releaseOther before finishing this activity.
                ActivityUtils.getInstance().releaseOther();
                finish();
                break;
            // Both back icons share one action. With the details panel open, the page scrolls to
            // the top and the panel closes. Otherwise the activity finishes, the same rule
            // onKeyDown applies.
            case R.id.imageView_self_support_goods_msg_header_back_bg:      //返回图标
            case R.id.imageView_self_support_goods_msg_header_back:
                if (boolAnimationState) {
                    boolAnimationState = true;
                    scrollViewSelfSupportGoodsMsg.smoothScrollTo(0, 0);
                    slideDetailsLayoutSelfSupportGoodsMsg.smoothClose(true);
                } else {
                    finish();
                }
                break;
            case R.id.imageView_self_support_goods_msg_gotop:      //点击Action到顶部
                // The go-top icon is visible only while the panel is OPEN. It scrolls the upper
                // page back to zero and closes the panel.
                scrollViewSelfSupportGoodsMsg.smoothScrollTo(0, 0);
                slideDetailsLayoutSelfSupportGoodsMsg.smoothClose(true);
                break;
        }
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            imageViewSelfSupportGoodsMsgGotop.setVisibility(View.VISIBLE);
            boolAnimationState = true;
            textViewSelfSupportGoodsMsgHeadTitle.setText(getResources().getString(R.string.string_title_goods_end_msg));
        } else {
            imageViewSelfSupportGoodsMsgGotop.setVisibility(View.GONE);
            boolAnimationState = false;
            textViewSelfSupportGoodsMsgHeadTitle.setText(getResources().getString(R.string.string_title_goods_top_msg));
        }
    }

    /**
     * 初始化Goods数据
     */
    private void initGoodsView() {
        nowMediaPage = 0;
        // small_images is a list separated by '|'; the escape makes split treat the bar literally.
        // The result is copied into a new ArrayList because Arrays.asList is fixed-size, and the
        // insert at index 0 below would throw UnsupportedOperationException on it.
        if (JudgeDataIsEmpty.getString(goodsMsgBean.getSmall_images())) {
            List<String> tempList = Arrays.asList(goodsMsgBean.getSmall_images().split("\\|"));
            urlPreviewList = new ArrayList<>(tempList);
        } else {
            urlPreviewList = new ArrayList<>();
        }

        mediaPreviewList = new ArrayList<>();
        /**
         * 默认展示主图
         */
        urlPreviewList.add(0, goodsMsgBean.getPict_url());
        for (int i = 0; i < urlPreviewList.size(); i++) {
            // One media fragment per URL, each given its index in urlPreviewList.
            mediaPreviewList.add(GoodsMsgMediaFragment.newInstance(i, urlPreviewList.get(i)));
        }

        mediaAdapter = new FragmentAdapter(this, getSupportFragmentManager(), mediaPreviewList, null);
        viewPagerSelfSupportGoodsMsgPreview.setAdapter(mediaAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPagerSelfSupportGoodsMsgPreview.setOffscreenPageLimit(2);

        viewPagerSelfSupportGoodsMsgPreview.setCurrentItem(0, false);
        textViewSelfSupportGoodsMsgPreviewHint.setText("1/" + urlPreviewList.size());
        textViewSelfSupportGoodsMsgPreviewHint.setBackgroundResource(R.drawable.shape_goods_msg_image_vp_video_bg);
        textViewSelfSupportGoodsMsgPreviewHint.setTextColor(getResources().getColor(R.color.color_app_fff));

        // user_type values 0 to 3 choose a source label. Any other value leaves the source text as
        // the layout set it.
        switch (goodsMsgBean.getUser_type()) {
            case 0:
                textViewSelfSupportGoodsMsgSource.setText(getResources().getString(R.string.string_app_tb));
                break;
            case 1:
                textViewSelfSupportGoodsMsgSource.setText(getResources().getString(R.string.string_app_tm));
                break;
            case 2:
                textViewSelfSupportGoodsMsgSource.setText(getResources().getString(R.string.string_app_pdd));
                break;
            case 3:
                textViewSelfSupportGoodsMsgSource.setText(getResources().getString(R.string.string_app_zy));
                break;
        }

        textViewSelfSupportGoodsMsgPriceHint.setText(goodsMsgBean.getType_name());
        // The price field and the struck-through ￥ price are both filled from getSize, and the
        // struck-through one is then hidden.
        textViewSelfSupportGoodsMsgPrice.setText(goodsMsgBean.getSize());
        textViewSelfSupportGoodsMsgPriceInvalid.setText("￥" + goodsMsgBean.getSize());
        textViewSelfSupportGoodsMsgPriceInvalid.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textViewSelfSupportGoodsMsgPriceInvalid.getPaint().setAntiAlias(true);    // 抗锯齿
        textViewSelfSupportGoodsMsgPriceInvalid.setVisibility(View.GONE);
        textViewSelfSupportGoodsMsgPriceSoldNumber.setText(goodsMsgBean.getVolume() + goodsMsgBean.getVolume_suffix());

        // Titles longer than 40 characters are cut to 40 and end with "...". Every title gets ten
        // leading spaces, so a 50-character title is shown as 10 + 40 + 3 = 53 characters.
        if (goodsMsgBean.getTao_title().length() > 40) {
            String tempTitle = "          " + goodsMsgBean.getTao_title().substring(0, 40);
            textViewSelfSupportGoodsMsgTitle.setText(tempTitle + "...");
        } else {
            textViewSelfSupportGoodsMsgTitle.setText("          " + goodsMsgBean.getTao_title());
        }

        textViewSelfSupportGoodsMsgShopNickname.setText(goodsMsgBean.getShop_title());

        // A non-empty reward whose parsed amount is above 0 shows the share label together with
        // the predicted money. An empty reward, or an amount of 0 or less, removes the label's
        // margins, centres it in its RelativeLayout and hides the money text.
        if (JudgeDataIsEmpty.getString(goodsMsgBean.getLowest_member_reward())) {
            if (CustomRegex.getMoney(goodsMsgBean.getLowest_member_reward()) > 0) {
                textViewSelfSupportGoodsMsgShareMakeMoneyHint.setText((CustomRegex.getMoney(goodsMsgBean.getLowest_member_reward()) > 0) ? "分享赚钱" : "分享");
                textViewSelfSupportGoodsMsgShareMakeMoney.setVisibility((CustomRegex.getMoney(goodsMsgBean.getLowest_member_reward()) > 0) ? View.VISIBLE : View.GONE);
                textViewSelfSupportGoodsMsgShareMakeMoney.setText(goodsMsgBean.getPredict_money());
            } else {
                RelativeLayout.LayoutParams relativeParm = (RelativeLayout.LayoutParams) textViewSelfSupportGoodsMsgShareMakeMoneyHint.getLayoutParams();
                relativeParm.setMargins(0, 0, 0, 0);
                textViewSelfSupportGoodsMsgShareMakeMoneyHint.setLayoutParams(relativeParm);
                relativeLayoutSelfSupportGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);

                textViewSelfSupportGoodsMsgShareMakeMoney.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams relativeParm = (RelativeLayout.LayoutParams) textViewSelfSupportGoodsMsgShareMakeMoneyHint.getLayoutParams();
            relativeParm.setMargins(0, 0, 0, 0);
            textViewSelfSupportGoodsMsgShareMakeMoneyHint.setLayoutParams(relativeParm);
            relativeLayoutSelfSupportGoodsMsgShareMakeMoney.setGravity(Gravity.CENTER);

            textViewSelfSupportGoodsMsgShareMakeMoney.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGoodsMsg(Home_GoodsMsgBean goodsMsgBean) {
        Glide.with(this).load(goodsMsgBean.getData().getShopIcon()).apply(CustomConstant.options_shop_head_icon).transition(CustomConstant.drawableTransitionOptions).into(imageViewSelfSupportGoodsMsgShopIcon);
        textViewSelfSupportGoodsMsgShopNickname.setText(goodsMsgBean.getData().getShop_title());

        shopImageList = new ArrayList<>();
        if (JudgeDataIsEmpty.getString(goodsMsgBean.getData().getPcDescContent())) {
            // Detail images arrive as URLs separated by '|', and every backslash is removed first.
            // For example, "a\/1.jpg|b\/2.jpg" becomes ["a/1.jpg", "b/2.jpg"]. Empty content
            // leaves the list empty, but the adapter still receives the intro text.
            shopImageList.addAll(Arrays.asList(goodsMsgBean.getData().getPcDescContent().replaceAll("\\\\", "").split("\\|")));
        }

        shopImageDetailsAdapter = new ShopImageDetailsAdapter(this, goodsMsgBean.getData().getJianjie(), shopImageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure has the layout manager measure its children, so the RecyclerView can size
        // to its content inside the scrolling layout.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewSelfSupportGoodsMsg.setLayoutManager(linearLayoutManager);
        recyclerViewSelfSupportGoodsMsg.setAdapter(shopImageDetailsAdapter);

        /**
         * 初始化规格界面
         */
        commodityNumber = goodsMsgBean.getData().getBuy_num();
        // Both the popup count and the page summary show buy_num. The subtract icon starts as
        // icon_guige_jianhaobuke and the add icon as icon_guige_jiahaokedian. Choosing an option
        // or receiving SKU info later overwrites commodityNumber.
        textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);
        textViewCommodityMsgSpecification.setText("选择规格 " + goodsMsgBean.getData().getMall_spec() + "\t\t" + commodityNumber + "件");
        imageViewDiaglogCommodityMsgSpecificationNumberSubtract.setOnClickListener(this);
        imageViewDiaglogCommodityMsgSpecificationNumberAdd.setOnClickListener(this);
        imageViewDiaglogCommodityMsgSpecificationNumberSubtract.setBackgroundResource(R.drawable.icon_guige_jianhaobuke);
        imageViewDiaglogCommodityMsgSpecificationNumberAdd.setBackgroundResource(R.drawable.icon_guige_jiahaokedian);
        // The corner radius is the x4 dimension in pixels, and the same drawable serves as
        // placeholder and error image.
        Glide.with(this)
                .load(goodsMsgBean.getData().getPict_url())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(this, (int) getResources().getDimension(R.dimen.x4)))
                        .error(R.drawable.img_guigeye_changpin)
                        .placeholder(R.drawable.img_guigeye_changpin))
                .transition(CustomConstant.drawableTransitionOptions)
                .into(imageViewDiaglogCommodityMsgSpecificationPreview);
        textViewDiaglogCommodityMsgSpecificationPrice.setText("￥" + goodsMsgBean.getData().getSize());
    }

    @Override
    public void getGoodsSku(Home_GoodsSkuBean goodsSkuBean) {
        flowTextViewList = new ArrayList<>();
        // An empty or missing list gives zero-length arrays and hides both rows. This lets
        // onViewClicked and confirm tell "loaded, no classifications" apart from null.
        if (JudgeDataIsEmpty.getList(goodsSkuBean.getData().getGoods_sku())) {

            goodsSkuBeanList = goodsSkuBean.getData().getGoods_sku();
            classifyName = new String[goodsSkuBeanList.size()];
            classifyAttrID = new String[goodsSkuBeanList.size()];

            linearLayoutDiaglogCommodityMsgSpecificationClassify1.setVisibility(View.VISIBLE);
            /**
             * 规格分类1名称
             */
            textViewDiaglogCommodityMsgSpecificationClassify1.setText(goodsSkuBeanList.get(0).getName());
            // The selected hint names classification 0 with an empty second argument. It is
            // replaced below when a second classification exists.
            textViewDiaglogCommodityMsgSpecificationSelected.setText(String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_hint), goodsSkuBeanList.get(0).getName(), ""));
            classifyClickListener_1 = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the chip that is already selected returns early, so the same SKU
                    // info is not requested twice.
                    if (JudgeDataIsEmpty.getString(classifyName[0]) && classifyName[0].equals(((TextView) view).getText().toString())) {
                        return;
                    }
                    flowLayoutDiaglogCommodityMsgSpecificationClassify1.setSelect(view);
                    initSelect_1(((TextView) view), true);
                }
            };
            // Maps each option name to its child bean. initSelect_1 looks up attr_ids and
            // sku_amount by the chip's text, so options sharing a name collapse to the last one.
            classify_1_Map = new HashMap<>();
            for (int i = 0; i < goodsSkuBeanList.get(0).getChildren().size(); i++) {
                classify_1_Map.put(goodsSkuBeanList.get(0).getChildren().get(i).getName(), goodsSkuBeanList.get(0).getChildren().get(i));
                TextView textView = new TextView(this);
                textView.setText(goodsSkuBeanList.get(0).getChildren().get(i).getName());
                initFlowTextView(textView);

                // The option's stock count is stored as the chip's tag.
                textView.setTag(goodsSkuBeanList.get(0).getChildren().get(i).getStock());
                if (goodsSkuBeanList.get(0).getChildren().get(i).getStock() == 0) {
                    textView.setEnabled(false);
                    textView.setTextColor(getResources().getColor(R.color.color_app_999));
                    textView.setOnClickListener(null);
                } else {
                    textView.setEnabled(true);
                    textView.setTextColor(getResources().getColor(R.color.color_app_333));
                    textView.setOnClickListener(classifyClickListener_1);
                }

                // Preselection runs before addView and with notification off, so classifyName and
                // the quantity are set but no getSkuInfo request is sent and the page summary is
                // not touched. If several children have defaultX 1, the last one stays selected in
                // the slot.
                if (goodsSkuBeanList.get(0).getChildren().get(i).getDefaultX() == 1) {
                    flowLayoutDiaglogCommodityMsgSpecificationClassify1.setSelect(textView);
                    initSelect_1(textView, false);
                }
                flowLayoutDiaglogCommodityMsgSpecificationClassify1.addView(textView);
            }

            // Only a size of exactly 2 builds the second row. With more classifications, the extra
            // slots of classifyName stay null.
            if (goodsSkuBeanList.size() == 2) {
                linearLayoutDiaglogCommodityMsgSpecificationClassify2.setVisibility(View.VISIBLE);
                /**
                 * 规格分类2名称
                 */
                textViewDiaglogCommodityMsgSpecificationClassify2.setText(goodsSkuBeanList.get(1).getName());
                textViewDiaglogCommodityMsgSpecificationSelected.setText(String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_hint), goodsSkuBeanList.get(0).getName(), goodsSkuBeanList.get(1).getName()));
                classifyClickListener_2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (JudgeDataIsEmpty.getString(classifyName[1]) && classifyName[1].equals(((TextView) view).getText().toString())) {
                            return;
                        }
                        flowLayoutDiaglogCommodityMsgSpecificationClassify2.setSelect(view);
                        initSelect_2(((TextView) view), true);
                    }
                };
                classify_2_Map = new HashMap<>();
                for (int i = 0; i < goodsSkuBeanList.get(1).getChildren().size(); i++) {
                    classify_2_Map.put(goodsSkuBeanList.get(1).getChildren().get(i).getName(), goodsSkuBeanList.get(1).getChildren().get(i));
                    TextView textView = new TextView(this);
                    textView.setText(goodsSkuBeanList.get(1).getChildren().get(i).getName());
                    initFlowTextView(textView);

                    textView.setTag(goodsSkuBeanList.get(1).getChildren().get(i).getStock());
                    if (goodsSkuBeanList.get(1).getChildren().get(i).getStock() == 0) {
                        textView.setEnabled(false);
                        textView.setTextColor(getResources().getColor(R.color.color_app_999));
                        textView.setOnClickListener(null);
                    } else {
                        textView.setEnabled(true);
                        textView.setTextColor(getResources().getColor(R.color.color_app_333));
                        textView.setOnClickListener(classifyClickListener_2);
                    }

                    if (goodsSkuBeanList.get(1).getChildren().get(i).getDefaultX() == 1) {
                        flowLayoutDiaglogCommodityMsgSpecificationClassify2.setSelect(textView);
                        initSelect_2(textView, false);
                    }
                    flowLayoutDiaglogCommodityMsgSpecificationClassify2.addView(textView);
                }
            }
        } else {
            classifyName = new String[0];
            classifyAttrID = new String[0];

            linearLayoutDiaglogCommodityMsgSpecificationClassify1.setVisibility(View.GONE);
            linearLayoutDiaglogCommodityMsgSpecificationClassify2.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSkuInfo(Home_SkuInfoBean skuInfoBean) {
        Glide.with(this)
                .load(skuInfoBean.getData().getSku_thumb())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(this, (int) DensityUtil.px2dp(this, getResources().getDimension(R.dimen.x4))))
                        .error(R.drawable.img_guigeye_changpin)
                        .placeholder(R.drawable.img_guigeye_changpin))
                .transition(CustomConstant.drawableTransitionOptions)
                .into(imageViewDiaglogCommodityMsgSpecificationPreview);

        textViewDiaglogCommodityMsgSpecificationPrice.setText("￥" + skuInfoBean.getData().getMarket_price());

        commodityStock = skuInfoBean.getData().getStock();
        textViewDiaglogCommodityMsgSpecificationStock.setText("库存" + skuInfoBean.getData().getStock());
        minBuyNumber = (skuInfoBean.getData().getSku_amount() <= 0) ? 1 : skuInfoBean.getData().getSku_amount();
        commodityNumber = minBuyNumber;
        textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);
    }

    @Override
    public void getSettlement(Home_SettlementBean settlementBean) {
        // Hands the settlement data bean to PaymentActivity under the key
        // "intent_msg_payment_bean".
        startActivity(new Intent(this, PaymentActivity.class).putExtra("intent_msg_payment_bean", settlementBean.getData()));
    }

    @Override
    public void showLoading(int id) {
        show_Loading(id);
    }

    @Override
    public void hideLoading(boolean boolSucceed, String message) {
        // The success flag chooses the icon shown with the message.
        cancel_loading(message, boolSucceed ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean boolSucceed, String message) {
        update_loading(message, boolSucceed ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String str) {
        CustomToast.showLong(str);
    }

    /**
     * 弹出规格选择Pop
     */
    private CustomPopupWindow popupWindow_goodsSku;

    public void showUpPop_goodsSku() {
        // A popup that is currently showing is left as it is; otherwise a new one is built and
        // replaces the field.
        if (popupWindow_goodsSku != null && popupWindow_goodsSku.isShowing()) return;
        popupWindow_goodsSku = new CustomPopupWindow.Builder(this)
                .setView(R.layout.module_dialog_goods_specification)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.35f)
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // The popup's child views are cached in fields here. getGoodsMsg,
                        // getGoodsSku, getSkuInfo, onClick and both initSelect methods all write
                        // through these fields.
                        textViewDiaglogCommodityMsgSpecificationQuery = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_query);
                        textViewDiaglogCommodityMsgSpecificationPrice = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_price);
                        textViewDiaglogCommodityMsgSpecificationStock = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_stock);
                        textViewDiaglogCommodityMsgSpecificationSelected = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_selected);
                        textViewDiaglogCommodityMsgSpecificationClassify1 = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_classify_1);
                        flowLayoutDiaglogCommodityMsgSpecificationClassify1 = (FlowLayout) view.findViewById(R.id.flowLayout_diaglog_commodity_msg_specification_classify_1);
                        linearLayoutDiaglogCommodityMsgSpecificationClassify1 = (LinearLayout) view.findViewById(R.id.linearLayout_diaglog_commodity_msg_specification_classify_1);
                        textViewDiaglogCommodityMsgSpecificationClassify2 = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_classify_2);
                        flowLayoutDiaglogCommodityMsgSpecificationClassify2 = (FlowLayout) view.findViewById(R.id.flowLayout_diaglog_commodity_msg_specification_classify_2);
                        linearLayoutDiaglogCommodityMsgSpecificationClassify2 = (LinearLayout) view.findViewById(R.id.linearLayout_diaglog_commodity_msg_specification_classify_2);
                        imageViewDiaglogCommodityMsgSpecificationNumberSubtract = (ImageView) view.findViewById(R.id.imageView_diaglog_commodity_msg_specification_number_subtract);
                        textViewDiaglogCommodityMsgSpecificationNumber = (TextView) view.findViewById(R.id.textView_diaglog_commodity_msg_specification_number);
                        imageViewDiaglogCommodityMsgSpecificationNumberAdd = (ImageView) view.findViewById(R.id.imageView_diaglog_commodity_msg_specification_number_add);
                        linearLayoutDiaglogCommodityMsgSpecification = (LinearLayout) view.findViewById(R.id.linearLayout_diaglog_commodity_msg_specification);
                        imageViewDiaglogCommodityMsgSpecificationPreview = (ImageView) view.findViewById(R.id.imageView_diaglog_commodity_msg_specification_preview);
                        linearLayoutDiaglogCommodityMsgSpecificationPreview = (LinearLayout) view.findViewById(R.id.linearLayout_diaglog_commodity_msg_specification_preview);
                        imageViewDiaglogCommodityMsgSpecificationClose = (ImageView) view.findViewById(R.id.imageView_diaglog_commodity_msg_specification_close);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayoutDiaglogCommodityMsgSpecificationPreview.getLayoutParams();
                        // A negative top margin of one y64 dimension shifts the preview block
                        // upward.
                        layoutParams.topMargin = (int) -(getResources().getDimension(R.dimen.y64));
                        linearLayoutDiaglogCommodityMsgSpecificationPreview.setLayoutParams(layoutParams);

                        // The starting count is whatever commodityNumber holds when this callback
                        // runs.
                        textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);

                        // Only close and confirm are wired here; getGoodsMsg gives plus and minus
                        // this same listener.
                        imageViewDiaglogCommodityMsgSpecificationClose.setOnClickListener(SelfSupportGoodsActivity.this);
                        textViewDiaglogCommodityMsgSpecificationQuery.setOnClickListener(SelfSupportGoodsActivity.this);
                    }
                })
                .create();
    }


    /********************************************  图片查看  ********************************************/
    private FragmentAdapter mediaAdapter;
    /**
     * Reset to 0 by initGoodsView.
     */
    private int nowMediaPage;   //当前页面

    /********************************************  商品规格编辑  ********************************************/


    FlowLayout flowLayoutDiaglogCommodityMsgSpecificationClassify1;
    FlowLayout flowLayoutDiaglogCommodityMsgSpecificationClassify2;
    TextView textViewDiaglogCommodityMsgSpecificationQuery;
    TextView textViewDiaglogCommodityMsgSpecificationPrice;
    TextView textViewDiaglogCommodityMsgSpecificationStock;
    TextView textViewDiaglogCommodityMsgSpecificationSelected;
    TextView textViewDiaglogCommodityMsgSpecificationClassify1;
    LinearLayout linearLayoutDiaglogCommodityMsgSpecificationClassify1;
    TextView textViewDiaglogCommodityMsgSpecificationClassify2;
    LinearLayout linearLayoutDiaglogCommodityMsgSpecificationClassify2;
    ImageView imageViewDiaglogCommodityMsgSpecificationNumberSubtract;
    TextView textViewDiaglogCommodityMsgSpecificationNumber;
    ImageView imageViewDiaglogCommodityMsgSpecificationNumberAdd;
    LinearLayout linearLayoutDiaglogCommodityMsgSpecification;
    ImageView imageViewDiaglogCommodityMsgSpecificationPreview;
    LinearLayout linearLayoutDiaglogCommodityMsgSpecificationPreview;
    ImageView imageViewDiaglogCommodityMsgSpecificationClose;


    /**
     * Builds the page's specification summary, with number filling the quantity placeholder. With
     * two or more slots: both chosen uses hint_2 with both names, only the first uses hint_1 with
     * it, and an empty first uses hint_1 with the second, which may itself be null. With one slot
     * it uses hint_1 with that slot. Callers check for length above 0.
     */
    private String getClassilyText(String[] classifyName, int number) {
        if (classifyName.length >= 2) {
            if (JudgeDataIsEmpty.getString(classifyName[0])) {
                if (JudgeDataIsEmpty.getString(classifyName[1])) {
                    return String.format(getResources().getString(R.string.string_app_choose_specification_hint_2), classifyName[0], classifyName[1], number);
                } else {
                    return String.format(getResources().getString(R.string.string_app_choose_specification_hint_1), classifyName[0], number);
                }
            } else {
                return String.format(getResources().getString(R.string.string_app_choose_specification_hint_1), classifyName[1], number);
            }
        } else {
            return String.format(getResources().getString(R.string.string_app_choose_specification_hint_1), classifyName[0], number);
        }
    }


    /**
     * 规格命名
     */
    private Map<String, Home_GoodsSkuBean.DataBean.GoodsSkuBean.ChildrenBean> classify_1_Map, classify_2_Map;

    /**
     * 初始化分类规格布局
     */
    private void initFlowTextView(TextView textView) {
        // Adds the chip to flowTextViewList and styles it. It gets the shared selector background,
        // x12 side margins, a y24 top margin, a y52 height and x16 horizontal padding.
        flowTextViewList.add(textView);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.selector_dialog_specification_classify);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.leftMargin = (int) getResources().getDimension(R.dimen.x12);
        marginLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.x12);
        marginLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.y24);
        marginLayoutParams.height = (int) getResources().getDimension(R.dimen.y52);
        textView.setLayoutParams(marginLayoutParams);
        textView.setPadding((int) getResources().getDimension(R.dimen.x16), 0, (int) getResources().getDimension(R.dimen.x16), 0);
    }

    /**
     * 按钮触发调用方法-分类1。
     *
     * @param textView
     */
    private void initSelect_1(TextView textView, boolean boolNotify) {
        // Records the choice in slot 0. The map lookup expects the chip's text to be a key that
        // getGoodsSku put into classify_1_Map.
        classifyName[0] = textView.getText().toString();
        classifyAttrID[0] = classify_1_Map.get(classifyName[0]).getAttr_ids();

        String tempSelectText;
        // With two classifications, SKU info is requested only after the other slot is filled too,
        // using "id0,id1". With one classification, the first choice alone triggers the request.
        if (classifyName.length == 2) {
            if (JudgeDataIsEmpty.getString(classifyName[1])) {
                tempSelectText = String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_selected), classifyName[0], "," + classifyName[1]);
                /**
                 * 点击刷新商品图、单价、库存
                 */
                if (boolNotify)
                    selfSupportGoodsPresenter.getSkuInfo("" + goodsMsgBean.getTao_id(), classifyAttrID[0] + "," + classifyAttrID[1]);
            } else {
                tempSelectText = String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_selected), classifyName[0], "");
            }
        } else {
            tempSelectText = String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_selected), classifyName[0], "");
            /**
             * 点击刷新商品图、单价、库存
             */
            if (boolNotify) selfSupportGoodsPresenter.getSkuInfo("" + goodsMsgBean.getTao_id(), classifyAttrID[0]);
        }
        textViewDiaglogCommodityMsgSpecificationSelected.setText(tempSelectText);

        // The minimum quantity is the option's sku_amount, or 1 when that is 0 or less, and the
        // quantity resets to it; for example sku_amount 2 gives 2.
        minBuyNumber = (classify_1_Map.get(classifyName[0]).getSku_amount() > 0) ? classify_1_Map.get(classifyName[0]).getSku_amount() : 1;
        commodityNumber = minBuyNumber;
        textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);
        // The page summary is refreshed only on user clicks, so preselection leaves the text
        // getGoodsMsg set.
        if (boolNotify)
            textViewCommodityMsgSpecification.setText(getClassilyText(classifyName, commodityNumber));
    }

    /**
     * 按钮触发调用方法-分类2。
     *
     * @param textView
     */
    private void initSelect_2(TextView textView, boolean boolNotify) {
        // Works like initSelect_1, but for slot 1 and classify_2_Map.
        classifyName[1] = textView.getText().toString();
        classifyAttrID[1] = classify_2_Map.get(classifyName[1]).getAttr_ids();

        String tempSelectText = "";
        if (classifyName.length == 2) {
            if (JudgeDataIsEmpty.getString(classifyName[0])) {
                tempSelectText = String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_selected), classifyName[0], "," + classifyName[1]);
                /**
                 * 点击刷新商品图、单价、库存
                 */
                if (boolNotify) {
                    selfSupportGoodsPresenter.getSkuInfo("" + goodsMsgBean.getTao_id(), classifyAttrID[0] + "," + classifyAttrID[1]);
                }
            } else {
                // With the first slot still empty, the hint shows only the second name, and no SKU
                // request is made yet.
                tempSelectText = String.format(getResources().getString(R.string.string_app_dialog_commodity_specification_selected), "", classifyName[1]);
            }
        }

        textViewDiaglogCommodityMsgSpecificationSelected.setText(tempSelectText);

        // Same rule as for slot 0: the option's sku_amount, or 1 when it is 0 or less.
        minBuyNumber = (classify_2_Map.get(classifyName[1]).getSku_amount() > 0) ? classify_2_Map.get(classifyName[1]).getSku_amount() : 1;
        commodityNumber = minBuyNumber;
        textViewDiaglogCommodityMsgSpecificationNumber.setText("" + commodityNumber);
        if (boolNotify)
            textViewCommodityMsgSpecification.setText(getClassilyText(classifyName, commodityNumber));
    }

    /**************************************************  返回数据  *************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful returns are handled. Code 8888 is the login started from the share and
        // listing buttons, and it re-requests the goods message with the same id and user type.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8888:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            selfSupportGoodsPresenter.setGoodsMsg("" + goodsMsgBean.getTao_id(), "" + goodsMsgBean.getUser_type());
                        }
                    });

                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**************************************************  其余设置  *************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back on key down. With the panel open, the page scrolls to the top and the panel
        // closes; otherwise the activity finishes. Returning true consumes the key so the default
        // back handling does not run, and other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (boolAnimationState) {
                boolAnimationState = true;
                scrollViewSelfSupportGoodsMsg.smoothScrollTo(0, 0);
                slideDetailsLayoutSelfSupportGoodsMsg.smoothClose(true);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
