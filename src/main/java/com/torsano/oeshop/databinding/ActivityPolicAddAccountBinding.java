/*
 * Binds the add-account form layout under a LinearLayout root and exposes fifteen typed views: the
 * root again as RootLayout, two EditTexts, a LinearLayout, three RelativeLayout rows, a Button,
 * five TextViews and two plain Views. The inflate overloads inflate the layout and hand the root
 * to bind. bind casts the root first, then looks up the fourteen children one by one in a fixed
 * order. It returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so callers can use every field
 * without null checks.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityPolicAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as getRoot, because bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout RootLayout;

  @NonNull
  public final EditText etMobilePhone;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final RelativeLayout rlPhonenum;

  @NonNull
  public final RelativeLayout rlReleation;

  @NonNull
  public final RelativeLayout rlValidity;

  @NonNull
  public final Button saveConfirm;

  @NonNull
  public final TextView tvAuthRole;

  @NonNull
  public final TextView tvNameRealname;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvReleation;

  @NonNull
  public final TextView tvTimeValidity;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup. The same holds
   * for vRoleDivider.
   */
  @NonNull
  public final View vNameDivider;

  @NonNull
  public final View vRoleDivider;

  /**
   * Private, so bind is the only creator. The argument order must match the order bind passes them
   * in, because several parameters share a type and a swap would still compile.
   */
  private ActivityPolicAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RootLayout, @NonNull EditText etMobilePhone,
      @NonNull EditText etPersonName, @NonNull LinearLayout llRole,
      @NonNull RelativeLayout rlPhonenum, @NonNull RelativeLayout rlReleation,
      @NonNull RelativeLayout rlValidity, @NonNull Button saveConfirm, @NonNull TextView tvAuthRole,
      @NonNull TextView tvNameRealname, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvReleation, @NonNull TextView tvTimeValidity, @NonNull View vNameDivider,
      @NonNull View vRoleDivider) {
    this.rootView = rootView;
    this.RootLayout = RootLayout;
    this.etMobilePhone = etMobilePhone;
    this.etPersonName = etPersonName;
    this.llRole = llRole;
    this.rlPhonenum = rlPhonenum;
    this.rlReleation = rlReleation;
    this.rlValidity = rlValidity;
    this.saveConfirm = saveConfirm;
    this.tvAuthRole = tvAuthRole;
    this.tvNameRealname = tvNameRealname;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReleation = tvReleation;
    this.tvTimeValidity = tvTimeValidity;
    this.vNameDivider = vNameDivider;
    this.vRoleDivider = vRoleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root carries no parent-derived layout params, and the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only borrows parent for layout params, and the addView below
    // decides the attach.
    View root = inflater.inflate(R.layout.activity_polic_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicAddAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-id message.
      LinearLayout RootLayout = (LinearLayout) rootView;

      // Each step stores its id before searching, so a break carries the failing id out of the
      // block. If et_person_name and save_confirm are both absent, the error names et_person_name,
      // because it is checked first.
      id = R.id.et_mobile_phone;
      EditText etMobilePhone = (EditText) rootView.findViewById(id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = (EditText) rootView.findViewById(id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = (LinearLayout) rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.rl_phonenum;
      RelativeLayout rlPhonenum = (RelativeLayout) rootView.findViewById(id);
      if (rlPhonenum == null) {
        break missingId;
      }

      id = R.id.rl_releation;
      RelativeLayout rlReleation = (RelativeLayout) rootView.findViewById(id);
      if (rlReleation == null) {
        break missingId;
      }

      id = R.id.rl_validity;
      RelativeLayout rlValidity = (RelativeLayout) rootView.findViewById(id);
      if (rlValidity == null) {
        break missingId;
      }

      id = R.id.save_confirm;
      Button saveConfirm = (Button) rootView.findViewById(id);
      if (saveConfirm == null) {
        break missingId;
      }

      id = R.id.tv_auth_role;
      TextView tvAuthRole = (TextView) rootView.findViewById(id);
      if (tvAuthRole == null) {
        break missingId;
      }

      id = R.id.tv_name_realname;
      TextView tvNameRealname = (TextView) rootView.findViewById(id);
      if (tvNameRealname == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_releation;
      TextView tvReleation = (TextView) rootView.findViewById(id);
      if (tvReleation == null) {
        break missingId;
      }

      id = R.id.tv_time_validity;
      TextView tvTimeValidity = (TextView) rootView.findViewById(id);
      if (tvTimeValidity == null) {
        break missingId;
      }

      id = R.id.v_name_divider;
      // No cast is needed because the field type is View. Only a missing id, not a type mismatch,
      // can stop this step.
      View vNameDivider = rootView.findViewById(id);
      if (vNameDivider == null) {
        break missingId;
      }

      id = R.id.v_role_divider;
      View vRoleDivider = rootView.findViewById(id);
      if (vRoleDivider == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so the binding's rootView and
      // RootLayout hold the same instance.
      return new ActivityPolicAddAccountBinding((LinearLayout) rootView, RootLayout, etMobilePhone,
          etPersonName, llRole, rlPhonenum, rlReleation, rlValidity, saveConfirm, tvAuthRole,
          tvNameRealname, tvPhoneTitle, tvReleation, tvTimeValidity, vNameDivider, vRoleDivider);
    }
    // getResourceName turns the int id into a name such as <package>:id/v_role_divider. An id
    // unknown to these resources would raise Resources.NotFoundException instead of the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
