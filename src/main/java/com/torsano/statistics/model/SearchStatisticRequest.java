/*
 * Search payload, queue type 3, uploaded through searchEvents.
 */
package com.torsano.statistics.model;

public class SearchStatisticRequest extends BaseStatisticRequest {
    //搜索
    public String S_WORD;
}
