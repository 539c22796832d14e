/*
 * Shows the user's registered face photo, or leads them into entering one. On creation it reads
 * the cached User. When faceStatus is "1" it shows the stored photo, its capture time and a delete
 * action; otherwise it hides those and opens an entry protocol dialog whose next button calls
 * startFaceInput. First entry and re-entry both request the camera permission before launching
 * FaceEntryActivity. Re-entry also checks a 30-minute cooldown and first asks the face service to
 * delete the old image. Deleting the face account goes through two confirm dialogs, then a network
 * call that clears the face fields in both User and AppPreferences.
 */
package com.torsano.oeshop.component.me.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lib.funsdk.support.utils.SPUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.FaceApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.PermissionUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.FaceEntryProtocolDialog;
import com.torsano.oeshop.common.widgets.FaceInputDialog;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FaceResponse;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.FaceRequest;
import com.torsano.oeshop.session.UserSession;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

public class FaceDetectionHintPageActivity extends CommunityActivity {

    @BindView(R.id.sv_start_input)
    View mVStartInput;
    @BindView(R.id.ll_re_input)
    View mVReInput;
    @BindView(R.id.iv_preupload_pic)
    ImageView mIvPreLoadPic;
    /**
     * Success panel; its visibility gates both the delete action and re-entry through
     * isSuccessPanelHidden.
     */
    @BindView(R.id.ll_face_collect_successfully)
    LinearLayout mLlFaceCollectSuccessfully;
    /**
     * Shows the capture time only when faceStatus is "1" and the stored face time is non-null and
     * nonzero.
     */
    @BindView(R.id.tv_picker_time)
    TextView pickTime;

    /**
     * Set by the inject call in onCreate; used only by deleteFaceAccount.
     */
    @Inject
    MainApi userService;

    /**
     * Set by the same inject call; used only by deleteFaceImage.
     */
    @Inject
    FaceApi faceService;

    /**
     * Snapshot of User.getIns taken in onCreate; replaced only by the IdentityEvent handler when a
     * face URL is present.
     */
    private User currentUser;
    /**
     * 特征个数
      */
    private float featureCount = 20f;
    /**
     * Never reassigned in this class, so the re-entry path always passes this initial value as
     * "id_card".
     */
    private String idCard = "";

    /**
     * Null until showProtocolDialog runs; refreshFaceView dismisses it only if it was created.
     */
    private FaceEntryProtocolDialog protocolDialog;

    /**
     * Supplies the layout resource for this screen as the override's result.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_face_detection_hint_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes before any click or request can use userService or faceService.
        App.getAppComponent().inject(this);

        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        currentUser = User.getIns(this);
        setTitle(getString(R.string.face_photo));
        String faceStatus = currentUser.getFaceStatus();
        // The delete action only opens its confirmation while the success panel is hidden; taps
        // are ignored while it shows.
        addRightText(R.string.delete_face, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSuccessPanelHidden()){
                    showDeleteConfirmDialog();
                }
            }
        });
        // Only the exact string "1" counts as having a face; null or any other value takes the
        // else branch.
        if("1".equals(faceStatus)){
            refreshFaceView();
            Long faceTime = currentUser.getFaceTime();
            // With a null or zero face time, pickTime keeps whatever text the layout gives it.
            if (faceTime != null && faceTime != 0){
                String loginTime = getString(R.string.last_login_time) + TimeUtils.getDateByLongByPattern(faceTime, "yyyy-MM-dd HH:mm:ss");
                pickTime.setText(loginTime);
            }
            rightText.setVisibility(View.VISIBLE);
        }else {
            rightText.setVisibility(View.GONE);
            // Users without a face get the protocol dialog at once; its next button leads to
            // startFaceInput.
            showProtocolDialog();
            mVReInput.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the dialog fragment with commitAllowingStateLoss, so the commit does not throw if state
     * was already saved. The next-click listener is attached after the transaction is queued.
     */
    private void showProtocolDialog(){
        protocolDialog = new FaceEntryProtocolDialog();
        getSupportFragmentManager()
                .beginTransaction()
                .add(protocolDialog, null)
                .commitAllowingStateLoss();
        protocolDialog.setOnNextClickListener(new FaceEntryProtocolDialog.OnNextClickListener() {
            @Override
            public void next() {
                startFaceInput();
            }
        });
    }

