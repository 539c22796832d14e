/*
 * Serializable holder of one int counter, lawPropagandaCount, which is 0 when unset.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class IconMessageCount implements Serializable {
    private int lawPropagandaCount;

    public int getLawPropagandaCount() {
        return lawPropagandaCount;
    }

    public void setLawPropagandaCount(int lawPropagandaCount) {
        this.lawPropagandaCount = lawPropagandaCount;
    }
}
