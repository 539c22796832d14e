/*
 * Connects a ProductListActivity to its layout. It looks up each required id in source, stores the
 * views in the activity's fields and attaches debounced click listeners to ten of them, all
 * forwarding to the activity's onClick(View). Both a PullRefreshListView and a PullRefreshGridView
 * are bound, so the layout must contain both. The ten clickable views are also kept here so unbind
 * can remove their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PullRefreshGridView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Held only so unbind can detach this view's listener. The other view fields below serve the
   * same purpose.
   */
  private View viewListTogether;

  private View viewListSales;

  private View viewListPrice;

  private View viewListSort;

  private View viewListCart;

  private View viewShopCart;

  /**
   * Holds the iv_list_top view, which the activity sees as mIvShopTop: the field name and the id
   * name differ.
   */
  private View viewListTop;

  private View viewShopReturn;

  private View viewShopSearch;

  private View viewShopShare;

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three sort tabs is found, cast to TextView, saved and given a listener that
    // calls the same onClick, so onClick must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_list_together, "field 'mTvListTogether' and method 'onClick'");
    target.mTvListTogether = Utils.castView(view, R.id.tv_list_together, "field 'mTvListTogether'", TextView.class);
    viewListTogether = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_sales, "field 'mTvListSales' and method 'onClick'");
    target.mTvListSales = Utils.castView(view, R.id.tv_list_sales, "field 'mTvListSales'", TextView.class);
    viewListSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_price, "field 'mTvListPrice' and method 'onClick'");
    target.mTvListPrice = Utils.castView(view, R.id.tv_list_price, "field 'mTvListPrice'", TextView.class);
    viewListPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvListIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'mIvListIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_list_sort, "field 'mIvListSort' and method 'onClick'");
    target.mIvListSort = Utils.castView(view, R.id.iv_list_sort, "field 'mIvListSort'", ImageView.class);
    viewListSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvProductList = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'mLvProductList'", PullRefreshListView.class);
    target.mGvProductList = Utils.findRequiredViewAsType(source, R.id.gv_product_list, "field 'mGvProductList'", PullRefreshGridView.class);
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_list_cart, "field 'mIvListCart' and method 'onClick'");
    // The iv_list_cart id is cast to RelativeLayout, not ImageView, so that id must sit on a
    // RelativeLayout in the layout or castView throws.
    target.mIvListCart = Utils.castView(view, R.id.iv_list_cart, "field 'mIvListCart'", RelativeLayout.class);
    viewListCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvListIconDown = Utils.findRequiredViewAsType(source, R.id.iv_list_icon_down, "field 'mIvListIconDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'mIvShopCart' and method 'onClick'");
    target.mIvShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'mIvShopCart'", ImageView.class);
    viewShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_top, "field 'mIvShopTop' and method 'onClick'");
    target.mIvShopTop = Utils.castView(view, R.id.iv_list_top, "field 'mIvShopTop'", ImageView.class);
    viewListTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLife = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'mLlLife'", LinearLayout.class);
    // The return, search and share views have no activity field. They are found only to receive
    // click listeners.
    view = Utils.findRequiredView(source, R.id.iv_shop_return, "method 'onClick'");
    viewShopReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_search, "method 'onClick'");
    viewShopSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_share, "method 'onClick'");
    viewShopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvListTogether = null;
    target.mTvListSales = null;
    target.mTvListPrice = null;
    target.mIvListIcon = null;
    target.mIvListSort = null;
    target.mLvProductList = null;
    target.mGvProductList = null;
    target.mTvCartNum = null;
    target.mIvListCart = null;
    target.mIvListIconDown = null;
    target.mIvShopCart = null;
    target.mIvShopTop = null;
    target.mLlLife = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the activity.
    viewListTogether.setOnClickListener(null);
    viewListTogether = null;
    viewListSales.setOnClickListener(null);
    viewListSales = null;
    viewListPrice.setOnClickListener(null);
    viewListPrice = null;
    viewListSort.setOnClickListener(null);
    viewListSort = null;
    viewListCart.setOnClickListener(null);
    viewListCart = null;
    viewShopCart.setOnClickListener(null);
    viewShopCart = null;
    viewListTop.setOnClickListener(null);
    viewListTop = null;
    viewShopReturn.setOnClickListener(null);
    viewShopReturn = null;
    viewShopSearch.setOnClickListener(null);
    viewShopSearch = null;
    viewShopShare.setOnClickListener(null);
    viewShopShare = null;
  }
}
