package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class VoipRoom2 implements Serializable {
}
