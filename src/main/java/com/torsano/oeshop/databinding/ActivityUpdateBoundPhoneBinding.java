/*
 * Binds the activity_update_bound_phone layout, a ConstraintLayout root with two Buttons, two
 * EditTexts, two LinearLayouts, a TextView and two plain Views. Both inflate overloads produce the
 * tree and pass it to bind, which checks the nine children one by one and builds the holder only
 * when all are found. The holder keeps each view in a final public field and the root behind
 * getRoot, so the references cannot be swapped once bound.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityUpdateBoundPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etNewBoundPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvBoundPhone;

  /**
   * Typed as plain View, so any kind of view carrying view_separate_line1 satisfies the lookup,
   * and callers get only the View API on it.
   */
  @NonNull
  public final View viewSeparateLine1;

  @NonNull
  public final View viewSeparateLine2;

  private ActivityUpdateBoundPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnGetVerifyCode,
      @NonNull EditText etNewBoundPhone, @NonNull EditText etVerifyCode, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llVerifyCode, @NonNull TextView tvBoundPhone,
      @NonNull View viewSeparateLine1, @NonNull View viewSeparateLine2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etNewBoundPhone = etNewBoundPhone;
    this.etVerifyCode = etVerifyCode;
    this.llTip = llTip;
    this.llVerifyCode = llVerifyCode;
    this.tvBoundPhone = tvBoundPhone;
    this.viewSeparateLine1 = viewSeparateLine1;
    this.viewSeparateLine2 = viewSeparateLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBoundPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent, if given, only supplies layout params to the root; the root
    // joins parent through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_bound_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBoundPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The block is left by break as soon as one lookup returns null, skipping the later lookups
    // and the constructor; with ll_tip absent, for example, the checks from ll_verify_code onward
    // never run and id still holds ll_tip.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_getVerifyCode;
      Button btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_new_bound_phone;
      EditText etNewBoundPhone = rootView.findViewById(id);
      if (etNewBoundPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = rootView.findViewById(id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_bound_phone;
      TextView tvBoundPhone = rootView.findViewById(id);
      if (tvBoundPhone == null) {
        break missingId;
      }

      id = R.id.view_separate_line1;
      View viewSeparateLine1 = rootView.findViewById(id);
      if (viewSeparateLine1 == null) {
        break missingId;
      }

      id = R.id.view_separate_line2;
      View viewSeparateLine2 = rootView.findViewById(id);
      if (viewSeparateLine2 == null) {
        break missingId;
      }

      // All nine lookups passed; the cast requires a ConstraintLayout root, otherwise
      // ClassCastException is thrown here, after the lookups.
      return new ActivityUpdateBoundPhoneBinding((ConstraintLayout) rootView, btnConfirm,
          btnGetVerifyCode, etNewBoundPhone, etVerifyCode, llTip, llVerifyCode, tvBoundPhone,
          viewSeparateLine1, viewSeparateLine2);
    }
    // Reached only through a break, so id is the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
