/*
 * Base for request bodies that carry the user's xid. Subclasses get it because their constructors
 * chain to this one.
 */
package com.torsano.oeshop.models.request;

import com.torsano.oeshop.App;
import com.torsano.oeshop.session.UserSession;

import java.io.Serializable;

/**
 * 只带当前用户 xid 的请求参数
 */
public class XidParams implements Serializable {
    private String xid;

    public XidParams() {
        // Read once, when the object is built. A later session change does not reach it; only
        // setXid does.
        this.xid = UserSession.getInstance(App.getAppContext()).getXid();
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
