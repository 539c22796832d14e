/*
 * Text view whose setGetText switches its text size between a normal size and a size 1.2 times
 * larger, each computed from the current size. The longScreen flag makes a repeated call with the
 * same value do nothing, so the size is scaled only on an actual switch.
 */
package com.torsano.oeshop.common.widgets.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 亮屏开门页的提示文字，长屏手机上字号放大
 */
public class LightScreenTextView extends AppCompatTextView {
    private static final float LONG_SCREEN_SCALE = 1.2f;

    private boolean longScreen;

    public LightScreenTextView(Context context) {
        super(context);
    }

    public LightScreenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightScreenTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGetText(boolean isLongScreen) {
        if (isLongScreen == longScreen) {
            return;
        }
        longScreen = isLongScreen;
        float size = getTextSize();
        // Scaling is relative to the current pixel size; e.g. 20px becomes 24px when switching on,
        // and 24px returns to 20px when switching off.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, isLongScreen ? size * LONG_SCREEN_SCALE : size / LONG_SCREEN_SCALE);
    }
}
