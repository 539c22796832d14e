/*
 * Middle step of account deletion: it shows the risk notice, and its next button opens the
 * progress page. This page finishes itself at that point.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.View;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 注销账号 风险提示, 确认后进入注销流程.
 */
public class AccountLogoutRiskTipActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_account_logout_risk_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.me_account_logout);
        findViewById(R.id.btn_account_logout_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountLogoutProgressActivity.class);
                // Dropping this page from the back stack makes Back on the progress page skip the
                // risk notice.
                finish();
            }
        });
    }
}
