/*
 * Binds the activity_set_pwd layout, a LinearLayout root with a commit Button and two
 * ClearEditText fields, to typed fields. inflate inflates the layout, attaches it when asked, and
 * passes the root to bind. bind finds the three children by ID and throws if any is absent, so a
 * returned binding has every field non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommitSetPwd;

  @NonNull
  public final ClearEditText etConfirmpwdSetPwd;

  @NonNull
  public final ClearEditText etPwdSetPwd;

  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommitSetPwd,
      @NonNull ClearEditText etConfirmpwdSetPwd, @NonNull ClearEditText etPwdSetPwd) {
    this.rootView = rootView;
    this.btnCommitSetPwd = btnCommitSetPwd;
    this.etConfirmpwdSetPwd = etConfirmpwdSetPwd;
    this.etPwdSetPwd = etPwdSetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand just below with addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order button, confirm field, password field, and the first missing one
    // breaks out with id naming it. For example, a layout lacking both text fields reports
    // et_confirmpwd_setPwd.
    missingId: {
      id = R.id.btn_commit_setPwd;
      Button btnCommitSetPwd = (Button) rootView.findViewById(id);
      if (btnCommitSetPwd == null) {
        break missingId;
      }

      id = R.id.et_confirmpwd_setPwd;
      ClearEditText etConfirmpwdSetPwd = (ClearEditText) rootView.findViewById(id);
      if (etConfirmpwdSetPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_setPwd;
      ClearEditText etPwdSetPwd = (ClearEditText) rootView.findViewById(id);
      if (etPwdSetPwd == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level view
      // is some other type.
      return new ActivitySetPwdBinding((LinearLayout) rootView, btnCommitSetPwd, etConfirmpwdSetPwd,
          etPwdSetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
