/*
 * Wraps the activity_my_coupon layout so callers can use its five views without calling
 * findViewById. inflate builds the view tree from the layout and always passes its root to bind.
 * bind finds couponPagers, lineAround, lineGoods, typeAround and typeGoods in that order and
 * returns a holder only when all are present. A missing view stops the lookups and raises
 * NullPointerException carrying that view's resource name. The fields are final, so each instance
 * stays tied to the one tree it was bound to.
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
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;

public final class ActivityMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager couponPagers;

  @NonNull
  public final View lineAround;

  @NonNull
  public final View lineGoods;

  @NonNull
  public final TextView typeAround;

  @NonNull
  public final TextView typeGoods;

  private ActivityMyCouponBinding(@NonNull LinearLayout rootView, @NonNull ViewPager couponPagers,
      @NonNull View lineAround, @NonNull View lineGoods, @NonNull TextView typeAround,
      @NonNull TextView typeGoods) {
    this.rootView = rootView;
    this.couponPagers = couponPagers;
    this.lineAround = lineAround;
    this.lineGoods = lineGoods;
    this.typeAround = typeAround;
    this.typeGoods = typeGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree without parent layout params, for example to hand to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is never attached during inflation, so bind
    // sees the layout root itself. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.couponPagers;
      ViewPager couponPagers = rootView.findViewById(id);
      if (couponPagers == null) {
        break missingId;
      }

      id = R.id.lineAround;
      View lineAround = rootView.findViewById(id);
      if (lineAround == null) {
        break missingId;
      }

      id = R.id.lineGoods;
      View lineGoods = rootView.findViewById(id);
      if (lineGoods == null) {
        break missingId;
      }

      id = R.id.typeAround;
      TextView typeAround = rootView.findViewById(id);
      if (typeAround == null) {
        break missingId;
      }

      id = R.id.typeGoods;
      TextView typeGoods = rootView.findViewById(id);
      if (typeGoods == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMyCouponBinding((LinearLayout) rootView, couponPagers, lineAround,
          lineGoods, typeAround, typeGoods);
    }
    // Because lookups run in order, the first absent view is the one reported. With both
    // lineAround and typeGoods missing, the message names lineAround.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
