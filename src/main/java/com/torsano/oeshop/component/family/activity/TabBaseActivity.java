/*
 * Builds a tabbed screen: a subclass passes tab items to initTabs, which adds one clickable header
 * per item to a horizontal strip and backs a ViewPager with the items' ready-made fragments.
 * Header clicks and page swipes both go through onTabChanged, which can refuse tabs tied to a
 * house the user does not own. Accepted tabs then reach selectTab, which moves the highlight,
 * scrolls the pager and records currentTab. Entering the third tab can also open a light screen
 * settings dialog, whose display and results are kept in the injected preferences.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.main.fragment.LightScreenSettingDialog;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action2;

public class TabBaseActivity extends CommunityActivity {
    @BindView(R.id.ll_tab_container)
    LinearLayout mLlTabContainer;
    @BindView(R.id.vp_tab_content)
    ViewPager mVpPagers;

    @Inject
    AppPreferences settings;

    @Inject
    HouseDao helper;

    /**
     * Index i in this list, in tabHolders and in the pager all refer to the same tab; divider
     * views live only in the container.
     */
    List<TabItem> tabItems = null;
    List<TabViewHolder> tabHolders = new ArrayList<>();
    private TabViewHolder currentHolder;
    private TabPagerAdapter pagerAdapter;
    /**
     * -1 means nothing is selected yet, so selectTab skips un-highlighting on the first call.
     */
    private int currentTab = -1;
    public int defaultTab = 0;
    private final LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

    // Set once the third tab has been entered, so the light screen hint is shown only once per visit
    private boolean pendingTabCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_tabbase;
    }

    /**
     * Expects the layout views to be bound already; holders and headers are appended, not
     * replaced.
     */
    protected void initTabs(List<TabItem> tabItems) {
        this.tabItems = tabItems;
        for (int i = 0; i < this.tabItems.size(); i++) {
            addTabHeader(i, this.tabItems.get(i));
        }
        // The adapter reads tabItems directly, so the list is assigned before the adapter is
        // attached.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mVpPagers.setAdapter(pagerAdapter);
        mVpPagers.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabItem item = TabBaseActivity.this.tabItems.get(position);
                onTabChanged(item, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter.notifyDataSetChanged();
        // With currentTab at -1 nothing is un-highlighted, and the pager is already on page 0.
        selectTab(0);
    }

    /**
     * Tabs built with a house id are selected only when OEHelper reports the status OWN for that
     * house; otherwise the pager is sent back to the tab that was showing, so a swipe onto a
     * locked page snaps back.
     */
    protected void onTabChanged(TabItem item, int position) {
        if (item.needAuth) {
            if (OEHelper.hasAuthHouse(TabBaseActivity.this, item.houseId)
                    == Const.HouseStatus.OWN) {
                selectTab(position);
            } else {
                mVpPagers.setCurrentItem(currentTab, true);
            }
        } else {
            selectTab(position);
        }
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        mVpPagers.setCurrentItem(currentTab, smoothScroll);
    }

    /**
     * Returns null before initTabs has run or when the pager index falls outside the list.
     */
    public Fragment getCurrentFragment() {
        if (tabItems != null
                && mVpPagers.getCurrentItem() >= 0
                && mVpPagers.getCurrentItem() < tabItems.size()) {
            return tabItems.get(mVpPagers.getCurrentItem()).fragment;
        }
        return null;
    }

    /**
     * The click listener captures index and item, so a header click takes the same route as a
     * swipe; currentHolder ends up pointing at the last holder created.
     */
    private void addTabHeader(final int index, final TabItem item) {
        // A divider goes before every header but the first, so n tabs give n-1 dividers.
        if (index > 0) {
            addDivider();
        }
        View v = LayoutInflater.from(this).inflate(R.layout.view_tabbase_head, null);
        currentHolder = new TabViewHolder(v);
        currentHolder.mTitle.setText(item.title);
        tabHolders.add(currentHolder);
        // tabParams give each header weight 1, so headers share the strip width equally while
        // dividers keep their fixed width.
        mLlTabContainer.addView(v, tabParams);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabChanged(item, index);
            }
        });
    }

    private void addDivider() {
        View div = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.div_line_height),
                LinearLayout.LayoutParams.MATCH_PARENT);
        int vMargin = getResources().getDimensionPixelOffset(R.dimen.space10);
        lp.setMargins(0, vMargin, 0, vMargin);
        div.setBackgroundColor(getResources().getColor(R.color.divider_gray_dark));
        div.setLayoutParams(lp);
        mLlTabContainer.addView(div);
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        // The flag is cleared whenever another tab is selected, so the dialog can return each time
        // tab 2 is entered afresh: 0→2 may show it, 2→1 clears the flag, 1→2 may show it again. A
        // tab marked loaded never shows it.
        if (pendingTabCheck == false && index == 2) {
            pendingTabCheck = true;
            TabItem item = tabItems != null ? tabItems.get(index) : null;
            if (item != null) {
                if (!item.loaded) {
                    showLightScreenDialog();
                }
            } else {
                showLightScreenDialog();
            }
        } else if (index != 2) {
            pendingTabCheck = false;
        }

        // Skipped on the first selection, when there is no previous header to reset.
        if (currentTab >= 0) {
            TabViewHolder last = tabHolders.get(currentTab);
            last.mBottomLine.setVisibility(View.INVISIBLE);
            last.mTitle.setTextColor(getResources().getColor(R.color.font_secondary));
        }
        TabViewHolder holder = tabHolders.get(index);
        holder.mBottomLine.setVisibility(View.VISIBLE);

        // This can fire onPageSelected, which routes back into this method before currentTab is
        // updated below; that nested pass finds pendingTabCheck already set, so the dialog does
        // not open twice.
        mVpPagers.setCurrentItem(index, true);
        holder.mTitle.setTextColor(getResources().getColor(R.color.font_special));
        currentTab = index;
    }

    /**
     * Shows nothing once the user has chosen never to see it again or has enabled auto start.
     */
    private void showLightScreenDialog() {
        if (!settings.isNeverShowAgain()) {
            if (!settings.isAutoStart()) {
                Bundle bundle = new Bundle();
                // The tab click flag is consumed here, so only the first dialog after it was set
                // gets never_hint_again false; every other time it is true.
                if (settings.isTabClick()) {
                    settings.setTabClick(false);
                    bundle.putInt("show_module", 3);
                    bundle.putBoolean("never_hint_again", false);
                } else {
                    bundle.putInt("show_module", 3);
                    bundle.putBoolean("never_hint_again", true);
                }
                final LightScreenSettingDialog dialog = LightScreenSettingDialog.newInstance(bundle);
                dialog.show(getSupportFragmentManager(), "");
                // Only module 3 results count: setting 4 stores never-show-again and closes the
                // dialog, 0 just closes it, and 5 stores auto start while leaving it open.
                dialog.setResultCallback(new Action2<Integer, Integer>() {
                    @Override
                    public void call(Integer module, Integer setting) {
                        if (module == 3) {
                            if (setting == 4) {
                                settings.setNeverShowAgain(true);
                                dialog.dismiss();
                            } else if (setting == 0) {
                                dialog.dismiss();
                            } else if (setting == 5) {
                                settings.setAutoStart(true);
                            }
                        }
                    }
                });
            }
        }
    }

    static class TabViewHolder {
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.iv_msg_hint)
        ImageView mDot;
        @BindView(R.id.iv_line)
        ImageView mBottomLine;

        TabViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Serves the fragments already held in tabItems rather than creating them, and takes the page
     * count and titles from the same list.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabItems.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems.get(position).title;
        }
    }

    /**
     * The constructor that takes a house id marks the tab as needing ownership; loaded is
     * consulted only when the tab sits at index 2.
     */
    protected static class TabItem {
        public String title;
        public Fragment fragment;
        boolean loaded;
        boolean needAuth;
        private int houseId;

        public TabItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
            this.needAuth = false;
        }

        public TabItem(String title, Fragment fragment, int houseId) {
            this.title = title;
            this.fragment = fragment;
            this.needAuth = true;
            this.houseId = houseId;
        }

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }
    }
}
