/*
 * Lets an activity supply the flag and title used for its statistics, plus intent extra keys for
 * the parent flag and the advert id.
 */
package com.torsano.oeshop.common.tools.statistic;

import com.torsano.statistics.reporting.StatisticReporter;

public interface IMsgProvider {
    public String EXTRA_PARENT_FLAG = "sta_flag";
    public String EXTRA_ADVERT_ID = "adv_id";
    public StatisticReporter.FlagRankable getPageFlag();
    public String getPageTitle();
}
