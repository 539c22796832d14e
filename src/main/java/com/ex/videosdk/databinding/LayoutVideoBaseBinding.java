/*
 * Holds typed references to the views of the layout_video_base resource: a pause icon, top,
 * content and bottom frame containers, a progress-time label and a TXCloudVideoView. Both inflate
 * overloads inflate that resource, add it to a parent only when asked, and pass the inflated root
 * to bind. bind looks up every required child by ID and builds the holder, whose fields never
 * change after that. If the layout and this class disagree, the first ID that cannot be found ends
 * the lookup and is reported in a NullPointerException.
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

import com.ex.videosdk.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutVideoBaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final FrameLayout layoutVideoBaseBottom;

  @NonNull
  public final FrameLayout layoutVideoBaseContent;

  @NonNull
  public final FrameLayout layoutVideoBaseTop;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TXCloudVideoView txCloudView;

  private LayoutVideoBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPause,
      @NonNull FrameLayout layoutVideoBaseBottom, @NonNull FrameLayout layoutVideoBaseContent,
      @NonNull FrameLayout layoutVideoBaseTop, @NonNull TextView tvProgressTime,
      @NonNull TXCloudVideoView txCloudView) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.layoutVideoBaseBottom = layoutVideoBaseBottom;
    this.layoutVideoBaseContent = layoutVideoBaseContent;
    this.layoutVideoBaseTop = layoutVideoBaseTop;
    this.tvProgressTime = tvProgressTime;
    this.txCloudView = txCloudView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means nothing is attached, and the root's layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, so inflate
    // returns the layout's own root rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.layout_video_base, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so passing attachToParent as true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check. A break therefore leaves id naming the
    // first view that was not found, and reaching the return means all six views were found.
    missingId: {
      id = R.id.ivPause;
      ImageView ivPause = (ImageView) rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseBottom;
      FrameLayout layoutVideoBaseBottom = (FrameLayout) rootView.findViewById(id);
      if (layoutVideoBaseBottom == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseContent;
      FrameLayout layoutVideoBaseContent = (FrameLayout) rootView.findViewById(id);
      if (layoutVideoBaseContent == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseTop;
      FrameLayout layoutVideoBaseTop = (FrameLayout) rootView.findViewById(id);
      if (layoutVideoBaseTop == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = (TextView) rootView.findViewById(id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.txCloudView;
      TXCloudVideoView txCloudView = (TXCloudVideoView) rootView.findViewById(id);
      if (txCloudView == null) {
        break missingId;
      }

      // The root is cast directly. A root of any other type throws ClassCastException instead of
      // the missing-view exception.
      return new LayoutVideoBaseBinding((ConstraintLayout) rootView, ivPause,
          layoutVideoBaseBottom, layoutVideoBaseContent, layoutVideoBaseTop, tvProgressTime,
          txCloudView);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing pause icon
    // produces a message ending in id/ivPause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
