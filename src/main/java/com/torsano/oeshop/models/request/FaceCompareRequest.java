/*
 * Pairs a uid with a pic string for a face comparison; the pic value is neither checked nor
 * converted here.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class FaceCompareRequest implements Serializable {
    private String uid;
    private String pic;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
