/*
 * Holds references to the views of the item_shopproduct_list layout: a LinearLayout root, one
 * TextView and one plain View. Both inflate overloads inflate the layout and then hand the root to
 * bind. Callers with an already inflated root can call bind directly. bind looks up each child
 * once and throws if any is absent, so the public fields are non-null once an instance exists.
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

import com.torsano.oeshop.R;

public final class ItemShopproductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSurroundlistLpoptv;

  @NonNull
  public final View viewSurroundlistUnderline;

  private ItemShopproductListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSurroundlistLpoptv, @NonNull View viewSurroundlistUnderline) {
    this.rootView = rootView;
    this.tvSurroundlistLpoptv = tvSurroundlistLpoptv;
    this.viewSurroundlistUnderline = viewSurroundlistUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopproductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopproductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached so attaching is decided below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_shopproduct_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopproductListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so a break reports the first absent view. With the
    // text view present but no underline, the message names view_surroundlist_underline.
    missingId: {
      id = R.id.tv_surroundlist_lpoptv;
      TextView tvSurroundlistLpoptv = rootView.findViewById(id);
      if (tvSurroundlistLpoptv == null) {
        break missingId;
      }

      id = R.id.view_surroundlist_underline;
      View viewSurroundlistUnderline = rootView.findViewById(id);
      if (viewSurroundlistUnderline == null) {
        break missingId;
      }

      return new ItemShopproductListBinding((LinearLayout) rootView, tvSurroundlistLpoptv,
          viewSurroundlistUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
