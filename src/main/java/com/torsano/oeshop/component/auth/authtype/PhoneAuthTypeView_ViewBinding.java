/*
 * Binds the five @BindView fields of PhoneAuthTypeView from the inflated layout, and each lookup
 * throws with the field name if its id is absent. unbind nulls the fields again, and a second call
 * throws IllegalStateException because the target is cleared on the first call.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PhoneAuthTypeView_ViewBinding implements Unbinder {
  private PhoneAuthTypeView target;

  public PhoneAuthTypeView_ViewBinding(PhoneAuthTypeView target, View source) {
    this.target = target;

    target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtPersonName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAuthId = Utils.findRequiredViewAsType(source, R.id.et_auth_id, "field 'mEtAuthId'", EditText.class);
    // The divider and the verify row are kept as plain View; only their visibility is changed.
    target.mDividerAuthId = Utils.findRequiredView(source, R.id.divider_auth_id, "field 'mDividerAuthId'");
    target.mRlAuthVerify = Utils.findRequiredView(source, R.id.rl_auth_verify, "field 'mRlAuthVerify'");
  }

  @Override
  public void unbind() {
    PhoneAuthTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPersonName = null;
    target.mEtPhone = null;
    target.mEtAuthId = null;
    target.mDividerAuthId = null;
    target.mRlAuthVerify = null;
  }
}
