/*
 * An indicator that follows a ViewPager's pages, bound to one pager, with an extra listener that
 * receives forwarded page events.
 */
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 跟随ViewPager翻页的指示器.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
