/*
 * Lets the user take a photo or pick gallery images and hands the resulting file paths to a
 * PicCallback, optionally cropping one image first. onCreateDialog shows a SelectionDialog whose
 * row index picks the action; that action starts another activity for a result. onActivityResult
 * routes the request code either on to cropping or to onImageGet, which dismisses the dialog and
 * reports the paths. The target file of a capture or crop is kept both in a field and in the
 * activity's private preferences, and the stored path is used whenever the field is null.
 * setCount, setCropType and setPicCallback return this for chaining and take effect only if called
 * before the rows are used.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.hiplay.activity.CroppedActvity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class TackPicDialog extends DialogFragment {
    /**
     * onActivityResult switches on these request codes, so each must stay distinct, including
     * REQUEST_CODE_CAPTURE below.
     */
    public static final int REQUEST_CODE_PICK_PIC = 273;
    public static final int REQUEST_CODE_CROP_PIC = 274;

    final int REQUEST_CODE_CAPTURE = 272;
    /**
     * Preferences key holding the path of the most recent capture or crop target, read back by
     * getStoreFilePath.
     */
    private final String KEY_SAVE_PATH = "tackpic_TempPath";

    /**
     * Maximum number of gallery images, passed on as max_select_count; it stays 0 unless setCount
     * is called.
     */
    private int count;
    /**
     * Target files of the pending capture and crop; when one is null, the path stored in
     * preferences is used instead.
     */
    private File mCaptureImagePath;
    private File mCropImagePath;

    public interface PicCallback {
        void onFinish(ArrayList<String> picList);
    }

    /**
     * withCrop is read from the arguments on every result, so a dialog built any other way has no
     * arguments to read.
     */
    public static TackPicDialog newInstance(boolean cropPic) {
        TackPicDialog dialog = new TackPicDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("withCrop", cropPic);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = getResources().getStringArray(R.array.picture_select);
        // Row order in the picture_select array must match the switch in mItemSelectListener: 0
        // capture, 1 gallery, 2 dismiss.
        SelectionDialog dialog = SelectionDialog.createDialog(getActivity(),
                0x123, items);
        dialog.setListener(mItemSelectListener);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public SelectionDialog.OnItemSelectListener mItemSelectListener = new SelectionDialog.OnItemSelectListener() {
        @Override
        public void OnItemSelected(int flag, int position, String text) {
            // Rows 0 and 1 first check storage permission, then, on Android R and later, all-files
            // access. A missing grant is requested and shown in a toast, and the dialog stays open
            // so the user can tap again.
            switch (position) {
                case 0:
                    if (!CommonUtil.hasPermissions(getContext(), OEHelper.getStoragePermission())) {
                        CommonUtil.requestPermissions(getActivity(), 948192,
                                OEHelper.getStoragePermission());
                        CommonUtil.showToastResId(getActivity(), R.string.msg_no_store_permission);
                        return;
                    }

                    // The settings screen returns under a request code the result switch does not
                    // handle, so a non-OK result from it closes this dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        CommonUtil.showToastResId(getActivity(), R.string.msg_no_manage_permission);
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivityForResult(intent, 0x401);
                        return;
                    }

                    // Camera permission is checked last and only for row 0; this branch breaks out
                    // of the switch instead of returning, with the same effect.
                    if (!CommonUtil.hasPermissions(getContext(), OEHelper.getCameraPermission())) {
                        CommonUtil.requestPermissions(getActivity(), 948193,
                                OEHelper.getCameraPermission());
                        CommonUtil.showToastResId(getActivity(), R.string.msg_no_camera_permission);
                        break;
                    }
                    try {
                        // The name carries a timestamp to the second, so two captures within the
                        // same second share one file.
                        String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!storageDir.isDirectory())
                            storageDir.mkdirs();
                        File file = new File(storageDir, fileName + ".jpg");
                        Uri uri = null;

                        // Before Lollipop the camera app gets a plain file Uri; from Lollipop on,
                        // the file is shared through the FileProvider whose authority is the
                        // package name plus .provider.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            uri = Uri.fromFile(file);
                        } else {
                            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
                        }

                        // The path is stored in the field and in preferences before the camera
                        // starts, because the REQUEST_CODE_CAPTURE handler reads one of them to
                        // find the photo.
                        mCaptureImagePath = file;
                        saveFilePath(file.getPath());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtil.showToastResId(getActivity(), R.string.me_hint_capture_failed);
                        dismiss();
                    }
                    break;

                case 1:
                    if (!CommonUtil.hasPermissions(getContext(), OEHelper.getStoragePermission())) {
                        CommonUtil.requestPermissions(getActivity(), 948192, OEHelper.getStoragePermission());
                        CommonUtil.showToastResId(getActivity(), R.string.msg_no_store_permission);
                        return;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        CommonUtil.showToastResId(getActivity(), R.string.msg_no_manage_permission);
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivityForResult(intent, 0x401);
                        return;
                    }

                    entryGallery(getContext());
                    break;

                case 2:
                    dismiss();
                    break;
            }
        }
    };

    private boolean isCustomCrop = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean cropImage = getArguments().getBoolean("withCrop");
        // Any non-OK result, including a cancelled camera, gallery or crop, closes the dialog
        // without calling the callback.
        if (resultCode != Activity.RESULT_OK) {
            dismiss();
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_PIC: {
                // With cropping on, only the first selected path is cropped and any other paths
                // are dropped.
                ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                if (cropImage == true) {
                    cropImage(selectPath.get(0));
                } else {
                    onImageGet(selectPath);
                }
                break;
            }

            case REQUEST_CODE_CROP_PIC: {
                // A null field falls back to the path that cropImage saved in preferences.
                if (mCropImagePath == null) {
                    mCropImagePath = getStoreFilePath();
                }

                // If the crop activity wrote no output file, the bitmap in the data extra is saved
                // there: as PNG when the name ends in .png, otherwise as JPEG at quality 100. If
                // no bitmap came back, an empty file is left.
                if (!mCropImagePath.isFile()) {
                    try {
                        mCropImagePath.createNewFile();
                        Bitmap photo = data.getParcelableExtra("data");
                        if (photo != null) {
                            FileOutputStream out = new FileOutputStream(mCropImagePath);
                            if (mCropImagePath.getPath().endsWith(".png")) {
                                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } else {
                                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            }
                            out.flush();
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        CommonUtil.showToastResId(getActivity(), R.string.me_hint_crop_image_failed);
                        dismiss();
                        return;
                    }
                }

                ArrayList<String> files = new ArrayList<>();
                files.add(mCropImagePath.getPath());
                onImageGet(files);
                break;
            }
            case REQUEST_CODE_CAPTURE: {
                // Same fallback as for cropping: a null field is replaced by the path saved in
                // preferences.
                if (mCaptureImagePath == null) {
                    mCaptureImagePath = getStoreFilePath();
                }

                if (mCaptureImagePath == null) {
                    CommonUtil.showToastResId(getActivity(), R.string.me_hint_capture_failed);
                    return;
                }

                // With cropping on, the photo goes through cropImage, and its result returns under
                // REQUEST_CODE_CROP_PIC.
                if (cropImage == true) {
                    cropImage(mCaptureImagePath.getPath());
                } else {
                    ArrayList<String> files = new ArrayList<>();
                    files.add(mCaptureImagePath.getPath());
                    onImageGet(files);
                }
                break;
            }
        }
    }

    /**
     * The count is copied into the gallery intent by entryGallery, so it must be set before row 1
     * is tapped.
     */
    public TackPicDialog setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * true sends cropping to CroppedActvity; false, the default, uses the system crop intent.
     */
    public TackPicDialog setCropType(boolean customCrop) {
        this.isCustomCrop = customCrop;
        return this;
    }

    //回调对象
    PicCallback mPicCallback = null;

    public TackPicDialog setPicCallback(PicCallback callback) {
        this.mPicCallback = callback;
        return this;
    }

    /**
     * The dialog is dismissed before the callback runs; with no callback set, the paths are
     * discarded.
     */
    private void onImageGet(ArrayList<String> paths) {
        dismiss();
        if (mPicCallback != null) {
            mPicCallback.onFinish(paths);
        }
    }

    private void cropImage(String filePath) {
        // The system crop asks for a square 200 by 200 output written to mCropImagePath rather
        // than returned inline, since return-data is false.
        if (!isCustomCrop) {
            try {
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    uri = Uri.fromFile(new File(filePath));
                } else {
                    // From Lollipop on, the input is a content Uri from getImageContentUri, which
                    // is null when the file does not exist.
                    uri = getImageContentUri(new File(filePath));
                }

                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(uri, "image/*");
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 200);
                cropIntent.putExtra("outputY", 200);
                cropIntent.putExtra("return-data", false);

                // The extension is used only when the last dot comes after the last separator:
                // /a/b/img.png gives .png, and /a.dir/img keeps .jpg.
                int index = filePath.lastIndexOf(".");
                String ext = ".jpg";
                if (index > filePath.lastIndexOf(File.separator)) {
                    ext = filePath.substring(index, filePath.length());
                }

                // The crop target is a new time-stamped file, saved to preferences for the
                // REQUEST_CODE_CROP_PIC handler.
                mCropImagePath = new File(getCropImageFilePath(ext));
                saveFilePath(mCropImagePath.getPath());
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImagePath));
                startActivityForResult(cropIntent, REQUEST_CODE_CROP_PIC);
            } catch (ActivityNotFoundException anfe) {
                String errorMessage = getString(R.string.me_hint_crop_image_failed);
                Toast toast = Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            // Custom crop uses the same extension rule and target file, then hands CroppedActvity
            // the source path and the output path as extras.
            int index = filePath.lastIndexOf(".");
            String ext = ".jpg";
            if (index > filePath.lastIndexOf(File.separator)) {
                ext = filePath.substring(index, filePath.length());
            }
            mCropImagePath = new File(getCropImageFilePath(ext));
            String path = mCropImagePath.getPath();
            saveFilePath(mCropImagePath.getPath());
            Intent intent = new Intent(getActivity(), CroppedActvity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("croppath", mCropImagePath.getPath());
            startActivityForResult(intent, REQUEST_CODE_CROP_PIC);
        }
    }

    // 将“file:///”类型路径的文件，转换成“content://media/external/images/media/16”系列的路径
    public Uri getImageContentUri(File imageFile) {
        // Looks up the MediaStore row whose DATA equals this absolute path. If none exists and the
        // file does, its FileProvider Uri is returned. A missing file gives null.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                // MediaStore refuses a row with _data ("Mutation of _data is not allowed"): the file goes by the app's FileProvider
                return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", imageFile);
            } else {
                return null;
            }
        }
    }

    private String getCropImageFilePath(String ext) {
        // The millisecond timestamp and extension are appended directly, so the crop directory
        // string must end with a separator for the file to land inside it.
        return Const.getCropedImageDir() + System.currentTimeMillis() + ext;
    }

    public void entryGallery(Context context) {
        // Picked paths return under REQUEST_CODE_PICK_PIC in the select_result extra.
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false); // 是否显示照相
        intent.putExtra("max_select_count", count);// 可选的图片张数
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_PIC);
    }

    /**
     * commit() writes synchronously, so the path is saved before the camera or crop activity
     * starts.
     */
    private void saveFilePath(String path) {
        getActivity()
                .getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_SAVE_PATH, path)
                .commit();
    }

    /**
     * Returns a File for the stored path, or for an empty path when nothing was saved; the result
     * is never null.
     */
    private File getStoreFilePath() {
        SharedPreferences sp = getActivity()
                .getPreferences(Context.MODE_PRIVATE);

        File file = new File(sp.getString(KEY_SAVE_PATH, ""));
        return file;
    }

}
