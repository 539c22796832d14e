/*
 * Wraps the activity_use_coupon layout so callers get its root LinearLayout and its one ListView
 * as typed fields. Either inflate overload creates the view tree and hands it to bind, which finds
 * the list by id and builds the instance. bind can also be called directly on a tree inflated
 * elsewhere.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityUseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvUseCoupon;

  private ActivityUseCouponBinding(@NonNull LinearLayout rootView, @NonNull ListView lvUseCoupon) {
    this.rootView = rootView;
    this.lvUseCoupon = lvUseCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets the parent's layout params
    // without being attached. Attaching is done by hand below, so attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.activity_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_use_coupon;
      ListView lvUseCoupon = rootView.findViewById(id);
      if (lvUseCoupon == null) {
        break missingId;
      }

      return new ActivityUseCouponBinding((LinearLayout) rootView, lvUseCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
