package com.torsano.oeshop.component.hiplay.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.CommunityActivity;

import javax.inject.Inject;

/**
 * 活动订单详情, 读取订单 id ("orderId").
 */
public class HiplayOrderDetailActivity extends CommunityActivity {

    @Inject
    ActivityApi activityApi;

    /** 活动订单列表传 int, 我的订单列表传 String */
    private String orderId;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_hiplay_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        Bundle extras = getIntent().getExtras();
        orderId = extras == null ? null : String.valueOf(extras.get("orderId"));
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_ordercode)).setText(orderId);
    }
}
