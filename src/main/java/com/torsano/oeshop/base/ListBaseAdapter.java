/*
 * ListView adapter over a mutable item list, with helpers that change the list and refresh the
 * view. With showSkeleton on, it reports a fixed 20 rows so placeholder rows can be drawn while
 * real items load. Item ids are simply row positions.
 */
package com.torsano.oeshop.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    protected List<T> items = new ArrayList<>();
    protected boolean showSkeleton = false;

    public ListBaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void setItems(List<T> items) {
        // The old list is cleared only when a different list is passed; the caller's list is then
        // adopted as is, so later edits made through this adapter also change the caller's list.
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(int index, T item) {
        this.items.add(index, item);
        notifyDataSetChanged();
    }

    public void insertItem(int index, T item) {
        // Unlike addItem, this does not refresh the view; call notifyDataSetChanged after a batch
        // of inserts.
        this.items.add(index, item);
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        if (showSkeleton) {
            // In skeleton mode the count ignores items entirely.
            return 20;
        }
        if (isEmpty())
            return 0;
        else
            return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position while the list is empty.
        if (isEmpty()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across inserts or removals.
        return position;
    }

}
