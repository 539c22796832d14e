package com.torsano.accesscontrol.cnew.helper;

public class IllnessesDataManager {
}
