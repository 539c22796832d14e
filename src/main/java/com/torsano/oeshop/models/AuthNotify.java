package com.torsano.oeshop.models;

import java.io.Serializable;

public class AuthNotify implements Serializable {
}
