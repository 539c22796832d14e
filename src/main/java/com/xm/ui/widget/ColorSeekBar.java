/*
 * A seek bar that reports a color instead of a bare progress, read from a pixel array taken from
 * its own background at the thumb's horizontal center. The pixels are captured on the first layout
 * and again whenever the background resource changes; before that the color is white. The bar
 * listens to itself, so both user drags and programmatic setProgress calls reach
 * OnColorSeekBarChangeListener, each change once.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.utils.XUtils;

import demo.xm.com.libxmfunsdk.R;

/**
 * 彩色进度条
 */
public class ColorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private Drawable mThumbDrawable;
    private int[] colorPixels;

    private ColorSeekBar.OnColorSeekBarChangeListener colorChangeListener;

    /**
     * Set by onProgressChanged so setProgress can tell whether super.setProgress already notified
     * the listener.
     */
    private boolean progressReported;

    public interface OnColorSeekBarChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);
    }

    public void setOnColorSeekBarChangeListener(ColorSeekBar.OnColorSeekBarChangeListener listener) {
        this.colorChangeListener = listener;
    }

    public ColorSeekBar(Context context) {
        super(context);
        init(null, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        readAttributes(attrs, defStyle);

        // The view is its own SeekBar listener; a later setOnSeekBarChangeListener call would
        // replace it and stop the color callbacks.
        setOnSeekBarChangeListener(this);
    }


    private void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ColorSeekBar, defStyle, 0);

        a.recycle();
    }

    public int getColorVal() {
        // The thumb bounds' center x indexes the array directly, e.g. a center of 120 returns
        // colorPixels[120].
        return colorPixels == null ? Color.WHITE : colorPixels[mThumbDrawable.getBounds().centerX()];
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Captured only once here because layout repeats; setBackgroundResource refreshes it.
        if (colorPixels == null)
            colorPixels = XUtils.getButtonPixels(this);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressReported = true;
        if (colorChangeListener != null) {
            int colorVal = getColorVal();
            colorChangeListener.onColorChanged(seekBar, colorVal, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        colorPixels = XUtils.getButtonPixels(this);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Programmatic changes not already reported by onProgressChanged are reported here, with
        // fromUser false.
        progressReported = false;
        super.setProgress(progress);
        if (!progressReported && colorChangeListener != null) {
            int colorVal = getColorVal();
            colorChangeListener.onColorChanged(this, colorVal, false);
        }
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        mThumbDrawable = thumb;
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


}
