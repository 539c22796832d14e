/*
 * Fills the six view fields of a VisitorPassAdapter.ViewHolder from an inflated row and releases
 * them on unbind. The target field records whether the binding is live: the constructor sets it
 * and the first unbind nulls it, so a repeated unbind throws instead of passing silently.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class VisitorPassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VisitorPassAdapter.ViewHolder target;

    public VisitorPassAdapter$ViewHolder_ViewBinding(VisitorPassAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or has a different view type, with
        // the quoted field name in the error text, so a layout mismatch shows up when the row is
        // bound.
        target.mLlVisitorBg = Utils.findRequiredViewAsType(source, R.id.ll_visitor_bg, "field 'mLlVisitorBg'", LinearLayout.class);
        target.mTvVisitorLoca = Utils.findRequiredViewAsType(source, R.id.tv_visitor_loca, "field 'mTvVisitorLoca'", TextView.class);
        target.mIvVisitorShare = Utils.findRequiredViewAsType(source, R.id.iv_visitor_share, "field 'mIvVisitorShare'", ImageView.class);
        target.mTvVisitorPass = Utils.findRequiredViewAsType(source, R.id.tv_visitor_pass, "field 'mTvVisitorPass'", TextView.class);
        target.mTvVisitoDate = Utils.findRequiredViewAsType(source, R.id.tv_visitor_date, "field 'mTvVisitoDate'", TextView.class);
        target.mTvVisitoDiv = Utils.findRequiredViewAsType(source, R.id.tv_visitor_div, "field 'mTvVisitoDiv'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitorPassAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are nulled, so this binding no longer
        // references the holder.
        this.target = null;

        target.mLlVisitorBg = null;
        target.mTvVisitorLoca = null;
        target.mIvVisitorShare = null;
        target.mTvVisitorPass = null;
        target.mTvVisitoDate = null;
        target.mTvVisitoDiv = null;
    }
}
