/*
 * Binds the view_double_textview layout, which holds two TextViews, photo_list_tv and
 * video_list_tv, under a RelativeLayout root. Both inflate overloads end in bind, which confirms
 * that both text views exist before handing out the binding. Callers can then use either field
 * directly.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewDoubleTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView photoListTv;

  @NonNull
  public final TextView videoListTv;

  /**
   * Parameter order matches bind, with the photo view before the video view. Both are the same
   * type, so a swap would not be caught at compile time.
   */
  private ViewDoubleTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView photoListTv, @NonNull TextView videoListTv) {
    this.rootView = rootView;
    this.photoListTv = photoListTv;
    this.videoListTv = videoListTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; no layout parameters are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoubleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_double_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoubleTextviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.photo_list_tv;
      TextView photoListTv = rootView.findViewById(id);
      if (photoListTv == null) {
        break missingId;
      }

      id = R.id.video_list_tv;
      TextView videoListTv = rootView.findViewById(id);
      // Reached only when photo_list_tv was found. A missing video_list_tv sends its id to the
      // message.
      if (videoListTv == null) {
        break missingId;
      }

      return new ViewDoubleTextviewBinding((RelativeLayout) rootView, photoListTv, videoListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
