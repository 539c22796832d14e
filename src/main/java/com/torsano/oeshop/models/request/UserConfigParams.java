package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class UserConfigParams implements Serializable {

    public UserConfigParams() {
    }

    public UserConfigParams(int arg0, String arg1, int arg2) {
    }
}
