/*
 * Binds the layout_item_chasing layout: a ConstraintLayout root with a Material ShapeableImageView
 * and four TextViews, all held in public final fields. inflate creates the view tree and delegates
 * to bind, which resolves the five children in a fixed order and constructs the binding only when
 * every one is found, so no field of a returned binding is null.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutItemChasingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemCasingImg;

  @NonNull
  public final TextView tvItemCasingNum;

  @NonNull
  public final TextView tvItemCasingTag;

  @NonNull
  public final TextView tvItemCasingTitle;

  @NonNull
  public final TextView tvItemCasingViewedNum;

  private LayoutItemChasingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItemCasingImg, @NonNull TextView tvItemCasingNum,
      @NonNull TextView tvItemCasingTag, @NonNull TextView tvItemCasingTitle,
      @NonNull TextView tvItemCasingViewedNum) {
    this.rootView = rootView;
    this.ivItemCasingImg = ivItemCasingImg;
    this.tvItemCasingNum = tvItemCasingNum;
    this.tvItemCasingTag = tvItemCasingTag;
    this.tvItemCasingTitle = tvItemCasingTitle;
    this.tvItemCasingViewedNum = tvItemCasingViewedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the explicit addView below attaches when
    // asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_item_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChasingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is image, number, tag, title, viewed number; id is set before each lookup, so with
    // tvItemCasingTag and tvItemCasingTitle both missing the exception names
    // <package>:id/tvItemCasingTag.
    missingId: {
      id = R.id.ivItemCasingImg;
      // A view at this id that is not a ShapeableImageView makes the assignment throw
      // ClassCastException rather than take the missing-id path.
      ShapeableImageView ivItemCasingImg = rootView.findViewById(id);
      if (ivItemCasingImg == null) {
        break missingId;
      }

      id = R.id.tvItemCasingNum;
      TextView tvItemCasingNum = rootView.findViewById(id);
      if (tvItemCasingNum == null) {
        break missingId;
      }

      id = R.id.tvItemCasingTag;
      TextView tvItemCasingTag = rootView.findViewById(id);
      if (tvItemCasingTag == null) {
        break missingId;
      }

      id = R.id.tvItemCasingTitle;
      TextView tvItemCasingTitle = rootView.findViewById(id);
      if (tvItemCasingTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCasingViewedNum;
      TextView tvItemCasingViewedNum = rootView.findViewById(id);
      if (tvItemCasingViewedNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the returned binding keeps references
      // to the views but does not attach or detach anything.
      return new LayoutItemChasingBinding((ConstraintLayout) rootView, ivItemCasingImg,
          tvItemCasingNum, tvItemCasingTag, tvItemCasingTitle, tvItemCasingViewedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
