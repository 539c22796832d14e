/*
 * Callback a parent row fires when the user expands or collapses it, passing its item and
 * position.
 */
package com.torsano.oeshop.component.fixrecord.adapter;

import com.torsano.oeshop.models.RoundCheckBean;

public interface OnItemActionListener {
    void onExpand(RoundCheckBean.ListBean item ,int pos);
    void onCollapse(RoundCheckBean.ListBean item, int pos);
}
