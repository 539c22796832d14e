/*
 * Base for requests that need user and zone data. The area, city and unit ids are read from
 * ZoneInfoStore once, when each instance is built, so later zone changes don't reach existing
 * objects.
 */
package com.torsano.commerce.models.request;

import com.torsano.router.prefs.ZoneInfoStore;

public class MeCountRequest {

    public String xid;

    public String areaId = ZoneInfoStore.getAreaId();

    public String cityCode = ZoneInfoStore.getCityCode();

    public String unitId = ZoneInfoStore.getAreaId();


    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
