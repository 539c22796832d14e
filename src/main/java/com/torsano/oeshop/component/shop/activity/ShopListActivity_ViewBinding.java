/*
 * Finds each bound view of ShopListActivity by id in a root view and writes it into the activity's
 * fields, and unbind later clears those fields again so the activity no longer holds them.
 */
package com.torsano.oeshop.component.shop.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.oeshop.R;

public class ShopListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already released.
     */
    private ShopListActivity target;

    public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing, and the typed
        // variant also checks the view's class.
        target.mLefttext = Utils.findRequiredViewAsType(source, R.id.tv_surroundlist_lefttext, "field 'mLefttext'", TextView.class);
        target.mLeftarrow = Utils.findRequiredViewAsType(source, R.id.iv_surroundlist_leftarrow, "field 'mLeftarrow'", ImageView.class);
        target.mRlLefttype = Utils.findRequiredViewAsType(source, R.id.rl_surroundlist_lefttype, "field 'mRlLefttype'", RelativeLayout.class);
        target.mRighttext = Utils.findRequiredViewAsType(source, R.id.tv_surroundlist_righttext, "field 'mRighttext'", TextView.class);
        target.mRightarrow = Utils.findRequiredViewAsType(source, R.id.iv_surroundlist_rightarrow, "field 'mRightarrow'", ImageView.class);
        target.mRlRighttype = Utils.findRequiredViewAsType(source, R.id.rl_surroundlist_righttype, "field 'mRlRighttype'", RelativeLayout.class);
        // mVPop is a plain View, so it uses the untyped lookup.
        target.mVPop = Utils.findRequiredView(source, R.id.view_shoplist_pop, "field 'mVPop'");
        target.mPflLayoutContainer = Utils.findRequiredViewAsType(source, R.id.pr_shop_list, "field 'mPflLayoutContainer'", DefaultPtrlFrameLayout.class);
        target.mEListview = Utils.findRequiredViewAsType(source, R.id.elv_surroundlist_elistview, "field 'mEListview'", ExpandableListView.class);
        target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_surroundlist_totop, "field 'mIvToTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLefttext = null;
        target.mLeftarrow = null;
        target.mRlLefttype = null;
        target.mRighttext = null;
        target.mRightarrow = null;
        target.mRlRighttype = null;
        target.mVPop = null;
        // Once this is null, the delayed refreshComplete in ShopListActivity skips its call.
        target.mPflLayoutContainer = null;
        target.mEListview = null;
        target.mIvToTop = null;
    }
}
