package com.torsano.oeshop.models;

import java.io.Serializable;

public class CacelHiplayOrderModel implements Serializable {
}
