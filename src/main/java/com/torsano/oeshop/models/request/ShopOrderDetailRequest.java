package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ShopOrderDetailRequest implements Serializable {

    public ShopOrderDetailRequest() {
    }

    public ShopOrderDetailRequest(String arg0, int arg1) {
    }
}
