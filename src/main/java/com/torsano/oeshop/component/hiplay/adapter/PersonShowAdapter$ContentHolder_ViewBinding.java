/*
 * Fills ContentHolder's title and picture fields from the row view by resource id, and clears both
 * on unbind. ContentHolder's constructor reads the picture's layout params right after binding, so
 * both lookups must succeed first.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public final class PersonShowAdapter$ContentHolder_ViewBinding implements Unbinder {
    private PersonShowAdapter.ContentHolder target;

    public PersonShowAdapter$ContentHolder_ViewBinding(PersonShowAdapter.ContentHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_graphicdesc_title, "field 'mTvTitle'", TextView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_graphicdesc_pic, "field 'mIvPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonShowAdapter.ContentHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvPic = null;
    }
}
