/*
 * Receives pager scroll and selection events, and is told the current index, the page total and
 * when the data changed.
 */
package com.renbezo.core;

public interface PageChangeListener {

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int postition, float positionOffset, int positionOffsetPixel);

    void onPageSelected(int position);

    void setCurrentIndex(int position);

    void notifyDataSetChanged();

    void setTotalCount(int count);
}
