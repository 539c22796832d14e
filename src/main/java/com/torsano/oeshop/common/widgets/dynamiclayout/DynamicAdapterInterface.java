package com.torsano.oeshop.common.widgets.dynamiclayout;

import android.view.View;

/**
 * DynamicLayoutManager 适配器
 */

public interface DynamicAdapterInterface {

    /**
     * 列的个数，对于GridLayoutManager的spanCount
     *
     * @return
     */
    int getColumnCount();

    /**
     * View 大小缩放比例
     * @param position index
     * @return
     */
    float getSizeScale(int position);

    /**
     * item 跨越的列数
     * @param position index
     * @return
     */
    int getItemColumnSpaceCount(int position);

    /**
     * 是否可以拖动
     * @param position index
     * @return
     */
    boolean canReorder(int position);

    /**
     * Item view 的个数
     * @return
     */
    int getCount();

    /**
     * Item view的 viewType
     * @param position index
     * @return
     */
    int getViewType(int position);

    /**
     * 根据id获取在列表中的index
     * @param id item's id
     * @return
     */
    int getPositionById(long id);

    /**
     * 获取Item的view
     * @param convertView
     * @param position
     * @return
     */
    View getView(View convertView, int position);

    /**
     * 更改index
     * @param originalPosition origin index
     * @param newPosition new index
     */
    void reorderItems(int originalPosition, int newPosition);

    /**
     * 获取Item的id
     * @param position
     * @return
     */
    long getIdByPosition(int position);

    /**
     * Hook that receives a position and its item view. BaseDynamicAdapter leaves it empty, so
     * adapters extending it override it only when they need to act on that view.
     */
    void onRecyclerView(int position, View view);
}
