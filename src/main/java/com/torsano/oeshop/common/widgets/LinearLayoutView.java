/*
 * Layout that reports when the soft keyboard is shown or hidden. On each size change it compares
 * the window's visible bottom with the root view height. The listener fires only when the derived
 * state differs from the last one. Both setContext and setKeyBordStateListener must be called
 * first; until then, changes are ignored.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 能感知软键盘弹出、收起的 LinearLayout：高度变化时按可见区域判断键盘状态并回调
 */
public class LinearLayoutView extends LinearLayout {
    public static final int KEYBORD_HIDE = 0;
    public static final int KEYBORD_SHOW = 1;

    public interface KeyBordStateListener {
        void stateChange(int state);
    }

    private KeyBordStateListener keyBordStateListener;
    private Activity activity;
    /**
     * Starts as hidden, so the first detected show fires a callback but an initial hidden state
     * does not.
     */
    private int lastState = KEYBORD_HIDE;

    public LinearLayoutView(Context context) {
        super(context);
    }

    public LinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBordStateListener(KeyBordStateListener listener) {
        this.keyBordStateListener = listener;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An oldh of 0 means the first layout rather than a keyboard change.
        if (activity == null || keyBordStateListener == null || oldh == 0) {
            return;
        }
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        // The keyboard counts as shown when more than a quarter of the root height is covered. For
        // example, a root of 2000 px with visible bottom 1200 leaves 800 > 500, so the state is
        // shown.
        int state = screenHeight - visible.bottom > screenHeight / 4 ? KEYBORD_SHOW : KEYBORD_HIDE;
        if (state != lastState) {
            lastState = state;
            keyBordStateListener.stateChange(state);
        }
    }
}
