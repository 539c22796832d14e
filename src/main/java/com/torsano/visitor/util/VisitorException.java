/*
 * A checked exception that carries only a message.
 */
package com.torsano.visitor.util;

/**
 * 访客模块请求失败
 */
public class VisitorException extends Exception {

    public VisitorException(String message) {
        super(message);
    }
}
