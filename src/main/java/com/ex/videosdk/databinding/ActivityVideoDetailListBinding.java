/*
 * Binds the activity_video_detail_list layout: an ImageView ivCover, a ViewPage2Nested, the
 * FrameLayout layoutVideoDetailAdv with the TextView tvVideoDetailAdvTip, and a ViewPager2.
 * inflate builds the tree and passes it to bind, which finds each id in turn. The binding is built
 * only when all five views exist; otherwise bind throws, naming the first missing view.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.ViewPage2Nested;

public final class ActivityVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ViewPage2Nested layoutVideoDetail;

  @NonNull
  public final FrameLayout layoutVideoDetailAdv;

  @NonNull
  public final TextView tvVideoDetailAdvTip;

  @NonNull
  public final ViewPager2 vpVideoDetail;

  private ActivityVideoDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ViewPage2Nested layoutVideoDetail,
      @NonNull FrameLayout layoutVideoDetailAdv, @NonNull TextView tvVideoDetailAdvTip,
      @NonNull ViewPager2 vpVideoDetail) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutVideoDetail = layoutVideoDetail;
    this.layoutVideoDetailAdv = layoutVideoDetailAdv;
    this.tvVideoDetailAdvTip = tvVideoDetailAdvTip;
    this.vpVideoDetail = vpVideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. When attachToParent
    // is true the root is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetail;
      // findViewById is generic, so its result is assigned straight to ViewPage2Nested. A view of
      // another class under this id fails with ClassCastException.
      ViewPage2Nested layoutVideoDetail = rootView.findViewById(id);
      if (layoutVideoDetail == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetailAdv;
      FrameLayout layoutVideoDetailAdv = rootView.findViewById(id);
      if (layoutVideoDetailAdv == null) {
        break missingId;
      }

      id = R.id.tvVideoDetailAdvTip;
      TextView tvVideoDetailAdvTip = rootView.findViewById(id);
      if (tvVideoDetailAdvTip == null) {
        break missingId;
      }

      id = R.id.vpVideoDetail;
      ViewPager2 vpVideoDetail = rootView.findViewById(id);
      if (vpVideoDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type fails with
      // ClassCastException.
      return new ActivityVideoDetailListBinding((ConstraintLayout) rootView, ivCover,
          layoutVideoDetail, layoutVideoDetailAdv, tvVideoDetailAdvTip, vpVideoDetail);
    }
    // The id holds the last one tried, which is the missing view, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
