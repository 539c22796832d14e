/*
 * Passes a hint string resource and an icon resource straight to EmptyStateBuilder, adding nothing
 * of its own.
 */
package com.torsano.oeshop.common.widgets;

import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;

/**
 * 列表为空时的状态视图：图标加提示文字
 */
public class EmptyViewBuilder extends EmptyStateBuilder {
    public EmptyViewBuilder(int hintRes, int iconRes) {
        super(hintRes, iconRes);
    }
}
