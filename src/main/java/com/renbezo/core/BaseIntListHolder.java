/*
 * Holds a list of ints with a cursor index; setSelectedIds keeps the caller's list itself, not a
 * copy.
 */
package com.renbezo.core;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIntListHolder implements SelectableItemSource {
    public List<Integer> items = new ArrayList<>();
    public int index = 0;

    @Override
    public void setSelectedIds(List<Integer> selectedIds) {
        this.items = selectedIds;
    }

}
