package com.torsano.oeshop.component.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells a listener when it is attached to or detached from its window, so an
 * item can stop and restart its polling with the view.
 */
public class CustomRelativeLayout extends RelativeLayout {

    private OnDetachedListener onDetachedListener;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDetachedListener(OnDetachedListener onDetachedListener) {
        this.onDetachedListener = onDetachedListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onDetachedListener != null) {
            onDetachedListener.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onDetachedListener != null) {
            onDetachedListener.onDetached();
        }
    }

    public interface OnDetachedListener {
        void onDetached();

        void onAttached();
    }
}
