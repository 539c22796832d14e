package com.torsano.oepay.model;

import java.io.Serializable;

public class ALiResponse implements Serializable {
}
