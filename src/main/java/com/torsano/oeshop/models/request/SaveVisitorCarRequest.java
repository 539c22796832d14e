package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SaveVisitorCarRequest implements Serializable {
}
