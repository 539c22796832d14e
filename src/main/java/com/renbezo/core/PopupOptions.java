/*
 * Mutable set of settings and state flags for one popup, read and written directly through public
 * fields; its only behaviour is computing the target view's bounds in window coordinates.
 */
package com.renbezo.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.ex.videosdk.veiw.xpop.interfaces.XPopupCallback;

import java.util.ArrayList;

public class PopupOptions {
    public XPopupCallback callback;
    public Lifecycle lifecycle;

    /**
     * These are boxed Booleans; they must stay non-null wherever they are read as plain booleans.
     */
    public Boolean touchOutsideDismiss = true;
    public Boolean backPressDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean enableDrag = true; //是否启用拖拽
    public Boolean hasStatusBar = false;
    public View targetView = null; // 目标View
    /**
     * popupInfo holds an AnimationType and popupType a BaseAnimHelper, as the declarations show.
     */
    public AnimationType popupInfo = null;// 弹出动画类型
    public BaseAnimHelper popupType = null;// 弹出动画处理
    public PointF touchPoint = null;
    public float shadowRadius = 15f;
    public boolean hasAnimation = true;
    public Boolean animateDismiss = false;
    public Boolean isAutoFocus = true;
    public SlideSide animator = null;
    public Boolean isCreated = false;
    public Boolean isAnimated = true;
    public Boolean isHighlight = true;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public boolean isDismissing = false;
    public boolean isOutsideTouchable = true;
    public boolean isFocusable = true;
    public boolean isForceDismiss = false;
    public boolean isLightStatusBar = false;
    public boolean isDarkTheme = false;
    public boolean isNavBarVisible = false;
    public boolean isActive = false;
    public boolean isMeasured = false;
    public boolean isInit = false;
    public boolean isReleased = false;

    public boolean isTop = false;
    public int gravity = Gravity.NO_GRAVITY;
    public int windowGravity = -1;
    public int popupOffset = 0;
    public Boolean isSuppressed = false;

    /**
     * Numeric fields without an initializer start at 0, and excludeRects starts null.
     */
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public ArrayList<Rect> excludeRects;

    /** 目标View在窗口中的区域 */
    public Rect getWindowRect() {
        // Requires a non-null, measured targetView; e.g. window position (100, 200) with size
        // 50x30 gives Rect(100, 200, 150, 230).
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        Rect r = new Rect(location[0], location[1], location[0] + targetView.getMeasuredWidth(), location[1] + targetView.getMeasuredHeight());
        return r;
    }

}
