/*
 * Serializable holder for an upload domain and an upload token, kept as plain strings with no
 * checks; either may be null until set.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class QiNiuResponseVisitor implements Serializable {
    private String domain;
    private String uploadToken;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
