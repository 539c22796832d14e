/*
 * Keeps an int value clamped to [minValue, maxValue] and mirrors it into an EditText. The one-step
 * helper and the delayed-step helper both go through setValue, so the clamp and the text update
 * apply to every change they make.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A number input with increment and decrement buttons; a long press repeats the step.
 */
public class NumberPicker extends LinearLayout {
    EditText inputText;
    private int value;
    private int minValue;
    private int maxValue = Integer.MAX_VALUE;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputText = new EditText(context);
        addView(inputText);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // For example, with the defaults 0 and Integer.MAX_VALUE, setValue(-3) stores 0 and shows
        // "0".
        this.value = Math.max(minValue, Math.min(maxValue, value));
        inputText.setText(String.valueOf(this.value));
    }

    void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, hence the check; flag 0 asks for the keyboard tied to
        // this view's window to be hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    void changeValueByOne(boolean increment) {
        setValue(increment ? value + 1 : value - 1);
    }

    void postChangeCurrentByOneFromLongPress(boolean increment, long delayMillis) {
        // Runs on the UI thread after delayMillis and schedules a single step. The new value is
        // computed from value at run time, not at posting time.
        postDelayed(() -> changeValueByOne(increment), delayMillis);
    }
}
