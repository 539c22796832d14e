package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.CommunityActivity;

import javax.inject.Inject;

/**
 * 收货地址列表. 结算页以 type 2 打开, 带上当前选中的地址 ("id", "address").
 */
public class DeliveryAddressActivity extends CommunityActivity {

    @Inject
    MainApi mainApi;

    private int type;
    private PullRefreshListView prlvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        type = getIntent().getIntExtra("type", 0);
        prlvAddress = (PullRefreshListView) findViewById(R.id.prlv_address);
    }
}
