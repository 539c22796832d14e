/*
 * Lets a subclass photograph or pick an image of one side of an ID card. The image is then either
 * read by the HMS Chinese ID card recognizer or uploaded straight away. showPickDialog checks
 * permissions and starts a camera or gallery activity. onActivityResult stores the returned path
 * for the side named by cardSide, calls onImagePicked, and then runs recognizeCard or uploadImage
 * depending on useOcr. The recognition and upload callbacks write the shared public fields and
 * report back through showResult and refreshView. cardSide must therefore hold the same value from
 * picking until those asynchronous callbacks finish.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.tools.camerascan.CameraActivity;
import com.torsano.oeshop.common.tools.camerascan.ImageUtil;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.session.UserSession;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Subclasses set cardSide, useOcr and autoUpload before calling showPickDialog, and read the
 * public result fields after refreshView.
 */
public abstract class BaseUploadActivity extends CommunityActivity {

    private SelectionDialog selectionDialog;


    /**
     * Set true by a recognition that finds an ID number, or by a successful front-side upload; the
     * next field plays the same role for the back side.
     */
    public boolean idCardRecognized = false;
    public boolean backCardRecognized = false;
    // 1 = front side, 2 = back side
    public int cardSide = 1;
    /**
     * Filled from the camera or gallery result in onActivityResult; the side written is chosen by
     * cardSide at that moment.
     */
    public String frontImagePath = "";
    public String backImagePath = "";
    /**
     * When true, a picked image goes to recognition first; when false, it goes straight to
     * uploadImage.
     */
    public boolean useOcr = true;
    public String userName = "";
    public String idNumber = "";
    public String idNumberCopy = "";
    /**
     * Holds the uploaded keys joined by commas, set in the upload success callback.
     */
    public String frontImageUrl = "";
    public String backImageUrl = "";
    /**
     * When true, a successful recognition triggers uploadImage for the same side.
     */
    public boolean autoUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

    }

    /**
     * imageType 0 sends content type "general" to the camera; any other value sends "IDCardFront"
     * or "IDCardBack" according to cardSide, e.g. imageType 1 with cardSide 2 gives "IDCardBack".
     */
    public void showPickDialog(int imageType) {
        selectionDialog = SelectionDialog.createDialog(this, 291, getResources().getStringArray(R.array.picture_select));
        selectionDialog.setListener(new SelectionDialog.OnItemSelectListener() {

            @Override
            public void OnItemSelected(int nDialogID, int nItemID, String strTag) {
                switch (nItemID) {
                    case 0: // 拍照
                        // Each permission failure returns early, which skips the dismiss at the
                        // end, so the dialog stays open for another try.
                        if (!CommonUtil.hasPermissions(BaseUploadActivity.this, new String[][]{OEHelper.getStoragePermission()})) {
                            CommonUtil.requestPermissions(BaseUploadActivity.this, 948192, new String[][]{OEHelper.getStoragePermission()});
                            CommonUtil.showToastResId(BaseUploadActivity.this, R.string.msg_no_store_permission);
                            return;
                        }
                        // On Android 11 and later, all-files access is also required; the settings
                        // screen opens under request code 1025.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                CommonUtil.showToastResId(BaseUploadActivity.this, R.string.msg_no_manage_permission);
                                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 1025);
                                return;
                            }
                        }
                        if (!CommonUtil.hasPermissions(BaseUploadActivity.this, new String[][]{OEHelper.getCameraPermission()})) {
                            CommonUtil.requestPermissions(BaseUploadActivity.this, 948193, new String[][]{OEHelper.getCameraPermission()});
                            CommonUtil.showToastResId(BaseUploadActivity.this, R.string.msg_no_camera_permission);
                            return;
                        }
                        // Request code 0x66 is the only one onActivityResult treats as a camera
                        // result.
                        Intent intent = new Intent(BaseUploadActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath", newOutputFilePath(BaseUploadActivity.this));
                        intent.putExtra("contentType", imageType == 0 ? "general" : cardSide == 1 ? "IDCardFront" : "IDCardBack");
                        startActivityForResult(intent, 0x66);
                        break;

                    case 1: // 从相册读取
                        if (!CommonUtil.hasPermissions(BaseUploadActivity.this, new String[][]{OEHelper.getStoragePermission()})) {
                            CommonUtil.requestPermissions(BaseUploadActivity.this, 948192, new String[][]{OEHelper.getStoragePermission()});
                            CommonUtil.showToastResId(BaseUploadActivity.this, R.string.msg_no_store_permission);
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                CommonUtil.showToastResId(BaseUploadActivity.this, R.string.msg_no_manage_permission);
                                Intent mintent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                mintent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(mintent, 1025);
                                return;
                            }
                        }
                        // 选择图片
                        intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
                        // 是否显示相机
                        intent.putExtra("show_camera", false);
                        // 最大图片选择数量
                        intent.putExtra("max_select_count", 1);
                        // 选择模式 (多选还是单选)
                        intent.putExtra("select_count_mode", 1);
                        startActivityForResult(intent, 273);
                        break;

                    default:
                        break;
                }

                // Reached only through a break, so the dialog closes only after a picker was
                // started or an unknown item was chosen.
                selectionDialog.dismiss();
            }
        });
        selectionDialog.setCanceledOnTouchOutside(true);
        selectionDialog.show();
    }

    /**
     * Builds "CARD_" plus a timestamp to the second plus "_.jpg" in the cache image dir, so two
     * calls within the same second yield the same path.
     */
    public String newOutputFilePath(Context context) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String sufix = "CARD_" + dateFormat.format(new Date()) + "_";
        String path = Const.getCacheImageDir()
                + sufix
                + ".jpg";
        return path;
    }


    /**
     * Configures the recognizer for the front or back side and hands it the bitmap; the outcome
     * arrives asynchronously on callback.
     */
    private void recognizeIdCard(MLCnIcrCapture.CallBack callback, boolean isFront, Bitmap bit) {
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                .setFront(isFront)
                .create();
        MLCnIcrCapture mcard = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
        mcard.captureImage(bit, callback);
    }

    /**
     * Opens the wait dialog here; the recognition callbacks close it, or it is closed right away
     * if the file could not be decoded into a bitmap.
     */
    private void recognizeCard(int cardSide) {
        ProgressDlgHelper.openDialog(this, getString(R.string.msg_wait));
        Bitmap bit = ImageUtil.getimage(this, cardSide == 1 ? frontImagePath : backImagePath);
        if (bit != null) {
            recognizeIdCard(recognitionCallback, cardSide == 1, bit);
        } else {
            ProgressDlgHelper.closeDialog();
        }
    }

    /**
     * Uploads a single file for the given side; the listener marks that side as done on success,
     * so without OCR a successful upload alone sets the recognized flag.
     */
    private void uploadImage(int cardSide) {
        String path = cardSide == 1 ? frontImagePath : backImagePath;
        ArrayList<File> list = new ArrayList<File>();
        list.add(new File(path));
        UploadImageToQnUtils mUploadUtils=new UploadImageToQnUtils(BaseUploadActivity.this);
        mUploadUtils.uploadImage("common", list, UserSession.getInstance(this).getXid(), "0", "base");
        mUploadUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> successedKeys, List<String> faildList, String mApkUrl) {
                ProgressDlgHelper.closeDialog();
                // State codes in this class: 1 success, 2 upload failure, 0 recognition failure
                // with a message resource id.
                showResult(cardSide, 1, 0);
                // Joins the keys with commas, e.g. ["a","b"] gives "a,b"; an empty list gives "".
                StringBuilder builder=new StringBuilder();
                for (int i = 0; i < successedKeys.size(); i++) {
                    if(i!=(successedKeys.size()-1)) {
                        builder.append(successedKeys.get(i)).append(",");
                    }else{
                        builder.append(successedKeys.get(i));
                    }
                }
                if (1 == cardSide) {
                    frontImageUrl = builder.toString();
                    idCardRecognized = true;
                } else {
                    backImageUrl = builder.toString();
                    backCardRecognized = true;
                }
                refreshView();
            }
            @Override
            public void onFailedcallBack() {
                ProgressDlgHelper.closeDialog();
                showResult(cardSide, 2, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers, including the all-files settings screen, leave the paths
        // untouched and stop here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0x66) {
            // With a null intent the previous path is kept, but processing below still runs on it.
            if (data != null) {
                if (cardSide == 1) {
                    frontImagePath = data.getStringExtra("path");

                } else {
                    backImagePath = data.getStringExtra("path");
                }
            }
        } else {
            // Any request code other than 0x66 is treated as a gallery result; the first selected
            // path is used.
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");

            if (cardSide == 1) {
                frontImagePath = mSelectPath.get(0);

            } else {
                backImagePath = mSelectPath.get(0);
            }
        }

        // Lets the subclass react to the new path before recognition or upload starts.
        onImagePicked();
        if (useOcr) {
            recognizeCard(cardSide);
        }else{
            uploadImage(cardSide);
        }
    }


    /**
     * type is the card side, state uses the codes listed in uploadImage, and msgId is 0 when no
     * message applies.
     */
    protected abstract void showResult(int type, int state,int msgId);

    protected  abstract void onImagePicked();

    protected  abstract void refreshView();

    /**
     * Reads cardSide when each callback fires, not when recognition started.
     */
    private MLCnIcrCapture.CallBack recognitionCallback = new MLCnIcrCapture.CallBack() {
        /**
         * 识别成功的回调。
         *
         * @param result 识别结果，详细参考 {@link MLCnIcrCaptureResult}。
         */
        @Override
        public void onSuccess(MLCnIcrCaptureResult result) {
            if (result != null) {
                // A front result counts only with a non-empty ID number, and a back result only
                // with a non-empty validity date; anything else is reported as failure.
                if ((1 == cardSide) && !TextUtils.isEmpty(result.idNum)) {
                    userName = result.name;
                    idNumber = result.idNum;
                    idNumberCopy = result.idNum;
                    idCardRecognized = true;
                    showResult(cardSide, 1, 0);

                } else if ((2 == cardSide) && !TextUtils.isEmpty(result.validDate)) {
                    backCardRecognized = true;
                    showResult(cardSide, 1, 0);

                } else {
                    showResult(cardSide, 0, R.string.id_check_error5);
                }
                refreshView();
                ProgressDlgHelper.closeDialog();
                // Tests only the flag of the current side.
                if(autoUpload&&(cardSide == 1 ? idCardRecognized : backCardRecognized)){
                    // The wait dialog was just closed, and the upload callbacks close it again.
                    uploadImage(cardSide);
                }

                Log.i("BaseUpload", "onSuccess" + result.validDate);
            }
        }

        /**
         * Recognition was canceled.
         */
        @Override
        public void onCanceled() {
            // Cancel, failure and denial are all reported as state 0 with the same message.
            ProgressDlgHelper.closeDialog();
            showResult(cardSide, 0, R.string.id_check_error5);
        }

        /**
         * Recognition failed.
         *
         * @param retCode result code.
         * @param bitmap  of capture.
         */
        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            showResult(cardSide, 0, R.string.id_check_error5);
            ProgressDlgHelper.closeDialog();
            Log.i("BaseUpload", "retCode" + retCode);

        }

        /**
         * Recognition was denied.
         */
        @Override
        public void onDenied() {
            ProgressDlgHelper.closeDialog();
            showResult(cardSide, 0, R.string.id_check_error5);
        }
    };
}
