package com.torsano.accesscontrol.cnew.model;

public class IllnessesDetailModel {
}
