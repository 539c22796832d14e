/*
 * Passes every text change of an XMEditText on to its optional textChangedListener. After each
 * change, when showClearButton is set, it shows the clear button for non-empty text and sets it to
 * GONE for empty text.
 */
package com.xm.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 监听输入
 */
class XMTextWatcher implements TextWatcher {

    final XMEditText editText;

    XMTextWatcher(XMEditText editText) {
        this.editText = editText;
    }

    /**
     * 监听输入，如果设置了清除按钮则根据输入做隐藏或显示
     * @param s 输入
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (editText.textChangedListener != null) {
            editText.textChangedListener.afterTextChanged(s);
        }

        // The listener has already been called by this point, so without a clear button only the
        // forwarding takes place.
        if (!editText.showClearButton) {
            return;
        }

        if (TextUtils.isEmpty(s.toString())) {
            editText.clearButton.setVisibility(View.GONE);
        } else {
            editText.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editText.textChangedListener != null) {
            editText.textChangedListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.textChangedListener != null) {
            editText.textChangedListener.onTextChanged(s, start, before, count);
        }
    }
}
