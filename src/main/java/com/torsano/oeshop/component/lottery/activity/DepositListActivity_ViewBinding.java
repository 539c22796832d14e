/*
 * Binds DepositListActivity's pull-to-refresh list field to prlv_select_list and clears it on
 * unbind; a second unbind throws.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class DepositListActivity_ViewBinding implements Unbinder {

    private DepositListActivity target;

    public DepositListActivity_ViewBinding(DepositListActivity target, View view) {
        this.target = target;

        target.mPrlvList = Utils.findRequiredViewAsType(view, R.id.prlv_select_list, "field 'mPrlvList'", PullRefreshListView.class);
    }

    @Override
    public void unbind() {
        DepositListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Callbacks in DepositListActivity check this field for null before touching the view.
        target.mPrlvList = null;
    }
}
