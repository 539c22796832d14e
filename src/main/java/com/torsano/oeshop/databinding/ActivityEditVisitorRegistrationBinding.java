/*
 * Gives typed access to the views of the activity_edit_visitor_registration layout, whose root is
 * a ConstraintLayout. Either inflate overload builds the tree and passes it to bind. bind looks up
 * all seventeen required children by ID in a fixed order and throws a NullPointerException naming
 * the first one absent. Otherwise it fills the final public fields through the private
 * constructor. Nothing here reads or writes the inputs; the holder only keeps references, one set
 * per bound tree.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.widget.VisitorRegistrationSelectTimeView;

public final class ActivityEditVisitorRegistrationBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to ConstraintLayout; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAuthId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVisitorName;

  /**
   * Custom widget type: the view at item_select_end_time must be a
   * VisitorRegistrationSelectTimeView or a subclass, or bind fails at its cast.
   */
  @NonNull
  public final VisitorRegistrationSelectTimeView itemSelectEndTime;

  @NonNull
  public final VisitorRegistrationSelectTimeView itemSelectStartTime;

  @NonNull
  public final ImageView ivDeletePhotoTip;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final RelativeLayout rlSelectPhoto;

  @NonNull
  public final TextView tvAuthId;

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

  /**
   * Kept as a plain View, so any widget class at view_space satisfies bind; only its absence is an
   * error.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so bind is the only source of instances and every argument has passed its null check.
   */
  private ActivityEditVisitorRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etAuthId, @NonNull EditText etPhone,
      @NonNull EditText etVisitorName,
      @NonNull VisitorRegistrationSelectTimeView itemSelectEndTime,
      @NonNull VisitorRegistrationSelectTimeView itemSelectStartTime,
      @NonNull ImageView ivDeletePhotoTip, @NonNull ImageView ivSelectPhoto,
      @NonNull RelativeLayout rlSelectPhoto, @NonNull TextView tvAuthId, @NonNull TextView tvPhone,
      @NonNull TextView tvTip, @NonNull TextView tvUserName, @NonNull TextView tvVisitorName,
      @NonNull TextView tvVisitorPhone, @NonNull TextView tvVisitorPhoto, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAuthId = etAuthId;
    this.etPhone = etPhone;
    this.etVisitorName = etVisitorName;
    this.itemSelectEndTime = itemSelectEndTime;
    this.itemSelectStartTime = itemSelectStartTime;
    this.ivDeletePhotoTip = ivDeletePhotoTip;
    this.ivSelectPhoto = ivSelectPhoto;
    this.rlSelectPhoto = rlSelectPhoto;
    this.tvAuthId = tvAuthId;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorPhone = tvVisitorPhone;
    this.tvVisitorPhoto = tvVisitorPhoto;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the concrete ConstraintLayout, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, and it is
   * attached nowhere.
   */
  @NonNull
  public static ActivityEditVisitorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * Inflating with attachToRoot false and adding afterwards keeps the layout root, not the parent,
   * as the value handed to bind.
   */
  @NonNull
  public static ActivityEditVisitorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_visitor_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup so a break out of the labeled block leaves id naming the missing
   * view. For example, if et_phone is absent, btn_submit and et_auth_id are found, the third
   * lookup breaks, and the message names et_phone. A view present with the wrong widget class
   * throws ClassCastException at its cast.
   */
  @NonNull
  public static ActivityEditVisitorRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_auth_id;
      EditText etAuthId = (EditText) rootView.findViewById(id);
      if (etAuthId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_visitor_name;
      EditText etVisitorName = (EditText) rootView.findViewById(id);
      if (etVisitorName == null) {
        break missingId;
      }

      // End time is checked before start time, so if both are absent the message names
      // item_select_end_time.
      id = R.id.item_select_end_time;
      VisitorRegistrationSelectTimeView itemSelectEndTime = (VisitorRegistrationSelectTimeView) rootView.findViewById(id);
      if (itemSelectEndTime == null) {
        break missingId;
      }

      id = R.id.item_select_start_time;
      VisitorRegistrationSelectTimeView itemSelectStartTime = (VisitorRegistrationSelectTimeView) rootView.findViewById(id);
      if (itemSelectStartTime == null) {
        break missingId;
      }

      id = R.id.iv_delete_photo_tip;
      ImageView ivDeletePhotoTip = (ImageView) rootView.findViewById(id);
      if (ivDeletePhotoTip == null) {
        break missingId;
      }

      id = R.id.iv_select_photo;
      ImageView ivSelectPhoto = (ImageView) rootView.findViewById(id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      id = R.id.rl_select_photo;
      RelativeLayout rlSelectPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_auth_id;
      TextView tvAuthId = (TextView) rootView.findViewById(id);
      if (tvAuthId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = (TextView) rootView.findViewById(id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_phone;
      TextView tvVisitorPhone = (TextView) rootView.findViewById(id);
      if (tvVisitorPhone == null) {
        break missingId;
      }

      id = R.id.tv_visitor_photo;
      TextView tvVisitorPhoto = (TextView) rootView.findViewById(id);
      if (tvVisitorPhoto == null) {
        break missingId;
      }

      id = R.id.view_space;
      // No cast is applied; the View returned by findViewById is used as-is.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; a root that is not a ConstraintLayout
      // fails at this cast.
      return new ActivityEditVisitorRegistrationBinding((ConstraintLayout) rootView, btnSubmit,
          etAuthId, etPhone, etVisitorName, itemSelectEndTime, itemSelectStartTime,
          ivDeletePhotoTip, ivSelectPhoto, rlSelectPhoto, tvAuthId, tvPhone, tvTip, tvUserName,
          tvVisitorName, tvVisitorPhone, tvVisitorPhoto, viewSpace);
    }
    // Turns the numeric ID into its package:type/entry name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
