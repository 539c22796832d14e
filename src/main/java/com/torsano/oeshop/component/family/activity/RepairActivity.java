/*
 * Tabbed repair screen that sends users without access to the logon screen; otherwise it shows a
 * list of their repairs and a form to apply for a repair. The static needRefresh flag lets another
 * screen ask for the list tab to be selected and reloaded on the next onStart.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.family.fragment.RepairApplyFragment;
import com.torsano.oeshop.component.family.fragment.RepairListFragment;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;

public class RepairActivity extends TabBaseActivity {
    RepairListFragment myRepairFragment = new RepairListFragment();
    RepairApplyFragment wantRepairFragment = new RepairApplyFragment();

    public static boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning right after finish keeps initTabs from running for a user who is being sent to
        // log on.
        if (!settings.hasAccess()) {
            startLogonActivity();
            finish();
            return;
        }
        defaultTab = 0;
        ArrayList<TabItem> items = new ArrayList<>();
        items.add(new TabItem(getString(R.string.family_my_repair), myRepairFragment));
        items.add(new TabItem(getString(R.string.family_repair_want), wantRepairFragment, R.string.family_not_repair));
        initTabs(items);
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_REPAIR;
    }

    @Override
    public void onStart() {
        super.onStart();
        // RepairInfoActivity sets the flag before it finishes; clearing it first makes each
        // request cause exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            setCurrentTab(0, false);
            myRepairFragment.refresh();
        }
    }
}
