/*
 * Click-event payload, queue type 1, parsed from stored JSON and uploaded through putEvent.
 */
package com.torsano.statistics.model;

public class ActionStatisticRequest extends BaseStatisticRequest {
    //点击事件
    public String SID;
    public String PID;
    public String URL;
    public String REF;
    public Long START_TIME;
    public Long LEVEL_TIME;

}
