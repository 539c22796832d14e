/*
 * Binds a search action bar layout whose root is a BaseActionBar containing an EditText, two
 * ImageViews and a TextView. The inflate overloads and bind follow one path: inflate the layout,
 * then have bind find the four children by id in field order and build the binding, or throw
 * naming the first id it could not find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.oeshop.R;

public final class ViewSearchActionbarBinding implements ViewBinding {
  @NonNull
  private final BaseActionBar rootView;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final BaseActionBar abLife;

  @NonNull
  public final EditText etActionbarSearch;

  @NonNull
  public final ImageView ivShopReturn;

  @NonNull
  public final ImageView shopClear;

  @NonNull
  public final TextView tvSearch;

  private ViewSearchActionbarBinding(@NonNull BaseActionBar rootView,
      @NonNull BaseActionBar abLife, @NonNull EditText etActionbarSearch,
      @NonNull ImageView ivShopReturn, @NonNull ImageView shopClear, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.abLife = abLife;
    this.etActionbarSearch = etActionbarSearch;
    this.ivShopReturn = ivShopReturn;
    this.shopClear = shopClear;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public BaseActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The manual addView keeps the returned root as the
    // BaseActionBar itself rather than the parent.
    View root = inflater.inflate(R.layout.view_search_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchActionbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a BaseActionBar throws ClassCastException
      // before any child lookup.
      BaseActionBar abLife = (BaseActionBar) rootView;
      id = R.id.et_actionbar_search;
      EditText etActionbarSearch = (EditText) rootView.findViewById(id);
      if (etActionbarSearch == null) {
        break missingId;
      }

      id = R.id.iv_shop_return;
      ImageView ivShopReturn = (ImageView) rootView.findViewById(id);
      if (ivShopReturn == null) {
        break missingId;
      }

      id = R.id.shop_clear;
      ImageView shopClear = (ImageView) rootView.findViewById(id);
      if (shopClear == null) {
        break missingId;
      }

      // tv_search is checked last, so if both it and shop_clear are missing, the message names
      // shop_clear.
      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewSearchActionbarBinding((BaseActionBar) rootView, abLife, etActionbarSearch,
          ivShopReturn, shopClear, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
