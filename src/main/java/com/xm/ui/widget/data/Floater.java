package com.xm.ui.widget.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame a BubbleIndicator shows in its own window: it holds one marker view, made by the
 * subclass, and slides it sideways to the given offset.
 */
public abstract class Floater<T extends View> extends FrameLayout {
    protected T mMarker;
    protected final String theme;

    public Floater(Context context, AttributeSet attrs, int defStyleAttr, String theme) {
        super(context, attrs, defStyleAttr);
        this.theme = theme;
        createMarker(context);
    }

    protected abstract void createMarker(Context context);

    public T getMarker() {
        return mMarker;
    }

    public int getSubViewWidth() {
        return mMarker == null ? 0 : mMarker.getMeasuredWidth();
    }

    /** Moves the marker so that its centre sits at x. */
    public void setFloatOffset(int x) {
        if (mMarker != null) {
            mMarker.setTranslationX(x - getSubViewWidth() / 2f);
        }
    }
}
