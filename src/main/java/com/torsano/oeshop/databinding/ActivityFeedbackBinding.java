/*
 * Binds the feedback screen, rooted at a FrameLayout, to eleven typed fields, two of which are
 * bindings for embedded sub-layouts rather than plain views. inflate creates the tree, and bind
 * walks the children by id in a fixed order. For the empty-data and title sections, bind first
 * finds the sub-layout's root as a plain View and then hands it to that section's own bind method.
 * Any absent child ends the walk with a NullPointerException naming its resource, so a returned
 * instance has every field set. The pull-load widgets are only looked up here, not configured.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.PullLoadListView.PullLoadLayout;
import com.torsano.cwidget.widget.PullLoadListView.PullLoadListView;
import com.torsano.oeshop.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are reachable through this
   * field without a cast.
   */
  @NonNull
  public final View bgFeedBlack;

  /**
   * Holds a binding object for the empty-data sub-layout rather than a view.
   */
  @NonNull
  public final ViewEmptyDataBinding emptyFeedback;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView ivPicImg;

  @NonNull
  public final LinearLayout llFeedBottom;

  @NonNull
  public final ViewFeedTitleBinding llFeedTitle;

  @NonNull
  public final PullLoadLayout pllFeedback;

  @NonNull
  public final PullLoadListView plvFeedback;

  @NonNull
  public final RelativeLayout rlFeedbackKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull View bgFeedBlack,
      @NonNull ViewEmptyDataBinding emptyFeedback, @NonNull EditText etFeedbackContent,
      @NonNull ImageView ivPicImg, @NonNull LinearLayout llFeedBottom,
      @NonNull ViewFeedTitleBinding llFeedTitle, @NonNull PullLoadLayout pllFeedback,
      @NonNull PullLoadListView plvFeedback, @NonNull RelativeLayout rlFeedbackKey,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bgFeedBlack = bgFeedBlack;
    this.emptyFeedback = emptyFeedback;
    this.etFeedbackContent = etFeedbackContent;
    this.ivPicImg = ivPicImg;
    this.llFeedBottom = llFeedBottom;
    this.llFeedTitle = llFeedTitle;
    this.pllFeedback = pllFeedback;
    this.plvFeedback = plvFeedback;
    this.rlFeedbackKey = rlFeedbackKey;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_feed_black;
      View bgFeedBlack = rootView.findViewById(id);
      if (bgFeedBlack == null) {
        break missingId;
      }

      id = R.id.empty_feedback;
      // Looked up only as a plain View; its typed wrapper comes from ViewEmptyDataBinding.bind in
      // the next step.
      View emptyFeedback = rootView.findViewById(id);
      if (emptyFeedback == null) {
        break missingId;
      }
      // This call runs before the later lookups, so any exception it throws leaves bind directly
      // and bypasses the missing-id message below.
      ViewEmptyDataBinding binding_emptyFeedback = ViewEmptyDataBinding.bind(emptyFeedback);

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = rootView.findViewById(id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_pic_img;
      ImageView ivPicImg = rootView.findViewById(id);
      if (ivPicImg == null) {
        break missingId;
      }

      id = R.id.ll_feed_bottom;
      LinearLayout llFeedBottom = rootView.findViewById(id);
      if (llFeedBottom == null) {
        break missingId;
      }

      id = R.id.ll_feed_title;
      // Uses the same two steps as the empty-data section: find the sub-layout root as a View,
      // then wrap it with ViewFeedTitleBinding.bind.
      View llFeedTitle = rootView.findViewById(id);
      if (llFeedTitle == null) {
        break missingId;
      }
      ViewFeedTitleBinding binding_llFeedTitle = ViewFeedTitleBinding.bind(llFeedTitle);

      id = R.id.pll_feedback;
      // The pull-load layout and the list below are found separately by their own ids; this code
      // neither requires nor checks that one contains the other.
      PullLoadLayout pllFeedback = rootView.findViewById(id);
      if (pllFeedback == null) {
        break missingId;
      }

      id = R.id.plv_feedback;
      PullLoadListView plvFeedback = rootView.findViewById(id);
      if (plvFeedback == null) {
        break missingId;
      }

      id = R.id.rl_feedback_key;
      RelativeLayout rlFeedbackKey = rootView.findViewById(id);
      if (rlFeedbackKey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The two wrapper bindings, not the raw sub-layout views, go into the constructor, so those
      // fields hold bindings; the root is cast to FrameLayout here.
      return new ActivityFeedbackBinding((FrameLayout) rootView, bgFeedBlack, binding_emptyFeedback,
          etFeedbackContent, ivPicImg, llFeedBottom, binding_llFeedTitle, pllFeedback, plvFeedback,
          rlFeedbackKey, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
