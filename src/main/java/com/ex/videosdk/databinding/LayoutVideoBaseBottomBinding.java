/*
 * Holds typed references to the views of the layout_video_base_bottom resource: a SeekBar and the
 * LinearLayout root. Inflation follows the usual pattern: the resource is inflated without
 * auto-attach, added to the parent only on request, and then bound. bind needs only one ID lookup,
 * because the second field is the root itself.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutVideoBaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar bottomProgress;

  @NonNull
  public final LinearLayout layoutBottom;

  private LayoutVideoBaseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar bottomProgress, @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs so that its
    // cast to LinearLayout holds.
    View root = inflater.inflate(R.layout.layout_video_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The SeekBar is the only child that is looked up, so it is the only ID that can appear in
      // the missing-view message.
      id = R.id.bottomProgress;
      SeekBar bottomProgress = (SeekBar) rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      // No lookup is needed here: layoutBottom is the same object as rootView, so both fields
      // refer to one view.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutVideoBaseBottomBinding((LinearLayout) rootView, bottomProgress, layoutBottom
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
