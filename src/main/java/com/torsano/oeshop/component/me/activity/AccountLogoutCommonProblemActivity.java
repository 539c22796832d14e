/*
 * Entry page of the account deletion flow: it shows the conditions and sends the user onward. The
 * login check runs at click time, not in onCreate, so a user who logs in and comes back can
 * proceed without reopening this page.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.models.User;

/**
 * 注销账号 常见问题: 说明注销的条件和后果, 可从这里申请注销 (未登录时先去登录).
 */
public class AccountLogoutCommonProblemActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_account_logout_common_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.me_account_logout);
        findViewById(R.id.btn_account_logout_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both a null and an empty xid as not logged in.
                if (TextUtils.isEmpty(User.getIns(AccountLogoutCommonProblemActivity.this).getXid())) {
                    startLogonActivity();
                } else {
                    // The risk notice comes next, and it in turn opens the progress page.
                    startActivity(AccountLogoutRiskTipActivity.class);
                }
            }
        });
    }
}
