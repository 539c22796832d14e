/*
 * Binds the item_letter_box_room layout, whose FrameLayout root contains a FrameLayout found as
 * flLetterBoxRoom and a TextView. inflate creates the tree, and bind finds the frame and the text
 * before calling the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemLetterBoxRoomBinding implements ViewBinding {
  /**
   * The root of the bound tree; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLetterBoxRoom;

  @NonNull
  public final TextView tvLetterBoxRoom;

  private ItemLetterBoxRoomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLetterBoxRoom, @NonNull TextView tvLetterBoxRoom) {
    this.rootView = rootView;
    this.flLetterBoxRoom = flLetterBoxRoom;
    this.tvLetterBoxRoom = tvLetterBoxRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBoxRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBoxRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_letter_box_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBoxRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The frame is looked up first, so if it and the TextView are both missing the exception names
    // fl_letter_box_room.
    missingId: {
      id = R.id.fl_letter_box_room;
      FrameLayout flLetterBoxRoom = rootView.findViewById(id);
      if (flLetterBoxRoom == null) {
        break missingId;
      }

      id = R.id.tv_letter_box_room;
      TextView tvLetterBoxRoom = rootView.findViewById(id);
      if (tvLetterBoxRoom == null) {
        break missingId;
      }

      // Only the root needs a cast; flLetterBoxRoom already has its FrameLayout type from the
      // generic return of findViewById.
      return new ItemLetterBoxRoomBinding((FrameLayout) rootView, flLetterBoxRoom, tvLetterBoxRoom);
    }
    // getResourceName yields the full name, e.g. com.torsano.oeshop:id/tv_letter_box_room, which
    // concat appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
