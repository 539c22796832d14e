/*
 * Builds a two-tab screen for logged-in users, with notices first and hot news second. A
 * logged-out user is sent to the logon screen, and this one closes before any tab exists. Other
 * code can ask for one reload through the static shouldReload flag: the next onStart selects the
 * first tab and refreshes the notice list.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.family.fragment.CommunityNoticeFragment;
import com.torsano.oeshop.component.family.fragment.HotNewsFragment;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

public class CommunityHeadLineActivity extends TabBaseActivity{
    /**
     * This is static, so it can be set without a reference to this screen. onStart clears it, so
     * one setting gives exactly one reload.
     */
    public static boolean shouldReload = false;

    /**
     * The fragments are created with the activity, so onStart refreshes the same notice fragment
     * instance that was added as the first tab.
     */
    CommunityNoticeFragment noticeFragment = new CommunityNoticeFragment();
    HotNewsFragment hotNewsFragment = new HotNewsFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!settings.isLogined()) {
            startLogonActivity();
            finish();
            return;
        }

        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.family_news_list), noticeFragment));
        tabItems.add(new TabItem(getString(R.string.family_hot_news), hotNewsFragment));
        initTabs(tabItems);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(shouldReload) {
            shouldReload = false;
            setCurrentTab(0, false);
            noticeFragment.refreshList();
        }
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_UNIT_NEWS;
    }

}
