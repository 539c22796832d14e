package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RechargeParams implements Serializable {
}
