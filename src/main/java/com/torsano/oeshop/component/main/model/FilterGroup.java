/*
 * Pairs a list of FilterDialog items with the position of the chosen entry, and optionally the
 * position of its group.
 */
package com.torsano.oeshop.component.main.model;

import com.torsano.commerce.dialog.FilterDialog;

import java.util.List;

public class FilterGroup {
    public List<? extends FilterDialog.FilterItem> items;
    /**
     * -1 means no group. The two-argument constructor leaves it at -1, while the three-argument
     * one sets it for a list of FilterDialog.FilterGroup entries.
     */
    public int groupIndex = -1;
    public int itemIndex = -1;

    public FilterGroup(List<? extends FilterDialog.FilterItem> items, int itemIndex) {
        this.items = items;
        this.itemIndex = itemIndex;
    }

    public FilterGroup(List<? extends FilterDialog.FilterGroup> items, int groupIndex, int itemIndex) {
        this.items = items;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }
}
