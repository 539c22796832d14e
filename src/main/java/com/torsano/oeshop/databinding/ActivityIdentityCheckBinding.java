/*
 * Binds the six views of the activity_identity_check layout under a LinearLayout root. inflate
 * builds the tree and hands it to bind, which resolves the ids in a fixed order. The binding is
 * built only when all six are found; otherwise bind throws a NullPointerException naming the first
 * absent id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

@SuppressWarnings("all")
public final class ActivityIdentityCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirmIdentity;

  @NonNull
  public final Button btnGetCodeIdentity;

  /**
   * bind's lookup casts to ClearEditText, so the view under et_identity must be that class or a
   * subclass.
   */
  @NonNull
  public final ClearEditText etIdentity;

  @NonNull
  public final RelativeLayout rlCodeFindPwd;

  @NonNull
  public final TextView tvSentHintIdentity;

  @NonNull
  public final TextView tvTitleHintIdentity;

  /**
   * Reachable only through bind, which has already checked every view for null.
   */
  private ActivityIdentityCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirmIdentity, @NonNull Button btnGetCodeIdentity,
      @NonNull ClearEditText etIdentity, @NonNull RelativeLayout rlCodeFindPwd,
      @NonNull TextView tvSentHintIdentity, @NonNull TextView tvTitleHintIdentity) {
    this.rootView = rootView;
    this.btConfirmIdentity = btConfirmIdentity;
    this.btnGetCodeIdentity = btnGetCodeIdentity;
    this.etIdentity = etIdentity;
    this.rlCodeFindPwd = rlCodeFindPwd;
    this.tvSentHintIdentity = tvSentHintIdentity;
    this.tvTitleHintIdentity = tvTitleHintIdentity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // A break jumps past the return to the throw, with id left at the failed lookup.
    missingId: {
      id = R.id.bt_confirm_identity;
      Button btConfirmIdentity = rootView.findViewById(id);
      if (btConfirmIdentity == null) {
        break missingId;
      }

      id = R.id.btn_getCode_identity;
      Button btnGetCodeIdentity = rootView.findViewById(id);
      if (btnGetCodeIdentity == null) {
        break missingId;
      }

      id = R.id.et_identity;
      ClearEditText etIdentity = rootView.findViewById(id);
      if (etIdentity == null) {
        break missingId;
      }

      id = R.id.rl_code_findPwd;
      RelativeLayout rlCodeFindPwd = rootView.findViewById(id);
      if (rlCodeFindPwd == null) {
        break missingId;
      }

      id = R.id.tv_sentHint_identity;
      TextView tvSentHintIdentity = rootView.findViewById(id);
      if (tvSentHintIdentity == null) {
        break missingId;
      }

      id = R.id.tv_titleHint_identity;
      TextView tvTitleHintIdentity = rootView.findViewById(id);
      if (tvTitleHintIdentity == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // when all six views exist.
      return new ActivityIdentityCheckBinding((LinearLayout) rootView, btConfirmIdentity,
          btnGetCodeIdentity, etIdentity, rlCodeFindPwd, tvSentHintIdentity, tvTitleHintIdentity);
    }
    // Example: if btn_getCode_identity is absent, bt_confirm_identity passes, the second check
    // breaks, and that id's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
