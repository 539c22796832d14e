/*
 * Base class for one section of a RecyclerView list that ItemManager joins with others: each item
 * reports how many adapter positions its data fills, then creates and binds view holders for them,
 * and may supply decorations and a span. Data arrives in two steps: ItemManager stores it as
 * pending data, and ChangeDispatcher later copies it into the current data, which measure and bind
 * calls read.
 */
package com.torsano.cwidget.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class CellItem<DATA, VIEWHOLDER extends ItemHolder> {
    private DATA data;
    /**
     * Holds data queued by ItemManager.addItem or updateItem until ChangeDispatcher copies it into
     * data on flush; it is not cleared afterwards.
     */
    private DATA pendingData = null;
    protected Activity activity;
    private ItemManager itemManager;
    protected OnItemEventListener dispatcher;

    public void attach(Activity activity, ItemManager itemManager) {
        this.activity = activity;
        this.itemManager = itemManager;
    }

    /**
     * Returns how many adapter positions this item fills for the given data; it receives null
     * after addItem moves the data to pending, until the next flush.
     */
    protected abstract int measureItem(DATA data);

    protected abstract ItemHolder createViewHolder(ViewGroup parent, int viewType);

    public void onAttach() {
    }
    protected abstract void onBindItem(VIEWHOLDER viewHolder, DATA data, int index);

    /**
     * Must return 0..99, because ItemManager rejects other values and packs this one into a larger
     * view type.
     */
    public int getItemViewType(int index) {
        return 0;
    }

    public void onDetach() {
    }

    public void onRelease() {
    }

    /**
     * index is the position inside this item, as found by ItemManager.locateItem.
     */
    public void bindViewHolder(ItemHolder viewHolder, int index) {
        onBindItem((VIEWHOLDER) viewHolder, getData(), index);
    }

    void setPendingData(DATA pendingData) {
        this.pendingData = pendingData;
    }

    public DATA getData() {
        return data;
    }

    protected void setData(DATA data) {
        this.data = data;
    }

    public DATA getPendingData() {
        return pendingData;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setDispatcher(OnItemEventListener dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * A null result means nothing is drawn for that position.
     */
    public DecorationConfig getDecoration(int index) {
        return null;
    }

    public int getSpan(int span) {
        return span;
    }

    public void onDestroy2() {

    }

    public interface OnItemEventListener {
        void onItemEvent(View view, int type, Object data);
    }

}
