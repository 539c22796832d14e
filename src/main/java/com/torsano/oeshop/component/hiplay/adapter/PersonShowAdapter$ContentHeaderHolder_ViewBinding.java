/*
 * Finds the header row's portrait, title, time flag, time, view count and view count flag by
 * resource id, and writes them into ContentHeaderHolder's fields. unbind sets all six fields to
 * null and forgets the holder, so the holder no longer refers to the row's views. A second unbind
 * throws.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class PersonShowAdapter$ContentHeaderHolder_ViewBinding implements Unbinder {
    private PersonShowAdapter.ContentHeaderHolder target;

    public PersonShowAdapter$ContentHeaderHolder_ViewBinding(PersonShowAdapter.ContentHeaderHolder target, View source) {
        this.target = target;

        // Each lookup is required. A layout without the id, or with a view of another class,
        // throws an exception that names the field, so the header layout must define all six ids
        // with matching types.
        target.mIvPersonshowHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_personshow_head_portrait, "field 'mIvPersonshowHeadPortrait'", MaskedImage.class);
        target.mTvPersonshowHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_personshow_head_title, "field 'mTvPersonshowHeadTitle'", TextView.class);
        target.mIvActivityTimeflag = Utils.findRequiredViewAsType(source, R.id.iv_activity_timeflag, "field 'mIvActivityTimeflag'", ImageView.class);
        target.mTvPersonshowHeadTime = Utils.findRequiredViewAsType(source, R.id.tv_personshow_head_time, "field 'mTvPersonshowHeadTime'", TextView.class);
        target.mTvPersonshowHeadViewcount = Utils.findRequiredViewAsType(source, R.id.tv_personshow_head_viewcount, "field 'mTvPersonshowHeadViewcount'", TextView.class);
        target.mIvPersonshowHeadViewcountFlag = Utils.findRequiredViewAsType(source, R.id.iv_personshow_head_viewcount_flag, "field 'mIvPersonshowHeadViewcountFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonShowAdapter.ContentHeaderHolder target = this.target;
        // target doubles as the bound flag, and null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPersonshowHeadPortrait = null;
        target.mTvPersonshowHeadTitle = null;
        target.mIvActivityTimeflag = null;
        target.mTvPersonshowHeadTime = null;
        target.mTvPersonshowHeadViewcount = null;
        target.mIvPersonshowHeadViewcountFlag = null;
    }
}
