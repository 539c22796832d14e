/*
 * Binds a wheel header layout whose RelativeLayout root holds three text views: cancel, submit and
 * title. The inflate overloads create the tree and pass its root to bind. bind looks up the three
 * IDs in the order cancel, submit, title and constructs the holder only after all are found. A
 * missing ID ends the search, and bind throws a NullPointerException with that ID's resource name.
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

/**
 * A view binding for the layout {@link R.layout#view_wheel_header} resource.
 */
public final class ViewWheelHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWheelCancel;

  @NonNull
  public final TextView tvWheelSubmit;

  @NonNull
  public final TextView tvWheelTitle;

  private ViewWheelHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWheelCancel, @NonNull TextView tvWheelSubmit,
      @NonNull TextView tvWheelTitle) {
    this.rootView = rootView;
    this.tvWheelCancel = tvWheelCancel;
    this.tvWheelSubmit = tvWheelSubmit;
    this.tvWheelTitle = tvWheelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only contributes layout params; addView attaches the root
    // when attachToParent is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_wheel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves id at the failing one; with both
      // cancel and title absent, only tv_wheel_cancel is reported.
      id = R.id.tv_wheel_cancel;
      // A view with this ID that is not a TextView throws ClassCastException here rather than
      // being reported as missing.
      TextView tvWheelCancel = rootView.findViewById(id);
      if (tvWheelCancel == null) {
        break missingId;
      }

      id = R.id.tv_wheel_submit;
      TextView tvWheelSubmit = rootView.findViewById(id);
      if (tvWheelSubmit == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = rootView.findViewById(id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ViewWheelHeaderBinding((RelativeLayout) rootView, tvWheelCancel, tvWheelSubmit,
          tvWheelTitle);
    }
    // For example, this gives "Missing required view with ID:
    // com.torsano.oeshop:id/tv_wheel_submit" when the submit view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
