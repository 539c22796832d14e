/*
 * Runs a face-enrollment screen that checks camera frames against the signed-in account and then
 * uploads them to a face service until enough are accepted. Base64 frames from
 * FaceDetectionSurfaceView come into uploadPicToBigData. While compareRequired is true, one frame
 * at a time goes to compareFace, and a match sets samePerson. After that, frames go to importFace:
 * a reason type of "0" advances the progress bar, other reason types count as failures, and a true
 * result calls uploadToDetectionFaceStatus, which records the collection and reloads the user. The
 * static FaceDetectionSurfaceView.uploadInter flag turns uploading on and off, and MessageHandler
 * handles the delayed success and one-minute timeout messages.
 */
package com.torsano.oeshop.component.me.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lib.funsdk.support.utils.SPUtil;
import com.lib.funsdk.support.utils.StringUtils;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.me.fragment.FaceDialogFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.PermissionUtils;
import com.torsano.oeshop.common.widgets.FaceDetectionSurfaceView;
import com.torsano.oeshop.common.widgets.FaceInputDialog;
import com.torsano.oeshop.common.widgets.FaceLayerDrawable;
import com.torsano.oeshop.models.FaceCompareResponse;
import com.torsano.oeshop.models.FaceResponse;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.FaceCompareRequest;
import com.torsano.oeshop.models.request.FaceRequest;
import com.torsano.thirdlibs.TtsHelper;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 人脸识别
 */
public class FaceDetectionMainActivity extends CommunityActivity implements FaceDetectionSurfaceView.NetworkCallBack, FaceDetectionSurfaceView.UICallBack, FaceDialogFragment.FaceDialogCallback {

    private static final String TAG = FaceDetectionMainActivity.class.getSimpleName();
    //个人资料

