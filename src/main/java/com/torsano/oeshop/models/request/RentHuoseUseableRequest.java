package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RentHuoseUseableRequest implements Serializable {

    public RentHuoseUseableRequest() {
    }

    public RentHuoseUseableRequest(int arg0, String arg1, String arg2) {
    }
}
