package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

/**
 * 意见反馈 新建.
 */
public class NewFeedBackActivity extends CommunityActivity {

    @Inject
    AppPreferences feedBackRepo;
    @Inject
    ProblemFeedbackApi feedBackApi;
    @Inject
    MainApi accountApi;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_new_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }
}
