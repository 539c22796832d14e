/*
 * Binds the item_home_adv_top layout: a RelativeLayout holding an AutoScrollViewPager and a
 * CirclePageIndicator, both imported from widget packages outside this one. Inflation goes through
 * either inflate overload into bind, which requires both children by ID and throws an error naming
 * the first one absent. The binding only holds the references and does nothing to connect the
 * indicator to the pager.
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

public final class ItemHomeAdvTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager asvpBanner;

  @NonNull
  public final CirclePageIndicator cpiBanner;

  private ItemHomeAdvTopBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager asvpBanner, @NonNull CirclePageIndicator cpiBanner) {
    this.rootView = rootView;
    this.asvpBanner = asvpBanner;
    this.cpiBanner = cpiBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdvTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdvTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_adv_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdvTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.asvp_banner;
      // The result is cast to the declared type. So a view with this ID but of another class
      // throws ClassCastException rather than the missing-ID error.
      AutoScrollViewPager asvpBanner = rootView.findViewById(id);
      if (asvpBanner == null) {
        break missingId;
      }

      id = R.id.cpi_banner;
      CirclePageIndicator cpiBanner = rootView.findViewById(id);
      if (cpiBanner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type is reported
      // only when neither child is missing.
      return new ItemHomeAdvTopBinding((RelativeLayout) rootView, asvpBanner, cpiBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
