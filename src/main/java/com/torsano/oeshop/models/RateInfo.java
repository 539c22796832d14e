/*
 * Pairs an int index with a name; index has accessors, while name is read only through toString,
 * which returns it unchanged and possibly null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RateInfo implements Serializable {
    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 选卡类时列出的名称 (如 "月卡 300元/月"). */
    @Override
    public String toString() {
        return name;
    }
}
