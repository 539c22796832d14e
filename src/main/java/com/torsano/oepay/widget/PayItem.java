package com.torsano.oepay.widget;

import java.io.Serializable;

public class PayItem implements Serializable {
}
