/*
 * Pairs an integer style with a text string; both fields are public and mutable.
 */
package com.torsano.oeshop.common.widgets;

public class TextStyleItem {
    public int style;
    public String text;

    public TextStyleItem(int style, String text) {
        this.style = style;
        this.text = text;
    }
}
