/*
 * Gives typed access to the find-password layout: a RelativeLayout root holding two buttons, two
 * ClearEditText inputs, a close image, a LinearLayout and two RelativeLayout containers. The
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind looks
 * up all eight children by id in the same order as the fields and constructs the binding only when
 * each is found. The first absent child stops bind with a NullPointerException whose message is
 * that view's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityFindPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNextFindPwd;

  @NonNull
  public final Button btnGetCodeFindPwd;

  @NonNull
  public final ClearEditText etCodeFindPwd;

  @NonNull
  public final ClearEditText etNameFindPwd;

  @NonNull
  public final ImageView imgCloseFindPwd;

  @NonNull
  public final LinearLayout llFillLayoutFindPwd;

  @NonNull
  public final RelativeLayout rlCodeFindPwd;

  @NonNull
  public final RelativeLayout rlNameFindPwd;

  /**
   * Only bind calls this, after every lookup has succeeded; the fields are assigned once and never
   * change afterwards.
   */
  private ActivityFindPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNextFindPwd, @NonNull Button btnGetCodeFindPwd,
      @NonNull ClearEditText etCodeFindPwd, @NonNull ClearEditText etNameFindPwd,
      @NonNull ImageView imgCloseFindPwd, @NonNull LinearLayout llFillLayoutFindPwd,
      @NonNull RelativeLayout rlCodeFindPwd, @NonNull RelativeLayout rlNameFindPwd) {
    this.rootView = rootView;
    this.btNextFindPwd = btNextFindPwd;
    this.btnGetCodeFindPwd = btnGetCodeFindPwd;
    this.etCodeFindPwd = etCodeFindPwd;
    this.etNameFindPwd = etNameFindPwd;
    this.imgCloseFindPwd = imgCloseFindPwd;
    this.llFillLayoutFindPwd = llFillLayoutFindPwd;
    this.rlCodeFindPwd = rlCodeFindPwd;
    this.rlNameFindPwd = rlNameFindPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent-derived
    // layout parameters and is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed, so inflate returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_next_findPwd;
      Button btNextFindPwd = rootView.findViewById(id);
      if (btNextFindPwd == null) {
        break missingId;
      }

      id = R.id.btn_getCode_findPwd;
      Button btnGetCodeFindPwd = rootView.findViewById(id);
      if (btnGetCodeFindPwd == null) {
        break missingId;
      }

      id = R.id.et_code_findPwd;
      // Typed as ClearEditText, so the view with this id must be that class or a subclass; the
      // generic result of findViewById is cast on assignment, and a mismatch throws
      // ClassCastException here.
      ClearEditText etCodeFindPwd = rootView.findViewById(id);
      if (etCodeFindPwd == null) {
        break missingId;
      }

      id = R.id.et_name_findPwd;
      ClearEditText etNameFindPwd = rootView.findViewById(id);
      if (etNameFindPwd == null) {
        break missingId;
      }

      id = R.id.img_close_findPwd;
      ImageView imgCloseFindPwd = rootView.findViewById(id);
      if (imgCloseFindPwd == null) {
        break missingId;
      }

      id = R.id.ll_fillLayout_findPwd;
      LinearLayout llFillLayoutFindPwd = rootView.findViewById(id);
      if (llFillLayoutFindPwd == null) {
        break missingId;
      }

      id = R.id.rl_code_findPwd;
      RelativeLayout rlCodeFindPwd = rootView.findViewById(id);
      if (rlCodeFindPwd == null) {
        break missingId;
      }

      id = R.id.rl_name_findPwd;
      RelativeLayout rlNameFindPwd = rootView.findViewById(id);
      if (rlNameFindPwd == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root is the last check, and it fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityFindPwdBinding((RelativeLayout) rootView, btNextFindPwd, btnGetCodeFindPwd,
          etCodeFindPwd, etNameFindPwd, imgCloseFindPwd, llFillLayoutFindPwd, rlCodeFindPwd,
          rlNameFindPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
