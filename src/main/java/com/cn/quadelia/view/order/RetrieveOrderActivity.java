/*
 * Sets up the order lookup screen. onCreate inflates the layout and binds its views through
 * ButterKnife. It then sets the status bar colour, a header back button and the title. Binding has
 * to finish before initBase and initView run, since the view fields stay null until then.
 */
package com.cn.quadelia.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

/**
 * describe 找回订单页面
 */
public class RetrieveOrderActivity extends BaseActivity {

    private static final String TAG = "RetrieveOrderActivity";

    EditText editTextRetrieveOrder;

    TextView textViewRetrieveOrderSearch;

    LinearLayout linearLayoutRetrieveOrderInit;

    LinearLayout linearLayoutRetrieveOrderNull;

    TextView textVieRetrieveOrderId;

    TextView textViewRetrieveOrderShopState;

    ImageView imageViewRetrieveOrderCommodityMsg;

    TextView textViewRetrieveOrderOrderType;

    TextView textViewRetrieveOrderCommodityMsgNickname;

    TextView textViewRetrieveOrderCommodityMsgSource;

    TextView textViewRetrieveOrderShopNickname;

    TextView textViewRetrieveOrderCommodityMsgPriceHint;

    TextView textViewRetrieveOrderCommodityMsgPrice;

    TextView textVieRetrieveOrderTime;

    TextView textVieRetrieveOrderCommissionHintLeft;

    TextView textVieRetrieveOrderCommission;

    TextView textVieRetrieveOrderCommissionHintRight;

    TextView textViewRetrieveOrderQueryRetrieve;

    LinearLayout linearLayoutRetrieveOrderContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_retrieve_order);
        // Fills every view field declared above; code that runs before this line would see them as
        // null.
        ButterKnife.bind(this);

        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.string_title_retrieve_order);
    }

    @Override
    protected void initView() {
    }

    /**
     * Receives taps on the search and query views from the binder and tells them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_retrieve_order_search:
                break;
            case R.id.textView_retrieve_order_query_retrieve:
                break;
        }
    }
}
