/*
 * Lets a caller test whether a view has scrolled to its top or bottom edge.
 */
package com.renbezo.core;

import android.view.View;

public interface ScrollChecker {
    // 检查是否滚动到顶部
    boolean isAtTop(View targetView);

    // 检查是否滚动到底部
    boolean isAtBottom(View targetView);
}
