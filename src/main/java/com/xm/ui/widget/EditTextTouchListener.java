package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the password box starts its hint animation; the box still handles the touch.
 */
class EditTextTouchListener implements View.OnTouchListener {
    final XMPwdEditText pwdEditText;

    EditTextTouchListener(XMPwdEditText pwdEditText) {
        this.pwdEditText = pwdEditText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        pwdEditText.startHintAnimation();
        return false;
    }
}
