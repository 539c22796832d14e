/*
 * Supplies tab views for an indicator: the tab count, new tab views, and binding by position and
 * selected state.
 */
package com.viewpagerindicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * CustomTabIndicator的tab适配器: 创建tab视图, 并按位置和选中状态绑定.
 */
public interface TabAdapter {
    int getCount();

    View createTabView(ViewGroup parent);

    void bindTabView(View view, int position, boolean selected);
}
