/*
 * Wraps one public int result with a getter and setter. It defaults to 0.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CheckItem implements Serializable {
    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
