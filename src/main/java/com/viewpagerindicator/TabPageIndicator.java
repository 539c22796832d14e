/*
 * A scrollable row of text tabs, one per ViewPager page, titled from the adapter's page titles.
 * Tapping a tab switches the pager to that page. Page changes on the pager come back through
 * onPageSelected and mark the matching tab as selected. setViewPager must be called before
 * notifyDataSetChanged or setCurrentItem, because both read the pager.
 */
package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 文字tab翻页指示器: 每页一个tab, 文字取自适配器的页标题, 点击切页.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tabs scroll sideways without a visible scroll bar.
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        // The only child of the scroll view; all tabs live in this layout, wide as its content and
        // tall as the bar.
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the width is exact, the tab row is stretched to fill it, so weighted tabs share the
        // full bar; otherwise the row keeps its natural width and scrolls.
        setFillViewport(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(ViewPager view) {
        // Stops listening to the previous pager so its page changes no longer move these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.addOnPageChangeListener(this);
        // Builds the tabs now that the pager and adapter are known.
        notifyDataSetChanged();
    }

    /**
     * 按适配器重建tab.
     */
    public void notifyDataSetChanged() {
        // Rebuilds from scratch, so the tabs always match the adapter's count and titles.
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the position for the click listener to capture.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            CharSequence title = adapter.getPageTitle(i);
            // A null page title shows as an empty tab rather than the text "null".
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row once it is stretched.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Pulls a stale selection back into range after the adapter shrinks; with no pages it
        // becomes 0.
        if (selectedIndex > count - 1) {
            selectedIndex = Math.max(0, count - 1);
        }
        // Marks the tab of the page the pager is showing.
        setCurrentItem(viewPager.getCurrentItem());
        requestLayout();
    }

    public void setCurrentItem(int item) {
        selectedIndex = item;
        // Only moves the pager when it is on another item. This avoids a redundant call when the
        // request came from onPageSelected.
        if (viewPager.getCurrentItem() != item) {
            viewPager.setCurrentItem(item);
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Flags exactly the tab at item as selected; an item out of range leaves every tab
            // unselected.
            tabLayout.getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the selected tab in step with swipes as well as taps.
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
