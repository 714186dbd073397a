/*
 * A TextWatcher that ignores the before and during callbacks. Once an edit is complete, it passes
 * the field's whole current text to the single EditorLister set through getListener.
 */
package com.cn.quadelia.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容监听：内容改变后把文本交给EditorLister
 */
public class EditTextChangeListener implements TextWatcher {
    private EditorLister lister;

    public void getListener(EditorLister lister) {
        this.lister = lister;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Until getListener has been called, edits are dropped without error.
        if (lister != null) {
            lister.onListener(s.toString());
        }
    }

    public interface EditorLister {
        void onListener(String str);
    }
}
