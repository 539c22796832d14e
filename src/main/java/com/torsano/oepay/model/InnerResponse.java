package com.torsano.oepay.model;

import java.io.Serializable;

public class InnerResponse implements Serializable {
}
