/*
 * Screen for entering a delivery address: either a new one, or an existing one loaded by id when
 * the launching intent flags it. onCreate runs setup in a fixed order. First the views are bound,
 * then initBase builds the bottom popup that holds the region selector and stores the intent, and
 * then initView uses both to load the address or prefill name and phone, request top-level regions
 * and attach listeners. Each pick in the popup requests the next level from the presenter, whose
 * reply arrives in getRegion, until a third-level pick completes the three-slot citySelectors
 * array. Save validates the inputs, joins the chosen region ids and names, and calls create or
 * update; their success callbacks set RESULT_OK and finish.
 */
package com.cn.quadelia.view.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.AppMessage_RegionBean;
import com.cn.quadelia.bean.Home_SettlementBean;
import com.cn.quadelia.bean.Userinfo_ReadAddressBean;
import com.cn.quadelia.presenter.AddressAddPresenter;
import com.cn.quadelia.presenter.impl.AddressAddPresenterImpl;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.common.AddressAddView;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.widget.PopWindow.CustomPopupWindow;
import com.cn.quadelia.widget.SwitchButton;
import com.cn.quadelia.widget.addressSelector.AddressSelector;
import com.cn.quadelia.widget.addressSelector.CitySelector;
import com.cn.quadelia.widget.addressSelector.OnAddressSelectorClickListener;

import java.util.ArrayList;
import java.util.List;

/*新增地址*/
public class AddressAddActivity extends BaseActivity implements AddressAddView, View.OnClickListener {
    //是否为修改地址
    public static final String INTENT_MSG_ADDRESS_BOOL = "intent_msg_address_bool";
    //修改地址 -> 地址id
    public static final String INTENT_MSG_ADDRESS_ID = "intent_msg_address_id";

    //相对布局 ->地址
    RelativeLayout relativeLayoutAddressAddLocation;
    //——--输入框 ->姓名
    EditText editTextAddressAddName;
    //——--输入框 ->手机号码
    EditText editTextAddressAddMobile;
    //——--显示 ->显示地址
    TextView textViewAddressAddLocation;
    //——--输入框 ->输入详细地址
    EditText editTextAddressAddLocation;
    //——--开关按钮 ->设置默认地址
    SwitchButton switchButtonAddressAddDefault;
    //——--显示 ->保存地址
    TextView textViewAddressAddSave;

    //弹窗
    //自定义地址选择
    private AddressSelector addressSelectorDialogAddressSelect;
    //imageView ->关闭弹窗
    private ImageView imageViewDialogAddressSelectClose;


    //自定义弹窗
    private CustomPopupWindow popupWindow_address;

    //更新状态
    private boolean boolUpdate;


    //地址id
    private int addressID;

