/*
 * Binds the item_signupmanage layout, a LinearLayout root with eleven child views, to public final
 * fields. Flow is inflate, then bind, then the private constructor. bind checks every child in a
 * fixed order before constructing, so an instance never carries a null view. The first absent ID
 * ends the lookup with a NullPointerException naming that ID's resource.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

/**
 * Every reference is assigned once in the private constructor, which only bind calls, so a binding
 * always reflects one inflated tree.
 */
public final class ItemSignupmanageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignupmanagePhone;

  @NonNull
  public final MaskedImage ivSignupmanagePortrait;

  @NonNull
  public final LinearLayout llSignmanageRemark;

  @NonNull
  public final TextView tvSignupmanageCell;

  @NonNull
  public final TextView tvSignupmanageCheck;

  /**
   * The divider is typed as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View tvSignupmanageDivider;

  @NonNull
  public final TextView tvSignupmanageName;

  @NonNull
  public final TextView tvSignupmanagePhone;

  @NonNull
  public final TextView tvSignupmanageRefuseReason;

  @NonNull
  public final TextView tvSignupmanageRemark;

  @NonNull
  public final TextView tvSignupmanageTime;

  private ItemSignupmanageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSignupmanagePhone, @NonNull MaskedImage ivSignupmanagePortrait,
      @NonNull LinearLayout llSignmanageRemark, @NonNull TextView tvSignupmanageCell,
      @NonNull TextView tvSignupmanageCheck, @NonNull View tvSignupmanageDivider,
      @NonNull TextView tvSignupmanageName, @NonNull TextView tvSignupmanagePhone,
      @NonNull TextView tvSignupmanageRefuseReason, @NonNull TextView tvSignupmanageRemark,
      @NonNull TextView tvSignupmanageTime) {
    this.rootView = rootView;
    this.ivSignupmanagePhone = ivSignupmanagePhone;
    this.ivSignupmanagePortrait = ivSignupmanagePortrait;
    this.llSignmanageRemark = llSignmanageRemark;
    this.tvSignupmanageCell = tvSignupmanageCell;
    this.tvSignupmanageCheck = tvSignupmanageCheck;
    this.tvSignupmanageDivider = tvSignupmanageDivider;
    this.tvSignupmanageName = tvSignupmanageName;
    this.tvSignupmanagePhone = tvSignupmanagePhone;
    this.tvSignupmanageRefuseReason = tvSignupmanageRefuseReason;
    this.tvSignupmanageRemark = tvSignupmanageRemark;
    this.tvSignupmanageTime = tvSignupmanageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignupmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignupmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent then adds the
    // root to it, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_signupmanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignupmanageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id records which
    // lookup failed. For example, if the phone icon is found but iv_signupmanage_portrait is not,
    // id still holds the portrait ID when the break leaves the block. The later lookups never run,
    // so only the portrait is reported.
    missingId: {
      id = R.id.iv_signupmanage_phone;
      ImageView ivSignupmanagePhone = rootView.findViewById(id);
      if (ivSignupmanagePhone == null) {
        break missingId;
      }

      id = R.id.iv_signupmanage_portrait;
      // Assigning the findViewById result to MaskedImage inserts a cast. A view of another class
      // under this ID throws ClassCastException here rather than reaching the null check.
      MaskedImage ivSignupmanagePortrait = rootView.findViewById(id);
      if (ivSignupmanagePortrait == null) {
        break missingId;
      }

      id = R.id.ll_signmanage_remark;
      LinearLayout llSignmanageRemark = rootView.findViewById(id);
      if (llSignmanageRemark == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_cell;
      TextView tvSignupmanageCell = rootView.findViewById(id);
      if (tvSignupmanageCell == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_check;
      TextView tvSignupmanageCheck = rootView.findViewById(id);
      if (tvSignupmanageCheck == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_divider;
      View tvSignupmanageDivider = rootView.findViewById(id);
      if (tvSignupmanageDivider == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_name;
      TextView tvSignupmanageName = rootView.findViewById(id);
      if (tvSignupmanageName == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_phone;
      TextView tvSignupmanagePhone = rootView.findViewById(id);
      if (tvSignupmanagePhone == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_refuse_reason;
      TextView tvSignupmanageRefuseReason = rootView.findViewById(id);
      if (tvSignupmanageRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_remark;
      TextView tvSignupmanageRemark = rootView.findViewById(id);
      if (tvSignupmanageRemark == null) {
        break missingId;
      }

      id = R.id.tv_signupmanage_time;
      TextView tvSignupmanageTime = rootView.findViewById(id);
      if (tvSignupmanageTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding a root of another class throws
      // ClassCastException only after all eleven children were found.
      return new ItemSignupmanageBinding((LinearLayout) rootView, ivSignupmanagePhone,
          ivSignupmanagePortrait, llSignmanageRemark, tvSignupmanageCell, tvSignupmanageCheck,
          tvSignupmanageDivider, tvSignupmanageName, tvSignupmanagePhone, tvSignupmanageRefuseReason,
          tvSignupmanageRemark, tvSignupmanageTime);
    }
    // getResourceName returns the package:type/entry form of the ID, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
