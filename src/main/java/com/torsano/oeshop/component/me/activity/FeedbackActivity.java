/*
 * A feedback chat screen: it lists the user's past feedback and replies, sends new text or image
 * feedback, and can open the dialer with a customer-service number. Every server call runs on the
 * io scheduler and delivers its result on the main thread through an AuthHttpAction
 * success/failure pair plus a ThrowableAction for errors. The feedback list is shared with the
 * list adapter and changed in place, and loadFeedbackPage reloads page 1 after each successful
 * send. Image feedback runs through several steps: pick or capture, rotate from EXIF for camera
 * shots, preview, shrink to at most 1 MiB, upload, then send the returned URL as feedback with
 * isImg true. A global layout listener guesses the soft keyboard's state from the visible window
 * height and switches the input bar between a compact mode and an expanded mode.
 */
package com.torsano.oeshop.component.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.cwidget.widget.PullLoadListView.PullLoadLayout;
import com.torsano.cwidget.widget.PullLoadListView.PullLoadListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.FeedbackApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.component.me.adapter.ResReCordAdapter;
import com.torsano.oeshop.models.CommonProblemChildrenModel;
import com.torsano.oeshop.models.CustomerService;
import com.torsano.oeshop.models.FeedBackItem;
import com.torsano.oeshop.models.ReplayMsgState;
import com.torsano.visitor.util.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.nereo.multi_image_selector.CommonPhotoViewActivity;

/**
 * 反馈界面
 */

public class FeedbackActivity extends Activity {

