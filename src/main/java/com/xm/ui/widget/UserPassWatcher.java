package com.xm.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听输入
 */
class UserPassWatcher implements TextWatcher {

    final UserPassEditText editText;

    UserPassWatcher(UserPassEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.textWatcherListener != null) {
            editText.textWatcherListener.afterTextChanged(s);
        }
        // Spaces are stripped on every edit. The setText call runs this watcher again, and that
        // second pass finds no space and stops. The cursor is then moved to the end.
        if (editText.getText().toString().contains(" ")) {
            editText.setText(editText.getText().toString().replace(" ", ""));
            editText.setSelection(editText.getText().toString().length());
        } else {
            // 含有多字节字符时删除这些多字节字符
            if (editText.getText().toString().length() < editText.getText().toString().getBytes().length) {
                // Any character that encodes to more than one byte triggers this branch. Only those
                // characters are removed, so the single-byte text around them is kept and the
                // re-entered watcher finds nothing more to remove. For example, "éab" becomes "ab".
                if (editText.getText().toString().length() == 1) {
                    editText.setText("");
                } else {
                    editText.setText(editText.getText().toString().replaceAll("[^\\x00-\\x7F]", ""));
                }
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editText.textWatcherListener != null) {
            editText.textWatcherListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.textWatcherListener != null) {
            editText.textWatcherListener.onTextChanged(s, start, before, count);
        }
    }
}
