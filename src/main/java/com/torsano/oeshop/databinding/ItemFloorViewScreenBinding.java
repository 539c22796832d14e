/*
 * Holds the three text views of item_floor_view_screen, under a RelativeLayout root. inflate
 * creates the layout, attaches it to a parent on request and passes the root to bind. bind finds
 * the apply-state, name and state text views by id in that order and throws naming the first one
 * absent, so a returned binding never has a null field.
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

public final class ItemFloorViewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFloorApplyState;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvFloorState;

  private ItemFloorViewScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFloorApplyState, @NonNull TextView tvFloorName,
      @NonNull TextView tvFloorState) {
    this.rootView = rootView;
    this.tvFloorApplyState = tvFloorApplyState;
    this.tvFloorName = tvFloorName;
    this.tvFloorState = tvFloorState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so inflate returns the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_floor_view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorViewScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried apply-state, name, state; if tv_floor_name were missing, the apply-state
      // lookup passes and the message names tv_floor_name, without tv_floor_state ever being
      // checked.
      id = R.id.tv_floor_apply_state;
      TextView tvFloorApplyState = rootView.findViewById(id);
      if (tvFloorApplyState == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = rootView.findViewById(id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_floor_state;
      TextView tvFloorState = rootView.findViewById(id);
      if (tvFloorState == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's return type.
      return new ItemFloorViewScreenBinding((RelativeLayout) rootView, tvFloorApplyState,
          tvFloorName, tvFloorState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
