/*
 * Device payload, queue type 4, uploaded through the same putEvent call as click events; absent
 * numeric fields stay zero.
 */
package com.torsano.statistics.model;

public class DeviceStatisticRequest extends BaseStatisticRequest {
    public String URL;
    public String RESPONSE;
    public long START_TIME;
    public int NETWORK;
    public int DATA_SOURCE;
    public int SIGNAL;
    public String DOOR_CODE;
    public int OPEN_DOOR;
    public int OPEN_STATUS;
}
