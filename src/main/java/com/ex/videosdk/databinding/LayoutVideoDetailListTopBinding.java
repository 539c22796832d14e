/*
 * Holds typed references to the views of the layout_video_detail_list_top resource: a back icon, a
 * text label and the ConstraintLayout root, which is exposed again as layoutTop. inflate inflates
 * the resource without auto-attach, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the two children by ID and reports the first one missing through a
 * NullPointerException.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutVideoDetailListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvFastGo;

  private LayoutVideoDetailListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout layoutTop, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTop = layoutTop;
    this.tvFastGo = tvFastGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, so bind searches and casts that
    // root instead of the parent.
    View root = inflater.inflate(R.layout.layout_video_detail_list_top, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, because parent is
      // dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Not an ID lookup: layoutTop is rootView, so this line can never lead to the missing-view
      // path.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      // The last required child. Once it is found, nothing else can fail except the cast of the
      // root.
      id = R.id.tvFastGo;
      TextView tvFastGo = (TextView) rootView.findViewById(id);
      if (tvFastGo == null) {
        break missingId;
      }

      return new LayoutVideoDetailListTopBinding((ConstraintLayout) rootView, back, layoutTop,
          tvFastGo);
    }
    // The message carries the full resource name for id, which is either back or tvFastGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
