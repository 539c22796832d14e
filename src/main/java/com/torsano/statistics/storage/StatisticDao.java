/*
 * Declares the row type shared by the statistic log storage classes.
 */
package com.torsano.statistics.storage;

public interface StatisticDao {
    /**
     * One log row: database id, report type code and JSON content.
     */
    public class StatisticEntry {
        public int id;

        public int type;

        public String content;

        public int getType() {
            return type;
        }
    }
}
