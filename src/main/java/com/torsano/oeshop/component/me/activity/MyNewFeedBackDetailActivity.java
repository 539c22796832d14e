/*
 * Displays one feedback item with its reply and lets the user rate the reply. onCreate takes the
 * id from the passed model, or otherwise from the string extra. It draws the passed model at once,
 * then always reloads from the server using xid and the suggestion id, redrawing through
 * showFeedback. evaluate posts a satisfaction value; on success it sets the pending result to
 * 10004 and reloads, so the rating section switches to its done state. The result reaches the
 * opener only through onBackPressed.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MyFeedbackModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的反馈 详情: 列表传来 "feedbackDetail", 消息/推送传来 "suggestionId". 显示反馈和物业的回复,
 * 回复后可评价满意或不满意; 评价过时返回 10004, 列表据此刷新.
 */
public class MyNewFeedBackDetailActivity extends CommunityActivity implements View.OnClickListener {

    @Inject
    AppPreferences feedBackRepo;
    @Inject
    ProblemFeedbackApi feedBackApi;

    private String suggestionId;
    /**
     * Starts at 0, the value of RESULT_CANCELED, and becomes 10004 only after a successful
     * evaluation.
     */
    private int resultCode;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_new_my_feedback_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.helpcenter_feedback_detail);
        findViewById(R.id.ll_feedback_praise).setOnClickListener(this);
        findViewById(R.id.ll_feedback_tread).setOnClickListener(this);
        MyFeedbackModel feedback = (MyFeedbackModel) getIntent().getSerializableExtra("feedbackDetail");
        // The model's reqId is used when a model is passed; otherwise the id comes from the string
        // extra, which is null if neither extra is sent.
        suggestionId = feedback != null ? feedback.reqId : getIntent().getStringExtra("suggestionId");
        // Drawing the passed model first shows content before the network reply, which then
        // overwrites it.
        if (feedback != null) {
            showFeedback(feedback);
        }
        loadDetail();
    }

    /**
     * Builds a new map on each call, so the key that evaluate adds does not leak into later detail
     * requests.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("xid", feedBackRepo.getXid());
        params.put("suggestionId", suggestionId);
        return params;
    }

    private void loadDetail() {
        feedBackApi.getSuggestionDetail(params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<MyFeedbackModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<MyFeedbackModel> result) {
                        // A null data payload leaves whatever is already displayed.
                        if (result.getData() != null) {
                            showFeedback(result.getData());
                        }
                    }
                }, new ThrowableAction(this));
    }

    private void showFeedback(MyFeedbackModel feedback) {
        ((TextView) findViewById(R.id.tv_feedback_type_detail)).setText(feedback.suggestionTypeName);
        ((TextView) findViewById(R.id.tv_feedback_time_detail)).setText(TimeUtils.getTimeStr(feedback.createTime, "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_feedback_content_detail)).setText(feedback.content);
        // A reply counts only when status is 1 and the answer is non-empty. The answer is loaded
        // as HTML into a WebView.
        boolean replied = feedback.status == 1 && !TextUtils.isEmpty(feedback.answer);
        findViewById(R.id.ll_feedback_answer).setVisibility(replied ? View.VISIBLE : View.GONE);
        if (replied) {
            ((WebView) findViewById(R.id.wv_feedback_content_answer)).loadDataWithBaseURL(null, feedback.answer, "text/html", "utf-8", null);
            ((TextView) findViewById(R.id.tv_feedback_content_answer_time)).setText(TimeUtils.getTimeStr(feedback.answerTime, "yyyy-MM-dd HH:mm"));
        }
        // 回复后才能评价, 评价过的只显示结果
        findViewById(R.id.ll_feedback_evaluate).setVisibility(replied && feedback.satisfied == 0 ? View.VISIBLE : View.GONE);
        // satisfied 0 means not yet rated. A value of 1 shows the praised icon and text, and any
        // other non-zero value shows the not-satisfied ones.
        findViewById(R.id.ll_feedback_evaluate_done).setVisibility(feedback.satisfied != 0 ? View.VISIBLE : View.GONE);
        if (feedback.satisfied != 0) {
            ((ImageView) findViewById(R.id.iv_feedback_evaluate)).setImageResource(feedback.satisfied == 1 ? R.mipmap.ic_praised : R.mipmap.ic_not_praise);
            ((TextView) findViewById(R.id.tv_feedback_evaluate)).setText(getString(R.string.helpcenter_feedback_evaluated,
                    getString(feedback.satisfied == 1 ? R.string.helpcenter_feedback_satisfied : R.string.helpcenter_feedback_unsatisfied)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_feedback_praise:
                // Sends 1 for satisfied and 2 for not satisfied, which is how showFeedback reads
                // the value back.
                evaluate(1);
                break;
            case R.id.ll_feedback_tread:
                evaluate(2);
                break;
            default:
                break;
        }
    }

    private void evaluate(int satisfied) {
        Map<String, Object> params = params();
        params.put("satisfied", satisfied);
        ProgressDlgHelper.openDialog(this);
        feedBackApi.submitSatisfaction(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse result) {
                        ProgressDlgHelper.closeDialog();
                        resultCode = 10004;
                        // Reloads instead of updating the views locally, so the display follows
                        // the rating the server has stored.
                        loadDetail();
                    }

                    @Override
                    public void onFailedCall(BaseResponse result) {
                        super.onFailedCall(result);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // setResult is called only here, so the opener sees 10004 only when the screen is left
        // with back.
        setResult(resultCode);
        super.onBackPressed();
    }
}
