/*
 * Holds the views of the item_atzone_location layout: a LinearLayout root with three text views.
 * inflate reads the layout and passes its root to bind. bind looks up tv_city_location,
 * tv_city_nuit and tv_hint in that order, stopping at the first one missing.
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

public final class ItemAtzoneLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityLocation;

  @NonNull
  public final TextView tvCityNuit;

  @NonNull
  public final TextView tvHint;

  private ItemAtzoneLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCityLocation, @NonNull TextView tvCityNuit, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvCityLocation = tvCityLocation;
    this.tvCityNuit = tvCityNuit;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtzoneLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtzoneLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root for bind. The later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_atzone_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtzoneLocationBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.tv_city_location;
      TextView tvCityLocation = rootView.findViewById(id);
      if (tvCityLocation == null) {
        break missingId;
      }

      id = R.id.tv_city_nuit;
      TextView tvCityNuit = rootView.findViewById(id);
      if (tvCityNuit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new ItemAtzoneLocationBinding((LinearLayout) rootView, tvCityLocation, tvCityNuit,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
