/*
 * Model carrying one envelope amount as text. It starts as "0.00", so an amount that was never set
 * reads as zero rather than null.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class CrowdRedPagerModel extends BaseModel {

    String envelopeAmount = "0.00";


    public String getEnvelopeAmount() {
        return envelopeAmount;
    }

    public void setEnvelopeAmount(String envelopeAmount) {
        this.envelopeAmount = envelopeAmount;
    }
}
