/*
 * Binds the view_rn_progress_custom layout. bind looks up progress_view as an ImageView and
 * tv_progress_message as a TextView under a FrameLayout root and stores them with that root.
 * inflate reaches the same result by inflating the layout first. When either id is not found, no
 * binding is made, and a NullPointerException carries the missing resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding class for the layout <code>res/layout/view_rn_progress_custom.xml</code>.
 */
public final class ViewRnProgressCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImageView, so the view with id progress_view must be an ImageView or a subclass of
   * it. Otherwise bind fails with a ClassCastException at the assignment of the lookup result.
   */
  @NonNull
  public final ImageView progressView;

  @NonNull
  public final TextView tvProgressMessage;

  private ViewRnProgressCustomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView progressView, @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRnProgressCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRnProgressCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only shapes the root's layout
    // parameters, and it must be non-null if attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.view_rn_progress_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRnProgressCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_view;
      ImageView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_progress_message;
      TextView tvProgressMessage = rootView.findViewById(id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // Reached only after both lookups returned a view. The root is cast to FrameLayout here, so
      // a root of another type throws a ClassCastException instead of the missing-view exception.
      return new ViewRnProgressCustomBinding((FrameLayout) rootView, progressView,
          tvProgressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
