/*
 * Subclass of the shop module's cart screen that adds a ProductApi field and runs AppComponent
 * injection before the parent's onCreate.
 */
package com.torsano.commerce.activities;

import android.os.Bundle;

import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.ProductApi;

/**
 * 商城模块的购物车: 即应用的购物车页面, 另注入商城的商品接口
 */
public class ShopCarActivity extends com.torsano.oeshop.component.shop.activity.ShopCarActivity {

    ProductApi productApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent.getComponent(this).inject(this);
        // The parent's onCreate runs only after injection has completed.
        super.onCreate(savedInstanceState);
    }
}
