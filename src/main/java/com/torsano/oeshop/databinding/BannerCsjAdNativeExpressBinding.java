/*
 * Wraps the inflated banner_csj_ad_native_express layout with typed references to its FrameLayout
 * f_banner_item_express and its ImageView iv_banner. inflate hands the new root to bind, which
 * looks up both IDs in that order and only then constructs the binding. A missing view ends in a
 * NullPointerException naming it.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

public final class BannerCsjAdNativeExpressBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * No public field holds the root; callers reach it through getRoot.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout fBannerItemExpress;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBanner;

  private BannerCsjAdNativeExpressBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout fBannerItemExpress,
      @androidx.annotation.NonNull android.widget.ImageView ivBanner) {
    this.rootView = rootView;
    this.fBannerItemExpress = fBannerItemExpress;
    this.ivBanner = ivBanner;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BannerCsjAdNativeExpressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BannerCsjAdNativeExpressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false even when a parent is given, so the returned view is
    // the layout root and parent only supplies layout params.
    android.view.View root = inflater.inflate(R.layout.banner_csj_ad_native_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BannerCsjAdNativeExpressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.f_banner_item_express;
      android.widget.FrameLayout fBannerItemExpress = rootView.findViewById(id);
      if (fBannerItemExpress == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      android.widget.ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type passes the ID
      // checks and then fails with ClassCastException.
      return new BannerCsjAdNativeExpressBinding((android.widget.RelativeLayout) rootView,
          fBannerItemExpress, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
