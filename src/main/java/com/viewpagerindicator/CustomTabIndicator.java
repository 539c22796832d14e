/*
 * Shows a horizontally scrollable row of tabs whose views come from a TabAdapter, and keeps the
 * selected tab in step with an optional ViewPager. updateTabs creates or rebinds the tab views.
 * Clicks, page selection and re-measuring all go through setCurrentItem. When a pager is attached
 * and showing another page, setCurrentItem only moves the pager and relies on the resulting
 * onPageSelected callback to come back and mark the tab. Selecting a tab posts a scroll that
 * centres it; that pending scroll is removed on detach and posted again on attach.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.torsano.cwidget.R;

/**
 * 自定义viewpager tab头，支持自定义的tab适配器
 */
public class CustomTabIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * 包含tab的容器
     */
    private final IcsLinearLayout tabContainer;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Must be set through setViewPager or setTabAdapter before updateTabs runs, because updateTabs
     * calls it without a null check.
     */
    private TabAdapter tabAdapter;
    /**
     * The scroll waiting on the message queue, or null once it has run; kept so that a newer
     * selection or a detach can cancel it.
     */
    private Runnable pendingScroll;

    /**
     * One params object is shared by every tab added, giving each tab weight 1 in the container.
     */
    private final ViewGroup.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
            , LinearLayout.LayoutParams.MATCH_PARENT, 1F);

    /**
     * -1 means no tab is selected; updateTabs resets it to -1 when the tab count drops to or below
     * it.
     */
    private int selectedIndex = -1;
    /**
     * tab选中监听
     */
    private OnTabSelectedListener onTabSelectedListener;

    public CustomTabIndicator(Context context) {
        this(context, null);
    }

    public CustomTabIndicator(Context context, AttributeSet attr) {
        super(context, attr);

        setHorizontalScrollBarEnabled(false);

        tabContainer = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        // The width wraps the tabs so the row can grow wider than this view and scroll; onMeasure
        // stretches it to fill when the width is exact.
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fill-viewport must be set before super.onMeasure so that an exact width stretches the
        // tab row.
        final boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        // Comparing the widths before and after measuring means the selection is recentred only
        // when the size actually changes.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrolled) position
            setCurrentItem(selectedIndex);
        }
    }

    //滚动到某一个tab
    private void scrollToTab(int position) {
        final View tabView = tabContainer.getChildAt(position);
        // Only one scroll is pending at a time, so rapid selections end scrolled to the last tab
        // chosen.
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new Runnable() {
            public void run() {
                // Centres the tab. In a 1080 px view, a 200 px tab at left 1000 scrolls to 1000 -
                // (1080 - 200) / 2 = 560.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                pendingScroll = null;
            }
        };
        // The offsets are read from getLeft and getWidth when the runnable runs, not when it is
        // scheduled.
        post(pendingScroll);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts again a scroll that was removed on detach or had not yet run, so it still happens
        // once the view is back in a window.
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The runnable is removed from the queue but the field keeps it, so onAttachedToWindow can
        // post it again.
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tab is updated before the app's own listener hears of the new page.
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }


    /**
     * <p>Set the ViewPager for use in conjunction with this indicator.</p>
     * <p>Also see {@link #setTabAdapter(TabAdapter)}.</p>
     */
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // The indicator registers itself so that page changes on this pager drive onPageSelected.
        view.addOnPageChangeListener(this);
        this.viewPager = view;
        // An adapter set earlier through setTabAdapter is kept. Otherwise the pager's adapter must
        // be a TabAdapter, or the cast throws.
        if (tabAdapter == null) {
            if (viewPager.getAdapter() != null) {
                tabAdapter = (TabAdapter) viewPager.getAdapter();
            } else {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
        }

        updateTabs();
    }

    /**
     * 设置tab适配器
     */
    public void setTabAdapter(TabAdapter tabAdapter) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // With no pager, setCurrentItem afterwards moves only the tabs.
        this.viewPager = null;
        this.tabAdapter = tabAdapter;
        updateTabs();
    }

    /**
     * 配置tab
     */
    public void updateTabs() {
        int tabAdapterCount = tabAdapter.getCount();

        //检查已存在的tab，并绑定
        for (int i = 0; i < tabAdapterCount; i++) {
            // Child views are reused by position and only missing ones are created. Going from 3
            // to 5 tabs creates two views and rebinds all five.
            View v = tabContainer.getChildAt(i);
            if (v == null) {
                v = tabAdapter.createTabView(tabContainer);
                tabContainer.addView(v, tabLayoutParams);
            }
            tabAdapter.bindTabView(v, i, i == selectedIndex);
            // The click listener captures this index and routes it through setCurrentItem, and so
            // through the pager when one is attached.
            final int finalI = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCurrentItem(finalI);
                }
            });
        }

        //移除上次比这次多的tab
        for (;;) {
            // Index tabAdapterCount is read every time because each removal shifts the next extra
            // view into that slot; 5 old tabs and 3 new ones remove two views.
            View v = tabContainer.getChildAt(tabAdapterCount);
            if (v != null) {
                tabContainer.removeView(v);
            } else {
                break;
            }
        }

        // Picks the tab to select: the old index if it is still valid, the last tab if the old
        // index is now past the end, and otherwise 0. For example, selected 4 with count 3 gives
        // maxIndex 2 and selectedIndex -1.
        int maxIndex = 0;
        if (selectedIndex >= tabAdapterCount) {
            maxIndex = tabAdapterCount - 1;
            selectedIndex = -1;
        } else if (selectedIndex >= 0) {
            maxIndex = selectedIndex;
        }
        // A still-valid index hits the early return in setCurrentItem, because the loop above has
        // already bound that tab as selected.
        setCurrentItem(maxIndex);

        requestLayout();
    }

    public void setCurrentItem(int item) {
        // On another page this call only moves the pager; its onPageSelected callback then calls
        // back in with the same item and takes the path below.
        if (viewPager != null && viewPager.getCurrentItem() != item) {
            viewPager.setCurrentItem(item, false);
            return;
        }

        // Reselecting the current tab does nothing and does not notify the tab-selected listener.
        if (this.selectedIndex == item) {
            return;
        }

        if (viewPager != null && viewPager.getAdapter() != null && item >= viewPager.getAdapter().getCount()) {
            return;
        }
        if (selectedIndex >= tabAdapter.getCount()) {
            //当切换tab后，刚好删除了选中的tab，这时就需要重新计算选中的tab
            selectedIndex = tabAdapter.getCount() - 1;
        }

        // An item with no tab view changes nothing and notifies nobody. Otherwise the new tab is
        // bound as selected before the old one is bound as unselected.
        View tabView = tabContainer.getChildAt(item);
        if (tabView != null) {
            tabAdapter.bindTabView(tabView, item, true);
            // On first selection selectedIndex is -1, getChildAt returns null, and no old tab is
            // rebound.
            View curTabView = tabContainer.getChildAt(selectedIndex);
            if (curTabView != null) {
                tabAdapter.bindTabView(curTabView, selectedIndex, false);
            }
            this.selectedIndex = item;
            scrollToTab(item);
        }
        // The listener runs after selectedIndex is updated and the scroll is posted.
        if (onTabSelectedListener != null && tabView != null) {
            onTabSelectedListener.onTabSelected(item, tabView);
        }
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 获取当前选中的索引
     */
    public int getCurSelectedIndex() {
        return selectedIndex;
    }


    /**
     * 当切换tab时的监听
     */
    public static interface OnTabSelectedListener {
        /**
         * Called only when the selection moves to a different tab that has a view.
         */
        public void onTabSelected(int newIndex, View v);
    }

}
