/*
 * Holds no fields; each constructor, with or without int arguments, builds the same empty
 * serializable object.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class SmartShowModel implements Serializable {

    public SmartShowModel() {
    }

    public SmartShowModel(int arg0, int arg1, int arg2, int arg3) {
    }

    public SmartShowModel(int arg0, int arg1) {
    }
}
