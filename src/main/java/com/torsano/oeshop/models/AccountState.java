/*
 * Wraps a single int enable flag with a getter and setter. A new instance holds 0 until it is set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class AccountState implements Serializable {
    public int enable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
