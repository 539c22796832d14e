package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class Auth implements Serializable {
}
