/*
 * Fills the crowd-list holder's seven view fields by id from a row view and nulls them again on
 * unbind. Construction fails at once if any id is missing or holds a view of the wrong type. The
 * stored holder reference is the only state, and it guards against a second unbind.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class NewCrowdListAdapter$CrowdHolder_ViewBinding implements Unbinder {
    private NewCrowdListAdapter.CrowdHolder holder;

    @UiThread
    public NewCrowdListAdapter$CrowdHolder_ViewBinding(NewCrowdListAdapter.CrowdHolder holder, View source) {
        this.holder = holder;
        // The quoted text only names the field in the error thrown when a lookup fails.
        holder.mIvCrowdPic = Utils.findRequiredViewAsType(source, R.id.iv_crowd_pic, "field 'mIvCrowdPic'", ImageView.class);
        holder.mTvCrowdTitle = Utils.findRequiredViewAsType(source, R.id.tv_crowd_title, "field 'mTvCrowdTitle'", TextView.class);
        holder.mProgeressCrowd = Utils.findRequiredViewAsType(source, R.id.progeress_crowd, "field 'mProgeressCrowd'", ProgressBar.class);
        holder.mTvCrowdAll = Utils.findRequiredViewAsType(source, R.id.tv_crowd_all, "field 'mTvCrowdAll'", TextView.class);
        holder.mTvCrowdRemain = Utils.findRequiredViewAsType(source, R.id.tv_crowd_remain, "field 'mTvCrowdRemain'", TextView.class);
        holder.mTvCrowdJoin = Utils.findRequiredViewAsType(source, R.id.tv_crowd_join, "field 'mTvCrowdJoin'", TextView.class);
        // The field name differs from the id here: layout_crowd_root fills mLayout_root, which
        // NewCrowdListAdapter uses as the row's click target.
        holder.mLayout_root = Utils.findRequiredViewAsType(source, R.id.layout_crowd_root, "field 'mLayout_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCrowdListAdapter.CrowdHolder holder = this.holder;
        // Calling unbind twice throws instead of doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.mIvCrowdPic = null;
        holder.mTvCrowdTitle = null;
        holder.mProgeressCrowd = null;
        holder.mTvCrowdAll = null;
        holder.mTvCrowdRemain = null;
        holder.mTvCrowdJoin = null;
        holder.mLayout_root = null;
    }
}
