/*
 * Serializable entity for one RSSI_LIMIT row: a generated Long id, a unitId string, and the
 * integers doorNo, doorPublic, bluetoothRssi and wifiRssi. Every field uses a nullable wrapper
 * type, so a NULL column maps to null rather than to 0.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "RSSI_LIMIT".
 */
public class RssiLimit implements Serializable {

    /**
     * Null until an insert through RssiLimitDao stores the generated row id here.
     */
    private Long id;
    private String unitId;
    private Integer doorNo;
    private Integer doorPublic;
    private Integer bluetoothRssi;
    private Integer wifiRssi;

    public RssiLimit() {
    }

    /**
     * Arguments are in the table's column order, which RssiLimitDao.readEntity relies on when it
     * passes cursor values positionally.
     */
    public RssiLimit(Long id, String unitId, Integer doorNo, Integer doorPublic, Integer bluetoothRssi, Integer wifiRssi) {
        this.id = id;
        this.unitId = unitId;
        this.doorNo = doorNo;
        this.doorPublic = doorPublic;
        this.bluetoothRssi = bluetoothRssi;
        this.wifiRssi = wifiRssi;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public Integer getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Integer doorNo) {
        this.doorNo = doorNo;
    }

    public Integer getDoorPublic() {
        return doorPublic;
    }

    public void setDoorPublic(Integer doorPublic) {
        this.doorPublic = doorPublic;
    }

    public Integer getBluetoothRssi() {
        return bluetoothRssi;
    }

    public void setBluetoothRssi(Integer bluetoothRssi) {
        this.bluetoothRssi = bluetoothRssi;
    }

    public Integer getWifiRssi() {
        return wifiRssi;
    }

    public void setWifiRssi(Integer wifiRssi) {
        this.wifiRssi = wifiRssi;
    }
}
