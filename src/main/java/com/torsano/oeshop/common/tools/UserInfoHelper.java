/*
 * Looks up the current user from the server and, based on the face recording permission in the
 * reply, either shows a notice dialog or opens FaceDetectionHintPageActivity. The constructor asks
 * the app component to fill mMainService, so the instance must be built before
 * getUserInfoEnterFaceEntry can use the service. A progress dialog opens before the request and is
 * closed in the success and thrown-error callbacks.
 */
package com.torsano.oeshop.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.dialog.ConfirmDialog;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.me.activity.FaceDetectionHintPageActivity;
import com.torsano.oeshop.models.User;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoHelper {

    @Inject
    MainApi mMainService;

    public UserInfoHelper() {
        // Injection happens here, so the service field is usable only after construction
        // completes.
        App.getAppComponent().inject(this);
    }

    /**
     * 根据用户的人脸录入权限来确定跳转哪个页面
     */
    public void getUserInfoEnterFaceEntry(final Context context) {
        ProgressDlgHelper.openDialog(context);
        // The user is looked up by the session's xid. The request runs on the io scheduler and its
        // callbacks on the main thread, where the dialog and activity work must happen.
        mMainService.getUser(UserSession.from(context).getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(context) {
                           @Override
                           public void onSuccessedCall(BaseResponse<User> response) {
                               ProgressDlgHelper.closeDialog();
                               User user = response.getData();
                               if (user == null) {
                                   // A reply without data leaves the saved identity info unchanged
                                   // and opens nothing.
                                   return;
                               }
                               // 重新保存个人信息
                               User.saveIdentityInfo(context, user);
                               //没有录入人脸权限时给出提示
                               if (user.getRecordFaceAuth() == 0) {
                                   // The context given to getUserInfoEnterFaceEntry must be an
                                   // Activity, because it is cast here to build the dialog.
                                   reInputFaceNotGranted((Activity) getContext());
                               } else {
                                   Intent intent = new Intent(getContext(), FaceDetectionHintPageActivity.class);
                                   getContext().startActivity(intent);
                               }
                           }

                           @Override
                           public void onCompletedCall(BaseResponse<User> response) {
                               super.onCompletedCall(response);
                           }
                       }
                        , new ThrowableAction(context) {
                            @Override
                            public void onError(Throwable e) {
                                // The parent error handling runs first, then the stack trace is
                                // printed and the progress dialog dismissed.
                                super.onError(e);
                                e.printStackTrace();
                                ProgressDlgHelper.closeDialog();
                            }
                        });
    }

    private void reInputFaceNotGranted(Activity activity) {
        // The dialog shows a title, the not-granted message and a "known" label, with an empty
        // string for the other button label. Its click listener is empty, so a button press runs
        // no extra code.
        ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.kind_tip), activity.getString(R.string.reinput_face_not_granted_tips), activity.getString(R.string.known), "", new ConfirmDialog.DialogButtonListener() {
            @Override
            public void onDialogButtonClick(boolean confirm) {

            }
        });
        dialog.setNegativeColor(activity.getResources().getColor(R.color.color_20BF7A));
        dialog.show();
    }
}
