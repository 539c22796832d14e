/*
 * Subclass of SmartRefreshLayout that only forwards both constructors, so it can be created in
 * code or inflated from an XML layout.
 */
package com.ex.videosdk.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局里使用的刷新布局
 */
public class SmartRefreshLayoutEx extends SmartRefreshLayout {

    public SmartRefreshLayoutEx(Context context) {
        super(context);
    }

    public SmartRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
