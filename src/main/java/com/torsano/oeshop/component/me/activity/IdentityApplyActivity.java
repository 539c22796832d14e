/*
 * Collects the final identity details and sends the claim to the server. onCreate fills the
 * front-side image, name and ID number from the intent extras and marks the front side as
 * recognized. The user can pick a back-side image, and showResult sets the recognition flags,
 * which refreshView turns into the submit button's look. A tap on the button goes through
 * validateInput and then submitIdentity, which posts an IdentityInfo through the injected MainApi.
 * On success the screen may open the face-detection hint page, and it closes either way.
 */
package com.torsano.oeshop.component.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.IdentityInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述 : 个人信息完善
 */

public class IdentityApplyActivity extends BaseUploadActivity {

    @BindView(R.id.et_apply_name)
    EditText mEtApplyName;
    @BindView(R.id.et_apply_id)
    TextView mEtApplyId;
    @BindView(R.id.iv_apply_face)
    ImageView mIvApplyFace;
    @BindView(R.id.iv_apply_emblem)
    ImageView mIvApplyEmblem;
    @BindView(R.id.bt_info_apply)
    TextView mBtInfoApply;
    @BindView(R.id.iv_error_face)
    ImageView mIvErrorFace;
    @BindView(R.id.ll_error_face)
    LinearLayout mLlErrorFace;
    @BindView(R.id.iv_error_emblem)
    ImageView mIvErrorEmblem;
    @BindView(R.id.ll_error_emblem)
    LinearLayout mLlErrorEmblem;
    @BindView(R.id.tv_error_face)
    TextView mTvErrorFace;
    @BindView(R.id.tv_error_emblem)
    TextView mTvErrorEmblem;
    /**
     * The example dialog; it is kept so that initView can tell whether it is already on screen.
     */
    private Dialog examDialog;
    /**
     * Filled by the inject call in onCreate; submitIdentity uses both injected fields, so that
     * call must come before any submit.
     */
    @Inject
    MainApi identityApi;
    @Inject
    AppPreferences accountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection has to run before any click can reach submitIdentity, which reads
        // identityApi and accountInfo.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        CheckEmoticonUtils.check(mEtApplyName, this);
        // The front side counts as recognized from the start, so submitting only waits on
        // backCardRecognized.
        idCardRecognized = true;
        useOcr = true;
        autoUpload = true;
        Intent fromIntent = getIntent();
        // The front image arrives as a URL, not as a picked file, so it is loaded into the preview
        // here and later sent as the front-image URL.
        frontImageUrl = getIntent().getStringExtra("faceImg");
        ImageLoader.loadImage(this, mIvApplyFace, frontImageUrl);
        userName = fromIntent.getStringExtra("realName");
        mEtApplyName.setText(userName);
        idNumber = fromIntent.getStringExtra("idCard");
        mEtApplyId.setText(idNumber);
    }

    @OnClick({R.id.bt_info_apply, R.id.ll_apply_emblem, R.id.ll_apply_face, R.id.tv_show_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_info_apply:
                // A tap does nothing until both sides are recognized; refreshView uses the same
                // test to choose the button background, so the look matches what a tap will do.
                if (idCardRecognized && backCardRecognized) {
                    validateInput();
                }
                break;
            case R.id.ll_apply_emblem:
                // cardSide is set before the picker opens, because onImagePicked reads it to
                // decide which preview gets the chosen file.
                cardSide = 2;
                useOcr=false;
                showPickDialog(0);
                break;
            case R.id.ll_apply_face:
                cardSide = 1;
                showPickDialog(1);
                useOcr=true;
                break;
            case R.id.tv_show_exam:
                initView();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the ID-card example dialog. It returns early while one is already showing, so repeated
     * taps don't stack dialogs.
     */
    private void initView() {
        if (examDialog != null && examDialog.isShowing()) {
            return;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.view_idcard_exam, null);
        ImageView cancel = layout.findViewById(R.id.iv_exam_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examDialog.dismiss();
            }
        });
        examDialog = new Dialog(this, R.style.Dialog);
        // With both cancel options off, neither the back key nor a tap outside closes the dialog,
        // so the close icon is the only way out.
        examDialog.setCancelable(false);
        examDialog.setContentView(layout);
        examDialog.setCanceledOnTouchOutside(false);
        examDialog.show();
    }

    /**
     * Checks run in a fixed order: the name must be non-empty, then the number must pass
     * IdCardValidator, then it must equal idNumberCopy exactly. The first failure shows its toast
     * and returns without sending anything.
     */
    private void validateInput() {
        userName = mEtApplyName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToastRes(R.string.msg_input_realname);
            return;
        }
        idNumber = mEtApplyId.getText().toString();
        if (!IdCardValidator.isValid(idNumber)) {
            showToastRes2(R.string.msg_identity_no);
            return;
        }
        if (!idNumber.equals(idNumberCopy)) {
            showToastRes2(R.string.msg_identity_not);
            return;
        }
        submitIdentity();
    }

    /**
     * Opens the progress dialog before the request, and each outcome (success, failed response,
     * thrown error) closes it again. The back image URL goes into the hand-held image field of the
     * request.
     */
    private void submitIdentity() {
        ProgressDlgHelper.openDialog(this);
        IdentityInfo info = new IdentityInfo();
        info.setXid(accountInfo.getXid());
        info.setRealName(userName);
        info.setTel(User.getIns(this).getTel());
        info.setIdCard(idNumber);
        info.setIdCardFrontUrl(frontImageUrl);
        info.setIdCardHandUrl(backImageUrl);
        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks below can touch dialogs, toasts and activities.
        identityApi.identityClaim(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        onApplyFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        onApplySucceeded((BaseResponse) o);
                    }

                    public void onApplySucceeded(BaseResponse<String> response) {
                        ProgressDlgHelper.closeDialog();
                        IdentityApplyActivity.this.showToastRes(R.string.msg_apply_succ);
                        // Comparing in the form "0".equals(...) also copes with a null face
                        // status, which simply skips the hint page. The screen is finished in
                        // every case.
                        if ("0".equals(User.getIns(IdentityApplyActivity.this).getFaceStatus())) {
                            IdentityApplyActivity.this.startActivity(FaceDetectionHintPageActivity.class);
                        }
                        IdentityApplyActivity.this.finish();
                    }

                    public void onApplyFailed(BaseResponse response) {
                        // The parent's failure handling runs first, and then the progress dialog
                        // is closed.
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }

                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable t) {
                        // The parent's error handling runs, then the dialog is closed and the
                        // stack trace is printed.
                        super.onError(t);
                        ProgressDlgHelper.closeDialog();
                        t.printStackTrace();
                    }
                });
    }

    @Override
    protected void onImagePicked() {
        // A cardSide of 1 previews frontImagePath in the face view. Any other value previews
        // backImagePath in the emblem view.
        if (1 == cardSide) {
            ImageLoader.loadFile(this, mIvApplyFace, frontImagePath);
        } else {
            ImageLoader.loadFile(this, mIvApplyEmblem, backImagePath);
        }
    }

    @Override
    protected void refreshView() {
        if (idCardRecognized && backCardRecognized) {
            mBtInfoApply.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_can_commit));
        } else {
            mBtInfoApply.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_no_commit));
        }
    }

    /**
     * side 1 means the front card and any other value means the back. A status of 1 only hides
     * that side's error views and does not set its flag back to true. Any other status clears the
     * flag and shows the error: status 0 shows the msg resource, and other values show the generic
     * upload error. Example: showResult(2, 0, someRes) sets backCardRecognized to false, shows
     * someRes under the emblem and greys the submit button.
     */
    @Override
    protected void showResult(int side, int status, int msg) {
        if (1 == side) {
            if (1 == status) {
                mIvErrorFace.setVisibility(View.GONE);
                mLlErrorFace.setVisibility(View.GONE);
            } else {
                idCardRecognized = false;
                mIvErrorFace.setVisibility(View.VISIBLE);
                mLlErrorFace.setVisibility(View.VISIBLE);
                if (status == 0) {
                    mTvErrorFace.setText(msg);
                } else {
                    mTvErrorFace.setText(R.string.id_upload_error);
                }
            }
        } else {
            if (1 == status) {
                mIvErrorEmblem.setVisibility(View.GONE);
                mLlErrorEmblem.setVisibility(View.GONE);
            } else {
                backCardRecognized = false;
                mIvErrorEmblem.setVisibility(View.VISIBLE);
                mLlErrorEmblem.setVisibility(View.VISIBLE);
                if (status == 0) {
                    mTvErrorEmblem.setText(msg);
                } else {
                    mTvErrorEmblem.setText(R.string.id_upload_error);
                }
            }
        }
        // Called after every result so the button background follows the flags that were just
        // changed.
        refreshView();
    }

    /**
     * Returns the layout resource this screen inflates.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_identity_apply;
    }
}
