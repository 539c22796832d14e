/*
 * Shows one common question passed in by the list page and lets the user mark it helpful or undo
 * that. The question arrives as a serialized extra and is edited in place when the praise count
 * changes. praised starts false on every open, so the first tap sends type 1. Local state changes
 * only after the server accepts the request, and then 10004 is set as the result.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CommonProblemChildrenModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 常见问题 详情: 显示列表页传来的问题 ("commonproble") 和它的解答; 可点 "有帮助" (再点取消),
 * 点过后返回 10004, 列表据此刷新.
 */
public class CommonProblemDetailActivity extends CommunityActivity {

    @Inject
    AppPreferences appPreferences;
    @Inject
    ProblemFeedbackApi problemFeedbackApi;

    private CommonProblemChildrenModel problem;
    private TextView mTvPraise;
    /**
     * Changed only in the success callback, never when the tap is made.
     */
    private boolean praised;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_common_problem_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.help_common_question);
        // With no extra, the page stays empty and no click listener is set, so togglePraise, which
        // dereferences problem, cannot run.
        problem = (CommonProblemChildrenModel) getIntent().getSerializableExtra("commonproble");
        mTvPraise = (TextView) findViewById(R.id.tv_common_problem_praise);
        if (problem != null) {
            ((TextView) findViewById(R.id.tv_common_problem_title)).setText(problem.requestName);
            if (problem.requestContent != null) {
                ((TextView) findViewById(R.id.tv_common_problem_content)).setText(Html.fromHtml(problem.requestContent));
            }
            showPraise();
            mTvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePraise();
                }
            });
        }
    }

    private void showPraise() {
        // The count is formatted into the label string.
        mTvPraise.setText(getString(R.string.help_common_question_praise, problem.praiseCount));
        // The selected state mirrors praised, so the view's selected drawable state follows it.
        mTvPraise.setSelected(praised);
    }

    /**
     * 有帮助: type 1 加一, 再点 type 0 取消.
     */
    private void togglePraise() {
        // The value sent is based on the current state. Because praised changes only on success,
        // several taps before a reply all send the same type.
        final boolean praise = !praised;
        Map<String, Object> params = new HashMap<>();
        params.put("xid", appPreferences.getXid());
        params.put("id", problem.id);
        params.put("type", praise ? 1 : 0);
        problemFeedbackApi.togglepraise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse result) {
                        praised = praise;
                        // Math.max keeps the count at zero or above; with a count of 0, an undo
                        // leaves 0, not -1.
                        problem.praiseCount = Math.max(0, problem.praiseCount + (praise ? 1 : -1));
                        showPraise();
                        // Set on every successful toggle, even one that undoes an earlier tap, so
                        // the list refreshes after any change.
                        setResult(10004);
                    }
                }, new ThrowableAction(this));
    }
}
