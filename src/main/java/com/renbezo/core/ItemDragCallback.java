/*
 * Receives the steps of dragging a list item: its selection, each move from one adapter position
 * to another, and its release.
 */
package com.renbezo.core;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragCallback {
    void onItemMoved(RecyclerView.ViewHolder source, int fromPosition, RecyclerView.ViewHolder target, int toPosition);

    void onItemReleased(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSelected(RecyclerView.ViewHolder viewHolder, int position);
}
