/*
 * Assigns IncomeFragment.mPrlvList from the prlv_select_list view in its constructor and sets it
 * back to null in unbind; IncomeFragment's callbacks check for that null. A second unbind throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.me.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class IncomeFragment_ViewBinding implements Unbinder {

    private IncomeFragment target;

    public IncomeFragment_ViewBinding(IncomeFragment target, View view) {
        this.target = target;

        target.mPrlvList = Utils.findRequiredViewAsType(view, R.id.prlv_select_list, "field 'mPrlvList'",
                PullRefreshListView.class);
    }

    @Override
    public void unbind() {
        IncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrlvList = null;
    }
}
