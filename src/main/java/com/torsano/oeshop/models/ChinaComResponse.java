/*
 * Serializable wrapper whose only field, list, is a plain String rather than a collection.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ChinaComResponse implements Serializable {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
