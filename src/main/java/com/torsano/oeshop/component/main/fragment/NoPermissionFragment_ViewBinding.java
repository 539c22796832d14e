/*
 * Binds NoPermissionFragment's image and text fields to views in its layout and nulls them on
 * unbind; a second unbind throws because the stored target is already null.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class NoPermissionFragment_ViewBinding implements Unbinder {
    private NoPermissionFragment target;

    public NoPermissionFragment_ViewBinding(NoPermissionFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or a wrong view type fails here, naming the field.
        target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        target.mTvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'mTvShowContent'", TextView.class);
    }

    @Override
    public void unbind() {
        NoPermissionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFlag = null;
        target.mTvShowContent = null;
    }
}
