package com.torsano.oeshop.models;

import java.io.Serializable;

public class PropertyBean implements Serializable {
}
