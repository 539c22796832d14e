package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 注销账号 常见问题.
 */
public class AccountLogoutCommonProblemActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_account_logout_common_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
