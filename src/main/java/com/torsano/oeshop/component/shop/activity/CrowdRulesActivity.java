/*
 * Shows the crowd-order rules screen. onCreate injects dependencies, applies the default bar style
 * and sets the title, while resetFontScale returns the activity_crowd_rules layout resource.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

public class CrowdRulesActivity extends CommunityActivity {
    @Override
    protected int resetFontScale() {
        return R.layout.activity_crowd_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(CrowdRulesActivity.this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.crowd_item_rules);
    }
}
