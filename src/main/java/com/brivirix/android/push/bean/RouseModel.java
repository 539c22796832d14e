/*
 * Serializable holder for a typeC code; the setter returns this so calls can be chained.
 */
package com.brivirix.android.push.bean;

import java.io.Serializable;

public class RouseModel implements Serializable {
    private int typeC;

    public int getTypeC() {
        return typeC;
    }

    public RouseModel setTypeC(int typeC) {
        this.typeC = typeC;
        return this;
    }
}
