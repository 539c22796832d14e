/*
 * Builds a grid of video windows on request and reports which one is tapped. setViewCount removes
 * the current windows and creates count new ones, two per horizontal row, with the rows stacked in
 * this vertical layout, and keeps them in an indexed list. getWnd reads from that list. Each
 * window's click handler passes its own fixed index to the single listener field.
 */
package com.xm.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one to four video windows side by side and in rows; a tap on a window is reported.
 */
public class MultiWinLayout extends LinearLayout {
    public interface OnMultiWndListener {
        void onSelectedWnd(int index);
    }

    /**
     * Windows are stored in creation order, so index i here is the index that onSelectedWnd
     * receives.
     */
    private final List<MultiWinView> windows = new ArrayList<>();
    private OnMultiWndListener listener;

    public MultiWinLayout(Context context) {
        this(context, null);
    }

    public MultiWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnMultiWndListener(OnMultiWndListener listener) {
        this.listener = listener;
    }

    /** Lays out count windows: one alone, otherwise two to a row. */
    public void setViewCount(int count) {
        removeAllViews();
        windows.clear();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % 2 == 0) {
                row = new LinearLayout(getContext());
                // Height 0 with weight 1 makes every row share the height equally; for example,
                // count 3 gives two rows, and the second row holds one full-width window.
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            MultiWinView window = new MultiWinView(getContext());
            // The index is copied into a final local so each lambda keeps its own index rather
            // than the loop variable.
            final int index = i;
            window.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelectedWnd(index);
                }
            });
            row.addView(window, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            windows.add(window);
        }
    }

    public MultiWinView getWnd(int index) {
        // Returns null for any out-of-range index, including before setViewCount has been called.
        return index >= 0 && index < windows.size() ? windows.get(index) : null;
    }
}
