/*
 * Screen for adding, editing or re-submitting a visitor registration: it collects a name, optional
 * phone, a start and end time, and either a face photo or an ID card number. readIntentExtras
 * fixes the mode (new, edit or re-registration) and whether an ID number replaces the photo, and
 * initViews and fillViewData shape the form from that mode. On submit, validation runs first, then
 * one of three upload paths. Only new entries run a same-name lookup for a user id; a new
 * face-mode entry also uploads the face before the save, and edit or re-registration saves
 * directly. All requests and a five-second "server busy" timer share one CompositeSubscription,
 * which is cancelled in onDestroy.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.common.DoubleClickHelper;
import com.torsano.oeshop.common.tools.ImageTool;
import com.torsano.oeshop.common.tools.ViewUtils;
import com.torsano.oeshop.common.widgets.TackPicDialog;
import com.torsano.oeshop.component.family.dialog.EditVisitorTipDialog;
import com.torsano.oeshop.component.family.dialog.SameNameVisitorDialog;
import com.torsano.oeshop.component.family.dialog.VisitorInfoInSubmissionDialog;
import com.torsano.oeshop.component.family.widget.VisitorRegistrationSelectTimeView;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CheckSameNameHistoryVisitor;
import com.torsano.oeshop.models.NewFaceResponse;
import com.torsano.oeshop.models.VisitorRegistration;
import com.torsano.oeshop.models.request.CheckVisitorSameNameRequest;
import com.torsano.oeshop.models.request.NewAddFaceRequest;
import com.torsano.oeshop.models.request.SubmitVisitorRegistrationRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditVisitorRegistrationActivity extends ActionBarActivity {

    /**
     * Injected by the App component in onCreate, so none of these services is usable before that
     * call.
     */
    @Inject
    VisitorApi visitorService;
    @Inject
    AppPreferences userSession;
    @Inject
    FaceApi2 faceService;

    /**
     * Set from the "isEdit" extra, and also switched to true in showSameNameDialog once an
     * existing same-name visitor is picked.
     */
    private boolean isEdit;
    private boolean isReRegistration;
    /**
     * Registration being edited or re-registered; null for a new entry, in which case fillViewData
     * and submitDirect fall back to sameNameVisitor.
     */
    private VisitorRegistration visitorRegistration;
    private VisitorRegistrationSelectTimeView startTimeView;
    private VisitorRegistrationSelectTimeView endTimeView;
    private ImageView photoView;
    private Button submitButton;
    private ImageView deletePhotoButton;
    private TextView nameText;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText authIdEdit;
    private TextView authIdText;
    private TextView phoneText;
    /**
     * Chosen times in epoch milliseconds; 0 means "not chosen yet" and is checked by the end-time
     * click handler and by submit.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Local path of the picked face photo; null means no photo, which blocks submit for a new
     * face-mode registration.
     */
    private String photoPath;
    private CompositeSubscription subscriptions;
    /**
     * Handle of the five-second busy timer, kept so a finished submission can cancel the timer
     * before it shows its tip.
     */
    private Subscription busySubscription;
    /**
     * Tip dialog currently shown; startSubmitTimer resets it to null, so a non-null value later
     * means a tip appeared during this submission.
     */
    private EditVisitorTipDialog tipDialog;
    private CheckSameNameHistoryVisitor sameNameVisitor;
    private int applyMode;

    /**
     * Opens the form for a result with request code 0; the extra keys here must match the ones
     * read in readIntentExtras.
     */
    public static void startActivity(Activity act, boolean isEdit, VisitorRegistration visitorRegistration) {
        Intent intent = new Intent(act, EditVisitorRegistrationActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("visitorRegistration", visitorRegistration);
        act.startActivityForResult(intent, 0);
    }

    public static void startReRegistration(Activity act, boolean isReRegistration, VisitorRegistration visitorRegistration) {
        Intent intent = new Intent(act, EditVisitorRegistrationActivity.class);
        intent.putExtra("IsReRegistration", isReRegistration);
        intent.putExtra("visitorRegistration", visitorRegistration);
        act.startActivityForResult(intent, 0);
    }

    @Override
    protected int resetFontScale() {
        // Returns this screen's layout resource id.
        return R.layout.activity_edit_visitor_registration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and reading the extras must come before initViews, because initViews calls
        // isIdCardRequired, which depends on applyMode and visitorRegistration.
        App.getAppComponent().inject(this);
        readIntentExtras();
        setupTitle();
        initViews();
        fillViewData();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            isEdit = intent.getBooleanExtra("isEdit", false);
            isReRegistration = intent.getBooleanExtra("IsReRegistration", false);
            visitorRegistration = intent.getParcelableExtra("visitorRegistration");
            // applyMode defaults to 0 when the extra is absent, which leaves the ID-card mode to
            // depend only on the visitor's real-name status.
            applyMode = intent.getIntExtra("applyMode", 0);
        }
    }

    private void setupTitle() {
        if (isEdit) {
            setBarStyle(BarStyle.DEFAULT);
            setTitle2(getString(R.string.visitor_registration));
        } else {
            setBarStyle(BarStyle.DEFAULT);
            setTitle2(getString(R.string.add_visitor_registration));
        }
    }

    /**
     * Builds the form for one of two modes: ID mode hides the photo area, and face mode hides the
     * ID fields and wires the photo views. photoView and deletePhotoButton are looked up only in
     * face mode, so any code touching them must run only in that mode.
     */
    private void initViews() {
        subscriptions = new CompositeSubscription();
        startTimeView = findViewById(R.id.item_select_start_time);
        startTimeView.setOnClickListener(clickListener);
        startTimeView.setLeftDesc(getString(R.string.edit_start_time));
        endTimeView = findViewById(R.id.item_select_end_time);
        endTimeView.setOnClickListener(clickListener);
        endTimeView.setLeftDesc(getString(R.string.edit_end_time));
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(clickListener);
        nameEdit = (EditText) findViewById(R.id.et_visitor_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        authIdEdit = (EditText) findViewById(R.id.et_auth_id);
        nameText = (TextView) findViewById(R.id.tv_visitor_name);
        phoneText = (TextView) findViewById(R.id.tv_visitor_phone);
        authIdText = (TextView) findViewById(R.id.tv_auth_id);
        if(isIdCardRequired()) {
            ViewUtils.gone(findViewById(R.id.view_space), findViewById(R.id.rl_select_photo), findViewById(R.id.tv_tip), findViewById(R.id.tv_visitor_photo));
        }else {
            ViewUtils.gone(authIdEdit, authIdText);
            // The same-name lookup is attached only in face mode and only to the editable name
            // field.
            nameEdit.addTextChangedListener(nameWatcher);
            photoView = (ImageView) findViewById(R.id.iv_select_photo);
            photoView.setOnClickListener(clickListener);
            deletePhotoButton = (ImageView) findViewById(R.id.iv_delete_photo_tip);
            deletePhotoButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Fills the form for an existing visitor; for a new entry nothing is filled. The name turns
     * into read-only text, so submit must read it from nameText instead of nameEdit.
     */
    private void fillViewData() {
        if (isEdit || isReRegistration) {
            nameEdit.setVisibility(View.GONE);
            nameText.setVisibility(View.VISIBLE);
            String name = this.visitorRegistration != null ? this.visitorRegistration.getVisitorName() : sameNameVisitor.getVisitorName();
            nameText.setText(name);
            String phone = this.visitorRegistration != null ? this.visitorRegistration.getTelephone() : sameNameVisitor.getTelephone();
            phoneEdit.setText(phone);
            if(isIdCardRequired()) {
                // A visitor whose real-name status is explicitly true gets a locked ID field; null
                // or false leaves it editable.
                if(visitorRegistration != null && visitorRegistration.getRealNameStatus() != null && visitorRegistration.getRealNameStatus()) {
                    authIdEdit.setEnabled(false);
                }
                String idCode = this.visitorRegistration != null ? this.visitorRegistration.getIdCode() : "";
                authIdEdit.setText(idCode);
            }else {
                // In face mode the existing face is shown but cannot be replaced, since the photo
                // view is disabled.
                photoView.setEnabled(false);
                String faceImage = this.visitorRegistration != null ? this.visitorRegistration.getFaceImage() : sameNameVisitor.getFaceImage();
                Glide.with(this).load(faceImage).into(photoView);
            }
            // Times are restored only from visitorRegistration; a visitor picked from the
            // same-name dialog keeps whatever times were already chosen.
            if(visitorRegistration != null) {
                String startDate = "";
                String endDate = "";
                if (visitorRegistration.getBeginTime() != 0) {
                    beginTime = visitorRegistration.getBeginTime();
                    startDate = CommonUtil.formatDate(new Date(visitorRegistration.getBeginTime()), "yyyy/MM/dd HH:mm");
                }
                if (visitorRegistration.getEndTime() != 0) {
                    endTime = visitorRegistration.getEndTime();
                    endDate = CommonUtil.formatDate(new Date(visitorRegistration.getEndTime()), "yyyy/MM/dd HH:mm");
                }
                if (!TextUtils.isEmpty(startDate)) {
                    startTimeView.setRightDesc(startDate);
                }
                if (!TextUtils.isEmpty(endDate)) {
                    endTimeView.setRightDesc(endDate);
                }
            }
        }
    }

    /**
     * One shared handler for every clickable view; the double-click guard drops a second tap on
     * the same view, so one tap opens one picker or starts one submission.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DoubleClickHelper.isDoubleClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.item_select_start_time:   //选择开始时间
                    showTimePicker(true);
                    break;
                case R.id.item_select_end_time:   //选择结束时间
                    // The end picker validates against beginTime, so it is refused until a start
                    // exists.
                    if (beginTime == 0) {
                        showToast2(getString(R.string.please_choose_start_time_first));
                        return;
                    }
                    showTimePicker(false);
                    break;
                case R.id.iv_select_photo: //显示图片选择提示弹窗
                    showPhotoPicker();
                    break;
                case R.id.iv_delete_photo_tip:  //删除图片提示
                    // Clearing the photo resets photoPath as well, which makes the photo check in
                    // submit fail again for a new entry.
                    photoView.setImageResource(R.drawable.ic_add_visitor_photo);
                    deletePhotoButton.setVisibility(View.GONE);
                    photoPath = null;
                    break;
                case R.id.btn_submit:
                    submit();
                    break;
            }
        }
    };

    /**
     * Single-image picker; only the first returned path is used, and a null list or null first
     * path leaves the current photo unchanged.
     */
    private void showPhotoPicker() {
        TackPicDialog.newInstance(true).setCount(1).setPicCallback(new TackPicDialog.PicCallback() {
            @Override
            public void onFinish(ArrayList<String> data) {
                if (data != null && data.get(0) != null) {
                    deletePhotoButton.setVisibility(View.VISIBLE);
                    photoPath = data.get(0);
                    Glide.with(EditVisitorRegistrationActivity.this)
                            .load(data.get(0))
                            .into(photoView);
                }
            }
        }).show(getSupportFragmentManager(), "selectPic");
    }

    /**
     * Shows a year-to-minute picker (seconds column off) that starts at the current moment with no
     * upper bound. The callback stores the choice in beginTime or endTime and keeps both within
     * the rule "end after start, at most 30 days apart".
     */
    private void showTimePicker(final boolean isStartDate) {
        // 选择时间类型
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStartDate) {
                    // An end time that no longer fits the new start is cleared, so it is picked again.
                    if (endTime != 0 && (endTime <= date.getTime()
                            || (endTime - date.getTime()) / 1000 > 30 * 24 * 60 * 60)) {
                        endTime = 0;
                        endTimeView.setRightDesc("");
                    }
                    beginTime = date.getTime();
                    String startDate = CommonUtil.formatDate(date, "yyyy/MM/dd HH:mm");
                    startTimeView.setRightDesc(startDate);
                } else {
                    // 得到截止时间，需要于开始时间比较，开始时间要在截止时间之前
                    if (date.getTime() <= beginTime) {
                        showToast2(getString(R.string.the_end_time_should_not_be_after_the_start_time));
                        return;
                    } else if ((date.getTime() - beginTime) / 1000 > 30 * 24 * 60 * 60) {
                        showToast2(getString(R.string.visitor_more_less_a_month));
                        return;
                    }
                    endTime = date.getTime();
                    String endDate = CommonUtil.formatDate(date, "yyyy/MM/dd HH:mm");
                    endTimeView.setRightDesc(endDate);
                }
            }
        })
                // 设置时间可选范围
                .setRangDate(Calendar.getInstance(), null)
                // 设置确定按钮颜色
                .setSubmitColor(getResources().getColor(R.color.color_20BF7A))
                // 设置取消按钮颜色
                .setCancelColor(getResources().getColor(R.color.color_20BF7A))
                // 设置时间类型
                .setType(new boolean[]{true, true, true, true, true, false}).build();

        timePickerView.show();

    }

    /**
     * Checks the fields in a fixed order, showing one toast and stopping at the first failure:
     * name, start, end, then either the ID number or the photo. Only after that does it build the
     * request and check the optional phone.
     */
    private void submit() {
        String name = nameEdit.getText().toString().trim();
        if (isEdit || isReRegistration) {
            name = nameText.getText().toString().trim();
        }
        // 检测合理性
        if (TextUtils.isEmpty(name)) {
            showToast2(getString(R.string.visitor_name_not_null));
            return;
        } else if (beginTime == 0) {
            showToast2(getString(R.string.please_choose_visitor_registration_start_time));
            return;
        } else if (endTime == 0) {
            showToast2(getString(R.string.please_choose_visitor_registration_stop_time));
            return;
        } else if(isIdCardRequired()) {
            String number = authIdEdit.getText().toString();
            boolean isRequired = TextUtils.isEmpty(number);
            // The ID is checked for being empty first, so an empty field shows the "enter ID" hint
            // instead of the format error.
            boolean isIdValidate = IdCardValidator.validate(number);
            if(isRequired) {
                showToastRes2(R.string.hint_identity_no);
                return;
            } else if(!isIdValidate) {
                showToastRes2(R.string.msg_idcard_error);
                return;
            }
        }else if (photoPath == null && !isEdit && !isReRegistration) {
            showToast2(getString(R.string.please_choose_face_image));
            return;
        }

        SubmitVisitorRegistrationRequest request = new SubmitVisitorRegistrationRequest();
        request.setXid(userSession.getXid());
        request.setUnitId(Integer.valueOf(userSession.getUnitId()));
        request.setVisitorName(name);
        // Vid starts out null; submitDirect sets it for an edit, while a new entry or
        // re-registration keeps it null.
        request.setVid(null);
        String phone = phoneEdit.getText().toString().trim();
        // The phone is optional: an empty field leaves the telephone unset, while a malformed one
        // stops the submission after the request has been built.
        if (!TextUtils.isEmpty(phone)) {
            if(!CommonUtil.isPhoneNumber(phone)) {
                showToast2(getString(R.string.please_enter_correct_telephone));
                return;
            }
            request.setTelephone(phone);
        }
        request.setBeginTime(beginTime);
        request.setEndTime(endTime);
        if(isIdCardRequired()) {
            request.setIdCode(authIdEdit.getText().toString());
        }
        submitRegistration(request);
    }

    /**
     * applyMode 为 7 或访客未实名认证时，需要填写身份证号而不是上传人脸照片
     */
    private boolean isIdCardRequired() {
        boolean realNameStatus = visitorRegistration != null && visitorRegistration.getRealNameStatus() != null && !visitorRegistration.getRealNameStatus();
        return applyMode == 7 || realNameStatus;
    }

    /**
     * Disables the button before any request starts so a second submission cannot overlap, and
     * each path re-enables it through restoreSubmitState on failure.
     */
    private void submitRegistration(SubmitVisitorRegistrationRequest request) {
        submitButton.setEnabled(false);

        // Starts the five-second busy timer; every path ends by removing it, through
        // onSubmitSuccess or restoreSubmitState.
        startSubmitTimer();

        // 人脸识别处理
        if (isEdit || isReRegistration) {
            // 编辑直接保存请求
            submitDirect(request);
        } else if(isIdCardRequired()) {
            submitWithSameNameCheck(request);
        } else {
            submitWithFaceImage(request, ImageTool.imageToBase64(photoPath));
        }
    }

    /**
     * Four steps run in sequence: the same-name lookup, then adding the face under the first
     * entry's user id, then checking the face result on the main thread, and finally saving the
     * registration. A failure at any step dismisses the progress dialog and re-enables submit.
     */
    private void submitWithFaceImage(final SubmitVisitorRegistrationRequest request, final String imageBase64) {
        if (imageBase64 == null) {
            // Image conversion failed before any dialog was shown, so only the button and timer
            // are restored.
            restoreSubmitState(null);
            return;
        }

        final VisitorInfoInSubmissionDialog dialog = VisitorInfoInSubmissionDialog.show(getSupportFragmentManager());

        Subscription busySubs = checkSameNameObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<List<CheckSameNameHistoryVisitor>>, Observable<NewFaceResponse>>() {
                    @Override
                    public Observable<NewFaceResponse> call(BaseResponse<List<CheckSameNameHistoryVisitor>> response) {
                        // The user id is always taken from the first entry of the lookup result,
                        // both here and in submitWithSameNameCheck.
                        String userId = response.getData().get(0).getUserId();
                        request.setUserId(userId);

                        NewAddFaceRequest newAddFaceRequest = new NewAddFaceRequest(userSession.getUnitId(), userId, imageBase64);
                        return faceService.addFace(newAddFaceRequest);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<NewFaceResponse, Boolean>() {
                    @Override
                    public Boolean call(NewFaceResponse response) {
                        // Any face result code other than 1000 stops the chain here: the filter
                        // returns false so the save never runs, and the server's sub message is
                        // shown instead.
                        if (Integer.valueOf(response.getCode()) != 1000) {   // 添加人脸返回结果错误
                            restoreSubmitState(dialog);
                            Bundle bundle = new Bundle();
                            bundle.putString("desc", response.getSub_msg());
                            EditVisitorTipDialog.show(getSupportFragmentManager(), bundle);
                            return false;
                        }
                        // The saved registration points at the picture URL returned by the face
                        // service, not at the local file.
                        request.setFaceImage(response.getPic_url());
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<NewFaceResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(NewFaceResponse response) {
                        return visitorService.saveVisitorRegistration(request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse>(this) {
                    @Override
                    public void onFailedCall(BaseResponse response) {
                        onFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        onSuccess(response);
                    }

                    public void onSuccess(BaseResponse dataObj) {
                        onSubmitSuccess(dialog);
                    }

                    public void onFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        restoreSubmitState(dialog);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The server-error tip is shown only when tipDialog is non-null, meaning
                        // the busy tip already appeared during this submission.
                        if (tipDialog != null) {
                            showTipDialog(getString(R.string.visitor_registration_server_error_please_up_picture_try_again));
                        }
                        restoreSubmitState(dialog);
                    }
                });

        subscriptions.add(busySubs);
    }

    /**
     * ID-mode variant of submitWithFaceImage: it takes the user id from the same-name lookup and
     * saves directly, with no face upload.
     */
    private void submitWithSameNameCheck(final SubmitVisitorRegistrationRequest request) {
        final VisitorInfoInSubmissionDialog dialog = VisitorInfoInSubmissionDialog.show(getSupportFragmentManager());
        Subscription busySubs = checkSameNameObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<List<CheckSameNameHistoryVisitor>>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse<List<CheckSameNameHistoryVisitor>> response) {
                        String userId = response.getData().get(0).getUserId();
                        request.setUserId(userId);
                        return visitorService.saveVisitorRegistration(request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse>(this) {
                    @Override
                    public void onFailedCall(BaseResponse response) {
                        onFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        onSuccess(response);
                    }

                    public void onSuccess(BaseResponse dataObj){
                        onSubmitSuccess(dialog);
                    }

                    public void onFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        restoreSubmitState(dialog);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        restoreSubmitState(dialog);
                    }
                });

        subscriptions.add(busySubs);
    }

    /**
     * Saves without a lookup, reusing the user id and, in face mode, the stored face image.
     * Re-registration sends a null vid while an edit keeps the existing vid. With no
     * visitorRegistration, the visitor picked in the same-name dialog supplies the data.
     */
    private void submitDirect(final SubmitVisitorRegistrationRequest request) {
        if (visitorRegistration != null) {
            request.setUserId(visitorRegistration.getUserId());
            request.setVid(isReRegistration? null : visitorRegistration.getVid());
            if(!isIdCardRequired())
                request.setFaceImage(visitorRegistration.getFaceImage());
        } else {
            request.setUserId(sameNameVisitor.getUserId());
            request.setVid(null);
            if(!isIdCardRequired())
                request.setFaceImage(sameNameVisitor.getFaceImage());
        }
        final VisitorInfoInSubmissionDialog dialog = VisitorInfoInSubmissionDialog.show(getSupportFragmentManager());

        Subscription busySubs = visitorService.saveVisitorRegistration(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse>(this) {
                    @Override
                    public void onFailedCall(BaseResponse response) {
                        onFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        onSuccess(response);
                    }

                    public void onSuccess(BaseResponse dataObj) {
                        onSubmitSuccess(dialog);
                    }

                    public void onFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        restoreSubmitState(dialog);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Unlike the face path, ID mode never shows the re-upload-picture tip
                        // after an error.
                        if (tipDialog != null && !isIdCardRequired()) {
                            showTipDialog(getString(R.string.visitor_registration_server_error_please_up_picture_try_again));
                        }
                        restoreSubmitState(dialog);
                    }
                });
        subscriptions.add(busySubs);
    }

    /**
     * Removing the timer from the composite also unsubscribes it, so the busy tip cannot appear
     * after success. Dismissing with state loss allowed avoids an exception if the activity state
     * has already been saved.
     */
    private void onSubmitSuccess(VisitorInfoInSubmissionDialog dialog) {
        if(busySubscription != null)
            subscriptions.remove(busySubscription);
        if(tipDialog != null && tipDialog.isAdded()) {
            tipDialog.dismissAllowingStateLoss();
        }
        dialog.dismissAllowingStateLoss();
        showToast2(getString(R.string.helpcenter_feedback_success_result));
        //进入访客登记列表
        VisitorRegistrationActivity.startActivity(this);
    }

    /**
     * Accepts a null dialog for the case where submission failed before the progress dialog was
     * shown.
     */
    private void restoreSubmitState(VisitorInfoInSubmissionDialog dialog) {
        if (dialog != null)
            dialog.dismissAllowingStateLoss();
        submitButton.setEnabled(true);
        if(busySubscription != null)
            subscriptions.remove(busySubscription);
    }

    /**
     * Always reads the name from nameEdit, so in edit or re-registration it uses the hidden field
     * and not nameText.
     */
    private Observable<BaseResponse<List<CheckSameNameHistoryVisitor>>> checkSameNameObservable() {
        String name = nameEdit.getText().toString().trim();
        CheckVisitorSameNameRequest checkVisitorSameNameRequest = new CheckVisitorSameNameRequest(userSession.getXid(), Integer.valueOf(userSession.getUnitId()), name);
        return visitorService.checkSameNameVisitor(checkVisitorSameNameRequest);
    }

    /**
     * Fires one lookup per call and offers a choice only when more than one record comes back;
     * errors are passed to CThrowableAction's default handling only.
     */
    private void checkSameName() {
        Subscription checkNameSubs = checkSameNameObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<CheckSameNameHistoryVisitor>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<CheckSameNameHistoryVisitor>> response) {
                        onSuccess(response);
                    }

                    public void onSuccess(BaseResponse<List<CheckSameNameHistoryVisitor>> dataObj) {
                        // The cast assumes the response list is an ArrayList, because
                        // showSameNameDialog needs one to put it into a Bundle.
                        ArrayList<CheckSameNameHistoryVisitor> data = (ArrayList) dataObj.getData();
                        if (data.size() > 1) {
                            showSameNameDialog(data);
                        }
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });

        subscriptions.add(checkNameSubs);
    }

    private void showSameNameDialog(ArrayList<CheckSameNameHistoryVisitor> data) {
        // The first entry is dropped before the remaining ones are listed, so with a list of
        // three, two are offered.
        data.remove(0);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        SameNameVisitorDialog.show(getSupportFragmentManager(), bundle)
                .setOnVisitorSelectedListener(new SameNameVisitorDialog.OnVisitorSelectedListener() {
                    @Override
                    public void onVisitorSelected(CheckSameNameHistoryVisitor visitor) {
                        EditVisitorRegistrationActivity.this.sameNameVisitor = visitor;
                        // Picking a visitor switches the screen into edit mode, so submit goes
                        // through submitDirect using sameNameVisitor's user id and a null vid.
                        EditVisitorRegistrationActivity.this.isEdit = true;
                        fillViewData();
                    }
                });
    }

    /**
     * Emits once after five seconds on the main thread and shows the busy tip; if the submission
     * ends first, removing the subscription stops it. Errors and completion are ignored.
     */
    private void startSubmitTimer() {
        tipDialog = null;
        busySubscription = Observable.timer(5, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        showTipDialog(getString(R.string.visitor_registration_submit_server_busy_please_wait));
                    }
                });
        subscriptions.add(busySubscription);
    }
    /**
     * Removes any tip already showing before adding a new one, so at most one tip is on screen and
     * tipDialog always refers to the newest.
     */
    private void showTipDialog(String text) {
        if(tipDialog != null && tipDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(tipDialog).commitAllowingStateLoss();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVisibleCancelTextView", false);
        bundle.putString("desc", text);
        tipDialog = EditVisitorTipDialog.show(getSupportFragmentManager(), bundle);

    }

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit that leaves two or more characters starts a new lookup, so typing a name
            // can trigger several requests in a row, each added to subscriptions.
            if (!TextUtils.isEmpty(s) && s.length() >= 2) {
                checkSameName();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is attached only in face mode; removing it in ID mode is harmless.
        nameEdit.removeTextChangedListener(nameWatcher);
        // Cancels pending requests and the busy timer so that no callback touches views after the
        // activity is destroyed.
        subscriptions.unsubscribe();
        if(tipDialog != null && tipDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(tipDialog).commitAllowingStateLoss();
        }
    }
}
