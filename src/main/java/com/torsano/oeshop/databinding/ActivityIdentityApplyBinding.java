/*
 * Binds the activity_identity_apply layout, whose root is a ScrollView, to seventeen typed final
 * fields. The inflate methods build the tree and pass its root to bind. bind checks each id in
 * turn and calls the private constructor only after every view has been found, so no field is ever
 * null. A missing id ends bind with a NullPointerException naming that id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

@SuppressWarnings("all")
public final class ActivityIdentityApplyBinding implements ViewBinding {
  /**
   * Holds the root returned by getRoot; bind casts the given view to ScrollView, so a root of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btInfoApply;

  @NonNull
  public final View divApplyCheck;

  /**
   * Declared as TextView, not EditText, so the lookup accepts any TextView subclass under
   * et_apply_id and callers get only TextView methods without a further cast.
   */
  @NonNull
  public final TextView etApplyId;

  /**
   * Unlike the field above, this one requires an EditText or a subclass under its id.
   */
  @NonNull
  public final EditText etApplyName;

  @NonNull
  public final ImageView ivApplyEmblem;

  @NonNull
  public final ImageView ivApplyFace;

  @NonNull
  public final ImageView ivErrorEmblem;

  @NonNull
  public final ImageView ivErrorFace;

  @NonNull
  public final LinearLayout llApplyEmblem;

  @NonNull
  public final LinearLayout llApplyFace;

  @NonNull
  public final LinearLayout llErrorEmblem;

  @NonNull
  public final LinearLayout llErrorFace;

  /**
   * The lookup casts to LinearLayout, so the view under rl_apply_id must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout rlApplyId;

  @NonNull
  public final LinearLayout rlApplyName;

  @NonNull
  public final TextView tvErrorEmblem;

  @NonNull
  public final TextView tvErrorFace;

  @NonNull
  public final TextView tvShowExam;

  /**
   * Only bind calls this, and only after checking every argument for null.
   */
  private ActivityIdentityApplyBinding(@NonNull ScrollView rootView, @NonNull TextView btInfoApply,
      @NonNull View divApplyCheck, @NonNull TextView etApplyId, @NonNull EditText etApplyName,
      @NonNull ImageView ivApplyEmblem, @NonNull ImageView ivApplyFace,
      @NonNull ImageView ivErrorEmblem, @NonNull ImageView ivErrorFace,
      @NonNull LinearLayout llApplyEmblem, @NonNull LinearLayout llApplyFace,
      @NonNull LinearLayout llErrorEmblem, @NonNull LinearLayout llErrorFace,
      @NonNull LinearLayout rlApplyId, @NonNull LinearLayout rlApplyName,
      @NonNull TextView tvErrorEmblem, @NonNull TextView tvErrorFace,
      @NonNull TextView tvShowExam) {
    this.rootView = rootView;
    this.btInfoApply = btInfoApply;
    this.divApplyCheck = divApplyCheck;
    this.etApplyId = etApplyId;
    this.etApplyName = etApplyName;
    this.ivApplyEmblem = ivApplyEmblem;
    this.ivApplyFace = ivApplyFace;
    this.ivErrorEmblem = ivErrorEmblem;
    this.ivErrorFace = ivErrorFace;
    this.llApplyEmblem = llApplyEmblem;
    this.llApplyFace = llApplyFace;
    this.llErrorEmblem = llErrorEmblem;
    this.llErrorFace = llErrorFace;
    this.rlApplyId = rlApplyId;
    this.rlApplyName = rlApplyName;
    this.tvErrorEmblem = tvErrorEmblem;
    this.tvErrorFace = tvErrorFace;
    this.tvShowExam = tvShowExam;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent-derived layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that root itself, not the parent, reaches bind; a
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_identity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Each break leaves the block without reaching the return, carrying the failed id in id.
    missingId: {
      id = R.id.bt_info_apply;
      TextView btInfoApply = rootView.findViewById(id);
      if (btInfoApply == null) {
        break missingId;
      }

      id = R.id.div_apply_check;
      View divApplyCheck = rootView.findViewById(id);
      if (divApplyCheck == null) {
        break missingId;
      }

      id = R.id.et_apply_id;
      // A view under this id that is not a TextView causes ClassCastException here, not the
      // missing-id exception below.
      TextView etApplyId = rootView.findViewById(id);
      if (etApplyId == null) {
        break missingId;
      }

      id = R.id.et_apply_name;
      EditText etApplyName = rootView.findViewById(id);
      if (etApplyName == null) {
        break missingId;
      }

      id = R.id.iv_apply_emblem;
      ImageView ivApplyEmblem = rootView.findViewById(id);
      if (ivApplyEmblem == null) {
        break missingId;
      }

      id = R.id.iv_apply_face;
      ImageView ivApplyFace = rootView.findViewById(id);
      if (ivApplyFace == null) {
        break missingId;
      }

      id = R.id.iv_error_emblem;
      ImageView ivErrorEmblem = rootView.findViewById(id);
      if (ivErrorEmblem == null) {
        break missingId;
      }

      id = R.id.iv_error_face;
      ImageView ivErrorFace = rootView.findViewById(id);
      if (ivErrorFace == null) {
        break missingId;
      }

      id = R.id.ll_apply_emblem;
      LinearLayout llApplyEmblem = rootView.findViewById(id);
      if (llApplyEmblem == null) {
        break missingId;
      }

      id = R.id.ll_apply_face;
      LinearLayout llApplyFace = rootView.findViewById(id);
      if (llApplyFace == null) {
        break missingId;
      }

      id = R.id.ll_error_emblem;
      LinearLayout llErrorEmblem = rootView.findViewById(id);
      if (llErrorEmblem == null) {
        break missingId;
      }

      id = R.id.ll_error_face;
      LinearLayout llErrorFace = rootView.findViewById(id);
      if (llErrorFace == null) {
        break missingId;
      }

      id = R.id.rl_apply_id;
      LinearLayout rlApplyId = rootView.findViewById(id);
      if (rlApplyId == null) {
        break missingId;
      }

      id = R.id.rl_apply_name;
      LinearLayout rlApplyName = rootView.findViewById(id);
      if (rlApplyName == null) {
        break missingId;
      }

      id = R.id.tv_error_emblem;
      TextView tvErrorEmblem = rootView.findViewById(id);
      if (tvErrorEmblem == null) {
        break missingId;
      }

      id = R.id.tv_error_face;
      TextView tvErrorFace = rootView.findViewById(id);
      if (tvErrorFace == null) {
        break missingId;
      }

      // Last check: if only tv_show_exam were absent, the sixteen lookups above succeed and id
      // ends as R.id.tv_show_exam.
      id = R.id.tv_show_exam;
      TextView tvShowExam = rootView.findViewById(id);
      if (tvShowExam == null) {
        break missingId;
      }

      return new ActivityIdentityApplyBinding((ScrollView) rootView, btInfoApply, divApplyCheck,
          etApplyId, etApplyName, ivApplyEmblem, ivApplyFace, ivErrorEmblem, ivErrorFace,
          llApplyEmblem, llApplyFace, llErrorEmblem, llErrorFace, rlApplyId, rlApplyName,
          tvErrorEmblem, tvErrorFace, tvShowExam);
    }
    // Runs only after a break, so id is the first id in lookup order with no matching view;
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
