/*
 * Binds the activity_my_order layout, a LinearLayout containing a CustomTabIndicator and a
 * ViewPager. inflate creates the tree and forwards it to bind. bind finds the indicator
 * (ct_order_type) and then the pager (vp_pagers). It returns a holder only when both are present,
 * and otherwise throws NullPointerException naming the first one not found. How the indicator and
 * pager are connected is up to whoever uses the two public fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabIndicator ctOrderType;

  @NonNull
  public final ViewPager vpPagers;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabIndicator ctOrderType, @NonNull ViewPager vpPagers) {
    this.rootView = rootView;
    this.ctOrderType = ctOrderType;
    this.vpPagers = vpPagers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. The caller's attachToParent flag
    // then decides whether to add it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.ct_order_type;
      // The indicator is checked first, so if both views are absent, the message names
      // ct_order_type.
      CustomTabIndicator ctOrderType = rootView.findViewById(id);
      if (ctOrderType == null) {
        break missingId;
      }

      id = R.id.vp_pagers;
      ViewPager vpPagers = rootView.findViewById(id);
      if (vpPagers == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMyOrderBinding((LinearLayout) rootView, ctOrderType, vpPagers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
