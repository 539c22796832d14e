/*
 * Wraps the inflated ad_tt_item layout and exposes its root RelativeLayout and the FrameLayout
 * with ID f_tt_cb. Both inflate overloads end in bind, which looks up that one child and throws a
 * NullPointerException naming it when it is absent.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

public final class AdTtItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name because bind assigns the cast
   * root to it.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout activityAboutUs;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout fTtCb;

  private AdTtItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout activityAboutUs,
      @androidx.annotation.NonNull android.widget.FrameLayout fTtCb) {
    this.rootView = rootView;
    this.activityAboutUs = activityAboutUs;
    this.fTtCb = fTtCb;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AdTtItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdTtItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.ad_tt_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AdTtItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before f_tt_cb is checked.
      android.widget.RelativeLayout activityAboutUs = (android.widget.RelativeLayout) rootView;

      id = R.id.f_tt_cb;
      android.widget.FrameLayout fTtCb = rootView.findViewById(id);
      if (fTtCb == null) {
        break missingId;
      }

      return new AdTtItemBinding((android.widget.RelativeLayout) rootView, activityAboutUs, fTtCb);
    }
    // Reached only when f_tt_cb was not found; id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
