// Stand-in for Huawei ML Kit ID-card recognition (not served): what is read off an ID card.
package com.huawei.hms.mlplugin.card.icr.cn;

public class MLCnIcrCaptureResult {
    public String name;
    public String idNum;
    public String validDate;
}
