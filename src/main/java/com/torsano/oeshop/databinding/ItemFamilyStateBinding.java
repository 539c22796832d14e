/*
 * Gives typed access to three LinearLayouts inside item_family_state, whose root is also a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind. bind finds the three children by id in a fixed order and throws with the resource name of
 * the first one it cannot find, so a returned binding always has all three set.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemFamilyStateBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it is separate from the three state layouts,
   * which are found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChildrenState;

  @NonNull
  public final LinearLayout llElderState;

  @NonNull
  public final LinearLayout llHouseState;

  private ItemFamilyStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChildrenState, @NonNull LinearLayout llElderState,
      @NonNull LinearLayout llHouseState) {
    this.rootView = rootView;
    this.llChildrenState = llChildrenState;
    this.llElderState = llElderState;
    this.llHouseState = llHouseState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root that bind expects; a requested
    // attach is done separately afterwards.
    View root = inflater.inflate(R.layout.item_family_state, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run children, elder, house; if both elder and house were missing, the error would
      // name only the elder id because the block is left at the first failure.
      id = R.id.ll_children_state;
      LinearLayout llChildrenState = rootView.findViewById(id);
      if (llChildrenState == null) {
        break missingId;
      }

      id = R.id.ll_elder_state;
      LinearLayout llElderState = rootView.findViewById(id);
      if (llElderState == null) {
        break missingId;
      }

      id = R.id.ll_house_state;
      LinearLayout llHouseState = rootView.findViewById(id);
      if (llHouseState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new ItemFamilyStateBinding((LinearLayout) rootView, llChildrenState, llElderState,
          llHouseState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
