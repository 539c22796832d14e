/*
 * Keeps a TabLayout and a RecyclerView in step, where each tab owns an inclusive range of adapter
 * positions that TabRangeProvider returns as {start, end}. Choosing a tab scrolls the list so that
 * range's first item sits just below the tab bar. When the user scrolls, the helper selects the
 * tab whose range is fully on screen, or else the one with the most visible pixels. attach must be
 * called first, and the ranges must ascend with the tab index.
 */
package com.torsano.commerce.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutSyncHelper {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;

    private TabRangeProvider rangeProvider;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private int selectedTab = -1;

    public void attach(TabLayout tabLayout, RecyclerView recyclerView, TabRangeProvider rangeProvider) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.rangeProvider = rangeProvider;
        this.selectedTab = tabLayout.getSelectedTabPosition();

        bindTabListener();
        bindScrollListener();
    }

    private void bindTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab selected by scrolling is already cached in selectedTab by selectTab, so
                // it does not scroll the list back.
                if (tab.getPosition() != selectedTab)
                    scrollToTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void bindScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scroll callbacks that arrive while the list is idle, such as those after a jump
                // made by scrollToTab, are ignored so they cannot override the chosen tab.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE)
                    return;

                int childCount = recyclerView.getChildCount();
                if (childCount == 0)
                    return;

                int firstPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                int lastPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1));

                int targetTab = 0, lastTopOrBottomOverflow = 0;
                boolean found = false;

                for (int tab = 0; tab < tabLayout.getTabCount(); tab++) {
                    int[] range = rangeProvider.getTabRange(tab);
                    int start = range[0], end = range[1];

                    if (lastPos < start) break;
                    if (firstPos > end) continue;

                    int startPos = Math.max(start, firstPos);
                    int endPos = Math.min(end, lastPos);

                    // Child views are assumed to be laid out in adapter order, so subtracting
                    // firstPos turns an adapter position into a child index.
                    int startPosInScreen = startPos - firstPos;
                    int itemCount = endPos - startPos + 1;

                    int topY = recyclerView.getChildAt(startPosInScreen).getTop();
                    int bottomY = recyclerView.getChildAt(startPosInScreen + itemCount - 1).getBottom();

                    int topOverflow = Math.min(topY, 0);
                    int bottomOverflow = Math.max(bottomY - TabLayoutSyncHelper.this.recyclerView.getHeight(), 0);

                    // Visible height of the tab's on-screen items: with topY -30, bottomY 900 and
                    // a list 800 tall, the overflows are -30 and 100, giving 930 - 30 - 100 = 800.
                    int totalVisible = bottomY - topY + topOverflow - bottomOverflow;
                    boolean wholeVisible = itemCount == (end - start + 1) && topOverflow == 0 && bottomOverflow == 0;

                    // A fully visible tab beats any earlier partial choice, and a run of them ends
                    // at the last one. Before any such tab, a partly visible tab replaces the
                    // choice only if it shows more pixels, and the scan stops at the first tab
                    // that shows no more.
                    if (wholeVisible) {
                        found = true;
                        targetTab = tab;
                        lastTopOrBottomOverflow = totalVisible;
                    } else if (found) {
                        break;
                    } else if (lastTopOrBottomOverflow < totalVisible) {
                        targetTab = tab;
                        lastTopOrBottomOverflow = totalVisible;
                    } else {
                        break;
                    }
                }

                selectTab(targetTab);
            }
        });
    }

    private void selectTab(int tab) {
        // Skipping the current tab avoids selecting it again on every scroll frame.
        if (selectedTab == tab) return;
        selectedTab = tab;
        tabLayout.getTabAt(tab).select();
    }

    private void scrollToTab(int tab) {
        selectedTab = tab;
        int pos = rangeProvider.getTabRange(tab)[0];
        // The fling is stopped first, and the layout manager must be a LinearLayoutManager; an
        // offset equal to the tab bar's height keeps the first item from sitting under the bar.
        recyclerView.stopScroll();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, tabLayout.getHeight());
    }

    public interface TabRangeProvider {
        int[] getTabRange(int tab);
    }
}
