/*
 * Binds item_bottom_adverts, a RelativeLayout containing an AutoScrollViewPager and a
 * CirclePageIndicator, to typed fields. bind looks up the pager first and then the indicator. It
 * stops at the first absent one and reports its resource name, so a returned binding has both.
 * This class only holds the two views and does not connect them; that is left to whoever uses the
 * binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A ViewBinding for item_bottom_adverts.xml.
 */
public final class ItemBottomAdvertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager asvpAdvert;

  @NonNull
  public final CirclePageIndicator cpiAdvert;

  private ItemBottomAdvertsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager asvpAdvert, @NonNull CirclePageIndicator cpiAdvert) {
    this.rootView = rootView;
    this.asvpAdvert = asvpAdvert;
    this.cpiAdvert = cpiAdvert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but does not receive the view. addView
   * attaches it when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemBottomAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_adverts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomAdvertsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.asvp_advert;
      // findViewById is generic, so the result is cast to AutoScrollViewPager at this assignment.
      // A view with this id of another type throws ClassCastException instead of returning null.
      AutoScrollViewPager asvpAdvert = rootView.findViewById(id);
      if (asvpAdvert == null) {
        break missingId;
      }

      // Example: if asvp_advert exists but cpi_advert does not, id ends as R.id.cpi_advert and the
      // exception names that view.
      id = R.id.cpi_advert;
      CirclePageIndicator cpiAdvert = rootView.findViewById(id);
      if (cpiAdvert == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemBottomAdvertsBinding((RelativeLayout) rootView, asvpAdvert, cpiAdvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
