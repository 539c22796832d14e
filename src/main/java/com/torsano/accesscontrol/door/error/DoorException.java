/*
 * Checked exception that carries only a detail message.
 */
package com.torsano.accesscontrol.door.error;

public class DoorException extends Exception {
    public DoorException(String detailMessage) {
        super(detailMessage);
    }
}
