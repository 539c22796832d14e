package com.torsano.oeshop.models;

import java.io.Serializable;

public class RCard implements Serializable {
}
