/*
 * Binds the item_special_service layout: a LinearLayout root with a CustomGridView and a title
 * TextView. The inflate overloads load the layout and pass the root to bind. bind resolves both
 * children before the private constructor stores them, so callers get either a complete binding or
 * an exception naming the absent ID.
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

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.oeshop.R;

public final class ItemSpecialServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView gvShopService;

  @NonNull
  public final TextView tvServiceTitle;

  private ItemSpecialServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView gvShopService, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.gvShopService = gvShopService;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialServiceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If gv_shop_service is absent the block exits at once, and
    // the message names gv_shop_service even when tv_service_title is absent too.
    missingId: {
      id = R.id.gv_shop_service;
      // The assignment casts the found view to CustomGridView, so a different view class under
      // this ID throws ClassCastException before the null check.
      CustomGridView gvShopService = rootView.findViewById(id);
      if (gvShopService == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new ItemSpecialServiceBinding((LinearLayout) rootView, gvShopService, tvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
