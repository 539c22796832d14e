/*
 * Batches item adds, updates and removals for ItemManager and applies them on flush. add and
 * delete only record items in two sets. flush turns each non-empty set into position entries,
 * clears the set, and posts a TaskQueue task. That task either copies each item's pending data
 * into its data or drops the item from ItemManager's list, then refreshes the adapter once per
 * batch. Because TaskQueue runs a posted task at once, the changes are applied before flush
 * returns.
 */
package com.torsano.cwidget.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChangeDispatcher implements ChangeHandler {
    private Set<CellItem> pendingAdds;
    private Set<CellItem> pendingRemoves ;
    private ItemManager itemManager;

    private TaskQueue taskQueue = new TaskQueue();
    public ChangeDispatcher(ItemManager itemManager) {
        pendingAdds = new HashSet<>();
        pendingRemoves = new HashSet<>();
        this.itemManager = itemManager;
    }

    @Override
    public void add(CellItem item) {
        pendingAdds.add(item);
    }

    /**
     * Deleting cancels an unflushed add of the same item, so an item added and then deleted
     * between flushes is only removed.
     */
    @Override
    public void delete(CellItem item) {
        pendingAdds.remove(item);
        pendingRemoves.add(item);
    }

    /**
     * Adds run before removals, so an item that is deleted and then updated before the same flush
     * first gets its new data and is then detached.
     */
    @Override
    public void flush() {
        if(pendingAdds.size()>0) {
            List<ChangeEntry> entries = toEntries(pendingAdds);
            pendingAdds.clear();
            applyUpdates(entries);
        }
        if(pendingRemoves.size()>0) {
            List<ChangeEntry> entries = toEntries(pendingRemoves);
            pendingRemoves.clear();
            applyRemovals(entries);
        }
    }

    /**
     * Positions come from the list before any change in the batch is applied, and iteration
     * follows the HashSet's order, not list order.
     */
    private List<ChangeEntry> toEntries(Set<CellItem> items) {
        List<ChangeEntry> entries = new ArrayList<>();
        for (CellItem item : items) {
            int position = itemManager.getItemOffset(item);
            entries.add(new ChangeEntry(position, item));
        }
        return entries;
    }

    private static class ChangeEntry implements Comparable{
        int position;
        CellItem item;

        @Override
        public int compareTo(Object o) {
            return comparePosition((ChangeEntry) o);
        }

        public ChangeEntry(int position, CellItem item) {
            this.position = position;
            this.item = item;
        }

        public int comparePosition(ChangeEntry other) {
            return position-other.position;
        }
    }

    private void applyRemovals(final List<ChangeEntry> entries) {
        taskQueue.post(new TaskQueue.Task2() {
            @Override
            public void run() {
                for (ChangeEntry entry : entries) {
                    CellItem item = entry.item;
                    item.measureItem(item.getData());
                    itemManager.getItemOffset(item);
                    itemManager.detachItem(item);
                }
                itemManager.notifyDataChanged();
            }
        });
    }

    private void applyUpdates(final List<ChangeEntry> entries) {
        taskQueue.post(new TaskQueue.Task2() {
            @Override
            public void run() {
                // pending data becomes the item's current data
                for (ChangeEntry entry : entries) {
                    CellItem item = entry.item;
                    item.setData(item.getPendingData());
                }
                itemManager.notifyDataChanged();
            }
        });
    }

}
