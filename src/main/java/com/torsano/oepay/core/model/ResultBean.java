package com.torsano.oepay.core.model;

import java.io.Serializable;

public class ResultBean implements Serializable {
}