    //请求省市县次数
    //是否点击地址
    //是否默认收货地址
    //姓名
    //手机号码
    //详细地址
    private boolean refresh_number = true, boolAddressClick, isDefault = false;
    /**
     * Trimmed copies of the three text inputs, read again on each save click before validation.
     */
    private String userName, userIphone, detailedAddress;
    /**
     * Stored in initBase and read in initView. The update path also returns this same intent as
     * its result data.
     */
    private Intent intent;
    //已选的省市县  各级省市县数据
    private CitySelector[] citySelectors;
    /**
     * Per-level cache of region lists for levels 0 to 2, used so switching tabs restores a level's
     * list without a new request.
     */
    private List<CitySelector>[] citySelectorList = new ArrayList[3];
    /**
     * Created in initView. Every request this screen makes goes through it, and each answer comes
     * back through this activity's view callbacks.
     */
    private AddressAddPresenter addressaddPresenter;
    /**
     * Assigned only in getReadAddress, so the update branch of save depends on that reply having
     * arrived.
     */
    private Home_SettlementBean.DataBean.AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_address_add);
        // Must come after setContentView, because the bindings look up views in the inflated
        // layout.
        ButterKnife.bind(this);
        // initBase must run before initView: it creates the popup whose callback assigns the
        // address selector, and it stores the intent, and initView uses both.
        initBase();
        initView();
    }


    @Override
    protected void initBase() {

        getBase(this);
        getStatusBar(R.color.color_app_fff);
        //设置头标题
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.stirng_title_address_data));
        showUpPop_address();
        intent = getIntent();
    }

    @Override
    protected void initView() {
        boolUpdate = intent.getBooleanExtra(INTENT_MSG_ADDRESS_BOOL, false);

        addressaddPresenter = new AddressAddPresenterImpl(this, this);
        if (boolUpdate) {
            // With refresh_number off, a region reply that arrives after getReadAddress cannot
            // reset the tabs or wipe the loaded region path in citySelectors.
            refresh_number = false;
            // Defaults to 0 when the extra is missing.
            addressID = intent.getIntExtra(INTENT_MSG_ADDRESS_ID, 0);
            addressaddPresenter.getReadAddress(addressID);

        } else {
            /*此处获取已存在的用户姓名*/
            if (CustomSP.getBoolean("user_realname_state")) {
                editTextAddressAddName.setText(CustomSP.getString("user_realname_name"));
            }
            /*此处获取已存在的手机号*/
            editTextAddressAddMobile.setText(CustomSP.getString("user_phone_num"));
        }
        // Clicks in the selector are ignored until a region reply arrives and sets this back to
        // true.
        boolAddressClick = false;
        addressaddPresenter.getRegion(0);

        //弹窗 自定义地址选择 ->单击事件
        addressSelectorDialogAddressSelect.setOnItemClickListener(new OnAddressSelectorClickListener() {
            @Override
            public void onSelectorClickListener(AddressSelector selector, CitySelector city, int position) {

                // This also blocks further picks while a child-level request is in flight, because
                // a level 0 or level 1 pick clears the flag below.
                if (!boolAddressClick) {
                    return;
                }

                // A new top-level pick starts a fresh path: the label is blanked and all three
                // slots are discarded, so stale lower levels cannot mix with the new top level.
                if (city.getLevel() == 0) {
                    textViewAddressAddLocation.setText("");
                    citySelectors = new CitySelector[3];
                }

                // The level is used as the slot index, so levels must fall in 0 to 2.
                citySelectors[city.getLevel()] = city;

                if (city.getLevel() == 2) {
                    /*地址选择完成*/
                    popupWindow_address.dismiss();

                    //拼接当前点击的地址
                    String  address = "";
                    // Joins the three short names with tab separators; for example, picks A, B and
                    // C give "A\tB\tC".
                    for (int i = 0; i < citySelectors.length; i++) {
                        address = address + citySelectors[i].getShort_name();
                        address = address + (i == citySelectors.length - 1 ? "" : "\t");
                    }
                    //地址拼接
                    textViewAddressAddLocation.setText(address);
                } else {
                    boolAddressClick = false;
                    //地址选中数据更新
                    addressaddPresenter.getRegion(city.getId());
                }
            }
        });

        //弹窗 自定义地址选择 ->tab事件
        addressSelectorDialogAddressSelect.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                //地址数据选中更新
                selector.setCities((ArrayList<CitySelector>) citySelectorList[tab.getIndex()]);
            }
        });

        //设置默认地址
        switchButtonAddressAddDefault.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // Only this listener changes isDefault, which save sends as "1" or "0".
                isDefault = isChecked;
            }
        });
    }

    /**
     * 地址返回参数 -all返回地址数据
     */
    @Override
    public void getRegion(AppMessage_RegionBean bean) {
        // Any reply, empty or not, turns selector clicks back on.
        boolAddressClick = true;

        //数据全部更新
        if (refresh_number && JudgeDataIsEmpty.getList(bean.getData())) {
            // Runs only once: sets three tabs and allocates citySelectors on the first non-empty
            // response.
            refresh_number = false;
            addressSelectorDialogAddressSelect.setTabAmount(3);
            citySelectors = new CitySelector[3];
        }

        List<CitySelector> list = new ArrayList<>();

        //添加数据
        for (int i = 0; i < bean.getData().size(); i++) {
            // Each region entry becomes a CitySelector carrying its id, parent id, short name and
            // level.
            list.add(new CitySelector(bean.getData().get(i).getId(), bean.getData().get(i).getParent_id(), bean.getData().get(i).getShort_name(), bean.getData().get(i).getLevel()));
        }

        if (JudgeDataIsEmpty.getList(list)) {
            //数据全部更新
            if (citySelectorList != null) {
                // The list is cached under the level of its first entry, so all entries in one
                // reply are taken to share that level. An empty reply caches nothing.
                citySelectorList[list.get(0).getLevel()] = list;
            }
        }

        //数据更新
        addressSelectorDialogAddressSelect.setCities((ArrayList<CitySelector>) list);
    }

    /**
     * 成功添加地址
     */
    @Override
    public void getCreateAddress(final String msg) {
        CustomToast.showLong(msg);

        // The result data is an empty intent, so the caller only learns that an address was
        // created.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 获取用户地址详情 -返回数据
     */
    @Override
    public void getReadAddress(Userinfo_ReadAddressBean userinfo_readaddressBean) {
        // Builds the bean that update later uses. Only the id is taken from this reply; name,
        // mobile and address are filled in at save.
        addressBean = new Home_SettlementBean.DataBean.AddressBean();
        addressBean.setId(userinfo_readaddressBean.getData().getId());

        // The loop reads exactly three comma-separated entries from each path, so both need at
        // least three and the ids must parse as integers. For example, ids "10,20,30" with names
        // "A,B,C" fill slots 0 to 2 and display "A\tB\tC".
        String[] id = userinfo_readaddressBean.getData().getRegion_path_id().split(",");
        String[] name = userinfo_readaddressBean.getData().getRegion_path_name().split(",");
        citySelectors = new CitySelector[3];
        String address = "";
        for (int i = 0; i < citySelectors.length; i++) {
            // Parent id and level are set to 0 here; save reads back only the id and the short
            // name.
            citySelectors[i] = new CitySelector(Integer.parseInt(id[i]), 0, name[i], 0);
            address = address + citySelectors[i].getShort_name();
            address = address + (i == citySelectors.length - 1 ? "" : "\t");
        }
        textViewAddressAddLocation.setText(address);
        editTextAddressAddName.setText(userinfo_readaddressBean.getData().getRealname());
        editTextAddressAddMobile.setText(userinfo_readaddressBean.getData().getMobile());
        editTextAddressAddLocation.setText(userinfo_readaddressBean.getData().getAddress());
        // A value of 1 turns the switch on; any other value leaves it off.
        switchButtonAddressAddDefault.setChecked(userinfo_readaddressBean.getData().getIs_default() == 1);
    }

    /**
     * 成功修改地址
     */
    @Override
    public void getUpdateAddress(final String msg) {
        CustomToast.showLong(msg);

        // Unlike create, this returns the launching intent itself as the result data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the popup's close icon is registered with this listener.
        switch (view.getId()) {
            case R.id.imageView_dialog_address_select_close:
                popupWindow_address.dismiss();
                break;
        }
    }

    /**
     * Target of both click bindings made by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_address_add_location:
                //收起输入
                SystemUtils.hideKeyboard(this, editTextAddressAddMobile);
                popupWindow_address.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.textView_address_add_save:
                //保存代码
                userName = editTextAddressAddName.getText().toString().trim();
                userIphone = editTextAddressAddMobile.getText().toString().trim();
                detailedAddress = editTextAddressAddLocation.getText().toString().trim();
                String id = "", name = "";

                // The checks run in order and stop at the first failure, each showing a toast:
                // name, mobile format via CustomRegex, detailed address, and then whether any
                // region has been picked.
                if (userName.isEmpty()) {
                    CustomToast.showLong("请输入姓名");
                    return;
                } else if (!CustomRegex.checkMobile(userIphone)) {
                    CustomToast.showLong("请输入正确手机号！");
                    return;
                } else if (detailedAddress.isEmpty()) {
                    CustomToast.showLong("请输入详细地址");
                    return;
                } else if (citySelectors == null) {
                    CustomToast.showLong("请选择完善地址");
                    return;
                }

                // A partial pick leaves null slots, which also blocks saving. Otherwise ids and
                // names are joined with commas; for example, ids 10, 20 and 30 give "10,20,30".
                for (int i = 0; i < citySelectors.length; i++) {
                    if (citySelectors[i] == null) {
                        CustomToast.showLong("请选择完善地址");
                        return;
                    }

                    id = id + citySelectors[i].getId();
                    name = name + citySelectors[i].getShort_name();
                    id = id + (i == citySelectors.length - 1 ? "" : ",");
                    name = name + (i == citySelectors.length - 1 ? "" : ",");
                }

                if (boolUpdate) {
                    // These setters change only the local bean; the request receives the same
                    // values as separate arguments.
                    addressBean.setRealname(userName);
                    addressBean.setMobile(userIphone);
                    addressBean.setAddress(detailedAddress);

                    // The address id comes from the bean filled by getReadAddress.
                    addressaddPresenter.getUpdateAddress(addressBean.getId() + "", userName, userIphone, id, name, detailedAddress, isDefault ? "1" : "0");
                } else {
                    addressaddPresenter.getCreateAddress(userName, userIphone, id, name, detailedAddress, isDefault ? "1" : "0");
                }
                break;
        }
    }

    /*底部弹窗*/
    public void showUpPop_address() {
        // Skips rebuilding while the popup is on screen; otherwise a new popup replaces the old
        // one.
        if (null != popupWindow_address && popupWindow_address.isShowing()) {
            return;
        }
        popupWindow_address = new CustomPopupWindow.Builder(AddressAddActivity.this)
                //设置弹窗布局
                .setView(R.layout.module_dialog_address_select)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.PopupWindow_Bottom)
                //设置可触摸弹窗外消失
                .setOutsideTouchable(true)
                //设置背景颜色
                .setBackgroundAlpha(0.35f)
                //设置子View点击事件
                .setViewOnclickListener(new CustomPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // This callback is the only place that assigns the selector and close-icon
                        // fields.
                        imageViewDialogAddressSelectClose = (ImageView) view.findViewById(R.id.imageView_dialog_address_select_close);
                        addressSelectorDialogAddressSelect = (AddressSelector) view.findViewById(R.id.addressSelector_dialog_address_select);

                        //关闭弹窗 ->单击事件
                        imageViewDialogAddressSelectClose.setOnClickListener(AddressAddActivity.this);

                    }
                }).create();
    }

    //*********************************************接口回调报错处理****************************************************//
    @Override
    public void showLoading(int id) {
        show_Loading(id);
    }

    @Override
    public void hideLoading(boolean flag, String msg) {
        // The flag only chooses between the success icon and the failure icon.
        cancel_loading(msg, flag ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean flag, String msg) {
        update_loading(msg, flag ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(final String msg) {
        CustomToast.showLong(msg);
    }

}
