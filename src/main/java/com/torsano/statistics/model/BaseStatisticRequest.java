/*
 * Fields shared by every statistic payload. Gson builds each one through its no-argument
 * constructor, so platform stays App when the stored JSON lacks it.
 */
package com.torsano.statistics.model;

import java.io.Serializable;

public class BaseStatisticRequest implements Serializable {
    public String DT;
    public String LG;
    public String OS;
    public String IP;
    public String ISP;
    public String GPS;
    public String TIMER;
    public String VID;
    public String RATE;
    public String REF_PLAT;
    public String UNIT_ID;
    public String VERSION;
    public String UID;
    public int VOLUME;
    public float SZ;
    public String platform = "App";
    public Long ST;
}
