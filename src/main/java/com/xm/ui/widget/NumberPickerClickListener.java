/*
 * Click handler for a NumberPicker's buttons. It hides the soft keyboard and clears focus from the
 * input field, then increments for the np__increment button and decrements for any other view.
 */
package com.xm.ui.widget;

import android.view.View;

import demo.xm.com.libxmfunsdk.R;

class NumberPickerClickListener implements View.OnClickListener {
    final NumberPicker numberPicker;

    NumberPickerClickListener(NumberPicker numberpicker) {
        super();
        numberPicker = numberpicker;
    }

    @Override
    public void onClick(View v) {
        numberPicker.hideSoftInput();
        numberPicker.inputText.clearFocus();
        if (v.getId() == R.id.np__increment) {
            numberPicker.changeValueByOne(true);
        } else {
            numberPicker.changeValueByOne(false);
        }
    }
}
