/*
 * Keeps a context and receives its GoodsApi through field injection from the app-wide Dagger
 * component during construction.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.oeshop.App;
import com.torsano.oeshop.api.GoodsApi;

import javax.inject.Inject;

/**
 * 商品分类的数据来源
 */
public class ProductTypeHepler {

    @Inject
    GoodsApi mGoodsApi;

    private Context mContext;

    public ProductTypeHepler(Context context) {
        this.mContext = context;
        App.getAppComponent().inject(this);
    }
}
