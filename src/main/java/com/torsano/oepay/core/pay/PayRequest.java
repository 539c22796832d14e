package com.torsano.oepay.core.pay;

import java.io.Serializable;

public class PayRequest implements Serializable {
}
