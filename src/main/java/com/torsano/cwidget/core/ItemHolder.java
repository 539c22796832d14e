/*
 * RecyclerView holder used by ItemManager and CellItem. contentView starts as the item view, flag
 * is shown in toString, and onRecycled runs from the recycler listener that ItemManager installs.
 */
package com.torsano.cwidget.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder{
    public String flag;
    public View contentView;
    public ItemHolder(View itemView) {
        super(itemView);
        contentView = itemView;
    }
    @Override
    public String toString() {
        return "flag:" + flag +"  "+ super.toString();
    }

    public void onRecycled() {

    }
}
