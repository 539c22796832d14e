/*
 * Binds the progress bar and hint text of ShopLoadMoreItem.LoadMoreHolder by id from a source
 * view, and releases both on unbind.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopLoadMoreItem$LoadMoreHolder_ViewBinding implements Unbinder {
  private ShopLoadMoreItem.LoadMoreHolder target;

  public ShopLoadMoreItem$LoadMoreHolder_ViewBinding(ShopLoadMoreItem.LoadMoreHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not of the given type.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'mTvHintMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopLoadMoreItem.LoadMoreHolder target = this.target;
    // A repeated unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoading = null;
    target.mTvHintMsg = null;
  }
}
