/*
 * Clears the owning XMEditText's input field when its clear button is clicked, and returns false
 * from the click callback.
 */
package com.xm.ui.widget;

/**
 * 清除按钮监听
 */

class ClearButtonListener implements ButtonCheck.OnButtonClickListener {

    final XMEditText editText;

    ClearButtonListener(XMEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onButtonClick(ButtonCheck v, boolean isChecked) {
        editText.inputEdit.setText("");
        return false;
    }
}
