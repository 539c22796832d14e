/*
 * Lays out two equally wide text options in a row and keeps one of them selected, colouring it
 * orange and the other grey. A tap goes through setSelectedIndex, which recolours the options and
 * calls the listener only when the index really changes.
 */
package com.torsano.oeshop.component.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two side by side options for the scale of the playback ruler: index 0 is 20 minutes per item,
 * index 1 is 5 minutes. A tap selects one and tells the listener.
 */
public class DoubleTextView extends LinearLayout {

    public interface OnSelectedChangeListener {
        void onSelected(int index);
    }

    private static final String[] LABELS = {"20分钟", "5分钟"};

    private final TextView[] items = new TextView[2];
    private int selectedIndex;
    private OnSelectedChangeListener listener;

    public DoubleTextView(Context context) {
        this(context, null);
    }

    public DoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            // The padding is 6 dp top and bottom and 12 dp at the sides, converted to pixels with
            // the screen density.
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                }
            });
            items[i] = item;
            // A width of zero with weight 1 gives each option half of the row, whatever the length
            // of its text.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // selectedIndex starts at 0, so the first option shows as selected and the listener is not
        // called.
        updateItems();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Tapping the option already selected, or setting it again in code, does nothing, so the
        // listener hears only changes.
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        updateItems();
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    private void updateItems() {
        for (int i = 0; i < items.length; i++) {
            // An index other than 0 or 1 leaves both options grey.
            items[i].setTextColor(i == selectedIndex ? Color.parseColor("#FF8C00") : Color.parseColor("#333333"));
        }
    }
}
