/*
 * Binds the WebView of TreasureDetailFragment and throws IllegalStateException if the id is
 * missing or the view is not a WebView. unbind nulls that field and throws if it is called again
 * after the binding was cleared.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class TreasureDetailFragment_ViewBinding implements Unbinder {
  private TreasureDetailFragment target;

  @UiThread
  public TreasureDetailFragment_ViewBinding(TreasureDetailFragment target, View source) {
    this.target = target;

    target.mWbProductMore = Utils.findRequiredViewAsType(source, R.id.wb_product_more, "field 'mWbProductMore'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released, so a repeated unbind is caught above.
    this.target = null;

    target.mWbProductMore = null;
  }
}
