/*
 * Extends AccessConfig with public device fields and private MAC and unit id fields. Its instance
 * initializer sets the connect, scan and open timeouts to 12000 each and the total timeout to
 * 15000. This runs after the AccessConfig constructor, so these values replace any timeouts it
 * set.
 */
package com.torsano.accesscontrol.cnew.model;

import com.torsano.accesscontrol.entity.AccessConfig;

public class TimeoutConfig extends AccessConfig {
    public String deviceSn;
    public int readerType;
    public String deviceName;
    public String password;
    public String keyA;
    public String keyB;
    private String macAddress;
    private String unitId;

    {
        // The total timeout stays longer than any single stage timeout.
        setConnectTimeout(12000);
        setScanTimeout(12000);
        setOpenTimeout(12000);
        setTotalTimeout(15000);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
