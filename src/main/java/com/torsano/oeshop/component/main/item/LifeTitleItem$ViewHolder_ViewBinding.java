/*
 * Fills the title and sub-info text fields of a LifeTitleItem holder from its row, and clears them
 * on unbind. ButterKnife.bind in the holder constructor uses it once per holder.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifeTitleItem$ViewHolder_ViewBinding implements Unbinder {
    private LifeTitleItem.ViewHolder target;

    public LifeTitleItem$ViewHolder_ViewBinding(LifeTitleItem.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubInfo = Utils.findRequiredViewAsType(source, R.id.tv_sub_info, "field 'mTvSubInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeTitleItem.ViewHolder target = this.target;
        // A repeated unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubInfo = null;
    }
}
