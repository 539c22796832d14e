package com.torsano.oeshop.models;

import java.io.Serializable;

public class HeadLineDetialBean implements Serializable {
}
