/*
 * Connects ProductListActivity to its layout. Sixteen views are assigned to the activity's fields,
 * and nine views get debouncing click listeners that all forward to the activity's onClick. Seven
 * of the clickable views are also fields; the return icon and the search bar are bound for clicks
 * only. Every lookup throws during construction when its id is missing or the view has another
 * type. unbind, allowed once, nulls the activity's fields, then detaches each listener through the
 * references kept here.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshGridView;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls this, so a repeated unbind can be detected and rejected.
   */
  private ProductListActivity target;

  private View viewTvListTogether;

  private View viewTvListSales;

  private View viewRlListPrice;

  private View viewLlListSort;

  private View viewIvListCart;

  private View viewIvShopCart;

  private View viewIvListTop;

  /**
   * No activity field exists for the return icon or for the search bar below, so these two
   * references are the only way unbind reaches their listeners.
   */
  private View viewIvShopReturn;

  private View viewLlShopSearch;

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing, naming both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_list_together, "field 'mTvListTogether' and method 'onClick'");
    target.mTvListTogether = Utils.castView(view, R.id.tv_list_together, "field 'mTvListTogether'", TextView.class);
    viewTvListTogether = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread cycle, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_sales, "field 'mTvListSales' and method 'onClick'");
    target.mTvListSales = Utils.castView(view, R.id.tv_list_sales, "field 'mTvListSales'", TextView.class);
    viewTvListSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price label is display only; clicks on the price area come through rl_list_price, bound
    // next.
    target.mTvListPrice = Utils.findRequiredViewAsType(source, R.id.tv_list_price, "field 'mTvListPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_list_price, "field 'mRlListPrice' and method 'onClick'");
    target.mRlListPrice = Utils.castView(view, R.id.rl_list_price, "field 'mRlListPrice'", RelativeLayout.class);
    viewRlListPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvListIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'mIvListIcon'", ImageView.class);
    target.mIvListSort = Utils.findRequiredViewAsType(source, R.id.iv_list_sort, "field 'mIvListSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_list_sort, "field 'mLlListSort' and method 'onClick'");
    target.mLlListSort = Utils.castView(view, R.id.ll_list_sort, "field 'mLlListSort'", LinearLayout.class);
    viewLlListSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both a list and a grid are bound, and each lookup is required, so the layout must contain
    // both views.
    target.mLvProductList = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'mLvProductList'", PullRefreshListView.class);
    target.mGvProductList = Utils.findRequiredViewAsType(source, R.id.gv_product_list, "field 'mGvProductList'", PullRefreshGridView.class);
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_list_cart, "field 'mIvListCart' and method 'onClick'");
    // Although the id reads like an image, the view is cast to RelativeLayout, so the layout must
    // declare that type here or binding fails.
    target.mIvListCart = Utils.castView(view, R.id.iv_list_cart, "field 'mIvListCart'", RelativeLayout.class);
    viewIvListCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvListIconDown = Utils.findRequiredViewAsType(source, R.id.iv_list_icon_down, "field 'mIvListIconDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'mIvShopCart' and method 'onClick'");
    target.mIvShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'mIvShopCart'", ImageView.class);
    viewIvShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The iv_list_top view is stored in the mIvShopTop field, while its listener reference here is
    // named viewIvListTop; both names refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_list_top, "field 'mIvShopTop' and method 'onClick'");
    target.mIvShopTop = Utils.castView(view, R.id.iv_list_top, "field 'mIvShopTop'", ImageView.class);
    viewIvListTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLife = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'mLlLife'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up only for its click, so no field is set and no cast is made.
    view = Utils.findRequiredView(source, R.id.iv_shop_return, "method 'onClick'");
    viewIvShopReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_search, "method 'onClick'");
    viewLlShopSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local and cleared before any other work, so a second call sees null and throws
    // instead of clearing twice.
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvListTogether = null;
    target.mTvListSales = null;
    target.mTvListPrice = null;
    target.mRlListPrice = null;
    target.mIvListIcon = null;
    target.mIvListSort = null;
    target.mLlListSort = null;
    target.mLvProductList = null;
    target.mGvProductList = null;
    target.mTvCartNum = null;
    target.mIvListCart = null;
    target.mIvListIconDown = null;
    target.mIvShopCart = null;
    target.mIvShopTop = null;
    target.mLlLife = null;
    target.mTvTitle = null;

    // Listeners are removed through this binding's own references, which also reach the two
    // click-only views.
    viewTvListTogether.setOnClickListener(null);
    viewTvListTogether = null;
    viewTvListSales.setOnClickListener(null);
    viewTvListSales = null;
    viewRlListPrice.setOnClickListener(null);
    viewRlListPrice = null;
    viewLlListSort.setOnClickListener(null);
    viewLlListSort = null;
    viewIvListCart.setOnClickListener(null);
    viewIvListCart = null;
    viewIvShopCart.setOnClickListener(null);
    viewIvShopCart = null;
    viewIvListTop.setOnClickListener(null);
    viewIvListTop = null;
    viewIvShopReturn.setOnClickListener(null);
    viewIvShopReturn = null;
    viewLlShopSearch.setOnClickListener(null);
    viewLlShopSearch = null;
  }
}
