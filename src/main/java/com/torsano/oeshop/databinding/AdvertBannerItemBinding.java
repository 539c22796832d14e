/*
 * Wraps the inflated advert_banner_item layout with references to its root RelativeLayout, the
 * FrameLayout fl_container, the ImageView iv_banner and the TextView right_is_advert. inflate
 * produces the tree and passes its root to bind. bind checks the three child IDs in that order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

public final class AdvertBannerItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout activityAboutUs;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBanner;

  @androidx.annotation.NonNull
  public final android.widget.TextView rightIsAdvert;

  private AdvertBannerItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout activityAboutUs,
      @androidx.annotation.NonNull android.widget.FrameLayout flContainer,
      @androidx.annotation.NonNull android.widget.ImageView ivBanner,
      @androidx.annotation.NonNull android.widget.TextView rightIsAdvert) {
    this.rootView = rootView;
    this.activityAboutUs = activityAboutUs;
    this.flContainer = flContainer;
    this.ivBanner = ivBanner;
    this.rightIsAdvert = rightIsAdvert;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AdvertBannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdvertBannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.advert_banner_item, parent, false);
    // The layout was inflated unattached, so this add is its only attachment, and parent must be
    // non-null at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AdvertBannerItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type fails with ClassCastException
      // ahead of any missing-ID error.
      android.widget.RelativeLayout activityAboutUs = (android.widget.RelativeLayout) rootView;

      id = R.id.fl_container;
      android.widget.FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Example: if fl_container exists but iv_banner does not, this check breaks with id set to
      // R.id.iv_banner, and right_is_advert is never looked up.
      id = R.id.iv_banner;
      android.widget.ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.right_is_advert;
      android.widget.TextView rightIsAdvert = rootView.findViewById(id);
      if (rightIsAdvert == null) {
        break missingId;
      }

      return new AdvertBannerItemBinding((android.widget.RelativeLayout) rootView, activityAboutUs,
          flContainer, ivBanner, rightIsAdvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
