/*
 * Binds the activity_delivery_address layout, whose root is itself a PullRefreshListView. The
 * binding holds that single view under two names and needs no id lookups.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  /**
   * The same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final PullRefreshListView prlvAddress;

  private ActivityDeliveryAddressBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvAddress) {
    this.rootView = rootView;
    this.prlvAddress = prlvAddress;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // The only check here; with no child lookups, a null root is the only way binding can fail
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PullRefreshListView.
    PullRefreshListView prlvAddress = (PullRefreshListView) rootView;

    return new ActivityDeliveryAddressBinding((PullRefreshListView) rootView, prlvAddress);
  }
}
