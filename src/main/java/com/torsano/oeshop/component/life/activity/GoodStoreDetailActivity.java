package com.torsano.oeshop.component.life.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

/**
 * 周边商家详情, 读取商家 id ("merchantId").
 */
public class GoodStoreDetailActivity extends CommunityActivity {

    @Inject
    AroundCouponApi couponService;
    @Inject
    AppPreferences userManager;

    /** 优惠详情传 String, 广告跳转传 int */
    private String merchantId;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_goodstore_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        Bundle extras = getIntent().getExtras();
        merchantId = extras == null ? null : String.valueOf(extras.get("merchantId"));
    }
}
