/*
 * visible and gone pass their varargs to one private loop that applies the visibility to each
 * non-null view; a null array does nothing.
 */
package com.torsano.oeshop.common.tools;

import android.view.View;

/**
 * 批量设置控件可见性，null 的控件跳过
 */
public class ViewUtils {

    public static void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
