/*
 * Base activity that supplies page information for statistics through IMsgProvider. The page title
 * comes from getPageFlag, which subclasses override, while getStatisticFlag separately reads a
 * flag passed in the starting Intent under "sta_flag".
 */
package com.torsano.oeshop.base;

import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.common.tools.statistic.IMsgProvider;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.statistics.reporting.StatisticReporter;

public abstract class CommunityActivity extends ActionBarActivity implements IMsgProvider {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void startLogonActivity() {
        startActivity(LogonActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

   public StatisticReporter.FlagRankable getStatisticFlag() {
       // Returns null when the Intent has no "sta_flag" extra; a Serializable of another type
       // fails the cast.
       return (StatisticReporter.FlagRankable) getIntent().getSerializableExtra("sta_flag");
    }

   @Override
    public String getPageTitle() {
        // Because the default getPageFlag returns null, the title stays null until a subclass
        // supplies a flag.
        StatisticReporter.FlagRankable flag = getPageFlag();
        if (flag != null) {
            return flag.getFlag();
        }
        return null;
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {//默认没有页面标记，由子类覆盖
        return null;
    }
}
