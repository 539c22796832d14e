/*
 * Feeds a ViewPager one page per VideoTab, taking each page's fragment from its tab and the page
 * count from the list size. The list is stored, not copied, so later changes to it affect the
 * count the pager reads.
 */
package com.torsano.oeshop.component.video.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torsano.oeshop.component.video.listener.VideoTab;

import java.util.List;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {
    private List<VideoTab> tabs;

    public VideoPagerAdapter(FragmentManager fragmentManager, List<VideoTab> tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter can call this again for a page whose fragment it destroyed, so
        // getFragment is asked each time a page is rebuilt.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
