/*
 * Unchecked SDK error that keeps its message in its own field rather than in the superclass.
 */
package com.renbezo.core;

public final class SdkException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private String message;

    @Override
    public String getMessage() {
        // Null when built with the no-argument constructor.
        return message;
    }

    public SdkException() {
    }

    public SdkException(String message) {
        this.message = message;
    }
}
