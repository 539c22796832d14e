/*
 * Binds the feedback-result layout, whose RelativeLayout root is also exposed as the public field
 * activityAboutUs, together with an image and two text views. bind does no lookup for that field:
 * it casts the root directly. It then searches for the other three children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityFeedbackResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return the same view.
   */
  @NonNull
  public final RelativeLayout activityAboutUs;

  @NonNull
  public final ImageView ivFeedbackState;

  @NonNull
  public final TextView tvFeedbackResult;

  @NonNull
  public final TextView tvFeedbackResultTip;

  private ActivityFeedbackResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAboutUs, @NonNull ImageView ivFeedbackState,
      @NonNull TextView tvFeedbackResult, @NonNull TextView tvFeedbackResultTip) {
    this.rootView = rootView;
    this.activityAboutUs = activityAboutUs;
    this.ivFeedbackState = ivFeedbackState;
    this.tvFeedbackResult = tvFeedbackResult;
    this.tvFeedbackResultTip = tvFeedbackResultTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException at
      // once; every break comes after id is assigned, so the error path always has a real id.
      RelativeLayout activityAboutUs = (RelativeLayout) rootView;

      id = R.id.iv_feedback_state;
      ImageView ivFeedbackState = rootView.findViewById(id);
      if (ivFeedbackState == null) {
        break missingId;
      }

      id = R.id.tv_feedback_result;
      TextView tvFeedbackResult = rootView.findViewById(id);
      if (tvFeedbackResult == null) {
        break missingId;
      }

      id = R.id.tv_feedback_result_tip;
      TextView tvFeedbackResultTip = rootView.findViewById(id);
      if (tvFeedbackResultTip == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as activityAboutUs.
      return new ActivityFeedbackResultBinding((RelativeLayout) rootView, activityAboutUs,
          ivFeedbackState, tvFeedbackResult, tvFeedbackResultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
