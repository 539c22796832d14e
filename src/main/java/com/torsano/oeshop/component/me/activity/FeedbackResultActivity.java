/*
 * Shows the outcome of a feedback submission. It reads an isSuccess flag from the intent,
 * defaulting to false, and sets the icon, result text, tip visibility and title to match. It then
 * adds a finish button to the top bar that closes the screen. Injection runs before the extras are
 * read.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

public class FeedbackResultActivity extends CommunityActivity {

    @BindView(R.id.activity_about_us)
    RelativeLayout activityAboutUs;
    @BindView(R.id.iv_feedback_state)
    ImageView ivFeedbackState;
    @BindView(R.id.tv_feedback_result)
    TextView tvFeedbackResult;
    @BindView(R.id.tv_feedback_result_tip)
    TextView tvFeedbackResultTip;
    @Inject
    AppPreferences session;
    @Inject
    ProblemFeedbackApi feedbackApi;
    boolean isSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Must run before showResult, which branches on the flag it sets.
        readIntentExtras();
        showResult();
    }

    private void showResult() {
        if (isSuccess) {
            ivFeedbackState.setImageResource(R.mipmap.ic_success);
            tvFeedbackResult.setText(R.string.helpcenter_feedback_success_result);
            tvFeedbackResultTip.setText(R.string.helpcenter_feedback_success_tip);
            tvFeedbackResultTip.setVisibility(View.VISIBLE);
            setTitleRes(R.string.helpcenter_feedback_success_result);
        } else {
            // The failure branch hides the tip, since only the success branch gives it text.
            ivFeedbackState.setImageResource(R.drawable.fail);
            tvFeedbackResult.setText(R.string.helpcenter_feedback_fail_result);
            tvFeedbackResultTip.setVisibility(View.GONE);
            setTitleRes(R.string.helpcenter_feedback_fail_result);
        }
        bindFinishButton();
    }

    /**
     * 绑定顶部完成按钮
     */
    private void bindFinishButton() {
        // The finish button only closes this screen and sets no result.
        addRightText(R.string.home_btn_finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackResultActivity.this.finish();
            }
        });
    }

    private void readIntentExtras() {
        Intent data = getIntent();
        // A missing intent or extra leaves isSuccess false, so the failure state is shown.
        if (null != data) {
            isSuccess = data.getBooleanExtra("isSuccess", false);
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_feedback_result;
    }
}
