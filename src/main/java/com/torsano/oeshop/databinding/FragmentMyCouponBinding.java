/*
 * Binds the fragment_my_coupon layout: a RelativeLayout root holding a PullRefreshListView.
 * inflate creates the tree and bind finds the list by its prlvCoupon ID. bind returns a binding
 * when the list exists and throws a NullPointerException naming the ID when it does not. getRoot
 * returns the RelativeLayout, not the list.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class FragmentMyCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshListView prlvCoupon;

  /**
   * Private, so instances come only from bind after prlvCoupon was found.
   */
  private FragmentMyCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshListView prlvCoupon) {
    this.rootView = rootView;
    this.prlvCoupon = prlvCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so reaching the throw always means prlvCoupon is missing.
    missingId: {
      id = R.id.prlvCoupon;
      PullRefreshListView prlvCoupon = rootView.findViewById(id);
      if (prlvCoupon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentMyCouponBinding((RelativeLayout) rootView, prlvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
