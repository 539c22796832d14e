/*
 * Size helpers for guide screens: the system status bar height and a dp-to-pixel conversion based
 * on display density.
 */
package com.torsano.cwidget.guideView;

import android.content.Context;
import android.util.TypedValue;

/**
 * 引导页用的尺寸换算.
 */
public class GuideViewUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds the result: 10 dp at density 2.625 is 26.25, and
        // 26.75 truncates to 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
