/*
 * Card number input that regroups its text into blocks of four characters separated by spaces
 * after every edit. getTextWithoutSpace gives back the number without the spaces.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @Desc 银行卡号输入框: 每四位数字以空格分隔
 */
public class BankCardNumEditText extends EditText {

    public BankCardNumEditText(Context context) {
        super(context);
        initView();
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All spaces are stripped and the groups are rebuilt from scratch, so edits in the
                // middle regroup correctly. For example, "12345" becomes "1234 5", and deleting
                // the 5 leaves "1234 ", which is rebuilt as "1234".
                String digits = s.toString().replace(" ", "");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) builder.append(' ');
                    builder.append(digits.charAt(i));
                }
                if (!builder.toString().equals(s.toString())) {
                    // 重新赋值会再次进入本方法, 此时内容已一致
                    s.replace(0, s.length(), builder.toString());
                }
            }
        });
    }

    /**
     * @return 去掉空格的卡号
     */
    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }
}
