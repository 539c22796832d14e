/*
 * Uploads a captured face photo as the current user's face record and, once every step succeeds,
 * refreshes the user stored on the device. The photo bytes come in the intent, are shown with
 * Glide, and on the upload button are Base64-encoded and sent through one RxJava chain: compare
 * the face against the user id, add the face for the unit, report the returned picture URL with
 * the optional id card, then reload the user by xid. Network calls run on the io scheduler while
 * checks and dialogs run on the main thread. A failing step ends in showErrorDialog, which also
 * closes the progress dialog, and onDestroy cancels the chain through the shared subscription set.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.FaceInputDialog;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FaceCompareResponse;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.NewFaceResponse;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.FaceCompareRequest;
import com.torsano.oeshop.models.request.NewAddFaceRequest;

import de.greenrobot.event.EventBus;

import java.net.UnknownHostException;

import javax.inject.Inject;

public class FaceEntryUploadPictureActivity extends CommunityActivity {
    private User currentUser;

    @Inject
    AppPreferences session;

    @Inject
    FaceApi faceApi;

    @Inject
    FaceApi2 faceAddApi;

    @Inject
    MainApi userApi;
    /**
     * Text shown when the last step gets a null or failed user response. It starts as the generic
     * failure text for each attempt. It is then replaced by the add-face sub message and by the
     * commit response description, so it carries the latest known reason to the subscriber.
     */
    private String errorMessage;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Set only when the intent carries a non-empty id card, otherwise null. It is passed unchanged
     * to the face collection notice and decides whether identity info is saved on success.
     */
    private String idCard;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_face_entry_upload_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills session and the three API clients, which the upload chain reads later.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.NONE);
        initViews();
    }

    private void initViews() {
        // Without picture bytes the image is not loaded and the upload button gets no listener, so
        // nothing can be uploaded.
        final byte[] pictureData = getIntent().getByteArrayExtra("picture_data");
        if (pictureData != null) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_upload_picture);
            Glide.with(this).load(pictureData).into(imageView);
            findViewById(R.id.btn_upload_picture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadFacePicture(pictureData);
                }
            });
        }
        String idCard = getIntent().getStringExtra("id_card");
        if (!TextUtils.isEmpty(idCard)) this.idCard = idCard;
        // The user is read once here; later the add-face request and the success update both use
        // this same instance.
        currentUser = User.getIns(this);

        // Created before any upload can start, so uploadFacePicture can always add to it;
        // onDestroy still checks for null.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retaking a picture only finishes this screen, the same as the back icon.
        findViewById(R.id.tv_re_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void uploadFacePicture(byte[] pictureData) {

        // The progress dialog opens before encoding. Every later exit, including the
        // empty-encoding one just below, goes through showErrorDialog or onFaceEntrySuccess, and
        // both close it.
        ProgressDlgHelper.openDialog(this, null, false);
        final String base64 = encodeToBase64(pictureData);
        if (TextUtils.isEmpty(base64)) {
            showErrorDialog(getString(R.string.face_status_other));
            return;
        }
        Log.d("FaceEntryUploadPictureA", "uploadFacePicture: start");
        errorMessage = getString(R.string.face_status_other);
        FaceCompareRequest faceCompareRequest = new FaceCompareRequest();
        faceCompareRequest.setUid(User.getIns(this).getUserId());
        faceCompareRequest.setPic(base64);

        rx.Subscription subscription = faceApi.compareFace(faceCompareRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new rx.functions.Func1<FaceCompareResponse, Boolean>() {
                    @Override
                    public Boolean call(FaceCompareResponse faceCompareResponse) {
                        Log.d("FaceEntryUploadPictureA", "call: faceCompareResponse==" + faceCompareResponse);
                        // Only a successful comparison that explicitly reports a different person
                        // stops the chain, with the face_status_11 text. A null response, an
                        // unsuccessful one, or one with no sameperson value passes on to the add
                        // step.
                        if (faceCompareResponse != null && faceCompareResponse.isSuccess() && faceCompareResponse.getSameperson() != null && !faceCompareResponse.getSameperson()) {
                            showErrorDialog(getString(R.string.face_status_11));
                            return false;
                        }
                        return true;
                    }
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new rx.functions.Func1<FaceCompareResponse, rx.Observable<NewFaceResponse>>() {
                    @Override
                    public rx.Observable<NewFaceResponse> call(FaceCompareResponse faceCompareResponse) {
                        // Reuses the Base64 string captured from the enclosing method, so the
                        // compared and the added picture are identical.
                        NewAddFaceRequest newAddFaceRequest=new NewAddFaceRequest(session.getUnitId(), currentUser.getUserId(),base64);
                        return faceAddApi.addFace(newAddFaceRequest);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new rx.functions.Func1<NewFaceResponse, Boolean>() {
                    @Override
                    public Boolean call(NewFaceResponse newFaceResponse) {
                        Log.d("FaceEntryUploadPictureA", "call: newFaceResponse==" + newFaceResponse);
                        // The sub message is stored before the code check, so it is the text shown
                        // when the code is not 1000. For example, "1000" passes on, while "1001"
                        // shows the message and is filtered out.
                        errorMessage = newFaceResponse.getSub_msg();
                        int code = Integer.valueOf(newFaceResponse.getCode());
                        if (code != 1000) {
                            showErrorDialog(errorMessage);
                        }
                        return code==1000;
                    }
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new rx.functions.Func1<NewFaceResponse, rx.Observable<BaseResponse>>() {
                    @Override
                    public rx.Observable<BaseResponse> call(NewFaceResponse newFaceResponse) {
                        // The picture URL returned by the add-face service is what gets reported
                        // to the user API.
                        return commitFaceUrl(newFaceResponse.getPic_url());
                    }
                })
                .flatMap(new rx.functions.Func1<BaseResponse, rx.Observable<BaseResponse<User>>>() {
                    @Override
                    public rx.Observable<BaseResponse<User>> call(BaseResponse baseResponse) {
                        // On a failed or null commit, the description, if any, becomes the error
                        // text. A null user response is then emitted so the subscriber shows it.
                        if (baseResponse == null || !baseResponse.isSuccess()) {
                            if (baseResponse != null) {
                                Log.d("FaceEntryUploadPictureA", "call: " + baseResponse.getCode() + baseResponse.getDesc());
                                errorMessage = baseResponse.getDesc();
                            }
                            // emit a null user so the subscriber shows the stored error message
                            return rx.Observable.create(new rx.Observable.OnSubscribe<BaseResponse<User>>() {
                                @Override
                                public void call(rx.Subscriber<? super BaseResponse<User>> subscriber) {
                                    subscriber.onNext((BaseResponse<User>) null);
                                }
                            });
                        }
                        // Only after a successful commit is the user reloaded, to pick up the new
                        // face URL and time.
                        return userApi.getUser(session.getXid());
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseResponse<User>>() {
                    @Override
                    public void call(BaseResponse<User> userBaseResponse) {
                        Log.d("FaceEntryUploadPictureA", "call: userBaseResponse==" + userBaseResponse);
                        // A null response here comes from the failed-commit branch above. It shows
                        // whatever errorMessage holds at that point.
                        if (null == userBaseResponse || !userBaseResponse.isSuccess()) {
                            showErrorDialog(errorMessage);
                            return;
                        }
                        onFaceEntrySuccess(userBaseResponse);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.d("FaceEntryUploadPictureA", "onError: " + throwable.getCause());
                        // The throwable's cause is tested, not the throwable itself, so only
                        // errors that wrap an UnknownHostException get the network message. All
                        // other errors get the generic text.
                        if (throwable.getCause() instanceof UnknownHostException) {
                            showErrorDialog(getString(R.string.face_netword_error));
                        } else {
                            showErrorDialog(getString(R.string.face_status_other));
                        }
                    }
                });
        // Kept so onDestroy can cancel in-flight requests and stop callbacks into a finished
        // activity.
        subscriptions.add(subscription);
    }

    private rx.Observable<BaseResponse> commitFaceUrl(String faceUrl) {
        // Sends the current time in milliseconds and idCard, which may be null when the intent had
        // none.
        return userApi.notifyFaceCollection(session.getXid(), "1", idCard, System.currentTimeMillis(), faceUrl);
    }

    /**
     * Null input and any encoding exception both give an empty string, which the caller treats as
     * failure. Base64.DEFAULT also inserts line breaks into long output.
     */
    private String encodeToBase64(byte[] rawBytes) {
        if (rawBytes == null) return "";
        String result = "";
        try {
            result = Base64.encodeToString(rawBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the face URL and time from the reloaded user into the cached user and sets face
     * status "1". Identity info is saved only when an id card was given. The cached user is then
     * persisted, an identity event is posted, and the hint page is opened; this screen itself is
     * not finished.
     */
    private void onFaceEntrySuccess(BaseResponse<User> response) {
        ProgressDlgHelper.closeDialog();
        Log.d("FaceEntryUploadPictureA", "faceEntrySuccess: FaceUrl: " + response.getData().faceUrl + " FaceTime: " + response.getData().getFaceTime());
        currentUser.setFaceUrl(response.getData().faceUrl);
        currentUser.setFaceTime(response.getData().getFaceTime());
        currentUser.setFaceStatus("1");
        if (!TextUtils.isEmpty(idCard)) {
            currentUser.setIdentityCard(idCard);
            User.saveIdentityInfo(this, currentUser);
        }
        currentUser.saveUser(this);
        EventBus.getDefault().post(new MessageEvent.IdentityEvent("1"));
        Intent intent = new Intent(this, FaceDetectionHintPageActivity.class);
        startActivity(intent);
    }


    /**
     * The progress dialog is closed first so it cannot stay over the message. The right button
     * dismisses and finishes this screen. The left button dismisses and opens the hint page,
     * leaving this screen in the back stack.
     */
    public void showErrorDialog(String message) {
        Log.d("FaceEntryUploadPictureA", "showErrorMessageDialog: " + message);
        ProgressDlgHelper.closeDialog();
        new FaceInputDialog.Builder(this)
                .setContent(message)
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setLeftListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(FaceEntryUploadPictureActivity.this, FaceDetectionHintPageActivity.class);
                startActivity(intent);
            }
        })
                .build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops pending network results so none of the chain's callbacks reach this
        // activity after it is destroyed.
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
