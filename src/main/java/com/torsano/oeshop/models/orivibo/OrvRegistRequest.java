package com.torsano.oeshop.models.orivibo;

import java.io.Serializable;

public class OrvRegistRequest implements Serializable {
}
