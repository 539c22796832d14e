/*
 * Connects RegisterSucceedActivity's two buttons to their views by id and clears them again. The
 * constructor assigns both fields, and unbind nulls them and may run only once.
 */
package com.torsano.oeshop.component.account.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RegisterSucceedActivity_ViewBinding implements Unbinder {
    private RegisterSucceedActivity activity;

    /**
     * Each lookup throws if its id is missing under target or the view is not a Button.
     */
    public RegisterSucceedActivity_ViewBinding(RegisterSucceedActivity source, View target) {
        this.activity = source;

        source.mBtnNegetive = Utils.findRequiredViewAsType(target, R.id.btn_negetive_registerSucceed, "field 'mBtnNegetive'", Button.class);
        source.mBtnPositive = Utils.findRequiredViewAsType(target, R.id.btn_positive_registerSucceed, "field 'mBtnPositive'", Button.class);
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared; otherwise it nulls both
     * button fields.
     */
    @Override
    public void unbind() {
        RegisterSucceedActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mBtnNegetive = null;
        target.mBtnPositive = null;
    }
}
