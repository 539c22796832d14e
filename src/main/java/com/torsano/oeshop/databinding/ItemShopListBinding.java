/*
 * Wraps one inflated item_shop_list layout, a RelativeLayout root holding two ImageViews, a plain
 * View and five TextViews, and exposes each as a typed public final field. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the eight children in a fixed order,
 * stopping at the first ID it cannot find and throwing NullPointerException with that ID's
 * resource name. The constructor is private, so every binding comes from a successful bind and
 * holds eight non-null views under one root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemShopListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSurroundNostore;

  @NonNull
  public final ImageView ivSurroundShopdetailHoticon;

  /**
   * Held as a plain View, so bind accepts any view with this ID and callers get only the View API.
   */
  @NonNull
  public final View surroundShopdetailHotproductUnderline;

  @NonNull
  public final TextView tvSurroundShopdetailHotdesc;

  /**
   * Like the other TextView fields, this needs the view with its ID to be a TextView or subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvSurroundShopdetailHotmoldmoney;

  @NonNull
  public final TextView tvSurroundShopdetailHotmoney;

  @NonNull
  public final TextView tvSurroundShopdetailHotname;

  @NonNull
  public final TextView tvSurroundShopdetailHotsale;

  /**
   * Stores the references exactly as bind found them; no lookups or checks happen here.
   */
  private ItemShopListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSurroundNostore, @NonNull ImageView ivSurroundShopdetailHoticon,
      @NonNull View surroundShopdetailHotproductUnderline,
      @NonNull TextView tvSurroundShopdetailHotdesc,
      @NonNull TextView tvSurroundShopdetailHotmoldmoney,
      @NonNull TextView tvSurroundShopdetailHotmoney, @NonNull TextView tvSurroundShopdetailHotname,
      @NonNull TextView tvSurroundShopdetailHotsale) {
    this.rootView = rootView;
    this.ivSurroundNostore = ivSurroundNostore;
    this.ivSurroundShopdetailHoticon = ivSurroundShopdetailHoticon;
    this.surroundShopdetailHotproductUnderline = surroundShopdetailHotproductUnderline;
    this.tvSurroundShopdetailHotdesc = tvSurroundShopdetailHotdesc;
    this.tvSurroundShopdetailHotmoldmoney = tvSurroundShopdetailHotmoldmoney;
    this.tvSurroundShopdetailHotmoney = tvSurroundShopdetailHotmoney;
    this.tvSurroundShopdetailHotname = tvSurroundShopdetailHotname;
    this.tvSurroundShopdetailHotsale = tvSurroundShopdetailHotsale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. addView then attaches the root
    // separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code. id always
    // holds the ID of the lookup that just ran.
    missingId: {
      id = R.id.iv_surround_nostore;
      ImageView ivSurroundNostore = rootView.findViewById(id);
      if (ivSurroundNostore == null) {
        break missingId;
      }

      id = R.id.iv_surround_shopdetail_hoticon;
      ImageView ivSurroundShopdetailHoticon = rootView.findViewById(id);
      if (ivSurroundShopdetailHoticon == null) {
        break missingId;
      }

      id = R.id.surround_shopdetail_hotproduct_underline;
      View surroundShopdetailHotproductUnderline = rootView.findViewById(id);
      // A null result means no view with this ID exists under the root, since findViewById checks
      // the root itself and then its descendants.
      if (surroundShopdetailHotproductUnderline == null) {
        break missingId;
      }

      id = R.id.tv_surround_shopdetail_hotdesc;
      TextView tvSurroundShopdetailHotdesc = rootView.findViewById(id);
      if (tvSurroundShopdetailHotdesc == null) {
        break missingId;
      }

      id = R.id.tv_surround_shopdetail_hotmoldmoney;
      TextView tvSurroundShopdetailHotmoldmoney = rootView.findViewById(id);
      if (tvSurroundShopdetailHotmoldmoney == null) {
        break missingId;
      }

      id = R.id.tv_surround_shopdetail_hotmoney;
      TextView tvSurroundShopdetailHotmoney = rootView.findViewById(id);
      if (tvSurroundShopdetailHotmoney == null) {
        break missingId;
      }

      id = R.id.tv_surround_shopdetail_hotname;
      TextView tvSurroundShopdetailHotname = rootView.findViewById(id);
      if (tvSurroundShopdetailHotname == null) {
        break missingId;
      }

      id = R.id.tv_surround_shopdetail_hotsale;
      TextView tvSurroundShopdetailHotsale = rootView.findViewById(id);
      if (tvSurroundShopdetailHotsale == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the passed view is a RelativeLayout.
      return new ItemShopListBinding((RelativeLayout) rootView, ivSurroundNostore,
          ivSurroundShopdetailHoticon, surroundShopdetailHotproductUnderline,
          tvSurroundShopdetailHotdesc, tvSurroundShopdetailHotmoldmoney,
          tvSurroundShopdetailHotmoney, tvSurroundShopdetailHotname, tvSurroundShopdetailHotsale);
    }
    // For example, if the first five lookups succeed but tv_surround_shopdetail_hotmoney fails, id
    // still holds that ID. The message then ends with its full resource name, in
    // package:id/tv_surround_shopdetail_hotmoney form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
