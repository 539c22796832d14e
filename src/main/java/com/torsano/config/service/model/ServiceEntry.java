/*
 * Read-only record of one backend service entry: its name, status, client type, minimum version
 * and raw detail string. getDetail returns that string unparsed, and the caller turns it into a
 * ServiceDetail.
 */
package com.torsano.config.service.model;

import java.io.Serializable;

/**
 * 后台下发的一项外部服务配置; detail是ServiceDetail的JSON串.
 */
public class ServiceEntry implements Serializable {
    private String serviceName;
    private String detail;
    private int status;
    private int clientType;
    private String minVersion;

    public String getServiceName() {
        return serviceName;
    }

    public String getDetail() {
        return detail;
    }

    public int getStatus() {
        return status;
    }

    public int getClientType() {
        return clientType;
    }

    public String getMinVersion() {
        return minVersion;
    }
}
