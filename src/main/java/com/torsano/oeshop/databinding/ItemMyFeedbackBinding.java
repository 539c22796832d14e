/*
 * Binds the item_my_feedback layout, whose root is a LinearLayout, to five text views. The inflate
 * overloads create the tree from the layout and pass its root to bind. bind looks the views up by
 * id in a fixed order and keeps each one with the root, so callers can set text through fields
 * instead of searching the tree. A layout without one of these ids is rejected in bind, so callers
 * never see a partly filled binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMyFeedbackBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackState;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackType;

  private ItemMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBadge,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackState,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvFeedbackType) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackState = tvFeedbackState;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackType = tvFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build the root's layout params; attachment happens only on the
    // attachToParent path. That path calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id tvBadge is written without underscores, unlike the other ids here, and a lookup
      // succeeds only if the layout uses exactly this name.
      id = R.id.tvBadge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = rootView.findViewById(id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_state;
      TextView tvFeedbackState = rootView.findViewById(id);
      if (tvFeedbackState == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = rootView.findViewById(id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = rootView.findViewById(id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      // The five views are all TextViews, so the compiler does not check their order against the
      // constructor; they must follow the order of the parameters.
      return new ItemMyFeedbackBinding((LinearLayout) rootView, tvBadge, tvFeedbackContent,
          tvFeedbackState, tvFeedbackTime, tvFeedbackType);
    }
    // If tv_feedback_time is missing, id equals R.id.tv_feedback_time when the block is left, so
    // its resource name (package:type/entry) goes into the message and tv_feedback_type is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
