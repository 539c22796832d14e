package com.torsano.oepay.core.net;

import java.io.Serializable;

public class ResultCallback implements Serializable {

    public static class GhostFragment implements Serializable {
    }

    public static class Object implements Serializable {
    }
}
