package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class MyOrderListRequest implements Serializable {

    public MyOrderListRequest() {
    }

    public MyOrderListRequest(String arg0, String arg1, String arg2, int arg3, int arg4) {
    }
}
