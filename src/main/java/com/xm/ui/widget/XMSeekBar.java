package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.xm.ui.widget.data.BubbleIndicator;

/**
 * A seek bar in its own layout, as the monitor screen's zoom bar; its bar shows the value in a
 * bubble above the thumb.
 */
public class XMSeekBar extends LinearLayout {
    private final IndicatorSeekBar seekBar;

    public XMSeekBar(Context context) {
        this(context, null);
    }

    public XMSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new IndicatorSeekBar(context, attrs);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public IndicatorSeekBar getSeekBar() {
        return seekBar;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public static class IndicatorSeekBar extends SeekBar {
        private final BubbleIndicator indicator;

        public IndicatorSeekBar(Context context, AttributeSet attrs) {
            super(context);
            indicator = new BubbleIndicator(context);
            indicator.createTextViewFloater(context, attrs, 0, null);
        }

        private float thumbOffset() {
            return getThumb() == null ? 0 : getThumb().getBounds().centerX() + getPaddingLeft();
        }

        /** Shows the bubble over the thumb on background colour bkg. */
        public void showIndicator(int offset, int bkg) {
            indicator.showIndicator(this, thumbOffset() + offset, bkg);
        }

        public void moveIndicator(String text) {
            indicator.moveIndicator(thumbOffset(), text);
        }
    }
}
