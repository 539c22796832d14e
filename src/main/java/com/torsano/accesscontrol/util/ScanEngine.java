package com.torsano.accesscontrol.util;

public interface ScanEngine {
}
