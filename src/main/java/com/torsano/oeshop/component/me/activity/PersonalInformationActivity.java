/*
 * Entry screen whose three rows each open PersonalDetailActivity with a type extra of 1, 2 or 3,
 * the value that activity uses to choose its title and rows.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 个人信息入口：账户信息|基本信息|设备信息
 */
public class PersonalInformationActivity extends CommunityActivity {



    @Override
    protected int resetFontScale() {
        return R.layout.activity_personal_information;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
    }

    @OnClick({R.id.umi_account_info, R.id.umi_base_info, R.id.umi_device_info})
    public void onClick(View view) {
        // The three ids are wired by the binder. Any other id falls through the switch and opens
        // nothing.
        switch (view.getId()) {
            case R.id.umi_account_info:
                openDetail(1);
                break;
            case R.id.umi_base_info:
                openDetail(2);
                break;
            case R.id.umi_device_info:
                openDetail(3);
                break;

        }
    }

    private void openDetail(int type){
        Intent intent = new Intent(this,PersonalDetailActivity.class);
        // The key must stay "type" to match what PersonalDetailActivity reads, where a missing
        // value counts as 1.
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
