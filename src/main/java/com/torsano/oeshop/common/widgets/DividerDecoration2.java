/*
 * A subclass that passes orientation, size in pixels and color straight to the color constructor
 * of DividerItemDecoration.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;

/**
 * 给定方向、粗细与颜色的分割线
 */
public class DividerDecoration2 extends DividerItemDecoration {
    public DividerDecoration2(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
