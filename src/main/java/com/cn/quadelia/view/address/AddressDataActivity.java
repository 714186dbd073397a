/*
 * Manages the user's delivery addresses. It lists them with pull-to-refresh and lets the user set
 * a default, edit, add, and delete after a confirm popup. Each action goes to
 * AddressDataPresenter, which answers through the AddressDataView callbacks here. Setting a
 * default, or an OK result from the add or edit screen, reloads page 1, while a confirmed delete
 * removes the row locally. With INTENT_MSG_PAYMENT true, tapping an address returns it as the
 * result and closes the screen, and deleting the last address sets a result saying none remains.
 */
package com.cn.quadelia.view.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.UserInfo_AddressListBean;
import com.cn.quadelia.presenter.AddressDataPresenter;
import com.cn.quadelia.presenter.impl.AddressDataPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.adapter.AddressDataAdapter;
import com.cn.quadelia.view.common.AddressDataView;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.widget.MultiStateView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表 设置默认、删除、编辑、新增<br>
 * intent_msg_payment 为 true 时（确认订单页面），点击地址返回该地址
 */
public class AddressDataActivity extends BaseActivity implements AddressDataView, View.OnClickListener {

    /**
     * Boolean extra key. When true, the screen acts as an address picker for its caller.
     */
    public static final String INTENT_MSG_PAYMENT = "intent_msg_payment";
    /**
     * Request code shared by add and edit, so an OK result from either one reloads the list.
     */
    private static final int REQUEST_ADDRESS_ADD = 1001;

    MultiStateView multiStateViewAddressData;
    PullDownRefreshFrameLayout pullDownRefreshAddressData;
    RecyclerView recyclerViewAddressData;
    TextView textViewAddressDataAdd;

