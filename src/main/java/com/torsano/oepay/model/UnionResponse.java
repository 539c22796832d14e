package com.torsano.oepay.model;

import java.io.Serializable;

public class UnionResponse implements Serializable {
}
