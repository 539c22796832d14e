package com.torsano.oeshop.models;

import java.io.Serializable;

public class MainAdvertBean implements Serializable {
}
