package com.torsano.accesscontrol.config;

public class AccessConfigBuilder {
}
