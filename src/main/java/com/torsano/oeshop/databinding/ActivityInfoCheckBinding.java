/*
 * Holds typed references to the info-check layout: a RelativeLayout root containing a name input,
 * an id row, a divider view and text views for a message, a retry and a confirm. Callers either
 * inflate the layout with one of the inflate methods or pass an existing tree to bind. bind
 * resolves all eight children by id. It either returns a binding with every field set or throws,
 * naming the first id it failed to find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityInfoCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget class for this id.
   */
  @NonNull
  public final View divInfoCheck;

  @NonNull
  public final EditText etInfoName;

  @NonNull
  public final LinearLayout llInfoName;

  @NonNull
  public final RelativeLayout rlInfoId;

  @NonNull
  public final TextView tvCheckConfirm;

  @NonNull
  public final TextView tvCheckMsg;

  @NonNull
  public final TextView tvCheckRetry;

  @NonNull
  public final TextView tvInfoId;

  private ActivityInfoCheckBinding(@NonNull RelativeLayout rootView, @NonNull View divInfoCheck,
      @NonNull EditText etInfoName, @NonNull LinearLayout llInfoName,
      @NonNull RelativeLayout rlInfoId, @NonNull TextView tvCheckConfirm,
      @NonNull TextView tvCheckMsg, @NonNull TextView tvCheckRetry, @NonNull TextView tvInfoId) {
    this.rootView = rootView;
    this.divInfoCheck = divInfoCheck;
    this.etInfoName = etInfoName;
    this.llInfoName = llInfoName;
    this.rlInfoId = rlInfoId;
    this.tvCheckConfirm = tvCheckConfirm;
    this.tvCheckMsg = tvCheckMsg;
    this.tvCheckRetry = tvCheckRetry;
    this.tvInfoId = tvInfoId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for the root's layout params. Attaching is a
    // separate step, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_info_check, parent, false);
    // Passing attachToParent true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The order matters only for error reporting. If div_info_check is present but et_info_name
    // and tv_info_id are missing, the break happens at et_info_name and only that id is named.
    missingId: {
      id = R.id.div_info_check;
      View divInfoCheck = rootView.findViewById(id);
      if (divInfoCheck == null) {
        break missingId;
      }

      id = R.id.et_info_name;
      EditText etInfoName = rootView.findViewById(id);
      if (etInfoName == null) {
        break missingId;
      }

      id = R.id.ll_info_name;
      LinearLayout llInfoName = rootView.findViewById(id);
      if (llInfoName == null) {
        break missingId;
      }

      id = R.id.rl_info_id;
      RelativeLayout rlInfoId = rootView.findViewById(id);
      if (rlInfoId == null) {
        break missingId;
      }

      id = R.id.tv_check_confirm;
      TextView tvCheckConfirm = rootView.findViewById(id);
      if (tvCheckConfirm == null) {
        break missingId;
      }

      id = R.id.tv_check_msg;
      TextView tvCheckMsg = rootView.findViewById(id);
      if (tvCheckMsg == null) {
        break missingId;
      }

      id = R.id.tv_check_retry;
      TextView tvCheckRetry = rootView.findViewById(id);
      if (tvCheckRetry == null) {
        break missingId;
      }

      id = R.id.tv_info_id;
      TextView tvInfoId = rootView.findViewById(id);
      if (tvInfoId == null) {
        break missingId;
      }

      // All eight views were found; the root must be a RelativeLayout for this cast to succeed.
      return new ActivityInfoCheckBinding((RelativeLayout) rootView, divInfoCheck, etInfoName,
          llInfoName, rlInfoId, tvCheckConfirm, tvCheckMsg, tvCheckRetry, tvInfoId);
    }
    // Converts the kept int id into its resource name, so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
