/*
 * Wraps the inflated banner_item layout and exposes its root RelativeLayout twice, as rootView and
 * activityAboutUs, plus the ImageView iv_banner and the TextView right_is_advert. bind receives
 * the root from either inflate overload and looks up the two children in order. It constructs the
 * binding only when both exist; otherwise it throws a NullPointerException with the resource name
 * of the first missing ID.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

public final class BannerItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout activityAboutUs;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBanner;

  @androidx.annotation.NonNull
  public final android.widget.TextView rightIsAdvert;

  /**
   * Stores the references as given; bind passes the same root object for both rootView and
   * activityAboutUs.
   */
  private BannerItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout activityAboutUs,
      @androidx.annotation.NonNull android.widget.ImageView ivBanner,
      @androidx.annotation.NonNull android.widget.TextView rightIsAdvert) {
    this.rootView = rootView;
    this.activityAboutUs = activityAboutUs;
    this.ivBanner = ivBanner;
    this.rightIsAdvert = rightIsAdvert;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BannerItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      android.widget.RelativeLayout activityAboutUs = (android.widget.RelativeLayout) rootView;

      id = R.id.iv_banner;
      android.widget.ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // Reached only if iv_banner was found, so a layout that lacks both views reports iv_banner.
      id = R.id.right_is_advert;
      android.widget.TextView rightIsAdvert = rootView.findViewById(id);
      if (rightIsAdvert == null) {
        break missingId;
      }

      return new BannerItemBinding((android.widget.RelativeLayout) rootView, activityAboutUs,
          ivBanner, rightIsAdvert);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
