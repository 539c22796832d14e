/*
 * Wraps the view_life_header layout, holding typed references to its auto-scrolling banner pager
 * and its circle page indicator so callers avoid repeated findViewById calls. Both inflate
 * overloads end in bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each child by id under the root and builds the immutable binding. A missing child stops
 * construction with a NullPointerException that names the id.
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

public final class ViewLifeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager asvpBanner;

  @NonNull
  public final CirclePageIndicator cpiBanner;

  private ViewLifeHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static ViewLifeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which bind and the RelativeLayout cast depend on, while the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_life_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.asvp_banner;
      AutoScrollViewPager asvpBanner = rootView.findViewById(id);
      if (asvpBanner == null) {
        break missingId;
      }

      id = R.id.cpi_banner;
      CirclePageIndicator cpiBanner = rootView.findViewById(id);
      if (cpiBanner == null) {
        break missingId;
      }

      return new ViewLifeHeaderBinding((RelativeLayout) rootView, asvpBanner, cpiBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
