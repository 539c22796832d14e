/*
 * Binds the activity_open_door layout, exposing its RelativeLayout root, an ImageView and a nested
 * binding for an included block. bind looks up iv_open_state, then the view with ID open_root_ic,
 * and hands that view to OpendoorPermisionDialogBinding.bind so its children are reached through
 * the nested binding's fields. Any lookup here that returns null ends in an exception naming the
 * missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityOpenDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenState;

  /**
   * Holds a nested binding rather than a view; the root of the included block is reached through
   * this binding, not through a field of its own.
   */
  @NonNull
  public final OpendoorPermisionDialogBinding openRootIc;

  private ActivityOpenDoorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenState, @NonNull OpendoorPermisionDialogBinding openRootIc) {
    this.rootView = rootView;
    this.ivOpenState = ivOpenState;
    this.openRootIc = openRootIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenDoorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_open_state;
      ImageView ivOpenState = rootView.findViewById(id);
      if (ivOpenState == null) {
        break missingId;
      }

      id = R.id.open_root_ic;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View openRootIc = rootView.findViewById(id);
      if (openRootIc == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      OpendoorPermisionDialogBinding binding_openRootIc = OpendoorPermisionDialogBinding.bind(openRootIc);

      // The RelativeLayout cast limits bind to roots of that type.
      return new ActivityOpenDoorBinding((RelativeLayout) rootView, ivOpenState,
          binding_openRootIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