    private AddressDataPresenter addressDataPresenter;
    private AddressDataAdapter addressDataAdapter;
    /**
     * Rows in display order. Positions reported by the adapter index into this list, and it is
     * handed to the adapter on every setList.
     */
    private List<UserInfo_AddressListBean.DataBean.ListBean> addressBeanList;
    /**
     * Picker mode flag read from INTENT_MSG_PAYMENT. It is false when the extra is absent.
     */
    private boolean boolPayment;
    /**
     * 待删除地址下标
     */
    private int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_address_data);
        // Views are looked up before initBase and initView, which use them.
        multiStateViewAddressData = findViewById(R.id.multiStateView_address_data);
        pullDownRefreshAddressData = findViewById(R.id.pull_down_refresh_address_data);
        recyclerViewAddressData = findViewById(R.id.recyclerView_address_data);
        textViewAddressDataAdd = findViewById(R.id.textView_address_data_add);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(R.string.stirng_title_address_data);
        // The activity is passed in here, and onClick below handles the popup's cancel and ok ids.
        showUpPop_query(this);
    }

    @Override
    protected void initView() {
        boolPayment = getIntent().getBooleanExtra(INTENT_MSG_PAYMENT, false);
        addressBeanList = new ArrayList<>();
        addressDataAdapter = new AddressDataAdapter(this);
        recyclerViewAddressData.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddressData.setAdapter(addressDataAdapter);
        addressDataPresenter = new AddressDataPresenterImpl(this, this);
        // The loading state stays until getAddressList or getError switches it.
        multiStateViewAddressData.setViewState(MultiStateView.VIEW_STATE_LOADING);
        addressDataPresenter.getAddressList(1);

        addressDataAdapter.setOnItemClickListener(new AddressDataAdapter.OnItemClickListener() {
            @Override
            public void onDefaultClick(int position) {
                // Skips the request when the address is already the default (is_default 1).
                if (addressBeanList.get(position).getIs_default() != 1) {
                    addressDataPresenter.getAddressDefault(addressBeanList.get(position).getId() + "");
                }
            }

            @Override
            public void onUpdateClick(int position) {
                // Opens the add screen in edit mode for this address's id. The result comes back
                // under REQUEST_ADDRESS_ADD.
                startActivityForResult(new Intent(AddressDataActivity.this, AddressAddActivity.class)
                        .putExtra("intent_msg_address_bool", true)
                        .putExtra("intent_msg_address_id", addressBeanList.get(position).getId()), REQUEST_ADDRESS_ADD);
            }

            @Override
            public void onDeleteClick(int position) {
                // Only records the index and asks for confirmation. The delete request is sent
                // from onClick when ok is tapped.
                deletePosition = position;
                textViewDialogQueryContent.setText("确认删除该收货地址？");
                popupWindow_query.showAtLocation(recyclerViewAddressData, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onItemClick(int position) {
                //确认订单 选择地址
                if (boolPayment) {
                    // Returns the chosen address with the flag true and closes. Outside picker
                    // mode, a tap on an address does nothing.
                    setResult(RESULT_OK, new Intent()
                            .putExtra("intent_msg_payment_address_null", true)
                            .putExtra("intent_msg_payment_address", addressBeanList.get(position)));
                    finish();
                }
            }
        });
        textViewAddressDataAdd.setOnClickListener(this);
        multiStateViewAddressData.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                // Error and no-network retries behave the same way: show the loading state, then
                // load page 1.
                multiStateViewAddressData.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addressDataPresenter.getAddressList(1);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewAddressData.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addressDataPresenter.getAddressList(1);
            }
        });
        pullDownRefreshAddressData.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewAddressData, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always reloads page 1. The spinner is closed in getAddressList,
                // getError or showError.
                addressDataPresenter.getAddressList(1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_address_data_add:
                startActivityForResult(new Intent(this, AddressAddActivity.class), REQUEST_ADDRESS_ADD);
                break;
            case R.id.textView_dialog_query_canel:
                popupWindow_query.dismiss();
                break;
            case R.id.textView_dialog_query_ok:
                popupWindow_query.dismiss();
                // Deletes the address stored at deletePosition when the popup was opened.
                addressDataPresenter.getDeleteAddress(addressBeanList.get(deletePosition).getId() + "");
                break;
        }
    }

    @Override
    public void getAddressList(UserInfo_AddressListBean addressList) {
        // Closes the refresh spinner whether or not a pull started this load.
        pullDownRefreshAddressData.getCloseRefresh(this);
        // Builds a fresh list on every load, so a null server list gives an empty screen instead
        // of the earlier rows.
        addressBeanList = new ArrayList<>();
        if (addressList.getData().getList() != null) {
            addressBeanList.addAll(addressList.getData().getList());
        }
        addressDataAdapter.setList(addressBeanList);
        // Example: 0 addresses shows the empty state, and 1 or more shows the content.
        multiStateViewAddressData.setViewState(addressBeanList.size() > 0 ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void getAddressDefault(String addressDefault) {
        CustomToast.showLong(addressDefault);
        // Reloads from page 1 so every row's default flag comes from the server.
        addressDataPresenter.getAddressList(1);
    }

    @Override
    public void getDeleteAddress(String deleteAddress) {
        CustomToast.showLong(deleteAddress);
        // Removes the row locally instead of reloading. deletePosition must still point at the
        // deleted row, so the list must not have been replaced since the confirm.
        addressBeanList.remove(deletePosition);
        addressDataAdapter.setList(addressBeanList);
        if (addressBeanList.size() == 0) {
            multiStateViewAddressData.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            //确认订单页面 地址已全部删除 通知其清空已选地址
            if (boolPayment) {
                // The flag false tells the caller that no address remains. Unlike a pick, the
                // screen stays open.
                setResult(RESULT_OK, new Intent().putExtra("intent_msg_payment_address_null", false));
            }
        }
    }

    @Override
    public void getError() {
        pullDownRefreshAddressData.getCloseRefresh(this);
        // From the error state, a retry tap reloads through onErrorClick.
        multiStateViewAddressData.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from add or edit reloads. A cancel leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS_ADD) {
            addressDataPresenter.getAddressList(1);
        }
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        // b picks the success or failure icon shown alongside msg.
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        // Only closes the spinner and shows msg, leaving the current view state unchanged.
        pullDownRefreshAddressData.getCloseRefresh(this);
        CustomToast.showLong(msg);
    }
}
