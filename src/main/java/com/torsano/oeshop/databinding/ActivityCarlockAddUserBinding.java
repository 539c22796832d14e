/*
 * Provides typed access to the activity_carlock_add_user layout, whose LinearLayout root contains
 * a ClearEditText, a LinearLayout and three TextViews. Inflation always goes through bind, which
 * resolves the five children by ID in declaration order and fails fast on the first missing ID.
 * Every field is final and set in the private constructor, so a binding can only exist with all
 * five views present.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityCarlockAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText ceCarLockUsernum;

  @NonNull
  public final LinearLayout llCarlockIsnotOneuser;

  @NonNull
  public final TextView tvCarlockAddUserSure;

  @NonNull
  public final TextView tvCarlockInviteUser;

  @NonNull
  public final TextView tvCarlockIsOneuser;

  private ActivityCarlockAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText ceCarLockUsernum, @NonNull LinearLayout llCarlockIsnotOneuser,
      @NonNull TextView tvCarlockAddUserSure, @NonNull TextView tvCarlockInviteUser,
      @NonNull TextView tvCarlockIsOneuser) {
    this.rootView = rootView;
    this.ceCarLockUsernum = ceCarLockUsernum;
    this.llCarlockIsnotOneuser = llCarlockIsnotOneuser;
    this.tvCarlockAddUserSure = tvCarlockAddUserSure;
    this.tvCarlockInviteUser = tvCarlockInviteUser;
    this.tvCarlockIsOneuser = tvCarlockIsOneuser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarlockAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarlockAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attaching under this
    // method's control; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_carlock_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarlockAddUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // findViewById searches the root and its descendants. Its generic result is cast to the
    // declared type on assignment, so a view with the right ID but another type throws
    // ClassCastException instead of breaking out.
    missingId: {
      id = R.id.ce_car_lock_usernum;
      ClearEditText ceCarLockUsernum = rootView.findViewById(id);
      if (ceCarLockUsernum == null) {
        break missingId;
      }

      id = R.id.ll_carlock_isnot_oneuser;
      LinearLayout llCarlockIsnotOneuser = rootView.findViewById(id);
      if (llCarlockIsnotOneuser == null) {
        break missingId;
      }

      id = R.id.tv_carlock_add_user_sure;
      TextView tvCarlockAddUserSure = rootView.findViewById(id);
      if (tvCarlockAddUserSure == null) {
        break missingId;
      }

      id = R.id.tv_carlock_invite_user;
      TextView tvCarlockInviteUser = rootView.findViewById(id);
      if (tvCarlockInviteUser == null) {
        break missingId;
      }

      id = R.id.tv_carlock_is_oneuser;
      TextView tvCarlockIsOneuser = rootView.findViewById(id);
      if (tvCarlockIsOneuser == null) {
        break missingId;
      }

      // Only reached when all five views were found.
      return new ActivityCarlockAddUserBinding((LinearLayout) rootView, ceCarLockUsernum,
          llCarlockIsnotOneuser, tvCarlockAddUserSure, tvCarlockInviteUser, tvCarlockIsOneuser);
    }
    // id still holds the last ID tried, which is the missing one; for example, a missing
    // tv_carlock_invite_user is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
