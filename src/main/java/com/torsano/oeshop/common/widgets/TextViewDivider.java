/*
 * A TextView that acts as a thin full-width divider by default: each constructor applies shared
 * layout params with match-parent width and space10 height, plus a secondary background color.
 * setTextType turns it into a text row instead, with wrapped height, space10 padding and the
 * normal font size.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsano.oeshop.R;

public class TextViewDivider extends AppCompatTextView {
    /**
     * Both params objects are shared by all instances and created lazily on first use, so the
     * default height comes from the resources of the first context and is then reused.
     */
    private static ViewGroup.LayoutParams sDefaultParams;
    private static ViewGroup.LayoutParams sWrapParams;

    public TextViewDivider(Context context) {
        super(context);
        init();
    }

    public TextViewDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        initDefaultParams();
        this.setLayoutParams(sDefaultParams);
        setBackgroundColor(getResources().getColor(R.color.background_secondary));
    }

    public void setTextType() {
        initWrapParams();
        setLayoutParams(sWrapParams);
        // The dimensions are read in pixels, so setTextSize uses COMPLEX_UNIT_PX to keep them from
        // being scaled a second time.
        int padding = getResources().getDimensionPixelOffset(R.dimen.space10);
        int fontsize = getResources().getDimensionPixelSize(R.dimen.font_normal);
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

    }

    private void initWrapParams() {
        if (sWrapParams == null) {
            sWrapParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initDefaultParams() {
        if (sDefaultParams == null) {
            sDefaultParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.space10));
        }
    }
}
