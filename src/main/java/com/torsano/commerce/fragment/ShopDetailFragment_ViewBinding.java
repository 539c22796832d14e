/*
 * Fills ShopDetailFragment's five view fields from the given root, with no click listeners. unbind
 * sets the fields to null, and calling it again throws IllegalStateException.
 */
package com.torsano.commerce.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopDetailFragment_ViewBinding implements Unbinder {
    private ShopDetailFragment target;

    public ShopDetailFragment_ViewBinding(ShopDetailFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is not of the requested type.
        target.mWvProductMore = Utils.findRequiredViewAsType(source, R.id.wv_product_more, "field 'mWvProductMore'", LinearLayout.class);
        target.mTvProductDescribe = Utils.findRequiredViewAsType(source, R.id.tv_product_describe, "field 'mTvProductDescribe'", TextView.class);
        target.mTvProductKnow = Utils.findRequiredViewAsType(source, R.id.tv_product_know, "field 'mTvProductKnow'", TextView.class);
        target.mWbProductMore = Utils.findRequiredViewAsType(source, R.id.wb_product_more, "field 'mWbProductMore'", WebView.class);
        target.mWbProductMoreKnow = Utils.findRequiredViewAsType(source, R.id.wb_product_more_know, "field 'mWbProductMoreKnow'", WebView.class);
    }

    @Override
    public void unbind() {
        ShopDetailFragment target = this.target;
        // Clearing target first lets a second unbind be caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvProductMore = null;
        target.mTvProductDescribe = null;
        target.mTvProductKnow = null;
        target.mWbProductMore = null;
        target.mWbProductMoreKnow = null;

    }
}
