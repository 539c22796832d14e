/*
 * Binds the item_letter_box_building layout, a RelativeLayout root holding a TextView and two
 * plain Views named line and mark. inflate builds the tree, and bind fetches the three children,
 * constructing the binding only when each is found.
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

public final class ItemLetterBoxBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLetterBoxBuilding;

  @NonNull
  public final View vLetterBoxLine;

  @NonNull
  public final View vLetterBoxMark;

  /**
   * Kept private so a binding can only come from bind, which ensures none of the three views is
   * null.
   */
  private ItemLetterBoxBuildingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLetterBoxBuilding, @NonNull View vLetterBoxLine,
      @NonNull View vLetterBoxMark) {
    this.rootView = rootView;
    this.tvLetterBoxBuilding = tvLetterBoxBuilding;
    this.vLetterBoxLine = vLetterBoxLine;
    this.vLetterBoxMark = vLetterBoxMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBoxBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBoxBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is added only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_letter_box_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBoxBuildingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Three lookups share one exit: whichever of tv_letter_box_building, v_letter_box_line or
    // v_letter_box_mark is first found missing is the one named in the exception.
    missingId: {
      id = R.id.tv_letter_box_building;
      TextView tvLetterBoxBuilding = rootView.findViewById(id);
      if (tvLetterBoxBuilding == null) {
        break missingId;
      }

      id = R.id.v_letter_box_line;
      View vLetterBoxLine = rootView.findViewById(id);
      if (vLetterBoxLine == null) {
        break missingId;
      }

      id = R.id.v_letter_box_mark;
      View vLetterBoxMark = rootView.findViewById(id);
      if (vLetterBoxMark == null) {
        break missingId;
      }

      // vLetterBoxLine and vLetterBoxMark are matched only by ID, so any View subclass under those
      // IDs is accepted.
      return new ItemLetterBoxBuildingBinding((RelativeLayout) rootView, tvLetterBoxBuilding,
          vLetterBoxLine, vLetterBoxMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
