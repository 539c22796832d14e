package com.torsano.oeshop.models;

import java.io.Serializable;

public class HiplayAreaBean implements Serializable {
}
