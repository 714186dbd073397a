/*
 * Lets the user add a bank card in two steps: check the card, then bind it. When the card-number
 * field loses focus, the number is sent to the presenter's setCheckBank. The result comes back in
 * getCheckBank, which records the number, sets bankCard_bool and shows the bank's logo, name and
 * type. Pressing submit binds only if that flag is set and the field still equals the recorded
 * number. getBindBank then returns RESULT_OK and closes the screen.
 */
package com.cn.quadelia.view.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.UserInfo_CheckBankBean;
import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.presenter.BankCardAddPresenter;
import com.cn.quadelia.presenter.impl.BankCardAddPresenterImpl;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.EditTextChangeListener;
import com.cn.quadelia.view.common.BankCardAddView;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.widget.BankCardNumEditText;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;

/**
 * 描述：添加银行卡
 */

public class BankCardAddActivity extends BaseActivity implements BankCardAddView {

    /**
     * Package-private so the generated view binder can assign these views directly after the
     * layout is set.
     */
    EditText editTextAddBankCardIphone;
    BankCardNumEditText editTextAddBankCardNumber;
    ImageView imageViewAddBankCardClear;
    TextView textViewAddBankCardQuery;
    LinearLayout linearLayoutBankCardMsg;

    ImageView imageViewAddBankCard;
    TextView textViewAddBankCardName;
    TextView textViewAddBankCardType;
    TextView textTextAddBankCardName;

    //请求码
    public static final int INTENT_REFRESH_BANKCARD_LIST = 2001;
    /**
     * True only between a successful check and the next failed check or clear tap; submit refuses
     * to bind while it is false.
     */
    private boolean bankCard_bool = false;

    private String  bankIdCard;
    /**
     * bankCardNumber is the field text captured when a check succeeded, and submit compares the
     * current text against it.
     */
    private String bankCardNumber, bankCardIphone, bankCardUserName;

    BankCardAddPresenter bankCardAddPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_add_bank_card);
        // Binding must come before initView, which reads and sets listeners on the bound views.
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_title_add_bank_card));
    }

    @Override
    protected void initView() {
        // The cardholder name and ID are read from stored preferences rather than typed in; both
        // are passed unchanged to the bind request.
        bankCardUserName = CustomSP.getString("user_realname_name");
        bankIdCard = CustomSP.getString("user_realname_id");
        textTextAddBankCardName.setText(bankCardUserName);
        bankCardAddPresenter = new BankCardAddPresenterImpl(this, this);

        EditTextChangeListener editTextChangeListener = new EditTextChangeListener();
        editTextChangeListener.getListener(new EditTextChangeListener.EditorLister() {
            @Override
            public void onListener(String str) {
                // The clear icon shows only while the text has a non-space character, so input of
                // "  " keeps it hidden.
                imageViewAddBankCardClear.setVisibility(str.trim().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        editTextAddBankCardNumber.addTextChangedListener(editTextChangeListener);
        // The check runs on focus loss rather than on every keystroke, so the presenter sees a
        // finished number once.
        editTextAddBankCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isfoucus) {
                //失焦
                if (!isfoucus) {
                    // Spaces are removed before checking, the same way the submit path reads the
                    // field, so the two values can be compared.
                    String strNum = editTextAddBankCardNumber.getTextWithoutSpace().trim();
                    if (strNum.isEmpty()) {
                        CustomToast.showLong(BankCardAddActivity.this, "银行卡号不能为空");
                    } else {
                        bankCardAddPresenter.setCheckBank(strNum);
                    }

                }
            }
        });
    }


    @Override
    public void showLoading(int code) {
        show_Loading(code);
    }

    @Override
    public void hideLoading(boolean bool, String msg) {
        cancel_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean bool, String msg) {
        update_loading(msg, bool ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        CustomToast.showLong(msg);
    }

    /**
     * Called by the view binder's debounced listeners for the submit text and the clear icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_add_bank_card_query:
                //提交绑定
                bankCardIphone = editTextAddBankCardIphone.getText().toString().trim();
                String currentNumber = editTextAddBankCardNumber.getTextWithoutSpace().trim();
                if (currentNumber.isEmpty()) {
                    CustomToast.showLong(BankCardAddActivity.this, "银行卡不能为空");
                    return;
                } else if (bankCardIphone.isEmpty()) {
                    CustomToast.showLong(BankCardAddActivity.this, "手机号不能为空");
                    return;
                } else if (!bankCard_bool || !currentNumber.equals(bankCardNumber)) {
                    CustomToast.showLong(BankCardAddActivity.this, "银行卡验证失败");
                } else {
                    bankCardAddPresenter.setBindBank(bankCardUserName, bankCardNumber, bankCardIphone, bankIdCard);
                }

                break;
            case R.id.imageView_add_bank_card_clear:
                //清除
                editTextAddBankCardNumber.setText("");
                // Clearing the field also drops the check result, so a new number must be checked
                // again before submit.
                bankCard_bool = false;
                linearLayoutBankCardMsg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getCheckBank(UserInfo_CheckBankBean checkBankBean) {
        // Only a response whose code equals CustomHTTP.REQUEST_JSON_CODE counts as success; any
        // other code resets the flag and hides the bank panel.
        if (checkBankBean.getCode() == CustomHTTP.REQUEST_JSON_CODE) {
            bankCard_bool = true;
            // The number is re-read from the field when the response arrives and becomes the value
            // that submit compares against.
            bankCardNumber = editTextAddBankCardNumber.getTextWithoutSpace().trim();
            linearLayoutBankCardMsg.setVisibility(View.VISIBLE);
            // The remote logo is cropped to a circle, and the local drawable for the bank name is
            // shown while loading and if loading fails.
            Glide.with(BankCardAddActivity.this)
                    .load(checkBankBean.getData().getLogo())
                    .apply(new RequestOptions()
                            .error(getBankIcon(checkBankBean.getData().getBank()))
                            .placeholder(getBankIcon(checkBankBean.getData().getBank()))
                            .transform(new GlideCircleTransform(BankCardAddActivity.this)))
                    .into(imageViewAddBankCard);
            textViewAddBankCardName.setText(checkBankBean.getData().getBank());
            textViewAddBankCardType.setText(checkBankBean.getData().getNature());
        } else {
            bankCard_bool = false;
            linearLayoutBankCardMsg.setVisibility(View.GONE);
        }

    }

    @Override
    public void getBindBank(String msg) {
        CustomToast.showLong(BankCardAddActivity.this, msg);
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen started with this request code that returns RESULT_OK is passed back up
        // as this screen's own RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == INTENT_REFRESH_BANKCARD_LIST) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Maps a bank name to a local icon by exact string match on five names; any other name gives
     * profile_default.
     */
    public int getBankIcon(String bank) {
        int img = R.drawable.profile_default;
        switch (bank) {
            case "中国建设银行":
                img = R.drawable.icon_bar_2;
                break;
            case "中国农业银行":
                img = R.drawable.icon_bar_5;
                break;
            case "中国银行":
                img = R.drawable.icon_bar_4;
                break;
            case "中国工商银行":
                img = R.drawable.icon_bar_3;
                break;
            case "中国邮政银行":
                img = R.drawable.icon_bar_6;
                break;
        }
        return img;
    }
}
