/*
 * Abstract section of the segmented list. attach stores the activity, and measureItem gets the row
 * count for the data from getItemCount. Holder creation, binding and release are forwarded to the
 * subclass hooks createViewHolder, bindViewHolder and recycle.
 */
package com.torsano.oeshop.common.widgets.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.cwidget.core.ItemManager;

import java.util.List;

/**
 * 分段列表（ItemAdapter）中的一段：数据为 DATA，默认每个列表元素一行
 */
public abstract class BaseAdapter2<DATA, VH extends BaseViewHolder> extends CellItem<DATA, VH> {

    public interface ItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    protected Activity context;
    protected ItemClickListener listener;

    @Override
    public void attach(Activity activity, ItemManager itemManager) {
        super.attach(activity, itemManager);
        // The activity is stored after the parent attach so subclasses can reach it through
        // context.
        this.context = activity;
    }

    public Activity getContext() {
        return context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    protected abstract BaseViewHolder createViewHolder(ViewGroup parent);

    protected abstract void bindViewHolder(VH holder, DATA data, int position);

    /**
     * 列表数据每个元素一行，其他数据有则一行
     */
    protected int getItemCount(DATA data) {
        // null data gives no rows, a List of 3 gives 3 rows, and any other object gives 1.
        if (data == null) {
            return 0;
        }
        if (data instanceof List) {
            return ((List) data).size();
        }
        return 1;
    }

    /**
     * Empty by default; it runs on release so subclasses can free resources.
     */
    public void recycle() {
    }

    @Override
    protected int measureItem(DATA data) {
        return getItemCount(data);
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in a section uses the same kind of holder.
        return createViewHolder(parent);
    }

    @Override
    protected void onBindItem(VH holder, DATA data, int index) {
        bindViewHolder(holder, data, index);
    }

    @Override
    public void onRelease() {
        recycle();
    }
}
