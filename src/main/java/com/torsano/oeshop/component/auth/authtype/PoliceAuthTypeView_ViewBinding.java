/*
 * Connects a PoliceAuthTypeView to its inflated layout. The constructor looks up ten views by id
 * in the source view and stores them in the target's fields, typed wherever the field needs a
 * specific widget class. unbind later clears the target reference and all ten fields.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public class PoliceAuthTypeView_ViewBinding implements Unbinder {
  private PoliceAuthTypeView target;

  @UiThread
  public PoliceAuthTypeView_ViewBinding(PoliceAuthTypeView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, fails here instead of leaving a null field.
    target.mUsiAuthInfo = Utils.findRequiredViewAsType(source, R.id.usi_auth_info, "field 'mUsiAuthInfo'", UserMsgItem.class);
    target.mTvDeteState = Utils.findRequiredViewAsType(source, R.id.tv_dete_state, "field 'mTvDeteState'", TextView.class);
    target.mTvUnDete = Utils.findRequiredViewAsType(source, R.id.tv_un_dete, "field 'mTvUnDete'", TextView.class);
    target.mRlFacePhoto = Utils.findRequiredViewAsType(source, R.id.rl_face_photo, "field 'mRlFacePhoto'", RelativeLayout.class);
    target.mEtAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'mEtAuthName'", EditText.class);
    target.mDivAuthName = Utils.findRequiredView(source, R.id.div_auth_name, "field 'mDivAuthName'");
    target.mEtAuthId = Utils.findRequiredViewAsType(source, R.id.et_auth_id, "field 'mEtAuthId'", EditText.class);
    target.mDivAuthId = Utils.findRequiredView(source, R.id.div_auth_id, "field 'mDivAuthId'");
    target.mLlAuthName = Utils.findRequiredViewAsType(source, R.id.ll_auth_name, "field 'mLlAuthName'", LinearLayout.class);
    target.mLlAuthId = Utils.findRequiredViewAsType(source, R.id.ll_auth_id, "field 'mLlAuthId'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliceAuthTypeView target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so the binding no longer holds
    // the view object.
    this.target = null;

    target.mUsiAuthInfo = null;
    target.mTvDeteState = null;
    target.mTvUnDete = null;
    target.mRlFacePhoto = null;
    target.mEtAuthName = null;
    target.mDivAuthName = null;
    target.mEtAuthId = null;
    target.mDivAuthId = null;
    target.mLlAuthName = null;
    target.mLlAuthId = null;
  }
}
