/*
 * Abstract ItemSource that holds an index starting at 0 and a list of ints. setSelectedIds stores
 * the list reference it is given.
 */
package com.renbezo.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象数据源
 */
public abstract class IndexedIntList implements ItemSource {
    public int index = 0;

    public List<Integer> values = new ArrayList<Integer>();

    @Override
    public void setSelectedIds(List<Integer> values) {
        this.values = values;
    }
}
