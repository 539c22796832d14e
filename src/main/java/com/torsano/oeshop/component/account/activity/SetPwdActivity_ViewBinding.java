/*
 * Connects SetPwdActivity's two password fields and commit button to views found under the given
 * root. Button clicks go to the activity's onClick through a debouncing listener. unbind reverses
 * this once: it nulls the fields and detaches the listener, and a second call throws.
 */
package com.torsano.oeshop.component.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View commitView;

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has the wrong type, so a
    // layout change fails here rather than at first use.
    target.mEtPwdSetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_setPwd, "field 'mEtPwdSetPwd'", EditText.class);
    target.mEtConfirmpwdSetPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd_setPwd, "field 'mEtConfirmpwdSetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_setPwd, "field 'mBtnCommitSetPwd' and method 'onClick'");
    target.mBtnCommitSetPwd = Utils.castView(view, R.id.btn_commit_setPwd, "field 'mBtnCommitSetPwd'", Button.class);
    // Kept so unbind can remove the click listener from the same view.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwdSetPwd = null;
    target.mEtConfirmpwdSetPwd = null;
    target.mBtnCommitSetPwd = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
