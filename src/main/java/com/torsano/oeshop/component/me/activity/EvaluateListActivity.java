package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.CommunityActivity;

import javax.inject.Inject;

/**
 * 订单评价列表, 读取订单 ("orderId") 和类型 ("type").
 */
public class EvaluateListActivity extends CommunityActivity {

    @Inject
    OrderApi orderApi;
    @Inject
    CommentService commentService;
    @Inject
    MerchantApi merchantApi;

    private String orderId;
    private String type;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
    }
}
