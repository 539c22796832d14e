/*
 * Segmented list adapter that gives shorter names to ItemManager calls. attachTo binds a
 * RecyclerView, setItemData queues a section's data, refresh flushes the queued changes, and
 * resume and destroy forward lifecycle events.
 */
package com.torsano.oeshop.common.widgets.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemManager;

/**
 * 分段列表的适配器：按加入顺序排列各段，setItemData 之后 refresh 才显示新数据
 */
public class ItemAdapter extends ItemManager {

    public ItemAdapter(Context context) {
        // The context must be an Activity; any other Context fails the cast with a
        // ClassCastException.
        super((Activity) context);
    }

    public void attachTo(RecyclerView recyclerView) {
        attach(recyclerView);
    }

    public <DATA> void setItemData(CellItem<DATA, ?> item, DATA data) {
        updateItem(item, data);
    }

    public void refresh() {
        flushChanges();
    }

    public void resume() {
        attachItems();
    }

    public void destroy() {
        destroyItems();
    }
}
