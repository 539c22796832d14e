/*
 * Wraps view_life_toolbar, a LinearLayout-rooted bar whose location container, search text and
 * divider are found once and kept as public final fields. inflate only creates the view tree, and
 * attaches it when asked, then passes it to bind. bind checks the three ids in order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewLifeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHomeLocation;

  @NonNull
  public final TextView tvLifeSearch;

  @NonNull
  public final View vDivider;

  private ViewLifeToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHomeLocation, @NonNull TextView tvLifeSearch,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.rlHomeLocation = rlHomeLocation;
    this.tvLifeSearch = tvLifeSearch;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The addView below then
    // attaches the root only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_life_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeToolbarBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.rl_home_location;
      RelativeLayout rlHomeLocation = rootView.findViewById(id);
      if (rlHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_life_search;
      TextView tvLifeSearch = rootView.findViewById(id);
      if (tvLifeSearch == null) {
        break missingId;
      }

      // vDivider is typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ViewLifeToolbarBinding((LinearLayout) rootView, rlHomeLocation, tvLifeSearch,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
