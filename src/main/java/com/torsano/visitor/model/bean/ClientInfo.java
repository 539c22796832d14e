package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class ClientInfo implements Serializable {
}
