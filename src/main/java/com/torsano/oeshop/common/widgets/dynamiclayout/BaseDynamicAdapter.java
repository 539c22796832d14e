/*
 * Holds the item list for a dynamic layout adapter and gives each item a stable id that stays with
 * the item when positions are swapped. refreshData resets the ids and numbers the items from zero
 * in list order, and reorderItems swaps two entries in place. The id and position lookups search
 * the id map and then the list. Column count, sizing, reorder rights and views are left to
 * subclasses.
 */
package com.torsano.oeshop.common.widgets.dynamiclayout;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDynamicAdapter<T> implements DynamicAdapterInterface {

    /** ID映射 */
    private HashMap<Object, Long> mIdMap = new HashMap<>();
    /** 下一个ID值 */
    private long mNextStableId = 0;
    /** Item 数据 */
    private List<T> mData;
    /** 用于交换的临时对象 */
    private T mTempObject;

    public BaseDynamicAdapter(List<T> list) {
        refreshData(list);
    }

    /**
     * 数据刷新
     * @param rawData
     */
    public void refreshData(List<T> rawData) {
        //清空上一次的列表
        mIdMap.clear();
        mNextStableId = 0;
        //添加ID
        for(T object : rawData) {
            // Ids are keyed by the item itself through equals and hashCode, so equal items share
            // one entry and the later item's id wins.
            addStableId(object);
        }

        // The list is kept by reference, so swaps made in reorderItems change the caller's list
        // too.
        mData = rawData;
    }

    /**
     * 添加ID
     * @param object
     */
    protected void addStableId(Object object) {
        mIdMap.put(object, mNextStableId++);
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {

        // Swaps rather than moves: reorderItems(0, 2) on [a, b, c] gives [c, b, a], and the ids
        // stay with a and c.
        mTempObject = mData.get(originalPosition);
        mData.set(originalPosition, mData.get(newPosition));
        mData.set(newPosition, mTempObject);

    }

    @Override
    public long getIdByPosition(int position) {

        long id = -1;

        // The bound is the id map's size; positions outside it, or items with no id, give -1.
        if(position >= 0 && position < mIdMap.size()) {
            Object object = getItem(position);
            Long value = mIdMap.get(object);
            if(value != null) {
                id = value;
            }
        }

        return id;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {

        return mData.get(position);
    }

    @Override
    public int getPositionById(long id) {

        // Scans the ids and then the list, so each lookup is linear in the item count; an unknown
        // id gives -1.
        for(Map.Entry<Object, Long> entry : mIdMap.entrySet()) {
            if(entry.getValue().equals(id)) {
                return getPositionByValue(entry.getKey());
            }
        }

        return -1;
    }

    private int getPositionByValue(Object object) {
        for(int i = 0; i < mData.size(); i++) {
            if(mData.get(i).equals(object)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public void onRecyclerView(int position, View view) {
    }

}
