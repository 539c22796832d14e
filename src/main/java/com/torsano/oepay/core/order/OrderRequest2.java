package com.torsano.oepay.core.order;

import java.io.Serializable;

public class OrderRequest2 implements Serializable {
}
