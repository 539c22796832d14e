/*
 * Looks up the five views of an activity list row by resource id and stores them in the
 * ViewHolder's fields. unbind nulls those fields again and drops the holder. The constructor does
 * all the binding at once, and unbind may run only once per binding.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public final class MyActivityOtherStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyActivityOtherStatusAdapter.ViewHolder target;

    public MyActivityOtherStatusAdapter$ViewHolder_ViewBinding(MyActivityOtherStatusAdapter.ViewHolder target,
                                                               View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of another class, throws an exception
        // that names the field, so the row layout must define all five ids with matching view
        // types.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_mimeactivity_titile, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_mimeactivity_time, "field 'time'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.tv_mime_pay, "field 'pay'", TextView.class);
        target.iv_converimage = Utils.findRequiredViewAsType(source, R.id.iv_mimeactivity_converimage, "field 'iv_converimage'", ImageView.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.img_mimeactivity_status, "field 'iv_status'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyActivityOtherStatusAdapter.ViewHolder target = this.target;
        // target also serves as the bound flag. Null means unbind already ran, so a second call
        // throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.time = null;
        target.pay = null;
        target.iv_converimage = null;
        target.iv_status = null;
    }
}
