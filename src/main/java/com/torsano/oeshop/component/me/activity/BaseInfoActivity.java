package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

/**
 * 基本信息(实名认证后).
 */
public class BaseInfoActivity extends CommunityActivity {

    @Inject
    MainApi mainApi;
    @Inject
    AppPreferences appPreferences;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }
}
