/*
 * Binds a list header layout whose LinearLayout root holds a RatingBar, two TextViews and a plain
 * View. Both inflate overloads end in bind, which looks the four children up by id and builds the
 * binding, or throws naming the first one it could not find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewShopListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rbSurroundlistShopstar;

  @NonNull
  public final TextView tvSurroundlistShopdistance;

  @NonNull
  public final TextView tvSurroundlistShopname;

  /**
   * Typed as View, so the layout may declare any view type under this id without breaking the
   * binding.
   */
  @NonNull
  public final View viewSurroundlistTopview;

  private ViewShopListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rbSurroundlistShopstar, @NonNull TextView tvSurroundlistShopdistance,
      @NonNull TextView tvSurroundlistShopname, @NonNull View viewSurroundlistTopview) {
    this.rootView = rootView;
    this.rbSurroundlistShopstar = rbSurroundlistShopstar;
    this.tvSurroundlistShopdistance = tvSurroundlistShopdistance;
    this.tvSurroundlistShopname = tvSurroundlistShopname;
    this.viewSurroundlistTopview = viewSurroundlistTopview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is this header, not parent. addView is called only when
    // attachToParent is true, so parent may be null otherwise.
    View root = inflater.inflate(R.layout.view_shop_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopListHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_surroundlist_shopstar;
      // If the view under rb_surroundlist_shopstar is not a RatingBar, this cast fails before the
      // remaining lookups run.
      RatingBar rbSurroundlistShopstar = (RatingBar) rootView.findViewById(id);
      if (rbSurroundlistShopstar == null) {
        break missingId;
      }

      id = R.id.tv_surroundlist_shopdistance;
      TextView tvSurroundlistShopdistance = (TextView) rootView.findViewById(id);
      if (tvSurroundlistShopdistance == null) {
        break missingId;
      }

      id = R.id.tv_surroundlist_shopname;
      TextView tvSurroundlistShopname = (TextView) rootView.findViewById(id);
      if (tvSurroundlistShopname == null) {
        break missingId;
      }

      id = R.id.view_surroundlist_topview;
      // There is no cast here, so only absence, not type, can stop this lookup.
      View viewSurroundlistTopview = rootView.findViewById(id);
      if (viewSurroundlistTopview == null) {
        break missingId;
      }

      return new ViewShopListHeadBinding((LinearLayout) rootView, rbSurroundlistShopstar,
          tvSurroundlistShopdistance, tvSurroundlistShopname, viewSurroundlistTopview);
    }
    // For example, if only view_surroundlist_topview is missing, the three earlier checks pass, id
    // is left at that view's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
