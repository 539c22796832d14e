/*
 * Holds six values about a plate's validity: status, td, rate, begin, end and extra. Only begin is
 * numeric. end is a string, so comparing begin with end means parsing end first, and parsing null
 * or non-digit text throws NumberFormatException.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PlateValidDate implements Serializable {
    private String status;
    private String td;
    private String rate;
    /**
     * A primitive int that reads 0 when it was never set.
     */
    private int begin;
    private String end;
    private String extra;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTd() {
        return td;
    }

    public void setTd(String td) {
        this.td = td;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
