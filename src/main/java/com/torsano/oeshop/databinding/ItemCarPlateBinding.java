/*
 * Binds item_car_plate, a LinearLayout row with three TextViews, to typed fields. inflate builds
 * the tree and passes it to bind. bind resolves tv_car_plate, tv_car_plate_sel and tv_car_type in
 * that order and throws naming the first one absent. A returned binding holds all three views, and
 * getRoot returns the LinearLayout.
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

/**
 * A ViewBinding for item_car_plate.xml.
 */
public final class ItemCarPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvCarPlateSel;

  @NonNull
  public final TextView tvCarType;

  private ItemCarPlateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCarPlate,
      @NonNull TextView tvCarPlateSel, @NonNull TextView tvCarType) {
    this.rootView = rootView;
    this.tvCarPlate = tvCarPlate;
    this.tvCarPlateSel = tvCarPlateSel;
    this.tvCarType = tvCarType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. When attachToParent is true, the root is attached
   * by addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarPlateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Example: if only tv_car_type is missing, the first two lookups pass, id ends as
      // R.id.tv_car_type, and that name appears in the exception.
      id = R.id.tv_car_plate;
      TextView tvCarPlate = rootView.findViewById(id);
      if (tvCarPlate == null) {
        break missingId;
      }

      id = R.id.tv_car_plate_sel;
      TextView tvCarPlateSel = rootView.findViewById(id);
      if (tvCarPlateSel == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      // The three TextViews are passed positionally, so their order must match the constructor.
      // The root must be a LinearLayout or the cast throws.
      return new ItemCarPlateBinding((LinearLayout) rootView, tvCarPlate, tvCarPlateSel, tvCarType);
    }
    // Resolves the id held when the block was left into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
