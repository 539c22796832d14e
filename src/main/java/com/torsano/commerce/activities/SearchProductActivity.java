/*
 * Subclass of the shop module's search screen that adds two service fields and runs AppComponent
 * injection before the parent's onCreate.
 */
package com.torsano.commerce.activities;

import android.os.Bundle;

import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CheckoutService;
import com.torsano.commerce.component.api.SearchApi;

/**
 * 商城模块的商品搜索: 即应用的搜索页面, 另注入商城的搜索接口
 */
public class SearchProductActivity extends com.torsano.oeshop.component.shop.activity.SearchProductActivity {

    SearchApi searchService;

    CheckoutService hotSearchService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent.getComponent(this).inject(this);
        // The parent's onCreate runs after injection, so its creation logic starts with injection
        // already done.
        super.onCreate(savedInstanceState);
    }
}
