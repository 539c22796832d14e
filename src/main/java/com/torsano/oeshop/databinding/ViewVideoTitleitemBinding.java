/*
 * Binds a video title item layout whose RelativeLayout root holds an ImageView and a TextView. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the image and
 * textview IDs in that order and builds the holder only when both are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

/**
 * A view binding for the layout {@link R.layout#view_video_titleitem} resource.
 */
public final class ViewVideoTitleitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textview;

  private ViewVideoTitleitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.image = image;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTitleitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTitleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params without attaching it; addView attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_titleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTitleitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found:
      // image if both are missing.
      id = R.id.image;
      // A view with this ID but of another class fails the assignment with ClassCastException
      // instead of taking the missing-view path.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException at this cast.
      return new ViewVideoTitleitemBinding((RelativeLayout) rootView, image, textview);
    }
    // For example, this gives "com.torsano.oeshop:id/textview" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
