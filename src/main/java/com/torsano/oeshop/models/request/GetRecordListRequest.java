package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetRecordListRequest implements Serializable {

    public static String setDeviceId(int arg0) {
        return null;
    }
}