    private User user;
    private String identityCard;
    /**
     * Message 1 finishes a successful enrollment and message 2 is the one-minute timeout queued by
     * startTimeout.
     */
    private MessageHandler handler = new MessageHandler(this);

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.detection_surface_view)
    FaceDetectionSurfaceView detectionSurfaceView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progress_tv)
    TextView progress_tv;

    @BindView(R.id.eyes_btn)
    Button eyes_btn;

    @BindView(R.id.iv_pic_frame)
    ImageView mIvPicFrame;

    //人脸策略提示

    private SparseArray<Integer> reasonCounts;
    @Inject
    FaceApi faceService;
    /**
     * Latest non-empty md5 returned by importFace, sent URL-encoded with the collection notice in
     * uploadToDetectionFaceStatus.
     */
    private String md5;
    @Inject
    AppPreferences dataStore;
    private FaceDialogFragment faceTipsDialog;

    private SPUtil settings;
    /**
     * True while a compare request is in flight, so only one frame is compared at a time.
     */
    private volatile boolean comparing;
    /**
     * Set only when the compare service reports the same person; until then uploadPicToBigData
     * drops every frame after the comparison step.
     */
    private volatile boolean samePerson;
    /**
     * Starts true so the first frames go to compareFace; handleCompareResponse sets it false after
     * any completed compare reply.
     */
    private boolean compareRequired = true;
    private SubscriptionHolder subscriptions;
    @Inject
    MainApi userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uploading stays off while the tips dialog shows; a later requestCameraPermission or
        // permission grant turns it back on.
        FaceDetectionSurfaceView.uploadInter = false;
        // The timeout is queued before anything else, so the screen closes after one minute
        // whatever state it reaches.
        startTimeout();
        App.getAppComponent().inject(this);
        initViews();
        showFaceTips();
    }

    private void showFaceTips() {
        faceTipsDialog.show(getFragmentManager(), "faceDialog");
        final boolean isOpen = settings.getSettingParam("voice_icon_status", true);
        final String tips = getString(R.string.face_dialog_tips);
        if (isOpen) {
            // The 500 ms delay lets the dialog appear before speech starts; speech only plays when
            // the voice setting (default on) is enabled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TtsHelper.getInstance(FaceDetectionMainActivity.this).speak(tips);
                }
            }, 500);
        }
    }

    private void initViews() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            identityCard = mBundle.getString("id_card");
            // TOTAL_UPLOAD is static, so a value read from one launch's extras stays as the
            // default for later launches that lack the extra.
            TOTAL_UPLOAD = mBundle.getFloat("feature_count", TOTAL_UPLOAD);
            Log.d("RESP", "initView TOTAL_UPLOAD" + TOTAL_UPLOAD);
        }


        user = User.getIns(this);
        subscriptions = new SubscriptionHolder();
        // Holds how many times each numeric reason type has come back, keyed by the parsed reason
        // code.
        reasonCounts = new SparseArray<>(9);
        detectionSurfaceView.setUiCallBack(this);
        detectionSurfaceView.setNetworkCallBack(this);
        faceTipsDialog = new FaceDialogFragment();

        settings = SPUtil.getInstance(this);

        // Frame height is four fifths of the screen height minus 170dp; at 1920 px and density 3
        // that is (1920 - 510) * 4 / 5 = 1128 px.
        mIvPicFrame.getLayoutParams().height = (getResources().getDisplayMetrics().heightPixels - dpToPx(170)) * 4 / 5;
        // Keeps a 520:724 width-to-height ratio, so a 1128 px high frame is 1128 * 520 / 724 = 810
        // px wide.
        mIvPicFrame.getLayoutParams().width = mIvPicFrame.getLayoutParams().height * 520 / 724;
        // Centers the frame in the space left above the 170dp, e.g. (1920 - 1128 - 510) / 2 = 141
        // px; the overlay drawable gets the same margin so the two line up.
        int topMargin = (getResources().getDisplayMetrics().heightPixels - mIvPicFrame.getLayoutParams().height - dpToPx(170)) / 2;
        ((ViewGroup.MarginLayoutParams) mIvPicFrame.getLayoutParams()).topMargin = topMargin;
        FaceLayerDrawable drawable = new FaceLayerDrawable(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels,
                getResources().getDisplayMetrics().density, topMargin);
        mIv.setImageDrawable(drawable);
    }

    /**
     * Request code 1001 matches the check in onRequestPermissionsResult. If the permission is
     * already granted, uploading resumes and compareRequired is set true again, so the next frame
     * is compared once more.
     */
    public void requestCameraPermission() {
        if (!CommonUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            CommonUtil.requestPermission(this, 1001, Manifest.permission.CAMERA);
        } else {
            FaceDetectionSurfaceView.uploadInter = true;
            compareRequired = true;
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 170dp at density 3 gives (int)(510 + 0.5) = 510.
     */
    public int dpToPx(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void disableUpload() {
        FaceDetectionSurfaceView.uploadInter = false;
    }

    private int progressCount = 0;
    private int uploadCount = 0;
    private int failCount = 0;
    private int tolerance = 0;
    /**
     * Target number of accepted frames; it also sets the progress step as 100 divided by its
     * rounded value.
     */
    private static float TOTAL_UPLOAD = 25;

    @Override
    public void uploadPicToBigData(String b64image) {
        Log.d(TAG, "uploadPicToBigData mUploadCount : " + uploadCount);
        Log.d(TAG, "uploadPicToBigData newThreshold : " + (TOTAL_UPLOAD + tolerance));
        boolean networkConnected = CommonUtil.isNetworkAvailable(this);
        // Network checks apply only while uploading is enabled; otherwise the frame is still
        // handled below without a connection.
        if (networkConnected || !FaceDetectionSurfaceView.uploadInter) {
            if (!compareRequired && !comparing) {
                // uploads only continue once the face matched the account owner
                if (!samePerson) {
                    return;
                }

                // The upload budget is TOTAL_UPLOAD plus tolerance. Once it is used up, the
                // failure ratio decides: above 0.6 the screen blocks and closes, otherwise the
                // budget grows by the current failCount. For example, with 25 and 16 failures,
                // 0.64 blocks; with 10 failures, tolerance becomes 10 and uploads continue up to
                // 35.
                if (uploadCount >= TOTAL_UPLOAD + tolerance) {
                    Log.d(TAG, "uploadPicToBigData 失败数 : " + failCount);
                    Log.d(TAG, "uploadPicToBigData 失败率 : " + failCount * 1.0f / uploadCount);
                    // failCount is never reset, so each later check adds the whole running total
                    // to tolerance again.
                    if (failCount * 1.0f / this.uploadCount > 0.6f) {

                        // Stores a timestamp three minutes ahead under the repick delay key before
                        // closing; the same pattern is used for each blocking failure below.
                        long time = System.currentTimeMillis() + 3 * 60 * 1000;
                        settings.setSettingParam("repick_delay_time_millis", String.valueOf(time));

                        ToastUtil.showToast(this, "失败次数太多, 请稍后再试");
                        finish();
                        return;
                    } else {
                        tolerance += failCount;
                        return;
                    }
                } else {
                    // uploadCount grows even when the progress check below sends no request.
                    uploadCount++;
                }

                // Stops sending once progressCount reaches the target, while uploadCount still
                // moves toward the budget.
                if (progressCount < TOTAL_UPLOAD) {
                    Log.d(TAG, "\n\n");
                    FaceRequest faceRequest = new FaceRequest();
                    faceRequest.area = UserSession.getInstance(FaceDetectionMainActivity.this).getArea();
                    faceRequest.id = User.getIns(this).getUserId();
                    faceRequest.pic = b64image;
                    subscriptions.subscribe(faceService.importFace(faceRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AuthHttpAction(this) {
                                @Override
                                public void onSuccessedCall(Object response) {
                                    handleResponse((FaceResponse) response);
                                }

                                public void handleResponse(FaceResponse response) {
                                    Log.d(TAG, "onSuccessedCall: " + response);
                                    String md5 = response.getMd5();
                                    String reasonType = response.getReason_type();
                                    // Keeps the previous md5 when the reply has none or carries
                                    // the literal text "null".
                                    if (!TextUtils.isEmpty(md5) && !"null".equals(md5)) {
                                        FaceDetectionMainActivity.this.md5 = md5;
                                    }
                                    if (response.getResult()) {
                                        // upload success
                                        if (FaceDetectionSurfaceView.uploadInter) {
                                            uploadToDetectionFaceStatus();
                                        }
                                    } else if ("0".equals(reasonType)) {
                                        increaseProgress();
                                        if (progressCount < TOTAL_UPLOAD) {
                                            // The percentage uses integer steps: with TOTAL_UPLOAD
                                            // 25 each accepted frame adds 100 / 25 = 4, so 10
                                            // frames show 40.
                                            updateProgress(progressCount * (100 / Math.round(TOTAL_UPLOAD)));
                                        }
                                    } else {
                                        failCount++;
                                        Log.d(TAG, "onSuccessedCall mFailCount : " + failCount);

                                        // These reason types, like 12, 15 and 100 below, set the
                                        // three-minute block, show a toast and close the screen;
                                        // each differs only in its message.
                                        if ("11".equals(reasonType) || "14".equals(reasonType)) {
                                            long time = System.currentTimeMillis() + 3 * 60 * 1000;
                                            settings.setSettingParam("repick_delay_time_millis", String.valueOf(time));

                                            ToastUtil.showToast(FaceDetectionMainActivity.this, "服务器繁忙, 请稍后再试");
                                            finish();

                                        } else if ("12".equals(reasonType)) {
                                            long time = System.currentTimeMillis() + 3 * 60 * 1000;
                                            settings.setSettingParam("repick_delay_time_millis", String.valueOf(time));

                                            ToastUtil.showToast(FaceDetectionMainActivity.this, "人脸录入请求已达上限, 请稍后再试");
                                            finish();

                                        } else if ("15".equals(reasonType)) {
                                            long time = System.currentTimeMillis() + 3 * 60 * 1000;
                                            settings.setSettingParam("repick_delay_time_millis", String.valueOf(time));

                                            ToastUtil.showToast(FaceDetectionMainActivity.this, "录入超时, 请稍后再试");
                                            finish();

                                        } else if ("100".equals(reasonType)) {
                                            long time = System.currentTimeMillis() + 3 * 60 * 1000;
                                            settings.setSettingParam("repick_delay_time_millis", String.valueOf(time));

                                            ToastUtil.showToast(FaceDetectionMainActivity.this, "发生未知错误, 请稍后再试");
                                            finish();

                                        } else {
                                            // Any other reason type is tallied and may raise a
                                            // hint dialog, but only while uploading is enabled.
                                            if (FaceDetectionSurfaceView.uploadInter) {
                                                countReason(reasonType);
                                            }
                                        }
                                    }
                                }
                            }, new ThrowableAction(this) {
                                @Override
                                public void onError(Throwable throwable) {
                                    // Only timeouts count toward the failure ratio; other errors
                                    // leave failCount unchanged.
                                    if (throwable.getCause() instanceof SocketTimeoutException) {
                                        failCount++;
                                    }
                                }
                            })
                    );
                }
            } else {
                // This branch runs while a comparison is still required or in flight; compareFace
                // itself ignores frames during an in-flight compare.
                if (!TextUtils.isEmpty(b64image)) {
                    compareFace(b64image);
                }
            }

        } else {
            showNetworkErrorDialog(getString(R.string.msg_face_net_error));
        }
    }

    /**
     * Sends one frame with the user id to the compare service. Every outcome clears comparing, so
     * later frames can retry after an error or failure reply.
     */
    private void compareFace(String finalB64) {

        if (comparing) {
            return;
        }

        comparing = true;
        FaceCompareRequest request = new FaceCompareRequest();
        request.setUid(User.getIns(this).getUserId());
        request.setPic(finalB64);

        subscriptions.subscribe(faceService.compareFace(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleCompareResponse((FaceCompareResponse) response);
                    }

                    @Override
                    public void onFailedCall(Object response) {
                        super.onFailedCall(response);
                        handleCompareFailure();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        comparing = false;
                        showErrorMessageDialog(getString(R.string.error_http_response_null));
                    }
                }));
    }

    /**
     * Only an explicit "not the same person" keeps compareRequired true. An unsuccessful reply, a
     * null body or a null sameperson value still resets progress and moves to the upload stage,
     * but samePerson stays false, so uploads are then dropped at the samePerson check.
     */
    public void handleCompareResponse(FaceCompareResponse response) {
        if (response != null) {
            Log.e("REQUEST_RESP", "compareFaceImg -> " + response.toString());
            if (response.isSuccess()) {
                Boolean samePerson = response.getSameperson();
                if (samePerson != null) {
                    if (!samePerson) {
                        // Shows the mismatch dialog; its right button calls
                        // requestCameraPermission, which re-enables uploading for another compare.
                        showErrorMessageDialog(getString(R.string.face_status_11));
                        comparing = false;
                        return;
                    }
                    this.samePerson = samePerson;
                }
            } else {
                showErrorMessageDialog(response.getSub_msg());
            }
        } else {
            showErrorMessageDialog(getString(R.string.error_http_response_null));
        }
        // Progress restarts at zero for the upload stage, so the bar shows 0%.
        progressCount = 0;
        updateProgress(progressCount * (100 / Math.round(TOTAL_UPLOAD)));
        compareRequired = false;
        comparing = false;
    }

    private void handleCompareFailure() {
        showErrorMessageDialog(getString(R.string.msg_service_error));
        comparing = false;
    }

    private void increaseProgress() {
        progressCount++;
    }

    @Override
    public void uploadToDetectionFaceStatus() {
        // Uploading stops first so that frames still arriving during the notify and reload calls
        // send no further requests.
        disableUpload();
        Log.d(TAG, "uploadToDetectionFaceStatus: ");
        String md5 = "";
        // If encoding throws, for example before any md5 has been received, an empty string is
        // sent instead.
        try {
            md5 = URLEncoder.encode(this.md5, "UTF-8");
        } catch (Exception ex) { }
        final String xid = UserSession.getInstance(this).getXid();
        // The collection notice and the user reload run in sequence: flatMap starts getUser only
        // after notifyFaceCollection emits, and only the reloaded user reaches the success
        // handler.
        subscriptions.subscribe(userService.notifyFaceCollection(xid, "1", identityCard, System.currentTimeMillis(), md5)
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse<User>>>() {

                    @Override
                    public Observable<BaseResponse<User>> call(BaseResponse o) {
                        Log.d("ocshop-response", "FaceDetectionMainActivity : call ");
                        return userService.getUser(xid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleFaceStatus((BaseResponse<User>) response);
                    }

                    public void handleFaceStatus(BaseResponse<User> response) {
                        //更新资料之后，发送广播
                        Log.d("ocshop-response", "onSuccessedCallFaceStatus: code = " + response.getCode()
                                + "   desc = " + response.getDesc()
                                + "  data = " + response.getData().toString());
                        // Copies the new face URL and time onto the cached user; the identity card
                        // is saved only when one came in the intent extras.
                        user.setFaceUrl(response.getData().faceUrl);
                        user.setFaceTime(response.getData().getFaceTime());

                        if (!TextUtils.isEmpty(identityCard)) {
                            user.setIdentityCard(identityCard);
                            User.saveIdentityInfo(FaceDetectionMainActivity.this, user);
                        }
                        // Reaching 100 triggers the success path in updateProgress.
                        updateProgress(100);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorMessageDialog(getString(R.string.error_http_response_null));
                    }
                }));
    }

    /**
     * Shows a hint on the fifth occurrence of a reason type and then resets it to 0: counts go 1,
     * 2, 3, 4, then dialog. After a reset the next hint comes five occurrences later. reasonType
     * must parse as an int, otherwise parseInt throws NumberFormatException.
     */
    private void countReason(String reasonType) {
        if (StringUtils.isStringNULL(reasonType)) {
            return;
        }

        Integer count = reasonCounts.get(Integer.parseInt(reasonType));

        if (count == null) {
            reasonCounts.put(Integer.parseInt(reasonType), 1);
        } else {
            if (count >= 4) {
                showErrorMessageDialog(getStatusMessage(reasonType));
                reasonCounts.put(Integer.parseInt(reasonType), 0);
            } else {
                reasonCounts.put(Integer.parseInt(reasonType), ++count);
            }
        }
    }

    /**
     * Maps reason codes to hint strings, sharing one string for grouped codes and falling back to
     * the generic message for any other code.
     */
    private String getStatusMessage(String reasonType) {
        String desc = getString(R.string.face_status_other);
        switch (reasonType) {
            case "2":
                desc = getString(R.string.face_status_2);
                break;
            case "3":
                desc = getString(R.string.face_status_3);
                break;
            case "4":
            case "5":
            case "6":
            case "13":
                desc = getString(R.string.face_status_4_5_6_13);
                break;
            case "7":
                desc = getString(R.string.face_status_7);
                break;
            case "8":
            case "9":
                desc = getString(R.string.face_status_8_9);
                break;
            case "10":
                desc = getString(R.string.face_status_10);
                break;
        }
        return desc;
    }

    @Override
    public void onEnsureBtnClick(View view) {
        faceTipsDialog.dismiss();
    }

    @Override
    public void onVoiceImageClick(View view) {
        // Flips the stored voice setting and its icon; turning voice off also stops any speech in
        // progress.
        boolean isOpen = settings.getSettingParam("voice_icon_status", true);
        ImageView imageView = (ImageView) view;
        if (!isOpen) {
            imageView.setImageResource(R.mipmap.face_open_voice);
        } else {
            imageView.setImageResource(R.mipmap.face_close_voice);
            TtsHelper.getInstance(this).stop();
        }
        settings.setSettingParam("voice_icon_status", !isOpen);
    }

    @Override
    public void onBackKey() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (!CommonUtil.allGranted(grantResults)) {
                Toast.makeText(this, R.string.msg_camera_tip, Toast.LENGTH_SHORT).show();
            } else {
                // Granting only re-enables uploading; compareRequired keeps its current value.
                FaceDetectionSurfaceView.uploadInter = true;
            }
        }
    }

    @Override
    public void updateProgress(int progress) {
        Log.d(TAG, "updateProgress: " + progress);
        // The eyes button shows only at exactly 50 and hides again from 80 upward.
        if (progress == 50) {
            eyes_btn.setVisibility(View.VISIBLE);
        }
        if (progress >= 80) {
            eyes_btn.setVisibility(View.INVISIBLE);
        }
        // At 100 the success path disables uploading and queues message 1.
        if (progress == 100) {
            showSuccessMessageDialog("");
        }
        progressBar.setProgress(progress);
        progress_tv.setText(progress + "%");
    }

    @Override
    public void showErrorMessageDialog(String desc) {
        Log.d(TAG, "showErrorMessageDialog: " + desc);
        // Any error dialog pauses uploading. Its right button resumes through
        // requestCameraPermission, which also requires a fresh comparison; its left button closes
        // the screen.
        disableUpload();
        new FaceInputDialog.Builder(this)
                .setContent(desc)
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestCameraPermission();
                        dialog.dismiss();
                    }
                })
                .setLeftListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showSuccessMessageDialog(String desc) {
        Log.d(TAG, "showSuccessMessageDialog: " + desc);
        disableUpload();
        // The 1.5 s delay lets 100% stay on screen before message 1 saves the status and closes
        // the activity.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    @Override
    public void showNetworkErrorDialog(String content) {
        disableUpload();
        Log.d(TAG, "showNetworkErrorDialog: " + content);
        new FaceInputDialog.Builder(this)
                .setContent(content)
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestCameraPermission();
                        dialog.dismiss();
                    }
                })
                .setLeftListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void openCameraPermission(String content) {
        // The left button closes the screen without dismissing the dialog, and the right button
        // opens the permission settings page.
        new FaceInputDialog.Builder(this)
                .setContent(content)
                .setLeftText(getString(R.string.name_out))
                .setRightText(getString(R.string.me_title_activity_settings))
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPermissionSettings();
                        dialog.dismiss();
                    }
                })
                .setLeftListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    private void openPermissionSettings() {
        //打开小米系统的权限设置页
        PermissionUtils.gotoMiuiPermission(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uploading pauses whenever the screen is not visible.
        disableUpload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes after returning to the screen only once comparison is done and the tips dialog
        // is not showing.
        if (!compareRequired && !faceTipsDialog.isVisible()) {
            requestCameraPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        // Only the timeout message is removed here.
        handler.removeMessages(2);
    }

    @Override
    protected int resetFontScale() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_face_detection_main;
    }

    private void startTimeout() {
        // Message 2 fires after one minute unless onDestroy removes it first.
        handler.sendMessageDelayed(Message.obtain(handler, 2), DateUtils.MINUTE_IN_MILLIS);
    }

    private static class MessageHandler extends WeakHandler<FaceDetectionMainActivity> {

        public MessageHandler(FaceDetectionMainActivity o) {
            super(o);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // The handler holds the activity weakly. Both cases check for null before using it.
            FaceDetectionMainActivity activity = getObj();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        // Marks the face status as "1" on the cached user, saves it and posts an
                        // IdentityEvent with the same value before closing.
                        User.getIns(activity).setFaceStatus("1");
                        User.getIns(activity).saveUser(activity);
                        EventBus.getDefault().post(new MessageEvent.IdentityEvent("1"));

                        activity.finish();
                    }
                    break;
                case 2:
                    if (activity != null) {
                        // The timeout sets the same three-minute block as the failure paths before
                        // closing.
                        long time = System.currentTimeMillis() + 3 * 60 * 1000;
                        activity.settings.setSettingParam("repick_delay_time_millis", String.valueOf(time));

                        ToastUtil.showToast(activity, "录入时间太长, 请稍后再试");
                        activity.finish();
                    }
                    break;
            }

        }
    }

    /**
     * Keeps every request subscription together so onDestroy can cancel them in one call.
     */
    private class SubscriptionHolder {

        CompositeSubscription subscription;

        public void subscribe(Subscription subscriptionToAdd) {

            // The composite is created lazily and again after unsubscribe nulls it, so
            // subscriptions added later go into a fresh group.
            if (subscription == null) {
                subscription = new CompositeSubscription();
            }

            subscription.add(subscriptionToAdd);
        }

        public void unsubscribe() {
            try {
                if (subscription != null) {
                    // Unsubscribing a CompositeSubscription also unsubscribes each subscription
                    // added to it, so no callback from this screen runs after destroy.
                    subscription.unsubscribe();
                    subscription = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
