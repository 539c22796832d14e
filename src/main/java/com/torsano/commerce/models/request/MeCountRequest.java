package com.torsano.commerce.models.request;

import com.torsano.router.area.AreaProvider;

public class MeCountRequest {

    public String xid;

    /**
     * Area fields are read from AreaProvider once, when the request object is built.
     */
    public String areaId = AreaProvider.getAreaId();

    public String cityCode = AreaProvider.getCityCode();

    public String unitId = AreaProvider.getAreaId();


    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
