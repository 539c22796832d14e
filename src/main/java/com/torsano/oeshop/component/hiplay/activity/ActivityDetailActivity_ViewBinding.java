/*
 * Connects eight view fields of ActivityDetailActivity to views found by id under a root view, and
 * sets all of them back to null in unbind. The constructor looks up three LinearLayouts, three
 * TextViews, one view kept as a plain View and one more TextView. unbind can run only once for
 * each binding, because it clears target and throws IllegalStateException when target is already
 * null.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
    private ActivityDetailActivity target;

    public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing under source, so the root view must contain all
        // eight ids.
        target.layout_first = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_first, "field 'layout_first'", LinearLayout.class);
        target.layout_second = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_second, "field 'layout_second'", LinearLayout.class);
        target.layout_third = Utils.findRequiredViewAsType(source, R.id.layout_activitydetail_third, "field 'layout_third'", LinearLayout.class);

        target.mTextViwe_first = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_first, "field 'mTextViwe_first'", TextView.class);
        target.mTextViwe_second = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_second, "field 'mTextViwe_second'", TextView.class);
        target.mTextViwe_third = Utils.findRequiredViewAsType(source, R.id.tv_activitydetail_third, "field 'mTextViwe_third'", TextView.class);

        // This view is bound with findRequiredView and no type check, so the field receives it as
        // a plain View.
        target.mLayout_common_bootom = Utils.findRequiredView(source, R.id.layout_createactivity_commmon_bottom, "field 'mLayout_common_bootom'");

        target.mTv_publish_show = Utils.findRequiredViewAsType(source, R.id.tv_createactivity_publish_show, "field 'mTv_publish_show'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, each of these fields is null, so any activity code that runs later must
        // not use them.
        target.layout_first = null;
        target.layout_second = null;
        target.layout_third = null;

        target.mTextViwe_first = null;
        target.mTextViwe_second = null;
        target.mTextViwe_third = null;

        target.mLayout_common_bootom = null;

        target.mTv_publish_show = null;

    }


}
