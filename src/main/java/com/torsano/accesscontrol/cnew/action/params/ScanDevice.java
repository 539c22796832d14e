package com.torsano.accesscontrol.cnew.action.params;

public class ScanDevice {
}
