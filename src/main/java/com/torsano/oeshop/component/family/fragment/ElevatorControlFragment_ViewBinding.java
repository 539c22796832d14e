/*
 * Binds the floor list view of ElevatorControlFragment for ButterKnife and releases it again.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class ElevatorControlFragment_ViewBinding implements Unbinder {

    private ElevatorControlFragment fragment;

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears the fragment reference.
        ElevatorControlFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mPrrvFloors = null;
    }

    public ElevatorControlFragment_ViewBinding(ElevatorControlFragment fragment, View source) {
        this.fragment = fragment;
        // Fails at bind time if the layout lacks prrv_floors or if that view is not a
        // PullRefreshRecyclerView.
        fragment.mPrrvFloors = Utils.findRequiredViewAsType(source, R.id.prrv_floors, "field 'mPrrvFloors'", PullRefreshRecyclerView.class);
    }

}
