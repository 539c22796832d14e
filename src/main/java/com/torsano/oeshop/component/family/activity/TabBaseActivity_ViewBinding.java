/*
 * Finds the tab strip container and the pager in the activity's root view by id and stores them in
 * the activity's fields; unbind clears them and throws if run twice.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class TabBaseActivity_ViewBinding implements Unbinder {
    private TabBaseActivity target;

    public TabBaseActivity_ViewBinding(TabBaseActivity target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or holds a different view type.
        target.mLlTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container, "field 'mLlTabContainer'", LinearLayout.class);
        target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_tab_content, "field 'mVpPagers'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TabBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTabContainer = null;
        target.mVpPagers = null;
    }
}