    public static final String TAG = "FeedbackActivity";
    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_hint)
    TextView mtvEmpty;
    /**
     * Backing list owned by this activity and passed to ResReCordAdapter, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<FeedBackItem> feedbackList = new ArrayList<>();
    /**
     * Created in initListView, which onCreate calls before any callback that uses it.
     */
    private ResReCordAdapter recordAdapter;
    /**
     * Next page to request; set to the requested page by loadFeedbackPage and raised by one only
     * when that page returns items.
     */
    private int pageIndex = 1;
    private InputMethodManager inputMethodManager;
    /**
     * Last measured visible window height; starting at 0 means the first layout pass always runs
     * the keyboard check.
     */
    private int visibleHeight = 0;
    private View decorView;//Activity的根view
    /**
     * Target file for a camera capture; saved and restored through the instance state so a result
     * arriving after recreation still finds the file.
     */
    private String imagePath;

    @BindView(R.id.plv_feedback)
    PullLoadListView mPlvFeedback;
    @BindView(R.id.pll_feedback)
    PullLoadLayout mPllFeedback;
    @BindView(R.id.iv_pic_img)
    ImageView mIvPicImg;
    @BindView(R.id.rl_feedback_key)
    RelativeLayout mRlFeedbackKey;
    @BindView(R.id.bg_feed_black)
    View mBgFeedBlack;
    @BindView(R.id.empty_feedback)
    View mEmptyView;
    @BindView(R.id.rl_error)
    RelativeLayout mRlError;
    @Inject
    FeedbackApi feedbackApi;
    @Inject
    MainApi mainApi;
    @Inject
    ProblemFeedbackApi problemFeedbackApi;
    @Inject
    AppPreferences appPreferences;
    @Inject
    MessageApi messageApi;
    /**
     * Holds the first entry returned by the last successful hotline lookup in call.
     */
    private CustomerService customerService;

    /**
     * Result code handed back in onBackPressed; it stays 0 (RESULT_CANCELED) unless
     * onActivityResult sets it to 10004.
     */
    int backResultCode;

    // 页面打开时间，用于在列表中插入标记项
    long pageStartTime = System.currentTimeMillis();

    /**
     * Restores imagePath before binding views, injects the APIs, installs the keyboard watcher,
     * marks reply messages through loadReplyState, and shows the error layout when there is no
     * network.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Injection must finish before loadReplyState and initListView, which both read the
        // injected APIs and preferences.
        App.getAppComponent().inject(this);
        mIvEmpty.setImageResource(R.mipmap.iv_answer_empty_message);
        mtvEmpty.setText(R.string.me_answer_empty_message);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        decorView = getWindow().getDecorView();
        //注册布局变化监听
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                // The visible frame shrinks when the soft keyboard covers part of the window, so
                // its height is the signal used here.
                decorView.getWindowVisibleDisplayFrame(r);
                //如果两次高度不一致
                int height = r.bottom - r.top;
                // Skipping unchanged heights keeps ordinary layout passes from resetting the input
                // bar repeatedly.
                if (height == visibleHeight) {
                    return;
                }
                //将当前的窗口的高度赋给全局变量
                visibleHeight = height;
                //获得根视图的高度
                int rootHeight = decorView.getHeight();
                //监听键盘弹出
                setInputMode(visibleHeight / (double) rootHeight < 0.8);
            }
        });
        loadReplyState();
        initListView();
        if (!OEHelper.isConnected(this)) {
            mRlError.setVisibility(View.VISIBLE);
        } else {
            mRlError.setVisibility(View.GONE);
        }
    }

    /**
     * true switches to the expanded editor (height space100, top-start text, dark overlay and
     * cancel/confirm row shown, image button hidden); false restores the single-line bar at height
     * space35. New weighted LayoutParams are built each time so the editor keeps sharing the row's
     * width by weight 1.
     */
    private void setInputMode(boolean isScreen) {//控制显示状态，是否显示黑色透明遮罩，底部输入条改变了
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        if (isScreen) {
            mIvPicImg.setVisibility(View.GONE);
            mBgFeedBlack.setVisibility(View.VISIBLE);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.space100);
            mRlFeedbackKey.setVisibility(View.VISIBLE);
            mEtFeedbackContent.setHint(R.string.me_hint_input);
            mEtFeedbackContent.setGravity(Gravity.START);
            mEtFeedbackContent.setPadding(getResources().getDimensionPixelOffset(R.dimen.space10), getResources().getDimensionPixelOffset(R.dimen.space10), 0,0);
        } else {
            mIvPicImg.setVisibility(View.VISIBLE);
            mBgFeedBlack.setVisibility(View.GONE);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.space35);
            mRlFeedbackKey.setVisibility(View.GONE);
            mEtFeedbackContent.setHint(R.string.me_feedback_hint);
            mEtFeedbackContent.setGravity(Gravity.CENTER_VERTICAL);
            mEtFeedbackContent.setPadding(getResources().getDimensionPixelOffset(R.dimen.space10), 0, 0,0);
        }
        mEtFeedbackContent.setLayoutParams(layoutParams);
    }

    /**
     * Dispatches the bound clicks: dial service, back, cancel or confirm typed text, and the
     * picture button.
     */
    @OnClick({R.id.iv_feed_call, R.id.iv_feed_return, R.id.tv_cancel, R.id.tv_confirm, R.id.iv_pic_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_feed_call:
                call();
                break;
            case R.id.iv_feed_return:
                onBackPressed();
                break;
            case R.id.iv_pic_img:
                // Without both camera and storage permissions a confirm dialog is shown instead;
                // only its positive button requests them, with request code 1110, which
                // onRequestPermissionsResult does not route to any action.
                if (!CommonUtil.hasPermissions(this, OEHelper.getCameraPermission(), OEHelper.getStoragePermission())) {
                    final ConfirmDialog dialog = new ConfirmDialog(this, "开启摄像头、存储权限", getString(R.string.permission_camera_lottory), "不再提醒", "马上开启", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogButtonClick(boolean isNegative) {
                            if (!isNegative) {
                                CommonUtil.requestPermissions(FeedbackActivity.this, 1110, OEHelper.getCameraPermission(), OEHelper.getStoragePermission());
                            }
                        }
                    });

                    dialog.setTitleColor(getResources().getColor(R.color.color_333333));
                    dialog.setContentColor(getResources().getColor(R.color.color_333333));
                    dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
                    dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
                    // The dialog is shown from a posted Runnable, so it appears on a later pass of
                    // the main thread's message loop rather than inside this click callback.
                    final Handler handler = new Handler();
                    handler.post(new Runnable() {
                        public void run() {
                            dialog.show();
                        }
                    });
                    break;
                }
                // Option 0 captures with the camera and option 1 picks from the gallery, in the
                // order of the picture_select string array.
                final SelectionDialog selectionDialog = SelectionDialog.createDialog(this, 291, this.getResources().getStringArray(R.array.picture_select));
                selectionDialog.setListener(new SelectionDialog.OnItemSelectListener() {
                    public void OnItemSelected(int dialogId, int position, String text) {
                        selectionDialog.dismiss();
                        switch (position) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                // Gallery picking needs the three permissions in
                                // getCameraPermissions; when missing they are requested with code
                                // 948192, and onRequestPermissionsResult starts the picker once
                                // all are granted.
                                if (!CommonUtil.hasPermissions(FeedbackActivity.this, getCameraPermissions())) {
                                    CommonUtil.requestPermissions(FeedbackActivity.this, 948192, getCameraPermissions());
                                    break;
                                }
                                me.nereo.multi_image_selector.utils.PhotoPicker.start(FeedbackActivity.this, 1, true);
                        }
                    }
                });
                selectionDialog.setCanceledOnTouchOutside(true);
                selectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                selectionDialog.show();
                break;

            case R.id.tv_cancel:
                hideKeyboard();
                // Cancel clears the draft and puts back the compact hint; the keyboard watcher
                // then restores the compact layout after the keyboard closes.
                mEtFeedbackContent.setText("");
                mEtFeedbackContent.setHint(R.string.me_feedback_hint);
                break;

            case R.id.tv_confirm:
                String content = mEtFeedbackContent.getText().toString();
                // Whitespace-only input is rejected with a toast before anything is sent.
                if (isBlank(content)) {
                    CommonUtil.showToastResId(this, R.string.me_feedback_no_content);
                    return;
                }
                // The editor is cleared before the request, so a failed send does not keep the
                // typed text.
                mEtFeedbackContent.setText("");
                try {
                    sendFeedback(content.trim(), false);
                } catch (UnsupportedEncodingException e) {
                    ToastUtil.showToast(FeedbackActivity.this, "不支持特殊字符");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a timestamped file such as JPEG_20240101_120000.jpg in the public Pictures directory
     * and records it in imagePath before the permission check, so the deferred capture in
     * onRequestPermissionsResult (code 948193) writes to the same file.
     */
    private void openCamera() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.isDirectory()) {
            storageDir.mkdirs();
        }
        final File image = new File(storageDir, imageFileName + ".jpg");
        imagePath = image.getAbsolutePath();
        System.out.println("Camera Image save path=" + imagePath);
        if (!CommonUtil.hasPermissions(this, this.getCameraPermissions())) {
            CommonUtil.requestPermissions(this, 948193, this.getCameraPermissions());
            CommonUtil.showToastResId(this, R.string.msg_no_camera_permission);
        } else {
            me.nereo.multi_image_selector.utils.CameraHelper.getInstance().takePhoto(this, "tempUser", imagePath);
        }
    }

    private String[] getCameraPermissions() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    }

    /**
     * Blank means null, empty, or made only of newlines and spaces; for example " \n " is blank,
     * while a tab character is not removed here and so counts as content.
     */
    private boolean isBlank(String content) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        content = content.replace("\n", "").replace(" ", "");

        if (TextUtils.isEmpty(content)) {
            return true;
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when every requested permission was granted; a single denial ends handling for
        // every request code.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // 948193 resumes the camera capture from openCamera and 948192 resumes gallery picking;
        // any other code, 1110 included, does nothing further.
        switch (requestCode) {
            case 948193:
                me.nereo.multi_image_selector.utils.CameraHelper.getInstance().takePhoto(this, "tempUser", imagePath);
                break;
            case 948192:
                me.nereo.multi_image_selector.utils.PhotoPicker.start(this, 1, true);
                break;
            default:
                break;
        }
    }

    /**
     * isImg： 0 普通文本反馈，1 图片反馈
     */
    private void sendFeedback(String content, final boolean isImg) throws UnsupportedEncodingException {
        // Sends one feedback entry built from the stored xid, province and city codes, and unit id
        // and name; isImg true marks content as an image URL. The progress dialog opened here is
        // closed on success, failure and error.
        ProgressDlgHelper.openDialog(this);
        String xid = appPreferences.getXid();
        String provinceCode = appPreferences.getUnit().getProvinceCode();
        String cityCode = appPreferences.getUnit().getCityCode();
        String unitId = appPreferences.getUnitId();
        String unitName = appPreferences.getUnitName();

        Map<String, Object> params = new HashMap<>();
        params.put("xid", xid);
        // Percent signs and backslashes are stripped from the content before it is placed in the
        // request map.
        params.put("content", content.replace("%", "").replace("\\", ""));
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("unitId", unitId);
        params.put("unitName", unitName);
        // The flag is sent as the integer 1 for image feedback and 0 for text.
        params.put("isImg", isImg ? 1 : 0);

        feedbackApi.addFeedback(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(FeedbackActivity.this) {
                    public void onFailedCall(BaseResponse response) {
                        handleFailure(response);
                    }

                    public void onSuccessedCall(BaseResponse s) {
                        handleSuccess(s);
                    }

                    public void handleSuccess(BaseResponse s) {
                        ProgressDlgHelper.closeDialog();
                        CommonUtil.showToastResId(FeedbackActivity.this, R.string.me_feedback_send_successed);
                        // After a successful send the list reloads from page 1 with isSend true,
                        // which clears it and places the page-open marker by creation time.
                        loadFeedbackPage(null, 1, true);
                    }

                    public void handleFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /*
     * 获取客服电话，并拨号
     */
    private void call() {
        // Looks up the customer-service entries for the stored unit and opens the dialer with the
        // first entry's hotline; ACTION_DIAL only fills in the number and the user still has to
        // place the call.
        ProgressDlgHelper.openDialog(this);
        mainApi.getTelCustomerService(appPreferences.getUnitId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CustomerService>>>(this) {

                    @Override
                    public void onFailedCall(BaseResponse<List<CustomerService>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<CustomerService>> response) {
                        handleSuccess(response);
                    }

                    protected void handleSuccess(final BaseResponse<List<CustomerService>> response) {
                        // A null or empty result closes the progress dialog and does nothing more.
                        if (response.getData() == null || response.getData().size() == 0) {
                            ProgressDlgHelper.closeDialog();
                            return;
                        }
                        customerService = response.getData().get(0);
                        ProgressDlgHelper.closeDialog();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerService.getCustomerHotline()));
                        startActivity(intent);
                    }

                    protected void handleFailure(final BaseResponse<List<CustomerService>> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Wires the shared list to the adapter and sets pull-to-refresh to reload the current feedback
     * page and the problem list; the problem list is also loaded once here.
     */
    private void initListView() {

        recordAdapter = new ResReCordAdapter(this, feedbackList);
        mPlvFeedback.setAdapter(recordAdapter);
        // Normal transcript mode scrolls to new items only when the list is already at its bottom.
        mPlvFeedback.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mPlvFeedback.setDivider(null);
        // Touching the list hides the keyboard; returning false lets the list still scroll and
        // handle the touch.
        mPlvFeedback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        mPllFeedback.init();
        mPllFeedback.setOnRefreshListener(new PullLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullLoadLayout layout) {
                // Refresh passes pageIndex, which has already moved past the last page that
                // returned items, so each pull asks for the next page.
                loadFeedbackPage(layout, pageIndex, false);
                loadProblemList(1);
            }
        });

        loadProblemList(1);
    }

    /**
     * Shows the empty placeholder in place of the list when there are no items, and the list
     * otherwise.
     */
    private void updateEmptyView() {
        if (feedbackList == null || feedbackList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mPlvFeedback.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mPlvFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches one page of 10 replies and merges it into feedbackList; page 1 clears the list first
     * and then adds the page-open marker. refreshLayout may be null when the call does not come
     * from a pull, and it is finished on every outcome.
     */
    private void loadFeedbackPage(final PullLoadLayout refreshLayout, final int page, final boolean isSend) {
        pageIndex = page;
        feedbackApi.getFeedbackReplies(appPreferences.getXid(), pageIndex, 10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<FeedBackItem>>>(FeedbackActivity.this) {

                    @Override
                    public void onFailedCall(BaseResponse<List<FeedBackItem>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<FeedBackItem>> response) {
                        handleSuccess(response);
                    }

                    protected void handleSuccess(final BaseResponse<List<FeedBackItem>> response) {
                        // Only a page-1 load replaces the list; later pages add to it.
                        if (1 == page) {
                            feedbackList.clear();
                        }
                        List<FeedBackItem> list = response.getData();
                        if (list != null && list.size() > 0) {
                            // Reverse, append, reverse puts the new page at the front in reverse
                            // order; for example [A,B] plus page [C,D] becomes [D,C,A,B].
                            Collections.reverse(feedbackList);
                            feedbackList.addAll(list);
                            Collections.reverse(feedbackList);
                            recordAdapter.notifyDataSetChanged();
                            // Moves the view to the index of the new page's last item, which after
                            // the merge is the end of the block just added at the front.
                            mPlvFeedback.setSelection(list.size() - 1);
                            pageIndex++;
                        }

                        if (1 == page) {
                            // 标记项：以页面打开时间插入列表
                            FeedBackItem item = new FeedBackItem();
                            // -20001 tags the marker entry, whose creation time is the page-open
                            // time.
                            item.setFeedbackId(-20001);
                            item.setCreateTime(pageStartTime);
                            // The marker goes before the first item created after the page opened.
                            // If none is later, the index stays at size, which places the marker
                            // at the end.
                            int insertIndex = feedbackList.size();
                            for (int i = 0; i < feedbackList.size(); i++) {
                                if (feedbackList.get(i).getCreateTime() > pageStartTime) {
                                    insertIndex = i;
                                    break;
                                }
                            }

                            // After a send the marker sits at the computed time position; on a
                            // refresh it is simply appended at the end.
                            if (isSend) {
                                feedbackList.add(insertIndex, item);
                            } else {
                                feedbackList.add(item);
                            }
                        }

                        if (refreshLayout != null) {
                            refreshLayout.refreshFinish(0);
                        }
                        updateEmptyView();
                    }

                    protected void handleFailure(final BaseResponse<List<FeedBackItem>> response) {
                        super.onFailedCall(response);
                        if (refreshLayout != null) {
                            refreshLayout.refreshFinish(0);
                        }
                        updateEmptyView();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (refreshLayout != null) {
                            refreshLayout.refreshFinish(0);
                        }
                        updateEmptyView();
                    }
                });
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to pass.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Calls updateReplayMsgState with the stored xid and the fixed arguments 0 and 1 when the
     * screen opens; a success result is not used, and failures only reach the shared handlers.
     */
    private void loadReplyState() {
        messageApi.updateReplayMsgState(appPreferences.getXid(), 0, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ReplayMsgState>>(FeedbackActivity.this) {

                    @Override
                    public void onFailedCall(BaseResponse<ReplayMsgState> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<ReplayMsgState> response) {
                        handleSuccess(response);
                    }

                    protected void handleSuccess(final BaseResponse<ReplayMsgState> response) {
                    }

                    protected void handleFailure(final BaseResponse<ReplayMsgState> response) {
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The page argument is sent under the key isHot, and a non-null response hands its data to the
     * adapter as the problem list.
     */
    private void loadProblemList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("xid", appPreferences.getXid());
        params.put("isHot", page);
        problemFeedbackApi.getRequests(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CommonProblemChildrenModel>>>(FeedbackActivity.this) {

                    @Override
                    public void onFailedCall(BaseResponse<List<CommonProblemChildrenModel>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<CommonProblemChildrenModel>> response) {
                        handleSuccess(response);
                    }

                    protected void handleSuccess(final BaseResponse<List<CommonProblemChildrenModel>> response) {
                        if (response != null) {
                            List<CommonProblemChildrenModel> list = response.getData();
                            recordAdapter.setProblemList(list);
                        }
                    }

                    protected void handleFailure(final BaseResponse<List<CommonProblemChildrenModel>> response) {
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across recreation; onCreate reads it back under the same key.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onBackPressed() {
        // Hands backResultCode to the caller before the activity finishes.
        setResult(backResultCode);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 10004 for request 10000 reloads the problem list and records 10004 so the
        // caller gets it when the user goes back.
        if (requestCode == 10000) {
            if (resultCode == 10004) {
                backResultCode = 10004;
                loadProblemList(1);
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 201 is handled as the camera result: the capture is finished into imagePath,
                // rotated upright from EXIF, then opened in the preview with its single item
                // marked selected.
                case 201:
                    File file = new File(imagePath);
                    me.nereo.multi_image_selector.utils.CameraHelper.getInstance().handlePhotoResult(this, data, file);
                    rotateImage(imagePath);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imagePath);
                    LinkedList<Integer> selectedList = new LinkedList<Integer>();
                    selectedList.add(0);
                    openPhotoPreview(list, selectedList);
                    break;
                // 1001 and 1102 both carry the chosen image in the paths extra; 1102 is the code
                // openPhotoPreview uses.
                case 1001:
                case 1102:
                    if (data != null) {
                        Log.d(TAG, "onActivityResult data : " + data);
                        handleSelectedImage(data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes the whole image and reads its EXIF orientation; -1 means no rotation. Orientations
     * 90, 180 and 270 rotate by that many degrees, and the result is written back over imagePath
     * as JPEG. Either a failed decode or an unreadable EXIF leaves the file unchanged.
     */
    public void rotateImage(String path) {
        Matrix matrix;
        Bitmap bm = BitmapFactory.decodeFile(path);
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bm == null) {
            return;
        }
        if (exif == null) {
            return;
        }
        matrix = new Matrix();
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // For one exact device model string the default is 90, so a normal or missing orientation
        // tag on that model still rotates by 90 degrees.
        int degrees = (Build.MODEL.equals("vivo X21UD A")) ? 90 : -1;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;

            default:
                break;
        }
        if (degrees != -1) {
            matrix.postRotate(degrees);
            Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            saveBitmap(resizedBitmap);
            // The source bitmap is recycled only on the rotation path; when no rotation applies it
            // is not recycled here.
            bm.recycle();
        }
    }

    /**
     * Writes to the imagePath field, not to a passed path, at JPEG quality 100; an IOException is
     * printed and the file may be left partly written.
     */
    private void saveBitmap(Bitmap resizedBitmap) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(imagePath));
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the single-image preview in view-only mode; its result comes back under request code
     * 1102 and is then handled like a gallery pick.
     */
    public void openPhotoPreview(ArrayList<String> paths, LinkedList<Integer> selectedPoss) {
        Intent intent = new Intent(this, CommonPhotoViewActivity.class);
        intent.putExtra("data", paths);
        intent.putExtra("canSelected", false);
        intent.putExtra("onlyOnePic", true);
        intent.putExtra("selectedPositionList", selectedPoss);
        startActivityForResult(intent, 1102);
    }

    /**
     * Takes the first returned path, accepts only png, jpg or jpeg as read from the decoded MIME
     * type, shrinks it to at most 1 MiB, uploads it, and on upload success sends the first
     * returned URL as image feedback. The feedback cache directory is cleared after either upload
     * outcome.
     */
    private void handleSelectedImage(Intent data) {
        ArrayList<String> imageList = data.getStringArrayListExtra("paths");
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        String filePath = imageList.get(0);

        // A file that cannot be decoded gives no MIME type, so null ends handling without a
        // message.
        String ext = this.getImageExtension(filePath);
        if (ext == null) {
            return;
        }
        if (!(ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg"))) {
            ToastUtil.showToast(this, "仅支持 png、jpg、jpeg 格式图片");
            return;
        }

        final File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            return;
        }

        // 1048576 bytes is 1 MiB; the loop below runs until the file to upload is no larger than
        // that.
        long maxLength = 1048576;
        File uploadFile = file;
        // Each pass decodes at half width and height and saves into the feedback cache, so a 3 MiB
        // photo may take one or more passes; a failed decode or save stops without uploading.
        while (uploadFile.length() > maxLength) {
            Bitmap bmp = decodeSampledBitmap(uploadFile.getAbsolutePath());
            if (bmp == null) {
                return;
            }

            uploadFile = FileUtils2.saveBitmapToCache(this, bmp, "feedback");
            bmp.recycle();
            if (uploadFile == null) {
                Log.d(TAG, "sendImage file is null after save to cache");
                return;
            }
        }

        ProgressDlgHelper.openDialog(this);
        ArrayList<File> files = new ArrayList<File>();
        files.add(uploadFile);
        UploadImageToQnUtils upload = new UploadImageToQnUtils(this);
        // The callback is attached right after uploadImage returns, so it takes effect only if the
        // upload reports later than this point.
        upload.uploadImage("common", files, UserSession.getInstance(this).getXid(), "0", "base");
        upload.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> imgUrlList, List<String> resultIdList, String token) {
                ProgressDlgHelper.closeDialog();
                // Only the first URL is sent; a null list is only logged, and the dialog is closed
                // either way.
                if (imgUrlList != null) {
                    String imgUrl = imgUrlList.get(0);
                    try {
                        sendFeedback(imgUrl, true);
                    } catch (UnsupportedEncodingException e) {
                        ToastUtil.showToast(FeedbackActivity.this, "不支持特殊字符");
                    }
                    Log.d(TAG, "onSuccessCallBack 上传成功 ： " + imgUrl);
                } else {
                    Log.d(TAG, "onSuccessCallBack imgUrlList == null");
                }
                // Removes the shrunken copies; the original picked or captured file is not in this
                // directory.
                clearImageCache();
            }

            @Override
            public void onFailedcallBack() {
                ProgressDlgHelper.closeDialog();
                ToastUtil.showToast(FeedbackActivity.this, "图片发送失败");
                clearImageCache();
            }
        });
    }

    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes every second pixel in each direction, about a quarter of the
        // pixels, which is how each loop pass shrinks the file.
        options.inSampleSize = 2;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    private void clearImageCache() {
        FileUtils2.deleteCacheDir(this, "feedback");
    }

    /**
     * Decodes only the bounds to read the MIME type without loading pixels.
     */
    private String getImageExtension(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mine_type = options.outMimeType;
        String ext = null;
        if (!TextUtils.isEmpty(mine_type)) {
            // The first 6 characters are dropped to remove the "image/" prefix; for example
            // "image/jpeg" gives "jpeg".
            ext = mine_type.substring(6, mine_type.length()).toLowerCase();
        }
        return ext;
    }
}
