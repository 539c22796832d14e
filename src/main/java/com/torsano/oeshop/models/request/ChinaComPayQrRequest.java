package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ChinaComPayQrRequest implements Serializable {
}
