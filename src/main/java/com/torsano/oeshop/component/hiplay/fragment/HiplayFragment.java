/*
 * Configures a tab host with a single tab holding a new HiplayActivityListFragment, added in the
 * constructor before setTabs is called. getCurrentTabFragment returns a fixed banner image
 * resource, no custom tab layout is supplied, and a fixed ad place code is reported. The
 * ViewHolder declares the two annotated views that its binding class fills.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.fragment.BaseLifeTabFragment;
import com.torsano.oeshop.models.StickyTab;

import java.util.ArrayList;
import java.util.List;

public class HiplayFragment extends BaseLifeTabFragment {

    private List<StickyTab> stickyTabs = new ArrayList<>();

    public HiplayFragment() {
        super();
        stickyTabs.add(new StickyTab("小区活动", HiplayActivityListFragment.newInstance()));

        setTabs(stickyTabs);
    }

    @Override
    protected int getCurrentTabFragment() {
        return R.mipmap.banner_hiplay;
    }

    @Override
    public View createTabLayout(ViewGroup tabLayoutContainer, ViewPager viewPager) {
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.tl_tabs)
        TabLayout mTlTabs;
        @BindView(R.id.tv_strategy)
        TextView mTvStrategy;
    }

    @Override
    protected String getAdPlace() {
        return "021";
    }
}
