package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BaseParams implements Serializable {
}
