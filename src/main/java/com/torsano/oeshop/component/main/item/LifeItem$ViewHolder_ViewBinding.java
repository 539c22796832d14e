/*
 * Wires the eight view fields of a LifeItem row holder and clears them on unbind: a title,
 * description, picture and clickable container for each of the left and right halves.
 * ButterKnife.bind in the holder constructor uses this class, so it is built once per holder.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifeItem$ViewHolder_ViewBinding implements Unbinder {
    private LifeItem.ViewHolder target;

    public LifeItem$ViewHolder_ViewBinding(LifeItem.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvTitleLeft'", TextView.class);
        target.mTvDescLeft = Utils.findRequiredViewAsType(source, R.id.tv_desc_left, "field 'mTvDescLeft'", TextView.class);
        target.mIvPicLeft = Utils.findRequiredViewAsType(source, R.id.iv_pic_left, "field 'mIvPicLeft'", ImageView.class);
        // Each lookup throws, naming the field, when the id is missing from the row or the view
        // has another type.
        target.mRlContainerLeft = Utils.findRequiredViewAsType(source, R.id.rl_container_left, "field 'mRlContainerLeft'", RelativeLayout.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mTvDescRight = Utils.findRequiredViewAsType(source, R.id.tv_desc_right, "field 'mTvDescRight'", TextView.class);
        target.mIvPicRight = Utils.findRequiredViewAsType(source, R.id.iv_pic_right, "field 'mIvPicRight'", ImageView.class);
        target.mRlContainerRight = Utils.findRequiredViewAsType(source, R.id.rl_container_right, "field 'mRlContainerRight'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LifeItem.ViewHolder target = this.target;
        // A second unbind throws here because the first one already set target to null. After
        // this, the holder keeps no references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleLeft = null;
        target.mTvDescLeft = null;
        target.mIvPicLeft = null;
        target.mRlContainerLeft = null;
        target.mTvTitleRight = null;
        target.mTvDescRight = null;
        target.mIvPicRight = null;
        target.mRlContainerRight = null;
    }
}
