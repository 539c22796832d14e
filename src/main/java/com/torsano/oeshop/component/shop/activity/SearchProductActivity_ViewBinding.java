/*
 * Binds the activity's ten view fields to views found by id in a given root and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which fails if the view
 * is missing or has another type; the quoted field name goes into that error message. unbind may
 * run only once: it nulls the stored target first, so a second call throws IllegalStateException.
 * Listeners and adapters that the activity set on the views are not touched here.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomGridView;

public class SearchProductActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SearchProductActivity target;

    @UiThread
    public SearchProductActivity_ViewBinding(SearchProductActivity target, View source) {
        this.target = target;

        target.mIvShopReturn = Utils.findRequiredViewAsType(source, R.id.iv_shop_return, "field 'mIvShopReturn'", ImageView.class);
        target.mEtActionbarSearch = Utils.findRequiredViewAsType(source, R.id.et_actionbar_search, "field 'mEtActionbarSearch'", EditText.class);
        target.mShopClear = Utils.findRequiredViewAsType(source, R.id.shop_clear, "field 'mShopClear'", ImageView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", TextView.class);
        target.mTvSearchNorecord = Utils.findRequiredViewAsType(source, R.id.tv_search_norecord, "field 'mTvSearchNorecord'", TextView.class);
        target.mGvSearchRecord = Utils.findRequiredViewAsType(source, R.id.gv_search_record, "field 'mGvSearchRecord'", CustomGridView.class);
        target.mTvSearchLogin = Utils.findRequiredViewAsType(source, R.id.tv_search_login, "field 'mTvSearchLogin'", TextView.class);
        target.mGvSearchHotsearch = Utils.findRequiredViewAsType(source, R.id.gv_search_hotsearch, "field 'mGvSearchHotsearch'", CustomGridView.class);
        target.mAbLife = Utils.findRequiredViewAsType(source, R.id.ab_life, "field 'mAbLife'", BaseActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductActivity target = this.target;
        // Guards against a second unbind, after which the fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above holds even if a later step fails.
        this.target = null;

        target.mIvShopReturn = null;
        target.mEtActionbarSearch = null;
        target.mShopClear = null;
        target.mTvSearch = null;
        target.mIvSearchDelete = null;
        target.mTvSearchNorecord = null;
        target.mGvSearchRecord = null;
        target.mTvSearchLogin = null;
        target.mGvSearchHotsearch = null;
        target.mAbLife = null;
    }
}
