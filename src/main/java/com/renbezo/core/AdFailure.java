/*
 * Carries one SDK failure, a code and a message, which the ad loaders pass to notifyEvent when no
 * ad comes back.
 */
package com.renbezo.core;

public class AdFailure {
    /**
     * SDK错误码
     */
    public Integer errorCode;
    /**
     * SDK错误信息
     */
    public String errorMessage;

    public AdFailure(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
