package com.torsano.oeshop.models;

import java.io.Serializable;

public class ChinaComResponse implements Serializable {
}
