/*
 * Binds the device-number TextView of an AuthLetterBoxAdapter.DeviceNoHolder from its row view and
 * clears it in unbind. A missing or wrongly typed view makes the lookup throw. A second unbind
 * throws IllegalStateException, because target is already null.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthLetterBoxAdapter$DeviceNoHolder_ViewBinding implements Unbinder {
    private AuthLetterBoxAdapter.DeviceNoHolder target;

    public AuthLetterBoxAdapter$DeviceNoHolder_ViewBinding(AuthLetterBoxAdapter.DeviceNoHolder target, View source) {
        this.target = target;

        target.mTvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_device_no, "field 'mTvDeviceNo'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthLetterBoxAdapter.DeviceNoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDeviceNo = null;
    }
}
