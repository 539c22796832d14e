/*
 * Gives typed access to the common_recycle_expend_list layout. Its FrameLayout root holds a
 * PullExpendListView from the shared cbase library together with a RelativeLayout, an image view,
 * a text view and a button. bind, which every inflate path calls, locates these views once and
 * stores them in final fields, so callers keep working with the same instances instead of
 * searching the tree again. A layout lacking any of the five ids makes bind throw, naming the
 * first missing one.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullExpendListView;
import com.torsano.oeshop.R;

public final class CommonRecycleExpendListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, so getRoot returns this
   * narrower type rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final ImageView ivEmptyCart;

  /**
   * Must be a PullExpendListView in the layout; a different class at this id makes the typed
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final PullExpendListView pullExpendList;

  @NonNull
  public final RelativeLayout rlShopCarEmpty;

  @NonNull
  public final TextView tv1EmptyCart;

  private CommonRecycleExpendListBinding(@NonNull FrameLayout rootView, @NonNull Button goHomeBtn,
      @NonNull ImageView ivEmptyCart, @NonNull PullExpendListView pullExpendList,
      @NonNull RelativeLayout rlShopCarEmpty, @NonNull TextView tv1EmptyCart) {
    this.rootView = rootView;
    this.goHomeBtn = goHomeBtn;
    this.ivEmptyCart = ivEmptyCart;
    this.pullExpendList = pullExpendList;
    this.rlShopCarEmpty = rlShopCarEmpty;
    this.tv1EmptyCart = tv1EmptyCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecycleExpendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecycleExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. parent still
    // supplies layout params, and addView below attaches only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_recycle_expend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecycleExpendListBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    // Lookups run go_home_btn, iv_empty_cart, pull_expend_list, rl_shop_car_empty, tv1_empty_Cart.
    // If, say, only pull_expend_list is missing, two lookups succeed and the third reports
    // pull_expend_list.
    missingId: {
      id = R.id.go_home_btn;
      Button goHomeBtn = rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.iv_empty_cart;
      ImageView ivEmptyCart = rootView.findViewById(id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.pull_expend_list;
      PullExpendListView pullExpendList = rootView.findViewById(id);
      if (pullExpendList == null) {
        break missingId;
      }

      id = R.id.rl_shop_car_empty;
      RelativeLayout rlShopCarEmpty = rootView.findViewById(id);
      if (rlShopCarEmpty == null) {
        break missingId;
      }

      // This resource id is mixed case, so the lookup must use R.id.tv1_empty_Cart exactly as
      // cased, while the field is named tv1EmptyCart.
      id = R.id.tv1_empty_Cart;
      TextView tv1EmptyCart = rootView.findViewById(id);
      if (tv1EmptyCart == null) {
        break missingId;
      }

      return new CommonRecycleExpendListBinding((FrameLayout) rootView, goHomeBtn, ivEmptyCart,
          pullExpendList, rlShopCarEmpty, tv1EmptyCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
