package com.torsano.oepay.core.net;

import java.io.Serializable;

public class ResultCallback implements Serializable {
}
