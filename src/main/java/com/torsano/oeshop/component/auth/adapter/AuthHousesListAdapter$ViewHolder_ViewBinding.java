/*
 * Fills the view fields of an AuthHousesListAdapter.ViewHolder from one inflated row and clears
 * them again. The constructor looks up each id under the source view with ButterKnife's required
 * lookup, which throws naming the field if a view is missing or has the wrong type. unbind nulls
 * every field and drops the target, so the holder no longer holds the row's views.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthHousesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AuthHousesListAdapter.ViewHolder target;

    public AuthHousesListAdapter$ViewHolder_ViewBinding(AuthHousesListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only inside source, so these ids must all exist in the row layout
        // the holder was built from.
        target.mTvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'mTvHouseAddress'", TextView.class);
        target.mTvHouseAccount = Utils.findRequiredViewAsType(source, R.id.tv_house_account, "field 'mTvHouseAccount'", TextView.class);
        target.mIvHouseStatus = Utils.findRequiredViewAsType(source, R.id.iv_house_status, "field 'mIvHouseStatus'", ImageView.class);
        target.mTvHouseArrow = Utils.findRequiredViewAsType(source, R.id.tv_house_arrow, "field 'mTvHouseArrow'", TextView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", LinearLayout.class);
        target.mRedDot = Utils.findRequiredViewAsType(source, R.id.iv_redDot_house, "field 'mRedDot'", ImageView.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_house, "field 'mArrow'", ImageView.class);
        target.btn_house_cancel = Utils.findRequiredViewAsType(source, R.id.btn_house_cancel, "field 'btn_house_cancel'", Button.class);
    }

    @Override
    public void unbind() {
        AuthHousesListAdapter.ViewHolder target = this.target;
        // A binding can be cleared only once: a second unbind finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as spent even while the
        // nulling below runs.
        this.target = null;

        target.mTvHouseAddress = null;
        target.mTvHouseAccount = null;
        target.mIvHouseStatus = null;
        target.mTvHouseArrow = null;
        target.mRlContent = null;
        target.mRedDot = null;
        target.mArrow = null;
        target.btn_house_cancel = null;
    }
}
