/*
 * Wraps the inflated banner_tt_item layout with references to the FrameLayout
 * f_tt_banner_container, the ImageView iv_banner and the root RelativeLayout, which is also
 * exposed as rlThird. Either inflate overload passes the new root to bind. bind checks the two
 * child IDs in that order before constructing the binding, and throws a NullPointerException
 * naming the first one absent.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

public final class BannerTtItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout fTtBannerContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBanner;

  /**
   * The same object as rootView; bind sets it from the cast root, not from a lookup.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlThird;

  private BannerTtItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout fTtBannerContainer,
      @androidx.annotation.NonNull android.widget.ImageView ivBanner,
      @androidx.annotation.NonNull android.widget.RelativeLayout rlThird) {
    this.rootView = rootView;
    this.fTtBannerContainer = fTtBannerContainer;
    this.ivBanner = ivBanner;
    this.rlThird = rlThird;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BannerTtItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BannerTtItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attaching is requested, it happens through parent.addView,
    // which needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.banner_tt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BannerTtItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.f_tt_banner_container;
      android.widget.FrameLayout fTtBannerContainer = rootView.findViewById(id);
      if (fTtBannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      android.widget.ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // The cast is placed after the lookups, so in this binding a missing-ID error takes
      // precedence over a wrong root type.
      android.widget.RelativeLayout rlThird = (android.widget.RelativeLayout) rootView;

      return new BannerTtItemBinding((android.widget.RelativeLayout) rootView, fTtBannerContainer,
          ivBanner, rlThird);
    }
    // Example: with f_tt_banner_container absent, id still equals R.id.f_tt_banner_container and
    // iv_banner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
