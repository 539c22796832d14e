package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BatchCancelCollectRequest implements Serializable {

    public BatchCancelCollectRequest() {
    }

    public BatchCancelCollectRequest(String arg0, String arg1) {
    }
}
