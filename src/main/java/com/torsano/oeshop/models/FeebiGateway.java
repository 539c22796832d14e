package com.torsano.oeshop.models;

import java.io.Serializable;

public class FeebiGateway implements Serializable {
}
