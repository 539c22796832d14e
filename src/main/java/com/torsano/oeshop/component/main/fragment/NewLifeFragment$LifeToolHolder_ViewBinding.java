/*
 * Wires the three @BindView fields of NewLifeFragment.LifeToolHolder to views found under a source
 * view, and clears them again on unbind.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class NewLifeFragment$LifeToolHolder_ViewBinding implements Unbinder {
    private NewLifeFragment.LifeToolHolder target;

    public NewLifeFragment$LifeToolHolder_ViewBinding(NewLifeFragment.LifeToolHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // error names the quoted field.
        target.mTvLifeSearch = Utils.findRequiredViewAsType(source, R.id.tv_life_search, "field 'mTvLifeSearch'", TextView.class);
        target.mRlHomeLocation = Utils.findRequiredViewAsType(source, R.id.rl_home_location, "field 'mRlHomeLocation'", RelativeLayout.class);
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    public void unbind() {
        NewLifeFragment.LifeToolHolder target = this.target;
        // The stored target is dropped before the fields are cleared, so a second unbind fails
        // here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLifeSearch = null;
        target.mRlHomeLocation = null;
        target.mVDivider = null;
    }
}
