/*
 * Exposes two text views and a plain View from item_floor_section, under a LinearLayout root.
 * inflate builds the layout and optionally adds it to a parent before passing the root to bind.
 * bind finds each child by id in a fixed order and throws at the first missing one, naming its
 * resource; vSpace is held as a plain View, so any view type carrying that id satisfies it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemFloorSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFloorDate;

  @NonNull
  public final TextView tvFloorSection;

  /**
   * Typed only as View, so callers get just the base View API on it, such as visibility and layout
   * params.
   */
  @NonNull
  public final View vSpace;

  private ItemFloorSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFloorDate,
      @NonNull TextView tvFloorSection, @NonNull View vSpace) {
    this.rootView = rootView;
    this.tvFloorDate = tvFloorDate;
    this.tvFloorSection = tvFloorSection;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_floor_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is date, section, space; a layout lacking only v_space passes the first two lookups
      // and fails with the name of v_space.
      id = R.id.tv_floor_date;
      TextView tvFloorDate = rootView.findViewById(id);
      if (tvFloorDate == null) {
        break missingId;
      }

      id = R.id.tv_floor_section;
      TextView tvFloorSection = rootView.findViewById(id);
      if (tvFloorSection == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemFloorSectionBinding((LinearLayout) rootView, tvFloorDate, tvFloorSection,
          vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
