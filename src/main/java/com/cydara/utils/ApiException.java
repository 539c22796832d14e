package com.cydara.utils;

/**
 * A cloud answer whose error code asks for the request to be sent again.
 */
public class ApiException extends RuntimeException {
    private final int errorCode;

    public ApiException(int errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
