package com.torsano.oeshop.component.me;

import android.os.Bundle;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 更换绑定手机号 成功.
 */
public class UpdateBoundPhoneSuccessActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_update_bound_phone_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
