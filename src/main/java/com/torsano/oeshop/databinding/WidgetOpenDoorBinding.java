/*
 * Wraps widget_open_door, a LinearLayout root holding one required ImageView. inflate builds the
 * tree, and bind looks up iv_open_door, returning a binding or throwing if it is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class WidgetOpenDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenDoor;

  private WidgetOpenDoorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenDoor) {
    this.rootView = rootView;
    this.ivOpenDoor = ivOpenDoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the layout's own root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOpenDoorBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its ID.
    int id;
    // If no view carries iv_open_door, the break leaves id at R.id.iv_open_door, and the exception
    // message ends with that ID's resource name.
    missingId: {
      id = R.id.iv_open_door;
      ImageView ivOpenDoor = rootView.findViewById(id);
      if (ivOpenDoor == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetOpenDoorBinding((LinearLayout) rootView, ivOpenDoor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
