/*
 * Binds the fragment_choose_house layout, whose LinearLayout root holds a picker container and two
 * WheelView children found by id. Both inflate paths end in bind. bind checks ll_wheel_picker,
 * wv_buildings and wv_houses in that order and throws with the name of the first one that is
 * absent.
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
import com.torsano.oeshop.common.widgets.wheelview.WheelView;

public final class FragmentChooseHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWheelPicker;

  @NonNull
  public final WheelView wvBuildings;

  @NonNull
  public final WheelView wvHouses;

  /**
   * Private, so only bind constructs an instance, and only once all three children are found. The
   * two WheelView parameters share a type, so their order must match the call in bind.
   */
  private FragmentChooseHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWheelPicker, @NonNull WheelView wvBuildings,
      @NonNull WheelView wvHouses) {
    this.rootView = rootView;
    this.llWheelPicker = llWheelPicker;
    this.wvBuildings = wvBuildings;
    this.wvHouses = wvHouses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects.
    // The parent only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id naming that view; for example, the id is R.id.wv_houses
    // if only the houses wheel is missing.
    missingId: {
      id = R.id.ll_wheel_picker;
      LinearLayout llWheelPicker = rootView.findViewById(id);
      if (llWheelPicker == null) {
        break missingId;
      }

      id = R.id.wv_buildings;
      WheelView wvBuildings = rootView.findViewById(id);
      if (wvBuildings == null) {
        break missingId;
      }

      id = R.id.wv_houses;
      WheelView wvHouses = rootView.findViewById(id);
      if (wvHouses == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new FragmentChooseHouseBinding((LinearLayout) rootView, llWheelPicker, wvBuildings,
          wvHouses);
    }
    // Resolves the int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
