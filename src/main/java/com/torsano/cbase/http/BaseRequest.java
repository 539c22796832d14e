/*
 * Model carrying the common request fields: app version name, device type (default "android"),
 * ttid, and an optional xid that is set through the constructors or setters.
 */
package com.torsano.cbase.http;

import com.torsano.cnetwork.NetworkInitializer;
import com.torsano.lib.util.CommonUtil;

public class BaseRequest extends BaseModel {
    /**
     * Read from NetworkInitializer's context each time a request object is built.
     */
    public String v = CommonUtil.getVersionName(NetworkInitializer.getContext());
    public String device = "android";
    public String ttid = "1";
    private String xid;

    public BaseRequest() {
    }

    public BaseRequest(String xid) {
        this.xid = xid;
    }


    /**
     * Replaces the default "android" device value.
     */
    public BaseRequest(String xid, String device) {
        this.xid = xid;
        this.device = device;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

}
