package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.base.CommunityActivity;

import javax.inject.Inject;

/**
 * 注销账号 进度.
 */
public class AccountLogoutProgressActivity extends CommunityActivity {

    @Inject
    PhoneVerifyApi accountService;
    @Inject
    MainApi userService;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_account_logout_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }
}
