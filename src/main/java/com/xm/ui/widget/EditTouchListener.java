/*
 * Passes every touch on the input box to the owning XMEditText's onEditTouch and returns false, so
 * the touch is not consumed and normal handling goes on.
 */
package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击输入框
 */
class EditTouchListener implements View.OnTouchListener {
    final XMEditText editText;

    EditTouchListener(XMEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        editText.onEditTouch();
        return false;
    }
}
