package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MyFeedbackModel;

import javax.inject.Inject;

/**
 * 我的反馈 详情: 列表传来 "feedbackDetail", 消息/推送传来 "suggestionId".
 */
public class MyNewFeedBackDetailActivity extends CommunityActivity {

    @Inject
    AppPreferences feedBackRepo;
    @Inject
    ProblemFeedbackApi feedBackApi;

    private String suggestionId;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_new_my_feedback_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        MyFeedbackModel feedback = (MyFeedbackModel) getIntent().getSerializableExtra("feedbackDetail");
        suggestionId = feedback != null ? feedback.reqId : getIntent().getStringExtra("suggestionId");
    }
}
