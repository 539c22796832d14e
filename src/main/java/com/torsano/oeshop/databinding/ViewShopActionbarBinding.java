/*
 * Binds an action bar layout whose root is a BaseActionBar containing two ImageViews and a
 * RelativeLayout. bind reuses the root as abLife and finds the other three by id, so the binding
 * is created only when the layout has all of them.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.oeshop.R;

public final class ViewShopActionbarBinding implements ViewBinding {
  @NonNull
  private final BaseActionBar rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final BaseActionBar abLife;

  @NonNull
  public final ImageView ivShopCart;

  @NonNull
  public final ImageView ivShopReturn;

  @NonNull
  public final RelativeLayout rlShopSearch;

  private ViewShopActionbarBinding(@NonNull BaseActionBar rootView, @NonNull BaseActionBar abLife,
      @NonNull ImageView ivShopCart, @NonNull ImageView ivShopReturn,
      @NonNull RelativeLayout rlShopSearch) {
    this.rootView = rootView;
    this.abLife = abLife;
    this.ivShopCart = ivShopCart;
    this.ivShopReturn = ivShopReturn;
    this.rlShopSearch = rlShopSearch;
  }

  @Override
  @NonNull
  public BaseActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the bar is returned detached, and its layout params are left
    // to whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_actionbar, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent is fine while attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopActionbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      BaseActionBar abLife = (BaseActionBar) rootView;
      id = R.id.iv_shop_cart;
      ImageView ivShopCart = (ImageView) rootView.findViewById(id);
      if (ivShopCart == null) {
        break missingId;
      }

      id = R.id.iv_shop_return;
      ImageView ivShopReturn = (ImageView) rootView.findViewById(id);
      if (ivShopReturn == null) {
        break missingId;
      }

      id = R.id.rl_shop_search;
      // rl_shop_search must be a RelativeLayout. A different view type under this id fails the
      // cast instead of reaching the missing-id exception.
      RelativeLayout rlShopSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlShopSearch == null) {
        break missingId;
      }

      return new ViewShopActionbarBinding((BaseActionBar) rootView, abLife, ivShopCart, ivShopReturn,
          rlShopSearch);
    }
    // When the break came from the iv_shop_return check, for example, id equals
    // R.id.iv_shop_return and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
