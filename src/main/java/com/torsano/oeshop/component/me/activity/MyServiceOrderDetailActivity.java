/*
 * Service order detail screen that, once the base activity is created, injects its dependencies
 * and keeps the "orderId" extra from the starting intent.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.CommunityActivity;

import javax.inject.Inject;

/**
 * 服务订单详情, 读取 "orderId".
 */
public class MyServiceOrderDetailActivity extends CommunityActivity {

    @Inject
    OrderApi serviceOrderApi;

    private String orderId;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // serviceOrderApi stays null until this injection runs after super.onCreate.
        App.getAppComponent().inject(this);
        // getStringExtra yields null when the intent carries no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
    }
}
