/*
 * Holds a list of filter items with two positions, both -1 until set. The constructor sets only
 * items and index.
 */
package com.torsano.commerce.dialog;

import java.util.List;

public class FilterSelection {

    public int selectedIndex = -1;
    public int index = -1;
    public List<? extends FilterDialog.FilterItem> items;

    public FilterSelection(List<? extends FilterDialog.FilterItem> items, int index) {
        this.items = items;
        this.index = index;
    }
}
