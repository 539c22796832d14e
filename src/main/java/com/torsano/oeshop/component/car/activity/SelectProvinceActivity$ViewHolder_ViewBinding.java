/*
 * Binds a SelectProvinceActivity.ViewHolder's two TextViews from a row view and nulls them again
 * on unbind, which may run only once.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SelectProvinceActivity$ViewHolder_ViewBinding implements Unbinder {
    private SelectProvinceActivity.ViewHolder target;

    public SelectProvinceActivity$ViewHolder_ViewBinding(SelectProvinceActivity.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView, so a row
        // layout missing either view fails as soon as the holder is built.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvNameShort = Utils.findRequiredViewAsType(source, R.id.tvNameShort, "field 'mTvNameShort'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectProvinceActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mTvNameShort = null;

        this.target = null;
    }
}
