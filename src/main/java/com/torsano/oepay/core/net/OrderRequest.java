package com.torsano.oepay.core.net;

import java.io.Serializable;

public class OrderRequest implements Serializable {
}
