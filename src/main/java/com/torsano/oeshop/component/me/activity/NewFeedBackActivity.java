/*
 * New feedback screen that injects its dependencies, wires the views, then starts two separate
 * requests: one for the feedback types shown in a three-column grid, one for the user whose phone
 * pre-fills the contact field. The grid listener records the chosen position in selectedType, and
 * a text watcher keeps a live character count. Submitting checks the chosen type and the trimmed
 * content, then posts the form while the button is disabled and a progress dialog is open. A
 * success or a thrown error opens the result screen, while a failed server response only
 * re-enables the button.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.me.adapter.FeedbackTypeAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FeedBackType;
import com.torsano.oeshop.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈 新建: 选反馈类型, 写内容和联系电话后提交, 提交结果在结果页显示; 右上角进入我的反馈.
 */
public class NewFeedBackActivity extends CommunityActivity {

    @Inject
    AppPreferences feedBackRepo;
    @Inject
    ProblemFeedbackApi feedBackApi;
    @Inject
    MainApi accountApi;

    private EditText mEdContent;
    private EditText mEdTel;
    private TextView mTvLength;
    private Button mBtSubmit;
    /**
     * Passed to the adapter in onCreate; submit reads the chosen type from this list, so
     * selectedType is checked against its size.
     */
    private List<FeedBackType> types = new ArrayList<>();
    private FeedbackTypeAdapter typeAdapter;
    /**
     * -1 means no type chosen yet; submit rejects any value outside 0 to types.size() - 1.
     */
    private int selectedType = -1;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_new_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede loadTypes and loadTel at the end of onCreate, which use the
        // injected APIs and preferences.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.main_suggestion);
        // The right-hand title text opens the user's own feedback list.
        addRightText(R.string.helpcenter_my_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyNewFeedBackActivity.class);
            }
        });
        mEdContent = (EditText) findViewById(R.id.ed_feedback_content);
        mEdTel = (EditText) findViewById(R.id.ed_feedback_tel);
        mTvLength = (TextView) findViewById(R.id.tv_feedback_length);
        mBtSubmit = (Button) findViewById(R.id.bt_feedback_submit);

        RecyclerView rvType = (RecyclerView) findViewById(R.id.rv_feedback_type);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing is 8dp converted to pixels, e.g. 24 px at a density of 3.0; the int cast drops
        // any fraction.
        rvType.addItemDecoration(new FeedbackTypeAdapter.SpacingItemDecoration((int) (8 * getResources().getDisplayMetrics().density)));
        typeAdapter = new FeedbackTypeAdapter(types);
        typeAdapter.setListener(new FeedbackTypeAdapter.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int position) {
                selectedType = position;
            }
        });
        rvType.setAdapter(typeAdapter);

        // The counter shows zero before any text is entered.
        mTvLength.setText(getString(R.string.helpcenter_feedback_length, 0));
        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character as typed, including leading and trailing spaces that
                // submit later trims away.
                mTvLength.setText(getString(R.string.helpcenter_feedback_length, s.length()));
            }
        });
        mBtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Both requests run independently and their results may arrive in either order.
        loadTypes();
        loadTel();
    }

    private void loadTypes() {
        feedBackApi.getFeedbackTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<FeedBackType>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<FeedBackType>> result) {
                        // A null data list leaves the grid as it is.
                        if (result.getData() != null) {
                            typeAdapter.addTypes(result.getData());
                        }
                    }
                }, new ThrowableAction(this));
    }

    /**
     * 联系电话默认填用户的手机号.
     */
    private void loadTel() {
        accountApi.getUser(feedBackRepo.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<User> result) {
                        User user = result.getData();
                        // Fills the field only while it is empty, so a number the user typed
                        // before the response arrives is kept; when the user has no tel, the name
                        // is used instead.
                        if (user != null && TextUtils.isEmpty(mEdTel.getText())) {
                            mEdTel.setText(TextUtils.isEmpty(user.getTel()) ? user.getName() : user.getTel());
                        }
                    }
                }, new ThrowableAction(this));
    }

    private void submit() {
        // Guards both the unchosen -1 and a position past the current list, e.g. selectedType 3
        // with only 3 types loaded.
        if (selectedType < 0 || selectedType >= types.size()) {
            showToastRes(R.string.helpcenter_feedback_type_choose);
            return;
        }
        // Trimmed, so content made only of spaces counts as empty and is rejected.
        String content = mEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastRes(R.string.me_feedback_no_content);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("xid", feedBackRepo.getXid());
        params.put("unitId", feedBackRepo.getUnitId());
        // The server gets the chosen type's id, not its grid position; the phone is sent trimmed
        // and may be empty.
        params.put("suggestionType", types.get(selectedType).id);
        params.put("content", content);
        params.put("phone", mEdTel.getText().toString().trim());
        // The button is disabled and the dialog opened before the request, so a second tap cannot
        // send the form twice; each callback below closes the dialog.
        mBtSubmit.setEnabled(false);
        ProgressDlgHelper.openDialog(this);
        feedBackApi.submitFeedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse result) {
                        // The dialog closes before showResult finishes this activity.
                        ProgressDlgHelper.closeDialog();
                        showResult(true);
                    }

                    @Override
                    public void onFailedCall(BaseResponse result) {
                        // A failed response keeps the user on this screen with the form intact and
                        // does not open the result page.
                        super.onFailedCall(result);
                        ProgressDlgHelper.closeDialog();
                        mBtSubmit.setEnabled(true);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Thrown errors, unlike failed responses, go to the result page with
                        // isSuccess false.
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        showResult(false);
                    }
                });
    }

    /**
     * The result page is always started; on success this screen finishes so going back skips the
     * sent form, and on failure it stays with the button re-enabled for a retry.
     */
    private void showResult(boolean success) {
        Intent intent = new Intent(this, FeedbackResultActivity.class);
        intent.putExtra("isSuccess", success);
        startActivity(intent);
        if (success) {
            finish();
        } else {
            mBtSubmit.setEnabled(true);
        }
    }
}
