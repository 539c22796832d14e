/*
 * Fills the six view fields of a LifeTopItem holder from its row, including the search label
 * container, hint and button, and clears them on unbind. ButterKnife.bind in the holder
 * constructor uses it, so the lookups happen once per holder.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifeTopItem$ViewHolder_ViewBinding implements Unbinder {
    private LifeTopItem.ViewHolder target;

    public LifeTopItem$ViewHolder_ViewBinding(LifeTopItem.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The divider field is a plain View, so it is looked up without a type check.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
        target.mTvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'mTvSearchBtn'", TextView.class);
        target.mRlSearchLabelContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_label_container, "field 'mRlSearchLabelContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LifeTopItem.ViewHolder target = this.target;
        // Setting target to null first makes a second unbind throw. Nulling the fields afterwards
        // drops the holder's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mVDivider = null;
        target.mTvSubscribe = null;
        target.mTvSearchHint = null;
        target.mTvSearchBtn = null;
        target.mRlSearchLabelContainer = null;
    }
}
