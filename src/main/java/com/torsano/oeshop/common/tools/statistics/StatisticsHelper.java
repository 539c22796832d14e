/*
 * Joins a page flag, a label flag and an object id with # into one statistics label, adding the
 * advertisement id as a fourth part only when it is non-empty.
 */
package com.torsano.oeshop.common.tools.statistics;

import android.text.TextUtils;

import com.torsano.statistics.reporting.StatisticReporter;

/**
 * 统计标签：页面、标签、对象 id 以 # 连接，带广告 id 时附在最后
 */
public class StatisticsHelper {

    public static String buildLabel(StatisticReporter.FlagRankable page, StatisticReporter.FlagRankable label,
                                    String id, String advId) {
        StringBuilder sb = new StringBuilder();
        sb.append(page.getFlag()).append("#").append(label.getFlag()).append("#").append(id);
        // A null or empty advId adds nothing, so the result then has exactly three #-separated
        // parts.
        if (!TextUtils.isEmpty(advId)) {
            sb.append("#").append(advId);
        }
        return sb.toString();
    }
}
