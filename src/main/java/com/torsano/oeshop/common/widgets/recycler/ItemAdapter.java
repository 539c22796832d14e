/*
 * Card list adapter that maps page lifecycle calls onto ItemManager. onResume attaches items,
 * onPause detaches them, onStop releases them and onDestroyView destroys them. setItemData
 * followed by notifyChanged updates the content.
 */
package com.torsano.oeshop.common.widgets.recycler;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemManager;

/**
 * 首页卡片列表的适配器：各卡片随页面的显示、隐藏、销毁收到通知
 */
public class ItemAdapter extends ItemManager {

    public ItemAdapter(Activity activity) {
        super(activity);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        attach(recyclerView);
    }

    public <DATA> void setItemData(CellItem<DATA, ?> item, DATA data) {
        updateItem(item, data);
    }

    public void notifyChanged() {
        flushChanges();
    }

    public void clear() {
        // clear flushes at once, unlike setItemData, which waits for notifyChanged.
        clearItems();
        flushChanges();
    }

    public void onResume() {
        attachItems();
    }

    public void onPause() {
        detachItems();
    }

    public void onStop() {
        releaseItems();
    }

    public void onDestroyView() {
        destroyItems();
    }
}
