/*
 * Serializable holder used to read only the typeC code out of a push JSON payload.
 */
package com.brivirix.android.push.bean;

import java.io.Serializable;

public class TypeC implements Serializable {
    /**
     * Stays 0 when the JSON has no typeC field, which the click helpers treat as an ordinary
     * notification.
     */
    private int typeC = 0;

    public int getTypeC() {
        return typeC;
    }

    public void setTypeC(int typeC) {
        this.typeC = typeC;
    }

    @Override
    public String toString() {
        return "TypeC{" +
                "typeC=" + typeC +
                '}';
    }
}
