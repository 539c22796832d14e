/*
 * Holds a dictValue and dictName string pair with getters and setters. Both stay null until
 * assigned, and no setter validates its argument.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ActivityTypeModel implements Serializable {
    public String dictValue;
    public String dictName;

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
