/*
 * Binds SignupManageActivity's TabLayout and ViewPager fields to the views with ids tablayou and
 * viewPager, and unbind sets both back to null. unbind works once and throws IllegalStateException
 * on a repeat call.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

public class SignupManageActivity_ViewBinding implements Unbinder {
    private SignupManageActivity target;

    public SignupManageActivity_ViewBinding(SignupManageActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the view is absent or is of another
        // type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayou, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SignupManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
