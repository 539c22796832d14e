/*
 * Wires the seven view fields of TallenoHomeFragment.ViewHolder to the views with matching ids
 * under a source view, and clears them again on unbind.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.oeshop.R;

public class TallenoHomeFragment$ViewHolder_ViewBinding implements Unbinder {
    private TallenoHomeFragment.ViewHolder target;

    /**
     * Each lookup is required: ButterKnife's Utils throws if an id is missing or the view has the
     * wrong type, and the quoted field name goes into that error message.
     */
    public TallenoHomeFragment$ViewHolder_ViewBinding(TallenoHomeFragment.ViewHolder target, View source) {
        this.target = target;

        target.mPrContent = Utils.findRequiredViewAsType(source, R.id.pr_content, "field 'mPrContent'", PullRefreshRecyclerView.class);
        target.mMineLocation = Utils.findRequiredViewAsType(source, R.id.mine_location, "field 'mMineLocation'", MarqueeTextView.class);
        target.mIvHomeScan = Utils.findRequiredViewAsType(source, R.id.iv_home_scan, "field 'mIvHomeScan'", ImageView.class);
        target.mIvHomeHelp = Utils.findRequiredViewAsType(source, R.id.iv_home_help, "field 'mIvHomeHelp'", ImageView.class);
        target.mRlHomeLocation = Utils.findRequiredViewAsType(source, R.id.rl_home_location, "field 'mRlHomeLocation'", RelativeLayout.class);
        // There is no type check here, because mVDivider is declared as a plain View.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mLlToolbarContainer = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_container, "field 'mLlToolbarContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read and nulled before the fields are cleared, so a second unbind finds
        // null and throws instead of clearing twice.
        TallenoHomeFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrContent = null;
        target.mMineLocation = null;
        target.mIvHomeScan = null;
        target.mIvHomeHelp = null;
        target.mRlHomeLocation = null;
        target.mVDivider = null;
        target.mLlToolbarContainer = null;
    }
}
