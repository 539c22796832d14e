/*
 * Copies the three header views of one tab out of an inflated header layout into a
 * TabBaseActivity.TabViewHolder by resource id, and clears them again on unbind.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class TabBaseActivity$TabViewHolder_ViewBinding implements Unbinder {
    private TabBaseActivity.TabViewHolder target;

    public TabBaseActivity$TabViewHolder_ViewBinding(TabBaseActivity.TabViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the header has no view with this id or the view has
        // another type, so the header layout must contain all three.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_hint, "field 'mDot'", ImageView.class);
        target.mBottomLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mBottomLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        TabBaseActivity.TabViewHolder target = this.target;
        // A second unbind fails here, because the target was dropped by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDot = null;
        target.mBottomLine = null;
    }
}
