/*
 * Binds the item_store_detail layout, a LinearLayout root with ten child views, to public final
 * fields. These include a FrameLayout, an ImageView, several TextViews, a RelativeLayout and a
 * TimeView. The inflate overloads feed the inflated root to bind. bind resolves the ten IDs in a
 * fixed order and constructs the binding only when all are present. Otherwise it reports the first
 * absent ID through a NullPointerException.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.TimeView;

/**
 * Instances come only from bind via the private constructor, and every field is final, so the
 * references stay tied to the tree they were bound from.
 */
public final class ItemStoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemGoodsaleInfo;

  @NonNull
  public final ImageView itemGoodsaleIv;

  @NonNull
  public final TextView itemGoodsaleName;

  @NonNull
  public final TextView itemGoodsalePrice;

  @NonNull
  public final TextView itemGoodsaleTime;

  @NonNull
  public final TextView itemGoodsaleType1;

  @NonNull
  public final TextView itemGoodsaleType2;

  @NonNull
  public final RelativeLayout rlTimeLayoutItemGoodSale;

  @NonNull
  public final TimeView timeViewItemGoodSale;

  @NonNull
  public final TextView tvTimeHintItemGoodSale;

  private ItemStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemGoodsaleInfo, @NonNull ImageView itemGoodsaleIv,
      @NonNull TextView itemGoodsaleName, @NonNull TextView itemGoodsalePrice,
      @NonNull TextView itemGoodsaleTime, @NonNull TextView itemGoodsaleType1,
      @NonNull TextView itemGoodsaleType2, @NonNull RelativeLayout rlTimeLayoutItemGoodSale,
      @NonNull TimeView timeViewItemGoodSale, @NonNull TextView tvTimeHintItemGoodSale) {
    this.rootView = rootView;
    this.itemGoodsaleInfo = itemGoodsaleInfo;
    this.itemGoodsaleIv = itemGoodsaleIv;
    this.itemGoodsaleName = itemGoodsaleName;
    this.itemGoodsalePrice = itemGoodsalePrice;
    this.itemGoodsaleTime = itemGoodsaleTime;
    this.itemGoodsaleType1 = itemGoodsaleType1;
    this.itemGoodsaleType2 = itemGoodsaleType2;
    this.rlTimeLayoutItemGoodSale = rlTimeLayoutItemGoodSale;
    this.timeViewItemGoodSale = timeViewItemGoodSale;
    this.tvTimeHintItemGoodSale = tvTimeHintItemGoodSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but not attached. Attaching with a
    // null parent and attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order of the ten lookups decides which ID is reported. Suppose the first seven are found
    // but rl_timeLayout_item_goodSale is not. id then holds that ID at the break,
    // timeView_item_goodSale and tv_timeHint_item_goodSale are never checked, and the message
    // names rl_timeLayout_item_goodSale.
    missingId: {
      id = R.id.item_goodsale_info;
      FrameLayout itemGoodsaleInfo = rootView.findViewById(id);
      if (itemGoodsaleInfo == null) {
        break missingId;
      }

      id = R.id.item_goodsale_iv;
      ImageView itemGoodsaleIv = rootView.findViewById(id);
      if (itemGoodsaleIv == null) {
        break missingId;
      }

      id = R.id.item_goodsale_name;
      TextView itemGoodsaleName = rootView.findViewById(id);
      if (itemGoodsaleName == null) {
        break missingId;
      }

      id = R.id.item_goodsale_price;
      TextView itemGoodsalePrice = rootView.findViewById(id);
      if (itemGoodsalePrice == null) {
        break missingId;
      }

      id = R.id.item_goodsale_time;
      TextView itemGoodsaleTime = rootView.findViewById(id);
      if (itemGoodsaleTime == null) {
        break missingId;
      }

      id = R.id.item_goodsale_type1;
      TextView itemGoodsaleType1 = rootView.findViewById(id);
      if (itemGoodsaleType1 == null) {
        break missingId;
      }

      id = R.id.item_goodsale_type2;
      TextView itemGoodsaleType2 = rootView.findViewById(id);
      if (itemGoodsaleType2 == null) {
        break missingId;
      }

      id = R.id.rl_timeLayout_item_goodSale;
      RelativeLayout rlTimeLayoutItemGoodSale = rootView.findViewById(id);
      if (rlTimeLayoutItemGoodSale == null) {
        break missingId;
      }

      id = R.id.timeView_item_goodSale;
      // Assigning to TimeView inserts a cast, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      TimeView timeViewItemGoodSale = rootView.findViewById(id);
      if (timeViewItemGoodSale == null) {
        break missingId;
      }

      id = R.id.tv_timeHint_item_goodSale;
      TextView tvTimeHintItemGoodSale = rootView.findViewById(id);
      if (tvTimeHintItemGoodSale == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout. Otherwise
      // ClassCastException is thrown after all children were found.
      return new ItemStoreDetailBinding((LinearLayout) rootView, itemGoodsaleInfo, itemGoodsaleIv,
          itemGoodsaleName, itemGoodsalePrice, itemGoodsaleTime, itemGoodsaleType1, itemGoodsaleType2,
          rlTimeLayoutItemGoodSale, timeViewItemGoodSale, tvTimeHintItemGoodSale);
    }
    // The resource name, in package:type/entry form, is appended to the message to identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
