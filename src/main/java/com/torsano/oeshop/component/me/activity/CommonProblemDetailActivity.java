package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CommonProblemChildrenModel;

import javax.inject.Inject;

/**
 * 常见问题 详情: 显示列表页传来的问题 ("commonproble").
 */
public class CommonProblemDetailActivity extends CommunityActivity {

    @Inject
    AppPreferences appPreferences;
    @Inject
    ProblemFeedbackApi problemFeedbackApi;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_common_problem_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        CommonProblemChildrenModel problem = (CommonProblemChildrenModel) getIntent().getSerializableExtra("commonproble");
        if (problem != null) {
            ((TextView) findViewById(R.id.tv_common_problem_title)).setText(problem.requestName);
        }
    }
}
