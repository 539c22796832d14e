/*
 * Links each view field of a RepairListAdapter.ViewHolder to the matching child of an inflated
 * row, and later clears those links. The constructor fills all thirteen fields from the source
 * view in one pass, and unbind releases them. The target reference also records whether the
 * binding is still live, so unbind succeeds only once per instance.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RepairListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RepairListAdapter.ViewHolder target;

    public RepairListAdapter$ViewHolder_ViewBinding(RepairListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // requested class, and it puts the quoted field name in the error text. A layout lacking
        // any of these ids therefore fails here, when the row is bound, rather than later in
        // getView.
        target.Title = Utils.findRequiredViewAsType(source, R.id.tv_repair_title, "field 'Title'", TextView.class);
        target.Progress = Utils.findRequiredViewAsType(source, R.id.iv_repair_progress, "field 'Progress'", ImageView.class);
        target.Image = Utils.findRequiredViewAsType(source, R.id.iv_repair_image, "field 'Image'", ImageView.class);
        target.Image2 = Utils.findRequiredViewAsType(source, R.id.iv_repair_image2, "field 'Image2'", ImageView.class);
        target.Image3 = Utils.findRequiredViewAsType(source, R.id.iv_repair_image3, "field 'Image3'", ImageView.class);
        target.Image4 = Utils.findRequiredViewAsType(source, R.id.iv_repair_image4, "field 'Image4'", ImageView.class);
        target.Image5 = Utils.findRequiredViewAsType(source, R.id.iv_repair_image5, "field 'Image5'", ImageView.class);
        target.Image6 = Utils.findRequiredViewAsType(source, R.id.iv_repair_image6, "field 'Image6'", ImageView.class);
        target.mLLPicLayout = Utils.findRequiredViewAsType(source, R.id.ll_picLayout_itemRepair, "field 'mLLPicLayout'", LinearLayout.class);
        target.mLLPic2 = Utils.findRequiredViewAsType(source, R.id.ll_picLayout2_itemRepair, "field 'mLLPic2'", LinearLayout.class);
        target.Content = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'Content'", TextView.class);
        target.mRlNoFinish = Utils.findRequiredViewAsType(source, R.id.rl_repair_nofinish, "field 'mRlNoFinish'", RelativeLayout.class);
        target.Time = Utils.findRequiredViewAsType(source, R.id.tv_repair_time, "field 'Time'", TextView.class);
    }

    @Override
    public void unbind() {
        RepairListAdapter.ViewHolder target = this.target;
        // A second unbind fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding stops referencing
        // the holder and the holder stops referencing its views.
        this.target = null;

        target.Title = null;
        target.Progress = null;
        target.Image = null;
        target.Image2 = null;
        target.Image3 = null;
        target.Image4 = null;
        target.Image5 = null;
        target.Image6 = null;
        target.mLLPicLayout = null;
        target.mLLPic2 = null;
        target.Content = null;
        target.mRlNoFinish = null;
        target.Time = null;
    }
}
