/*
 * Looks up the car_upload RelativeLayout that getContainer returns, and clears it on unbind.
 * unbind throws if the bindings were already cleared.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class UploadPlateActivity_ViewBinding implements Unbinder {
    private UploadPlateActivity target;

    public UploadPlateActivity_ViewBinding(UploadPlateActivity target, View source) {
        this.target = target;

        // Until this runs, the field is null, so getContainer returns null before binding.
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.car_upload, "field 'mFlContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UploadPlateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlContent = null;

        this.target = null;
    }
}
