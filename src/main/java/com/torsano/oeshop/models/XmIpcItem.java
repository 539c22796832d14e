package com.torsano.oeshop.models;

import java.io.Serializable;

public class XmIpcItem implements Serializable {
}
