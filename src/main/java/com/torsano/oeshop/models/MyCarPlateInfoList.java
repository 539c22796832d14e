package com.torsano.oeshop.models;

import java.io.Serializable;

public class MyCarPlateInfoList implements Serializable {
}
