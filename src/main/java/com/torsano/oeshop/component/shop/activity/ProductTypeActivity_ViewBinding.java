/*
 * Binds the activity's seven view fields by id from its content view and sets them all back to
 * null on unbind, after which the activity's response handler sees mLlEmptyType as null.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.oeshop.R;

public class ProductTypeActivity_ViewBinding implements Unbinder {
  private ProductTypeActivity target;

  @UiThread
  public ProductTypeActivity_ViewBinding(ProductTypeActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another type throws here, so the activity
    // layout must contain all seven ids with these types.
    target.mLvShopLeft = Utils.findRequiredViewAsType(source, R.id.lv_shop_left, "field 'mLvShopLeft'", ListView.class);
    target.mRvShopRight = Utils.findRequiredViewAsType(source, R.id.rv_shop_right, "field 'mRvShopRight'", RecyclerView.class);
    target.mIvShopReturn = Utils.findRequiredViewAsType(source, R.id.iv_shop_return, "field 'mIvShopReturn'", ImageView.class);
    target.mIvShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'mIvShopCart'", ImageView.class);
    target.mRlShopSearch = Utils.findRequiredViewAsType(source, R.id.rl_shop_search, "field 'mRlShopSearch'", RelativeLayout.class);
    target.mAbLife = Utils.findRequiredViewAsType(source, R.id.ab_life, "field 'mAbLife'", BaseActionBar.class);
    target.mLlEmptyType = Utils.findRequiredViewAsType(source, R.id.ll_empty_type, "field 'mLlEmptyType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeActivity target = this.target;
    // The target reference is cleared first so that a repeated unbind is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvShopLeft = null;
    target.mRvShopRight = null;
    target.mIvShopReturn = null;
    target.mIvShopCart = null;
    target.mRlShopSearch = null;
    target.mAbLife = null;
    target.mLlEmptyType = null;
  }
}
