/*
 * Long-click handler for a NumberPicker's buttons. It hides the keyboard and clears input focus,
 * then posts a change by one from long press with a 0 ms delay: upward for np__increment, downward
 * for any other view.
 */
package com.xm.ui.widget;

import android.view.View;

import demo.xm.com.libxmfunsdk.R;

class NumberPickerLongClickListener implements View.OnLongClickListener {
    final NumberPicker numberPicker;

    NumberPickerLongClickListener(NumberPicker numberpicker) {
        super();
        numberPicker = numberpicker;
    }

    @Override
    public boolean onLongClick(View v) {
        numberPicker.hideSoftInput();
        numberPicker.inputText.clearFocus();
        if (v.getId() == R.id.np__increment) {
            numberPicker.postChangeCurrentByOneFromLongPress(true, 0L);
        } else {
            numberPicker.postChangeCurrentByOneFromLongPress(false, 0L);
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
