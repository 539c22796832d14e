/*
 * Connects the views of one cart row to a ShopCarAdapter.ChildHolder and later releases them. The
 * constructor looks up each id in the row view and stores the found view in the matching holder
 * field. unbind sets those same fields back to null so the holder no longer refers to the views.
 * Binding and unbinding pair up, and unbind may succeed only once per binding object.
 */
package com.torsano.commerce.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;
import com.torsano.commerce.custom.AddAndSubView;
import com.torsano.cwidget.widget.MoneyTextView;

public class ShopCarAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ShopCarAdapter.ChildHolder target;

  public ShopCarAdapter$ChildHolder_ViewBinding(ShopCarAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. The row view must therefore contain all
    // fifteen ids.
    target.rlShopCarChild = Utils.findRequiredViewAsType(source, R.id.rl_shop_car_child, "field 'rlShopCarChild'", RelativeLayout.class);
    target.shopCarStatusItem = Utils.findRequiredViewAsType(source, R.id.shop_car_status_item, "field 'shopCarStatusItem'", CheckBox.class);
    target.shopCarGoodsImg = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_img, "field 'shopCarGoodsImg'", ImageView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.shopCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_price, "field 'shopCarGoodsPrice'", MoneyTextView.class);
    target.shopCarGoodsTitle = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_title, "field 'shopCarGoodsTitle'", TextView.class);
    target.timesAddTv = Utils.findRequiredViewAsType(source, R.id.times_add_tv, "field 'timesAddTv'", TextView.class);
    target.timesDigitEdit = Utils.findRequiredViewAsType(source, R.id.times_digit_edit, "field 'timesDigitEdit'", EditText.class);
    target.timesSubTv = Utils.findRequiredViewAsType(source, R.id.times_sub_tv, "field 'timesSubTv'", TextView.class);
    target.shopCarGoodsSpecs = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_specs, "field 'shopCarGoodsSpecs'", TextView.class);
    target.shopCarGoodsNum = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_num, "field 'shopCarGoodsNum'", TextView.class);
    target.shopCarColor = Utils.findRequiredViewAsType(source, R.id.shop_car_color, "field 'shopCarColor'", TextView.class);
    target.shopCarSize = Utils.findRequiredViewAsType(source, R.id.shop_car_size, "field 'shopCarSize'", TextView.class);
    target.viewBuyNum = Utils.findRequiredViewAsType(source, R.id.view_buy_num, "field 'viewBuyNum'", AddAndSubView.class);
    // The divider is kept as a plain View, so its lookup makes no type check.
    target.shopCarItemDivider = Utils.findRequiredView(source, R.id.shop_car_item_divider, "field 'shopCarItemDivider'");
  }

  @Override
  public void unbind() {
    ShopCarAdapter.ChildHolder target = this.target;
    // A second call finds the field already null and fails instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the holder afterwards.
    this.target = null;

    target.rlShopCarChild = null;
    target.shopCarStatusItem = null;
    target.shopCarGoodsImg = null;
    target.tvProductCount = null;
    target.shopCarGoodsPrice = null;
    target.shopCarGoodsTitle = null;
    target.timesAddTv = null;
    target.timesDigitEdit = null;
    target.timesSubTv = null;
    target.shopCarGoodsSpecs = null;
    target.shopCarGoodsNum = null;
    target.shopCarColor = null;
    target.shopCarSize = null;
    target.viewBuyNum = null;
    target.shopCarItemDivider = null;
  }
}
