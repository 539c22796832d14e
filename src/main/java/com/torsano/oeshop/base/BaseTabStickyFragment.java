/*
 * Builds a page with a collapsible header above a tab strip and a ViewPager of child TabContent
 * fragments. onViewCreated runs initViews, which by default wires up the pager, an optional header
 * view and the tab layout, and then calls the onPagerReady hook. setTabs fills the tab list shared
 * with TabPagerAdapter and links each child's ChainNode under this fragment's tabController, which
 * counts as visible only while the app bar sits at y 0. The selected tab title and the header's
 * expansion are kept across view recreation so both can be restored.
 */
package com.torsano.oeshop.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.headerfooter.ChainNode;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.StickyTab;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabStickyFragment extends BaseFragment implements TabContent {
    @BindView(R.id.abl_header_container)
    AppBarLayout mAblHeaderContainer;
    /**
     * The same list instance is handed to TabPagerAdapter, so it is only changed in place.
     */
    private List<StickyTab> tabs = new ArrayList<>();
    @BindView(R.id.vp_pagers)
    ViewPager mVpPagers;
    private TabPagerAdapter pagerAdapter;
    @BindView(R.id.ctl_collapsing_container)
    CollapsingToolbarLayout mCtlCollapsingContainer;
    /**
     * Title of the page the user last selected; setTabs uses it to reselect that tab after the
     * list changes.
     */
    private String selectedTabTitle;

    public void setTabs(List<StickyTab> list) {
        // clear plus addAll, instead of reassigning, keeps the adapter's reference to this list
        // valid.
        this.tabs.clear();
        this.tabs.addAll(list);
        List<ChainNode> chain = new ArrayList<>();
        for (StickyTab node : list) {
            // Child controllers are added in tab order, so tabController.setIndex(i) lines up with
            // pager position i.
            chain.add(node.fragment.getTabController());
        }
        tabController.setChildren(chain);
        if (pagerAdapter != null) {
            // The adapter reports POSITION_NONE for every page, so this rebuilds all pages.
            pagerAdapter.notifyDataSetChanged();
        }
        if (tabs != null && tabs.size() > 0 && mVpPagers != null) {
            // Example: with tabs A, B, C and selectedTabTitle "B", index 1 is selected; with "Z"
            // or null nothing matches, and the last pass (i = 2) falls back to index 0.
            for (int i = 0; i < tabs.size(); i++) {
                final StickyTab mt = tabs.get(i);
                if (selectedTabTitle != null && selectedTabTitle.equals(mt.title)) {
                    mVpPagers.setCurrentItem(i);
                    break;
                } else if (i == tabs.size() - 1) {
                    mVpPagers.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_around;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        onPagerReady();
    }

    /**
     * Recorded when the view is torn down and reapplied without animation in initTabPager, so a
     * returning fragment keeps its header collapsed or expanded.
     */
    private boolean headerExpanded = true;
    @Override
    public void onDestroyView() {
        if (mAblHeaderContainer != null) {
            // A y of 0 means the app bar has not been scrolled up at all.
            if (mAblHeaderContainer.getY() == 0) {
                headerExpanded = true;
            } else {
                headerExpanded = false;
            }
        }
        super.onDestroyView();
    }

    public View getHeaderView() {
        if (mCtlCollapsingContainer != null) {
            return mCtlCollapsingContainer.getChildAt(0);
        } else {
            return null;
        }
    }

    public void initViews() {
        initTabPager();
    }

    public void onPagerReady() {

    }

    /**
     * 初始化pager
     */
    protected void initTabPager() {

        LayoutInflater inflater = LayoutInflater
                .from(getActivity());
        // Child fragments are managed by this fragment's child FragmentManager and read from the
        // shared tabs list.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        mVpPagers.setAdapter(pagerAdapter);
        mVpPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps tabController's active child and the remembered title in step with the
                // visible page.
                tabController.setIndex(i);
                selectedTabTitle = tabs.get(i).title;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        View collapingHeader = createCollapsingView(inflater,
                mCtlCollapsingContainer);
        if (collapingHeader != null) {
            // Index 0 puts the custom header in front of any views the collapsing container
            // already holds.
            mCtlCollapsingContainer.addView(collapingHeader, 0);
        }

        View tabContainer = createTabLayout(mAblHeaderContainer, mVpPagers);
        if (tabContainer != null) {
            mAblHeaderContainer.addView(tabContainer);
        }
        tabController.setCondition(new ChainNode.VisibilityCondition() {
            @Override
            public boolean evaluate() {
                // The tab controller counts as visible only while the header is fully shown.
                return mAblHeaderContainer.getY() == 0;
            }
        });
        mAblHeaderContainer.setExpanded(headerExpanded, false);
    }

    /**
     * Returns the app bar's child at index 1; initTabPager appends the view from createTabLayout
     * to the end of the app bar.
     */
    public final View getTabContainer() {
        return  mAblHeaderContainer.getChildAt(1);
    }

    /**
     * 创建tab布局，可以重写自主的进行内容填充，参照默认动作即可
     */
    public View createTabLayout(ViewGroup parent, ViewPager tabsViewPager) {
        View tabLayout = LayoutInflater
                .from(getActivity()).inflate(R.layout.view_default_child_tabs, parent, false);
        TabLayout tl = (TabLayout) tabLayout.findViewById(R.id.tl_tabs);
        // Tab labels come from TabPagerAdapter.getPageTitle.
        tl.setupWithViewPager(tabsViewPager);
        return tabLayout;
    }

    /**
     * Reads straight from the outer tabs list, so changes made through setTabs show up on the next
     * notifyDataSetChanged.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<StickyTab> tabs;
        public TabPagerAdapter(FragmentManager fm, List<StickyTab> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) tabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // because setTabs can replace the tab at any position.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no page fragment state for later restoration.
            return null;
        }
    }

    /**
     * 返回放在折叠容器最前面的View，默认没有
     */
    public View createCollapsingView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private ChainNode tabController = new ChainNode();

    @Override
    public ChainNode getTabController() {
        return tabController;
    }

    /**
     * Returns null before the pager is bound or while there are no tabs.
     */
    private TabContent getCurrentTabFragment() {
        if (mVpPagers != null && tabs.size() > 0) {
            int position = mVpPagers.getCurrentItem();
            return tabs.get(position).fragment;
        }
        return null;
    }

    @Override
    public void loadCurrentTab() {
        TabContent current = getCurrentTabFragment();
        if (current != null) {
            // Forwards the call down the chain so nested tab fragments load their own current tab.
            current.loadCurrentTab();
        }
    }
}