    /**
     * Dismisses the protocol dialog if one was shown, reveals the re-entry view, and loads
     * currentUser's face URL. default_head is used as both placeholder and error image.
     */
    private void refreshFaceView(){
        if(protocolDialog != null) protocolDialog.dismissAllowingStateLoss();
        mVReInput.setVisibility(View.VISIBLE);
        Glide.with(FaceDetectionHintPageActivity.this)
                .load(currentUser.getFaceUrl())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(mIvPreLoadPic);
    }

    /**
     * Receives clicks on the three ids wired up in FaceDetectionHintPageActivity_ViewBinding.
     */
    @OnClick({R.id.btn_begin_input, R.id.btn_re_input_face_photo, R.id.iv_face_collect_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_begin_input:
                startFaceInput();
                break;
            case R.id.btn_re_input_face_photo:
                // Re-entry order: ignored while the success panel shows, then the 30-minute
                // cooldown, then the camera permission. Once granted, the old image is deleted
                // before the entry screen opens.
                if(isSuccessPanelHidden()){
                    if(isWithinReinputCooldown()) return;
                    //删除人脸图片
                    new RxPermissions(FaceDetectionHintPageActivity.this).requestEach(Manifest.permission.CAMERA)
                            .forEach(new Action1<Permission>() {
                                @Override
                                public void call(Permission permission) {
                                    // A denial without a rationale flag means the system will not
                                    // ask again, so the settings dialog is shown; otherwise a
                                    // permission tip is shown.
                                    if (!permission.granted) {
                                        if(!permission.shouldShowRequestPermissionRationale){
                                            showCameraPermissionDialog();
                                        }else {
                                            CommonUtil.showPermissionTip(FaceDetectionHintPageActivity.this,permission);
                                        }
                                    } else {
                                        deleteFaceImage();
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_face_collect_close:
                // Hiding the panel lets the delete action and re-entry respond again.
                mLlFaceCollectSuccessfully.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A recordFaceAuth of 0 stops here with a notice. Otherwise the camera permission is handled
     * as on re-entry, and a grant calls startFaceEntry without deleting anything first.
     */
    private void startFaceInput(){
        //再次提醒授权录入人脸
        if(currentUser.getRecordFaceAuth() == 0){
            showNotGrantedTips();
            return;
        }
        new RxPermissions(FaceDetectionHintPageActivity.this).requestEach(Manifest.permission.CAMERA)
                .forEach(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (!permission.granted) {
                            if(!permission.shouldShowRequestPermissionRationale){
                                showCameraPermissionDialog();
                            }else {
                                CommonUtil.showPermissionTip(FaceDetectionHintPageActivity.this,permission);
                            }
                        } else {
                            startFaceEntry();
                        }
                    }
                });
    }

    /**
     * 校验距离上一次录入人脸是否超过半小时
     */
    private boolean isWithinReinputCooldown(){
        // A null face time is treated as 0, giving a deadline 1,800,000 ms after the epoch, so the
        // check passes. If the face was captured 10 minutes ago, the deadline is 20 minutes ahead,
        // so the method toasts and returns true.
        Long faceTime = currentUser.getFaceTime()!=null?currentUser.getFaceTime():0;
        Date preDate = new Date(faceTime +30*60*1000);
        Date now = new Date();
        if (now.before(preDate)){
            showToastRes(R.string.cannot_reinput_face_photo_within_thirty_mins);
            return true;
        }
        return false;
    }

    /**
     * 录入成功tips是否隐藏
     * @return true隐藏
     */
    private boolean isSuccessPanelHidden(){
        // INVISIBLE and GONE both count as hidden; only VISIBLE returns false.
        return mLlFaceCollectSuccessfully.getVisibility() != View.VISIBLE ;
    }

    /**
     * 再次录入人脸总开关提醒
     */
    private void showNotGrantedTips() {
        // A single-button notice: the right label is empty and the listener does nothing on either
        // button.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.kind_tip),
                getString(R.string.reinput_face_not_granted_tips),
                getString(R.string.known),
                "",
                new ConfirmDialog.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(boolean isLeftButton) {
                    }
                });
        confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        confirmDialog.show();
    }

    /**
     * First of two delete confirmations; only the right button (isLeftButton false) moves on to
     * showDeleteForeverDialog.
     */
    private void showDeleteConfirmDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.delete_face_photo),
                getString(R.string.delete_face_photo_tip),
                getString(R.string.i_need_to_think_cancel),
                getString(R.string.delete_face_photo_next),
                new ConfirmDialog.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(boolean isLeftButton) {
                        if(!isLeftButton){
                            showDeleteForeverDialog();
                        }
                    }
                });
        confirmDialog.setSubTitle(getResources().getString(R.string.delete_face_photo_tip_red));
        confirmDialog.setSubTitleColor(getResources().getColor(R.color.font_red_FB595A));
        confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        confirmDialog.show();
    }

    /**
     * Second confirmation. The right button runs deleteFaceAccount; the left opens MainActivity
     * without finishing this activity.
     */
    private void showDeleteForeverDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.delete_face_photo),
                getString(R.string.delete_forever_face_picture_not_use_face_open_service),
                getString(R.string.back_home),
                getString(R.string.delete_forever),
                new ConfirmDialog.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(boolean isLeftButton) {
                        if(!isLeftButton){
                            deleteFaceAccount();
                        }else {
                            Intent intent = new Intent(FaceDetectionHintPageActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        confirmDialog.setSubTitleColor(getResources().getColor(R.color.font_red_FB595A));
        confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        confirmDialog.show();
    }

    /**
     * Opens a progress dialog before the request; the success, failure and error paths each close
     * it. The request is keyed by the xid from preferences, runs on the io scheduler and is
     * delivered on the main thread.
     */
    private void deleteFaceAccount(){
        ProgressDlgHelper.openDialog(this);
        userService.deleteFaceInfo(UserSession.getPreferences(FaceDetectionHintPageActivity.this).getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this){
                    @Override
                    public void onFailedCall(Object obj) {
                        handleFailure((BaseResponse)obj);
                    }

                    @Override
                    public void onSuccessedCall(Object obj) {
                        handleSuccess((BaseResponse) obj);
                    }

                    // A response that is null or not successful only closes the dialog, with no
                    // message.
                    public void handleSuccess(BaseResponse baseResponse){
                        ProgressDlgHelper.closeDialog();
                        if (baseResponse != null && baseResponse.isSuccess()){
                            // The same three values go to the in-memory User and to
                            // AppPreferences, so the two agree after deletion.
                            User.getIns(FaceDetectionHintPageActivity.this).setFaceStatus("0");
                            User.getIns(FaceDetectionHintPageActivity.this).setFaceUrl("");
                            User.getIns(FaceDetectionHintPageActivity.this).setRecordFaceAuth(0);
                            AppPreferences appPreferences = UserSession.getPreferences(FaceDetectionHintPageActivity.this);
                            appPreferences.setStringPref("faceUrl","");
                            appPreferences.setStringPref("faceStatus","0");
                            appPreferences.setIntPref("recordFaceAuth",0);
                            Intent intent = new Intent(FaceDetectionHintPageActivity.this, MainActivity.class);
                            FaceDetectionHintPageActivity.this.startActivity(intent);
                        }
                    }

                    public void handleFailure(BaseResponse baseResponse){
                        // Runs AuthHttpAction's own failure handling first, then toasts the
                        // server's description when a response exists.
                        super.onFailedCall(baseResponse);
                        ProgressDlgHelper.closeDialog();
                        if (baseResponse != null)
                            FaceDetectionHintPageActivity.this.showToast(
                                    baseResponse.getDesc());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors close the progress dialog and show a generic network
                        // message.
                        ProgressDlgHelper.closeDialog();
                        throwable.printStackTrace();
                        ToastUtil.showToast(FaceDetectionHintPageActivity.this, FaceDetectionHintPageActivity.this.getString(R.string.face_netword_error));
                    }
                });
    }

    /**
     * Sends operate "delete" with an empty pic, using the unit id as area and the user id as id.
     * No progress dialog is shown. Only a successful reply goes on to the entry screen; a failure
     * or an error just toasts.
     */
    private void deleteFaceImage(){
        FaceRequest request = new FaceRequest();
        request.area = UserSession.getPreferences(FaceDetectionHintPageActivity.this).getUnitId();
        request.id = User.getIns(FaceDetectionHintPageActivity.this).getUserId();
        request.pic = "";
        request.operate = "delete";
        faceService.importFace(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(FaceDetectionHintPageActivity.this){
                    @Override
                    public void onFailedCall(Object obj) {
                        handleFailure((FaceResponse) obj);
                    }

                    @Override
                    public void onSuccessedCall(Object obj) {
                        handleSuccess((FaceResponse) obj);
                    }

                    public void handleSuccess(FaceResponse faceResponse){
                        startFaceEntryWithIdCard(idCard);
                    }

                    public void handleFailure(FaceResponse faceResponse){
                        ToastUtil.showToast(FaceDetectionHintPageActivity.this, "图片删除失败, 请稍后再试");
                    }
                }, new ThrowableAction(FaceDetectionHintPageActivity.this) {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showToast(FaceDetectionHintPageActivity.this, FaceDetectionHintPageActivity.this.getString(R.string.face_netword_error));
                    }
                });
    }

    /**
     * Stores show_id_card_tips as false and sets gone_protocol_tip, unlike
     * startFaceEntryWithIdCard, which stores true and sends id_card without gone_protocol_tip. The
     * flag is written before the launch, so it is already set when FaceEntryActivity starts.
     */
    public void startFaceEntry(){
        SPUtil.getInstance(this).setSettingParam("show_id_card_tips", false);
        Bundle bundle = new Bundle();
        bundle.putFloat("feature_count", featureCount);
        bundle.putBoolean("gone_protocol_tip", true);
        startActivity(FaceEntryActivity.class, bundle);
    }

    private void startFaceEntryWithIdCard(String idCard){
        Bundle bundle = new Bundle();
        bundle.putString("id_card", idCard);
        bundle.putFloat("feature_count", featureCount);
        SPUtil.getInstance(FaceDetectionHintPageActivity.this).setSettingParam("show_id_card_tips", true);
        startActivity(FaceEntryActivity.class, bundle);
    }

    /**
     * The right button opens the permission settings through PermissionUtils and then dismisses;
     * the left button only dismisses.
     */
    private void showCameraPermissionDialog() {
        FaceInputDialog.Builder builder = new FaceInputDialog.Builder(FaceDetectionHintPageActivity.this);
        builder.setContent(getString(R.string.camera_open_permission))
                .setLeftText(getString(R.string.me_cancel))
                .setRightText(getString(R.string.me_title_activity_settings))
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openMiuiPermissionSettings();
                        dialogInterface.dismiss();
                    }
                })
                .setLeftListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        FaceInputDialog dialog = builder.build();
        dialog.show();
    }

    private void openMiuiPermissionSettings() {
        PermissionUtils.gotoMiuiPermission(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because of EventBus's onEventMainThread naming. For state "1"
     * it re-reads User only if a face URL is present. It always shows the success panel and delete
     * action, which makes later delete and re-entry taps wait until the panel is closed.
     */
    public void onEventMainThread(MessageEvent.IdentityEvent event){
        if ("1".equals(event.getState())){
            if(!TextUtils.isEmpty(User.getIns(this).getFaceUrl())){
                currentUser = User.getIns(this);
                refreshFaceView();
            }
            mLlFaceCollectSuccessfully.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
        }
    }
}
