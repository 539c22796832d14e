/*
 * Lets the user edit either the real name or the nickname, chosen by the "type" intent extra, and
 * sends the change with MainApi.updateUser. The action-bar commit button validates the text, and
 * submitName strips newlines and opens the progress dialog before one of two parallel request
 * methods runs. On success the cached User is updated and saved, UserSession is flagged as
 * changed, RESULT_OK is set and the screen closes. On failure only the dialog closes and the
 * screen stays open.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import javax.inject.Inject;

/**
 * 修改真实姓名或昵称的页面
 *
 */
public class ModifyNameActivity extends CommunityActivity {
    @Inject
    MainApi userApi;
    @BindView(R.id.etName)
    EditText mEtName;
    /**
     * Loaded in onCreate; the success callbacks write the new name into it and save it.
     */
    User user;
    /** 1 修改真实姓名 其他 修改昵称 */
    int modifyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setupActionBar();
        user = User.getIns(this);

        Intent intent = getIntent();
        // A missing extra defaults to 1, the real-name mode.
        modifyType = intent.getIntExtra("type", 1);
        String name = "";
        if (modifyType == 1) {
            mEtName.setHint(R.string.me_modify_name_hint);
            name = user.getRealName();
        } else {
            mEtName.setHint(R.string.me_modify_nickname_hint);
            name = user.getNickName();
        }
        if (!TextUtils.isEmpty(name)) {
            // Names of 20 or more characters are cut to their first 20 before prefilling. Example:
            // a 25-character nickname shows characters 0 to 19, and a 20-character one is
            // unchanged.
            if (name.length() > 19) {
                name = name.substring(0, 20);
            }
            mEtName.setText(name);
            // Places the cursor after the prefilled text.
            mEtName.setSelection(name.length());
        }
        CheckEmoticonUtils.check(mEtName, this);
    }

    private void setupActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        this.addRightText(R.string.name_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed before the empty check, so a field holding
                // only spaces shows the empty-content toast.
                String s = mEtName.getText().toString().trim();

                if (TextUtils.isEmpty(s)) {
                    showToastRes(R.string.me_hint_content_is_empty);
                    return;
                }

                submitName(s);
            }
        });
    }

    private void modifyRealName(final String realname) {
        // For a real-name change the value goes in the third argument; the other slots after the
        // xid are empty strings.
        userApi.updateUser(UserSession.getInstance(this).getXid(), "", realname, "", "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();

                        // Flags UserSession's user info as changed before the local User copy is
                        // updated.
                        UserSession.getInstance(getBaseContext()).setUserInfoChanged(true);
                        showToastRes(R.string.me_hint_update_successed);
                        user.setRealName(realname);
                        user.saveUser(ModifyNameActivity.this);
                        // RESULT_OK tells the calling screen that the name changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    public void handleFailure(BaseResponse response) {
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

    private void modifyNickName(final String nickname) {
        // Same flow as modifyRealName, but the nickname goes in the fourth argument and User's
        // nickname is updated.
        userApi.updateUser(UserSession.getInstance(this).getXid(), "", "", nickname, "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();

                        UserSession.getInstance(getBaseContext()).setUserInfoChanged(true);
                        showToastRes(R.string.me_hint_update_successed);
                        user.setNickName(nickname);
                        user.saveUser(ModifyNameActivity.this);
                        setResult(RESULT_OK);
                        finish();
                    }

                    public void handleFailure(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        throwable.printStackTrace();
                    }

                });
    }

    /**
     * Removes line feeds left inside the text after trimming, e.g. "Ann\nLee" becomes "AnnLee". It
     * then opens the progress dialog that the request callbacks close.
     */
    private void submitName(String s) {
        //去掉name里的换行符
        final String realname = s.replace("\n", "");
        ProgressDlgHelper.openDialog(ModifyNameActivity.this);
        if (modifyType == 1) {
            modifyRealName(realname);
        } else {
            modifyNickName(realname);
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_modify_name;
    }
}
