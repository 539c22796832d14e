/*
 * An EditText that shows a clear icon at its end while deletion is enabled, the text is non-empty
 * and the view is enabled. Tapping the icon clears both the text and sourceInputSb. The view is
 * its own TextWatcher: after each change it recomputes the icon, and when input is not from the
 * custom keyboard it copies the visible text into sourceInputSb. With the custom keyboard, the
 * buffer is left to outside code and the system soft keyboard is kept from opening on focus.
 */
package com.torsano.visitor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.torsano.visitor.callback.TextFormatter;

/**
 * 带清除按钮的输入框。由自定义键盘输入时，原始输入保存在 sourceInputSb 中，显示的是经 inputParse 格式化后的文字
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final StringBuilder sourceInputSb = new StringBuilder();
    private boolean byCustomKeyboard;
    private boolean delete;
    private TextFormatter inputParse;

    public ClearEditText(Context context) {
        super(context);
        addTextChangedListener(this);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    /**
     * Returns the field itself, so callers that edit it change the buffer this view fills.
     */
    public StringBuilder getSourceInputSb() {
        return sourceInputSb;
    }

    public void setByCustomKeyboard(boolean byCustomKeyboard) {
        this.byCustomKeyboard = byCustomKeyboard;
        // Soft input on focus is the inverse of the flag, so the system keyboard does not open
        // alongside the custom one.
        setShowSoftInputOnFocus(!byCustomKeyboard);
    }

    /**
     * 是否显示清除按钮
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
        updateClearIcon();
    }

    public void setInputParse(TextFormatter inputParse) {
        this.inputParse = inputParse;
    }

    /**
     * 输入框不可用时不接受自定义键盘的输入
     */
    public boolean isInputAllowed(String value) {
        return isEnabled();
    }

    private void updateClearIcon() {
        Drawable[] ds = getCompoundDrawablesRelative();
        // Rebuilt from the current state on every call: the start, top and bottom drawables are
        // kept and only the end slot is replaced, with the icon sized as a square of the text
        // size.
        Drawable clear = delete && getText() != null && getText().length() > 0 && isEnabled()
                ? getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            clear.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        }
        setCompoundDrawablesRelative(ds[0], ds[1], clear, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        // A release counts as a tap on the icon when it lands within the icon's width from the
        // right padding edge. For example, width 300, padding 10 and icon 40 need x above 250.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // The buffer is cleared explicitly because the watcher refills it from the text only
            // when input is not from the custom keyboard.
            sourceInputSb.setLength(0);
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextView's constructor calls this (it overrides TextView.onTextChanged) before the field is set
        if (!byCustomKeyboard && sourceInputSb != null) {
            sourceInputSb.setLength(0);
            sourceInputSb.append(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }
}
