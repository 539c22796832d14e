/*
 * Shows a real name and ID number passed in by intent, lets the user edit the name, and submits
 * the identity through MainApi.saveIdentityInfoForOcr. The modifyName extra picks one of two
 * paths. A full submission sends the ID number and card image URLs. A name-only change is first
 * checked against the locally stored User. On success the stored User is updated and an
 * IdentityEvent is posted on EventBus, while a server status of "1" opens a dialog that can
 * forward to IdentityApplyActivity.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.IdCheckResponse;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.IdentityInfo;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class InfoCheckActivity extends CommunityActivity {
    /**
     * Filled from the "realName" extra in onCreate and overwritten with the edited text on each
     * confirm click, so submitInfo, saveIdentity and the upload-fail dialog use the latest input.
     */
    private String realName = "";
    private String idCard = "";
    private String idCardFrontUrl = "";
    private String idCardBackUrl = "";

    /**
     * When true, the request carries only the name and the edit is checked against the stored User
     * first. The success toast and face-detection redirect are skipped, and failure toasts appear
     * only in this mode.
     */
    private boolean modifyName = false;
    @Inject
    AppPreferences session;
    @Inject
    MainApi userApi;
    @BindView(R.id.et_info_name)
    EditText mEtInfoName;
    @BindView(R.id.tv_info_id)
    TextView mTvInfoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        CheckEmoticonUtils.check(mEtInfoName, this);
        Intent intent = getIntent();
        realName = intent.getStringExtra("realName");
        mEtInfoName.setText(realName);
        idCard = intent.getStringExtra("idCard");
        mTvInfoId.setText(idCard);
        // Defaults to false, so an intent without this extra takes the full-submission path.
        modifyName = intent.getBooleanExtra("modifyName", false);
    }

    /**
     * Supplies the layout resource id for this screen to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_info_check;
    }

    @OnClick({R.id.tv_check_confirm, R.id.tv_check_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_confirm:
                // The edited field text replaces the intent value before validation, so an empty
                // field stops here with a toast and no request is sent.
                realName = mEtInfoName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    showToastRes(R.string.msg_input_realname);
                    return;
                }
                // Name-only edits go through checkChanged; full submissions go straight to
                // submitInfo.
                if (modifyName) {
                    checkChanged();
                } else {
                    submitInfo();
                }
                break;
            // Retry just closes this screen without sending anything.
            case R.id.tv_check_retry:
                finish();
                break;
        }
    }

    /**
     * Submits a name-only change only when the intent's ID number equals the stored one and the
     * new name differs from the stored name; otherwise it shows a notice dialog and sends nothing.
     * Example: stored name "A" and entered "A" gives the msg_name_same dialog.
     */
    private void checkChanged() {
        User user = User.getIns(this);
        if (!idCard.equals(user.getIdentityCard())) {
            showMessageDialog(getString(R.string.msg_id_same));
        } else if (realName.equals(user.getRealName())) {
            showMessageDialog(getString(R.string.msg_name_same));
        } else {
            submitInfo();
        }
    }

    /**
     * Builds the request from the current fields, runs it on the io scheduler and delivers the
     * callbacks on the Android main thread, so the UI work inside them runs on that thread.
     */
    private void submitInfo() {
        // Opened here and closed in handleSuccess, handleFailure and onError, so each outcome
        // dismisses it.
        ProgressDlgHelper.openDialog(InfoCheckActivity.this);
        IdentityInfo identityInfo = new IdentityInfo();
        identityInfo.setXid(session.getXid());
        identityInfo.setRealName(realName);
        // In name-only mode the ID number and image URLs are left unset on the request.
        if (!modifyName) {
            identityInfo.setIdentityCard(idCard);
            identityInfo.setIdCardFrontUrl(idCardFrontUrl);
            identityInfo.setIdCardBackUrl(idCardBackUrl);
        }
        userApi.saveIdentityInfoForOcr(identityInfo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    // AuthHttpAction hands back an untyped object; these overrides cast it to
                    // BaseResponse and delegate to the typed handlers below.
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<IdCheckResponse> response) {
                        ProgressDlgHelper.closeDialog();
                        // A data status of "1" is treated as rejection and nothing is saved
                        // locally; any other value, including a null status, takes the success
                        // branch.
                        if ("1".equals(response.getData().getStatus())) {
                            showUploadFailDialog();
                        } else {
                            if (!modifyName) {
                                showToastRes(R.string.tip_upload_succ);
                            }
                            // Local state is written before the screen closes, and saveIdentity
                            // may also start the face-detection screen.
                            saveIdentity(response.getData().getNativePlace());
                            finish();
                        }
                    }

                    public void handleFailure(BaseResponse response) {
                        // Lets the base action run its own failure handling before the progress
                        // dialog is closed.
                        super.onFailedCall(response);

                        ProgressDlgHelper.closeDialog();
                        if (modifyName) {
                            showToastRes(R.string.msg_modify_fail);
                        }
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        throwable.printStackTrace();
                        if (modifyName) {
                            showToastRes(R.string.msg_modify_fail);
                        }
                    }

                });
    }

    /**
     * Copies the submitted name and ID number into the cached User. Card URLs are added only for a
     * full submission, and nativePlace only when the server returned a non-empty one. The User is
     * then persisted.
     */
    private void saveIdentity(String nativePlace) {
        User user = User.getIns(this);
        user.setRealName(realName);
        user.setIdentityCard(idCard);
        if (!modifyName) {
            user.setIdCardFrontUrl(idCardFrontUrl);
            user.setIdCardBackUrl(idCardBackUrl);
        }
        if (!TextUtils.isEmpty(nativePlace)) {
            user.setNativePlace(nativePlace);
        }
        user.saveUser(this);
        // Posted after the User is saved; the upload-fail dialog posts "0" instead.
        EventBus.getDefault().post(new MessageEvent.IdentityEvent("1"));
        // Only a full submission whose stored face status is "0" moves on to
        // FaceDetectionHintPageActivity.
        if ("0".equals(user.getFaceStatus()) && !modifyName) {
            startActivity(FaceDetectionHintPageActivity.class);
        }
    }

    /**
     * 提交结果状态为"1"时弹出，可转到申领页面
     */
    private void showUploadFailDialog() {
        // The listener acts only on the non-positive button, which posts the "0" identity event
        // and hands the ID number, name and front image URL to IdentityApplyActivity before
        // closing this screen.
        ConfirmDialog dialog = new ConfirmDialog(InfoCheckActivity.this, "", getString(R.string.msg_upload_fail), getString(R.string.cancel), getString(R.string.name_claim), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean isPositive) {
                if (!isPositive) {
                    // 发送身份状态"0"，转到申领页面
                    EventBus.getDefault().post(new MessageEvent.IdentityEvent("0"));
                    Intent intent = new Intent(InfoCheckActivity.this, IdentityApplyActivity.class);
                    intent.putExtra("idCard", idCard);
                    intent.putExtra("realName", realName);
                    // The front card image URL travels under the "faceImg" key.
                    intent.putExtra("faceImg", idCardFrontUrl);
                    startActivity(intent);
                    finish();
                }
            }
        });
        dialog.setTitleColor(getResources().getColor(R.color.color_333333));
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        // Posting show() to a Handler on the current thread defers it to a later message-loop turn
        // instead of showing it inside the current callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    private void showMessageDialog(final String content) {
        // Single-action notice: the negative label is empty and the listener ignores both buttons.
        ConfirmDialog dialog = new ConfirmDialog(InfoCheckActivity.this, "", content, "", getString(R.string.me_popup_confirm), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean isPositive) {

            }
        });
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }
}
