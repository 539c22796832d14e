package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.CommunityActivity;

import javax.inject.Inject;

/**
 * 我的钱包.
 */
public class MyWalletActivity extends CommunityActivity {

    @Inject
    WalletApi walletApi;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }
}
