/*
 * Holds three strings: a domain, an access domain and an upload token. Each stays null until it is
 * set, and nothing here checks their format or combines them.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class QiNiuResponse implements Serializable {
    private String domain;
    private String accessDomain;
    private String uploadToken;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAccessDomain() {
        return accessDomain;
    }

    public void setAccessDomain(String accessDomain) {
        this.accessDomain = accessDomain;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
