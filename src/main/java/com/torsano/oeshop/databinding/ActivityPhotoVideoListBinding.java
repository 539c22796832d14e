/*
 * Binds the photo and video list layout under a LinearLayout root. It exposes the root a second
 * time as contentLl, plus a DoubleTextView, a FrameLayout that serves as a fragment container, and
 * an ImageView. The inflate overloads inflate the layout and pass its root to bind. bind takes
 * contentLl from the root itself and then finds the other three views in order, throwing on the
 * first that is missing, so a returned binding always has all fields set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.DoubleTextView;

public final class ActivityPhotoVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as getRoot, not a separate child, because bind assigns the root itself to this
   * field.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final DoubleTextView doubleTv;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView ivReturn;

  private ActivityPhotoVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull DoubleTextView doubleTv,
      @NonNull FrameLayout fragmentContent, @NonNull ImageView ivReturn) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.doubleTv = doubleTv;
    this.fragmentContent = fragmentContent;
    this.ivReturn = ivReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params for parent, and
    // the optional addView then attaches it.
    View root = inflater.inflate(R.layout.activity_photo_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-id message.
      LinearLayout contentLl = (LinearLayout) rootView;

      // The order is double_tv, then fragment_content, then iv_return. If both of the last two are
      // missing, the error names fragment_content.
      id = R.id.double_tv;
      DoubleTextView doubleTv = (DoubleTextView) rootView.findViewById(id);
      if (doubleTv == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = (FrameLayout) rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      return new ActivityPhotoVideoListBinding((LinearLayout) rootView, contentLl, doubleTv,
          fragmentContent, ivReturn);
    }
    // getResourceName maps the stored id to a name such as <package>:id/iv_return for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
