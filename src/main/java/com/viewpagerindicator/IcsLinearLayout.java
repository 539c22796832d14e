/*
 * A horizontal LinearLayout whose style comes from the theme attribute given at construction.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 横向排列tab的容器, 样式取自主题属性.
 */
public class IcsLinearLayout extends LinearLayout {
    public IcsLinearLayout(Context context, int themeAttr) {
        super(context, null, themeAttr);
    }
}
