package com.torsano.oeshop.models;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
}
