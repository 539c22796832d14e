/*
 * Binds the layout view_auth_type_sms to typed fields: a Button, a divider View, two EditTexts and
 * three TextViews. bind finds each one by id in that order, and the private constructor stores
 * them in final fields. inflate turns the layout resource into a tree and then uses the same bind,
 * and getRoot returns the LinearLayout root that bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * 短信认证布局
 */
public final class ViewAuthTypeSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final View dividerAuthId;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * tvOnwerPhonenumber and tvOwnerPhonenumber are bound from two separate ids,
   * tv_onwer_phonenumber and tv_owner_phonenumber, so the layout must define both.
   */
  @NonNull
  public final TextView tvOnwerPhonenumber;

  @NonNull
  public final TextView tvOwnerPhonenumber;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind creates instances, and only after each view has passed its null check.
   */
  private ViewAuthTypeSmsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetVerifyCode, @NonNull View dividerAuthId, @NonNull EditText etUsername,
      @NonNull EditText etVerifyCode, @NonNull TextView tvOnwerPhonenumber,
      @NonNull TextView tvOwnerPhonenumber, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.dividerAuthId = dividerAuthId;
    this.etUsername = etUsername;
    this.etVerifyCode = etVerifyCode;
    this.tvOnwerPhonenumber = tvOnwerPhonenumber;
    this.tvOwnerPhonenumber = tvOwnerPhonenumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthTypeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is attached with
   * parent.addView.
   */
  @NonNull
  public static ViewAuthTypeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from parent,
    // and attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.view_auth_type_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, and stops at the first required id that is not found.
   */
  @NonNull
  public static ViewAuthTypeSmsBinding bind(@NonNull View rootView) {
    int id;
    // The return inside this block runs only when all seven lookups succeed; any miss skips to the
    // error code below.
    missingId: {
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.divider_auth_id;
      View dividerAuthId = rootView.findViewById(id);
      if (dividerAuthId == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_onwer_phonenumber;
      TextView tvOnwerPhonenumber = rootView.findViewById(id);
      if (tvOnwerPhonenumber == null) {
        break missingId;
      }

      id = R.id.tv_owner_phonenumber;
      TextView tvOwnerPhonenumber = rootView.findViewById(id);
      if (tvOwnerPhonenumber == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewAuthTypeSmsBinding((LinearLayout) rootView, btnGetVerifyCode, dividerAuthId,
          etUsername, etVerifyCode, tvOnwerPhonenumber, tvOwnerPhonenumber, tvUsername);
    }
    // id still holds the failed lookup. For example, a missing et_verify_code is reported even if
    // the three TextViews after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
