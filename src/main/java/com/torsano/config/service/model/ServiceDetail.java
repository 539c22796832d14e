/*
 * Read-only pair of a service's core and external API addresses; both getters return null until
 * the fields are filled.
 */
package com.torsano.config.service.model;

import java.io.Serializable;

/**
 * 外部服务的地址: 内部核心地址和对外接口地址.
 */
public class ServiceDetail implements Serializable {
    private String coreUrl;
    private String outApiUrl;

    public String getCoreUrl() {
        return coreUrl;
    }

    public String getOutApiUrl() {
        return outApiUrl;
    }
}
