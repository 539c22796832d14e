/*
 * Holds the views of the item_atzone_hot_ctiys layout: a LinearLayout root containing one
 * ScrollGridView from the com.torsano.cwidget package. inflate reads the layout and passes the
 * root to bind. bind finds mgv_city_hot and throws a NullPointerException naming that ID when it
 * is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

public final class ItemAtzoneHotCtiysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollGridView mgvCityHot;

  private ItemAtzoneHotCtiysBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollGridView mgvCityHot) {
    this.rootView = rootView;
    this.mgvCityHot = mgvCityHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtzoneHotCtiysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtzoneHotCtiysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself; parent only supplies layout params
    // until addView below attaches it.
    View root = inflater.inflate(R.layout.item_atzone_hot_ctiys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtzoneHotCtiysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mgv_city_hot;
      // The assignment casts the found view to ScrollGridView, so a view with this ID of another
      // type fails here with ClassCastException.
      ScrollGridView mgvCityHot = rootView.findViewById(id);
      if (mgvCityHot == null) {
        break missingId;
      }

      return new ItemAtzoneHotCtiysBinding((LinearLayout) rootView, mgvCityHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
