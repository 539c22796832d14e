package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RoomListRequest implements Serializable {

    public static String setUnitId(String arg0) {
        return null;
    }
}
