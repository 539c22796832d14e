/*
 * Screen that only inflates the activity_identity_scan layout; its onCreate adds nothing beyond
 * the parent's setup.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 类描述 : 扫描页面
 */

public class IdentityScanActivity extends CommunityActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_identity_scan;
    }
}
