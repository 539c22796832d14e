/*
 * Holds typed references to the views of the layout_video_base_top resource: a back icon, a menu
 * icon, a text view, title and status labels, and the ConstraintLayout root. inflate inflates the
 * resource without auto-attach, adds it to the parent only on request, and passes the root to
 * bind. bind resolves each child by ID in field order, except layoutTop, which is the root itself.
 * The first ID not found becomes a NullPointerException that names it.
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

public final class LayoutVideoBaseTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMiningMenu;

  /**
   * This field is typed as TextView, and bind casts the found view to TextView, so the layout must
   * provide a TextView under this ID.
   */
  @NonNull
  public final TextView ivPlayWindow;

  /**
   * Refers to the same object as rootView; it is set in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStatus;

  private LayoutVideoBaseTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivMiningMenu, @NonNull TextView ivPlayWindow,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView title, @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.back = back;
    this.ivMiningMenu = ivMiningMenu;
    this.ivPlayWindow = ivPlayWindow;
    this.layoutTop = layoutTop;
    this.title = title;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_video_base_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBaseTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the right resource. For example,
      // if back and ivMiningMenu are found but ivPlayWindow is not, the message names
      // ivPlayWindow.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivMiningMenu;
      ImageView ivMiningMenu = (ImageView) rootView.findViewById(id);
      if (ivMiningMenu == null) {
        break missingId;
      }

      id = R.id.ivPlayWindow;
      TextView ivPlayWindow = (TextView) rootView.findViewById(id);
      if (ivPlayWindow == null) {
        break missingId;
      }

      // This step has no null check, so it cannot trigger a break. A root of the wrong type throws
      // ClassCastException here instead.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = (TextView) rootView.findViewById(id);
      if (titleStatus == null) {
        break missingId;
      }

      return new LayoutVideoBaseTopBinding((ConstraintLayout) rootView, back, ivMiningMenu,
          ivPlayWindow, layoutTop, title, titleStatus);
    }
    // Reached only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
