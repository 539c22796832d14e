/*
 * Serializable update notice: an int versionCode, a download link, a forceUpgrade string and
 * content text.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    /**
     * Held as an int, so it can be compared numerically without parsing; it is 0 when unset.
     */
    private int versionCode;
    private String downLoadUrl;
    /**
     * A String, not a boolean, so callers compare text; null here means it was never set.
     */
    private String forceUpgrade;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(String forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
