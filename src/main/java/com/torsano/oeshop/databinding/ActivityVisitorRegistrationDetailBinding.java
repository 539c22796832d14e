/*
 * Gives typed access to the views of the activity_visitor_registration_detail layout under a
 * ConstraintLayout root: a Button, two VisitorRegistrationSelectTimeView items, an ImageView,
 * eight TextViews and a plain View. Both inflate overloads create the tree and end in bind, which
 * finds each view by id and hands all thirteen to the private constructor at once, so a binding
 * never holds a partly filled set of fields. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.widget.VisitorRegistrationSelectTimeView;

public final class ActivityVisitorRegistrationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the names,
   * which is why the end time comes before the start time.
   */
  @NonNull
  public final VisitorRegistrationSelectTimeView itemSelectEndTime;

  @NonNull
  public final VisitorRegistrationSelectTimeView itemSelectStartTime;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final TextView tvAuthId;

  @NonNull
  public final TextView tvAuthIdCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisitorName;

  @NonNull
  public final TextView tvVisitorPhone;

  @NonNull
  public final TextView tvVisitorPhoto;

  @NonNull
  public final View viewSpace;

  /**
   * The argument order in bind must match this list exactly. Several neighbouring parameters share
   * a type, the two time views and the eight TextViews, so a swap would still compile but would
   * store the wrong view in a field.
   */
  private ActivityVisitorRegistrationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull VisitorRegistrationSelectTimeView itemSelectEndTime,
      @NonNull VisitorRegistrationSelectTimeView itemSelectStartTime,
      @NonNull ImageView ivSelectPhoto, @NonNull TextView tvAuthId, @NonNull TextView tvAuthIdCode,
      @NonNull TextView tvPhone, @NonNull TextView tvTip, @NonNull TextView tvUserName,
      @NonNull TextView tvVisitorName, @NonNull TextView tvVisitorPhone,
      @NonNull TextView tvVisitorPhoto, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.itemSelectEndTime = itemSelectEndTime;
    this.itemSelectStartTime = itemSelectStartTime;
    this.ivSelectPhoto = ivSelectPhoto;
    this.tvAuthId = tvAuthId;
    this.tvAuthIdCode = tvAuthIdCode;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorPhone = tvVisitorPhone;
    this.tvVisitorPhoto = tvVisitorPhoto;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens in the next step, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visitor_registration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorRegistrationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so if both btn_submit and
      // tv_tip are absent, only btn_submit is named in the exception.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.item_select_end_time;
      VisitorRegistrationSelectTimeView itemSelectEndTime = rootView.findViewById(id);
      if (itemSelectEndTime == null) {
        break missingId;
      }

      id = R.id.item_select_start_time;
      VisitorRegistrationSelectTimeView itemSelectStartTime = rootView.findViewById(id);
      if (itemSelectStartTime == null) {
        break missingId;
      }

      id = R.id.iv_select_photo;
      ImageView ivSelectPhoto = rootView.findViewById(id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_auth_id;
      TextView tvAuthId = rootView.findViewById(id);
      if (tvAuthId == null) {
        break missingId;
      }

      // The id name keeps its mixed form, tv_auth_idCode, while the field is tvAuthIdCode, so the
      // lookup depends on the resource name and not on the field name.
      id = R.id.tv_auth_idCode;
      TextView tvAuthIdCode = rootView.findViewById(id);
      if (tvAuthIdCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = rootView.findViewById(id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_phone;
      TextView tvVisitorPhone = rootView.findViewById(id);
      if (tvVisitorPhone == null) {
        break missingId;
      }

      id = R.id.tv_visitor_photo;
      TextView tvVisitorPhoto = rootView.findViewById(id);
      if (tvVisitorPhoto == null) {
        break missingId;
      }

      // Because viewSpace is typed as plain View, any view class under this id is accepted, but
      // the view is still required and its absence throws like the others.
      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all thirteen lookups succeed.
      return new ActivityVisitorRegistrationDetailBinding((ConstraintLayout) rootView, btnSubmit,
          itemSelectEndTime, itemSelectStartTime, ivSelectPhoto, tvAuthId, tvAuthIdCode, tvPhone,
          tvTip, tvUserName, tvVisitorName, tvVisitorPhone, tvVisitorPhoto, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
