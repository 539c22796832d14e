package com.torsano.oeshop.component.hiplay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 活动 创建/存草稿/报名/支付 成功页. {@link #EXTRA_PAID} 表示报名经过了支付, {@link #EXTRA_FROM_PAY} 表示从详情页支付完成而来.
 */
public class CreateActivitySucceedActviity extends CommunityActivity {

    public static final String EXTRA_PAID = "extra_paid";
    public static final String EXTRA_FROM_PAY = "extra_from_pay";
    private static final String STATE_DRAFT = "state_draft";

    private boolean draft;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_create_activity_succeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = getIntent().getBooleanExtra(EXTRA_PAID, false)
                || getIntent().getBooleanExtra(EXTRA_FROM_PAY, false);
        // CreateHiplayActivity sets lastCreateResult (1 after 存草稿) just before opening this page; it is taken once,
        // so a sign-up's page opened later does not read it as a draft.
        draft = savedInstanceState != null ? savedInstanceState.getBoolean(STATE_DRAFT)
                : CreateHiplayActivity.lastCreateResult == 1;
        CreateHiplayActivity.lastCreateResult = -1;
        ((TextView) findViewById(R.id.tv_create_succeed)).setText(paid ? "支付成功"
                : draft ? getString(R.string.activitydraft_save_successed) : "提交成功");
        findViewById(R.id.btn_create_succeed_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_DRAFT, draft);
    }
}
