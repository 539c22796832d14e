/*
 * Serializable holder for a single text field, markedWords, read and written through a plain
 * getter and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ChickenSoupModel implements Serializable {
    private String markedWords;

    public String getMarkedWords() {
        return markedWords;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords;
    }
}
