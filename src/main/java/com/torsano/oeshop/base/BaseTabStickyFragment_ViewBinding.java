/*
 * Looks up the fragment's app bar, pager and collapsing container by id, assigns them to its
 * fields, and nulls those fields again on unbind. Utils.findRequiredViewAsType throws when a view
 * is missing or has the wrong type, so the layout must contain all three. unbind works once; a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.torsano.oeshop.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsano.oeshop.R;

public class BaseTabStickyFragment_ViewBinding implements Unbinder {
    private BaseTabStickyFragment target;

    public BaseTabStickyFragment_ViewBinding(BaseTabStickyFragment target, View source) {
        this.target = target;

        target.mAblHeaderContainer = Utils.findRequiredViewAsType(source, R.id.abl_header_container, "field 'mAblHeaderContainer'", AppBarLayout.class);
        target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_pagers, "field 'mVpPagers'", ViewPager.class);
        target.mCtlCollapsingContainer = Utils.findRequiredViewAsType(source, R.id.ctl_collapsing_container, "field 'mCtlCollapsingContainer'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        BaseTabStickyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAblHeaderContainer = null;
        target.mVpPagers = null;
        target.mCtlCollapsingContainer = null;
    }
}
