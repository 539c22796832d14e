/*
 * Base fragment for a screen with a collapsing header, a tab strip and a view pager of module
 * fragments, all wrapped in pull-to-refresh. onViewCreated builds the header parts from the
 * subclass factories, attaches a LifePagerAdapter over the shared modules list, installs the
 * refresh handler and calls initPagers, then onDataReady. setModules refills the list, notifies
 * the adapter and rebinds the tabs. A pull is allowed only when the app bar sits at y 0 and the
 * current tab's content, found through its TabContent controller, can itself be pulled down. A
 * refresh calls refreshData and reloads the current tab, and subclasses end it with finishRefresh.
 */
package com.torsano.oeshop.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.cwidget.headerfooter.ChainNode;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.adapter.LifePagerAdapter;
import com.torsano.oeshop.models.MainModule;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStickyPagersFragment extends BaseFragment {
    @BindView(R.id.abl_header_container)
    AppBarLayout mAblHeaderContainer;
    @BindView(R.id.vp_pagers)
    ViewPager mVpPagers;
    @BindView(R.id.cl_scroll_container)
    CoordinatorLayout mClScrollContainer;
    @BindView(R.id.dpfl_contiainer)
    DefaultPtrlFrameLayout mDpflContiainer;
    @BindView(R.id.ll_home_container)
    LinearLayout mLlHomeContainer;
    @BindView(R.id.ctl_collapsing_container)
    CollapsingToolbarLayout mCtlCollapsingContainer;

    /**
     * Passed to the LifePagerAdapter and refilled in place by setModules; the refresh handler
     * indexes it by the pager's current item.
     */
    private List<MainModule> modules = new ArrayList<>();

    /**
     * Null until setupPagers; setModules and notifyPagersChanged need it to be set.
     */
    private LifePagerAdapter pagerAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_sticky_pagers;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPagers();
        onDataReady();
    }

    public void setupPagers(){
        LayoutInflater from = LayoutInflater.from(getActivity());
        // Each factory receives the container it will be added to as parent; a null return leaves
        // that part out.
        View headerView = createHeader(from, mLlHomeContainer);

        View topView = createTopView(from, mAblHeaderContainer);

        // getTabsView later looks this view up as the app bar's child at index 1, so it must end
        // up at that position.
        View tabsView = createDefaultTabs(from, mAblHeaderContainer);

        View collapsingView = createCollapsingView(from, mCtlCollapsingContainer);

        // Clears the status bar background and scrim so nothing is drawn over the status bar by
        // these containers.
        mClScrollContainer.setStatusBarBackground(null);
        mCtlCollapsingContainer.setExpandedTitleColor(Color.TRANSPARENT);
        mCtlCollapsingContainer.setStatusBarScrimColor(Color.TRANSPARENT);

        if(headerView != null)
            mLlHomeContainer.addView(headerView, 0);
        if(topView != null)
            mCtlCollapsingContainer.addView(topView);
        if(tabsView != null)
            mAblHeaderContainer.addView(tabsView);
        if(collapsingView != null)
            mCtlCollapsingContainer.addView(collapsingView);

        pagerAdapter = new LifePagerAdapter(getActivity(), getChildFragmentManager(), modules);

        mVpPagers.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        mVpPagers.setOffscreenPageLimit(1);

        setupPtrHandler();
        // initPagers runs last, after the adapter and refresh handler exist, so it can call
        // setModules.
        initPagers();
    }

    protected ViewPager getViewPager(){
        return mVpPagers;
    }

    public abstract View createTopView(LayoutInflater from, ViewGroup parent);

    public void setFitsWindows(boolean flag){
        mAblHeaderContainer.setFitsSystemWindows(flag);
        mClScrollContainer.setFitsSystemWindows(flag);
        View tabsView = getTabsView();
        if(tabsView != null){
            tabsView.setFitsSystemWindows(flag);
        }
    }

    protected AppBarLayout getHeaderLayout(){
        return mAblHeaderContainer;
    }

    public View getCollapsingContent(){
        // Returns null before binding or after unbind.
        return mCtlCollapsingContainer == null ? null : mCtlCollapsingContainer.getChildAt(0);
    }

    public View getTabsView(){
        return mAblHeaderContainer == null ? null : mAblHeaderContainer.getChildAt(1);
    }

    protected abstract void initPagers();
    public void onDataReady(){}
    public abstract void refreshData();

    /**
     * Requires setupPagers to have run, since pagerAdapter is used directly.
     */
    protected void setModules(List<MainModule> list){
        modules.clear();
        modules.addAll(list);
        pagerAdapter.notifyDataSetChanged();
        // The list order must match the pages; e.g. the tab at position 2 takes list.get(2)'s
        // listener.
        bindTabs(mVpPagers, getTabsView(), list);
    }

    public void notifyPagersChanged(){
        pagerAdapter.notifyDataSetChanged();
    }

    protected void bindTabs(final ViewPager viewPager, View tabsView, List<MainModule> list){
        if(tabsView == null)
            return;
        TabLayout tabLayout = tabsView.findViewById(R.id.tl_tabs);
        if(tabLayout == null)
            return;
        // Old tabs are cleared before setupWithViewPager rebuilds them from the adapter's pages.
        tabLayout.removeAllTabs();
        tabLayout.setupWithViewPager(mVpPagers);

        // The TabLayout's first child holds one view per tab; a module's listener, if any, is set
        // on that tab's view.
        ViewGroup mTabLayout = (ViewGroup) tabLayout.getChildAt(0);
        for(int i = 0; i < mTabLayout.getChildCount(); i++){
            final MainModule module = list.get(i);
            View.OnClickListener l = module.getListener();
            if(l != null){
                mTabLayout.getChildAt(i).setOnClickListener(l);
            }
        }
    }

    private void setupPtrHandler() {
        mDpflContiainer.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses the pull once the app bar has moved away from y 0.
                if(mAblHeaderContainer.getY() != 0)
                    return false;
                int index = mVpPagers.getCurrentItem();
                // An index past the list, e.g. before any modules are set, blocks the pull.
                if(index >= modules.size()){
                    return false;
                }

                BaseFragment baseFragment = modules.get(index).getFragment();
                View tabContent = null;
                // For a TabContent fragment, a hidden controller blocks the pull; a controller
                // without a view falls back to its selected child, whose visibility and view are
                // checked instead.
                if(baseFragment instanceof TabContent){
                    ChainNode tabController = ((TabContent) baseFragment).getTabController();
                    if(!tabController.isVisible()){
                        return false;
                    }
                    tabContent = tabController.getView();
                    if(tabContent == null){
                        tabController = tabController.getSelectedChild();
                        if(tabController != null){
                            if(!tabController.isVisible()){
                                return false;
                            }
                            tabContent = tabController.getView();
                        }
                    }
                }

                // With a content view, the pull is allowed only if that view cannot scroll further
                // up; with none, for example a non-TabContent fragment, it is always allowed.
                if(tabContent != null)
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, tabContent, header);
                else
                    return true;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Reloads the shared data, then the current tab when the fragment at that index
                // implements TabContent.
                refreshData();

                int index = mVpPagers.getCurrentItem();
                if(index < modules.size()){
                    BaseFragment baseFragment = modules.get(index).getFragment();
                    if(baseFragment instanceof TabContent){
                        TabContent target = (TabContent) baseFragment;
                        target.loadCurrentTab();
                    }
                }
            }
        });
    }

    /**
     * Inflated without attaching so setupPagers can add it; it starts GONE and stays hidden unless
     * a subclass shows it.
     */
    public View createDefaultTabs(LayoutInflater from, ViewGroup parent){
        View tabsView = from.inflate(R.layout.view_default_tabs, parent, false);
        TabLayout tabLayout = tabsView.findViewById(R.id.tl_tabs);
        tabsView.setVisibility(View.GONE);
        return tabsView;
    }

    protected void finishRefresh() {
        // Skips the call once the bound view has been cleared.
        if(mDpflContiainer != null)
            mDpflContiainer.refreshComplete();
    }

    /**
     * Returns null by default, so no header is added unless a subclass overrides this.
     */
    protected View createHeader(LayoutInflater from, ViewGroup parent){
        return null;
    }

    protected View createCollapsingView(LayoutInflater from, ViewGroup parent){
        return null;
    }

}
