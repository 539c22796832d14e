package com.xm.ui.widget;

/**
 * The show/hide button of a password field: shows or masks the text, and the linked field with it.
 */
class ButtonClickListener implements ButtonCheck.OnButtonClickListener {
    final XMPwdEditText pwdEditText;

    ButtonClickListener(XMPwdEditText pwdEditText) {
        this.pwdEditText = pwdEditText;
    }

    @Override
    public boolean onButtonClick(ButtonCheck v, boolean isChecked) {
        // isChecked is the state before this click, so the new state is its opposite.
        pwdEditText.updatePasswordTransformation(!isChecked);
        if (pwdEditText.otherPwdEditText != null) {
            pwdEditText.otherPwdEditText.showPwd(!isChecked);
        }
        return true;
    }
}
