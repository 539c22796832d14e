/*
 * Binds the view_advert_banner layout: an auto-scrolling view pager, a circle page indicator and
 * two title text views under a LinearLayout root. inflate builds the tree and calls bind, which
 * checks four child ids in order and throws naming the first absent one. The root is also exposed
 * as containerContent.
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

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ViewAdvertBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollViewPager asvpBanner;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final CirclePageIndicator cpiBanner;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  private ViewAdvertBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager asvpBanner, @NonNull LinearLayout containerContent,
      @NonNull CirclePageIndicator cpiBanner, @NonNull TextView itemTitle1,
      @NonNull TextView itemTitle2) {
    this.rootView = rootView;
    this.asvpBanner = asvpBanner;
    this.containerContent = containerContent;
    this.cpiBanner = cpiBanner;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflated root the return value; adding it to parent afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_advert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups stop at the first null with id naming it. For example, if cpi_banner is missing,
      // id is R.id.cpi_banner and neither title view is checked.
      id = R.id.asvp_banner;
      AutoScrollViewPager asvpBanner = rootView.findViewById(id);
      if (asvpBanner == null) {
        break missingId;
      }

      // This cast runs after the pager lookup and does not update id. A non-LinearLayout root
      // therefore throws ClassCastException here instead of the missing-view error.
      LinearLayout containerContent = (LinearLayout) rootView;

      id = R.id.cpi_banner;
      CirclePageIndicator cpiBanner = rootView.findViewById(id);
      if (cpiBanner == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = rootView.findViewById(id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = rootView.findViewById(id);
      if (itemTitle2 == null) {
        break missingId;
      }

      return new ViewAdvertBannerBinding((LinearLayout) rootView, asvpBanner, containerContent,
          cpiBanner, itemTitle1, itemTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
