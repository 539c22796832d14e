/*
 * Wraps a Spinner whose selection events go to a SpinnerItemSelectListener bound to this row.
 * setSelection raises pendingSelection before selecting, and the row's own listener, stored in a
 * package-visible field, receives the extra fromCode argument.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * A settings row with a spinner; the listener also hears whether the selection was set by code.
 */
public class SpinnerSelectItem extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(SpinnerSelectItem item, AdapterView<?> parent, View view, int position, long id,
                            boolean fromCode);
    }

    OnItemSelectedListener mOnItemSelectedListener;
    boolean pendingSelection;
    private final Spinner spinner;

    public SpinnerSelectItem(Context context) {
        this(context, null);
    }

    public SpinnerSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context);
        addView(spinner);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setSelection(int position) {
        // Raised before the spinner call, so the flag is already set when the resulting selection
        // event arrives.
        pendingSelection = true;
        spinner.setSelection(position);
    }
}
