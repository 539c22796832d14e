/*
 * Binds the item_account_renter layout: inflate builds the view tree, and bind looks up fifteen
 * views under the LinearLayout root (three images, two containers, nine text views and a divider)
 * and passes them to a private constructor that stores them in public final fields. Lookups run in
 * a fixed order and stop at the first ID not found, throwing a NullPointerException with that ID's
 * resource name, so a returned binding never has a null field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAccountRenterBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast to use it as one.
   */
  private final LinearLayout rootView;

  public final ImageView ivAccountStatus;

  public final ImageView ivFlag;

  public final ImageView ivIconHead;

  public final LinearLayout llBtnContainer;

  /**
   * Typed and looked up as a LinearLayout, so the view with this ID in the layout must be one;
   * another class fails bind with a ClassCastException, not the missing-view message.
   */
  public final LinearLayout rlContent;

  public final TextView tvCardNo;

  public final TextView tvFlag;

  public final TextView tvLookCard;

  public final TextView tvModifyLimitation;

  public final TextView tvName;

  public final TextView tvPhoneNum;

  public final TextView tvRemoveRenter;

  public final TextView tvReview;

  public final TextView tvTimeLimitation;

  /**
   * A plain View, so the lookup accepts any view class and fails only when the ID is absent.
   */
  public final View vBtnDivider;

  private ItemAccountRenterBinding(LinearLayout rootView, ImageView ivAccountStatus,
      ImageView ivFlag, ImageView ivIconHead, LinearLayout llBtnContainer, LinearLayout rlContent,
      TextView tvCardNo, TextView tvFlag, TextView tvLookCard, TextView tvModifyLimitation,
      TextView tvName, TextView tvPhoneNum, TextView tvRemoveRenter, TextView tvReview,
      TextView tvTimeLimitation, View vBtnDivider) {
    this.rootView = rootView;
    this.ivAccountStatus = ivAccountStatus;
    this.ivFlag = ivFlag;
    this.ivIconHead = ivIconHead;
    this.llBtnContainer = llBtnContainer;
    this.rlContent = rlContent;
    this.tvCardNo = tvCardNo;
    this.tvFlag = tvFlag;
    this.tvLookCard = tvLookCard;
    this.tvModifyLimitation = tvModifyLimitation;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRemoveRenter = tvRemoveRenter;
    this.tvReview = tvReview;
    this.tvTimeLimitation = tvTimeLimitation;
    this.vBtnDivider = vBtnDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAccountRenterBinding inflate(LayoutInflater inflater) {
    // A null parent and no attaching: the returned root has no parent, and the inflater has no
    // container to build its layout params from.
    return inflate(inflater, null, false);
  }

  public static ItemAccountRenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row itself rather than the
    // parent; addView then attaches it, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_account_renter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails with a NullPointerException at the first findViewById, before any ID
   * check.
   */
  public static ItemAccountRenterBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With tv_card_no and tv_review both absent, the message names only tv_card_no, the earlier of
    // the two in this order.
    missingId: {
      ImageView ivAccountStatus = rootView.findViewById(R.id.iv_account_status);
      if (ivAccountStatus == null) {
        id = R.id.iv_account_status;
        break missingId;
      }
      ImageView ivFlag = rootView.findViewById(R.id.iv_flag);
      if (ivFlag == null) {
        id = R.id.iv_flag;
        break missingId;
      }
      ImageView ivIconHead = rootView.findViewById(R.id.iv_icon_head);
      if (ivIconHead == null) {
        id = R.id.iv_icon_head;
        break missingId;
      }
      LinearLayout llBtnContainer = rootView.findViewById(R.id.ll_btn_container);
      if (llBtnContainer == null) {
        id = R.id.ll_btn_container;
        break missingId;
      }
      LinearLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        id = R.id.rl_content;
        break missingId;
      }
      TextView tvCardNo = rootView.findViewById(R.id.tv_card_no);
      if (tvCardNo == null) {
        id = R.id.tv_card_no;
        break missingId;
      }
      TextView tvFlag = rootView.findViewById(R.id.tv_flag);
      if (tvFlag == null) {
        id = R.id.tv_flag;
        break missingId;
      }
      TextView tvLookCard = rootView.findViewById(R.id.tv_look_card);
      if (tvLookCard == null) {
        id = R.id.tv_look_card;
        break missingId;
      }
      TextView tvModifyLimitation = rootView.findViewById(R.id.tv_modify_limitation);
      if (tvModifyLimitation == null) {
        id = R.id.tv_modify_limitation;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvPhoneNum = rootView.findViewById(R.id.tv_phone_num);
      if (tvPhoneNum == null) {
        id = R.id.tv_phone_num;
        break missingId;
      }
      TextView tvRemoveRenter = rootView.findViewById(R.id.tv_remove_renter);
      if (tvRemoveRenter == null) {
        id = R.id.tv_remove_renter;
        break missingId;
      }
      TextView tvReview = rootView.findViewById(R.id.tv_review);
      if (tvReview == null) {
        id = R.id.tv_review;
        break missingId;
      }
      TextView tvTimeLimitation = rootView.findViewById(R.id.tv_time_limitation);
      if (tvTimeLimitation == null) {
        id = R.id.tv_time_limitation;
        break missingId;
      }
      View vBtnDivider = rootView.findViewById(R.id.v_btn_divider);
      if (vBtnDivider == null) {
        id = R.id.v_btn_divider;
        break missingId;
      }
      // A rootView that is not a LinearLayout still passes all fifteen lookups and only fails
      // here, with a ClassCastException.
      return new ItemAccountRenterBinding((LinearLayout) rootView, ivAccountStatus, ivFlag,
          ivIconHead, llBtnContainer, rlContent, tvCardNo, tvFlag, tvLookCard, tvModifyLimitation,
          tvName, tvPhoneNum, tvRemoveRenter, tvReview, tvTimeLimitation, vBtnDivider);
    }
    // Only reached via break, so id is the one missing ID; getResourceName expands it to the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
