/*
 * Fills the five view fields of a VisitorCarAdapter.ViewHolder from an inflated row and releases
 * them on unbind. The target field records whether the binding is live: the constructor sets it
 * and the first unbind nulls it, so any later unbind throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class VisitorCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VisitorCarAdapter.ViewHolder target;

    public VisitorCarAdapter$ViewHolder_ViewBinding(VisitorCarAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so a layout mismatch shows up when the row is bound.
        target.mIvCarState = Utils.findRequiredViewAsType(source, R.id.iv_car_state_carState, "field 'mIvCarState'", ImageView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_houseName_audit_carState, "field 'mTvLocation'", TextView.class);
        target.mTvPlatesNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_carState, "field 'mTvPlatesNumber'", TextView.class);
        target.mTvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visitTime_audit_carState, "field 'mTvVisitTime'", TextView.class);
        target.mTvPayForClient = Utils.findRequiredViewAsType(source, R.id.tv_payForClient_carState, "field 'mTvPayForClient'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitorCarAdapter.ViewHolder target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCarState = null;
        target.mTvLocation = null;
        target.mTvPlatesNumber = null;
        target.mTvVisitTime = null;
        target.mTvPayForClient = null;
    }
}
