/*
 * Runs a face enrolment screen that first obtains the camera permission, then shows a front-camera
 * preview. On each shutter press it decodes and rotates the photo and counts faces with the
 * Android FaceDetector on an io thread. Back on the main thread it either opens
 * FaceEntryUploadPictureActivity with the id card number and a 480x640 JPEG or shows an error
 * dialog. The page is built only once permission is held, either in onCreate or after the request
 * result. A timer restarted in each onStart finishes the activity after five minutes, and
 * onDestroy dismisses dialogs, closes the camera and cancels that timer.
 */
package com.torsano.oeshop.component.me.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.api.FaceApi2;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.FaceCameraHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.FaceEntryProtocolDialog;
import com.torsano.oeshop.common.widgets.FaceInputDialog;
import com.torsano.oeshop.api.FaceApi;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

// 人脸识别
public class FaceEntryActivity extends CommunityActivity {

    private  static final String TAG = "FaceEntryActivity";

    private SurfaceView surfaceView;
    private Button takePictureButton;
    private ImageView backView;

    private FaceInputDialog errorDialog; //错误信息弹窗
    private FaceEntryProtocolDialog protocolDialog; //协议弹窗

    private String idCard; //从上一页传过来的身份证号码
    /**
     * Written on the io thread in detectFace and read on the main thread in onNext. It is recycled
     * once the upload page is opened.
     */
    private Bitmap capturedBitmap; //拍摄的照片

    @Inject AppPreferences dataSource;

    @Inject FaceApi2 dataStore;

    @Inject FaceApi appPresenter;

    @Inject MainApi pageController;

    private CompositeSubscription subscriptions;//用于界面停留超过5分钟自动finish

    private FaceCameraHelper cameraHelper;

    private static String [] cameraPermissions = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        ensureCameraPermission();
    }

    /**
     * When permission is already held the page is built at once. Otherwise building waits for
     * onRequestPermissionsResult, so the views, camera helper and protocol dialog stay null until
     * then.
     */
    private void ensureCameraPermission(){
        if (CommonUtil.hasPermissions(this, cameraPermissions)) {
            initPage();
        } else {
            //没有权限，申请
            ActivityCompat.requestPermissions(this, cameraPermissions, 1);
        }
    }

    private void initPage(){
        setupActionBar();
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one passed in ensureCameraPermission. An empty result or any
        // denied entry ends the page; otherwise the page is built.
        if (requestCode == 1) {
            boolean success = grantResults.length > 0;
            for (int r: grantResults){
                if (r == PackageManager.PERMISSION_DENIED){
                    success = false;
                    break;
                }
            }
            if (!success) {
                showToast2("没有给予相应权限，无法录入人脸");
                finish();
            } else{
                initPage();
            }
        }
    }

    private void setupActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.NONE);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_face_entry;
    }

    // 初始化控件
    private void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView_face);
        takePictureButton = (Button) findViewById(R.id.btn_take_picture);
        takePictureButton.setOnClickListener(clickListener);
        backView = (ImageView) findViewById(R.id.iv_face_entry_back);
        backView.setOnClickListener(clickListener);


        // The front camera is chosen and no camera listener is passed. The helper's rotation value
        // is used later in resolveBitmap to turn the still upright.
        cameraHelper = new FaceCameraHelper.Builder()
                .setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setPreviewViewSize(new Point(surfaceView.getMeasuredWidth(), surfaceView.getMeasuredHeight()))
                .setActivity(this)
                .setSurfaceView(surfaceView)
                .setCameraListener(null)
                .build();


        // 从上一页传输过来的东西
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            idCard = bundle.getString("id_card");
        }

        //如果上一页传过来消失协议弹窗就不需要展示
        if (null == bundle || !bundle.getBoolean("gone_protocol_tip", false)) {  // 展示弹窗
            showProtocolDialog();
        }

        // When permission had to be requested, onStart runs before this method and startTimeout
        // has already created the container, hence the null check.
        if (subscriptions == null) subscriptions = new CompositeSubscription();  //用于界面停留超过5分钟时finish
    }

    private void showProtocolDialog() {
        protocolDialog = new FaceEntryProtocolDialog();
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, though such a dialog is not restored later.
        getSupportFragmentManager().beginTransaction().add(protocolDialog, null).commitAllowingStateLoss();
        protocolDialog.setOnNextClickListener(new FaceEntryProtocolDialog.OnNextClickListener() {
            @Override
            public void next() {
                protocolDialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     *  btn_take_picture 拍照按钮
     *  iv_face_entry_back 返回
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_picture:
                    // Disabled so a second press cannot start another capture. detectFace
                    // re-enables it as soon as the picture callback arrives, before detection
                    // finishes.
                    takePictureButton.setEnabled(false);
                    // 拍照
                    cameraHelper.takePicture(new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(final byte[] data, Camera camera) {
                            // data是拍摄的照片数据，交给detectFace解析
                            detectFace(data);
                            // The camera preview stops after takePicture, so it is restarted here.
                            // detectFace only hands the work to a background thread, so this line
                            // does not wait for the detection result.
                            cameraHelper.startPreview();
                        }
                    });
                    break;
                case R.id.iv_face_entry_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Decodes the JPEG bytes as RGB_565, the format FaceDetector requires, then rotates them by
     * the negated camera rotation. If a full-size decode runs out of memory, compressBitmap
     * decodes a subsampled copy instead. The unrotated bitmap is recycled when createBitmap
     * returned a new object, so only the rotated one stays alive.
     */
    private Bitmap resolveBitmap(byte[] data){
        Bitmap sourceBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            sourceBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            Log.d(TAG, "resolveBitmap: source width: " + sourceBitmap.getWidth() + " height: " + sourceBitmap.getHeight());
        } catch (OutOfMemoryError error){
            error.printStackTrace();
            sourceBitmap = compressBitmap(data);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(-1 * cameraHelper.getRotateOrientation());
        Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        Log.d(TAG, "resolveBitmap: target width: " + targetBitmap.getWidth() + " height: " + targetBitmap.getHeight());
        if (sourceBitmap != null && sourceBitmap != targetBitmap)
            sourceBitmap.recycle();
        return targetBitmap;
    }

    /**
     * 分辨率大于1080*1080的图片进行压缩
     */
    private Bitmap compressBitmap(byte[] data){
        final int TAR_WIDTH = 1080;
        final int TAR_HEIGHT = 1080;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //只读头文件
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int width = options.outWidth;
        int height = options.outHeight;
        // The first decode reads only the bounds. The loop then halves both sides while each is
        // still above 1080, doubling the sample size each time. A 4000x3000 photo goes to
        // 2000x1500 (scale 2), then 1000x750 (scale 4), where the width falls below 1080 and the
        // loop stops. Both sides must exceed 1080, so a 4000x1000 photo keeps scale 1.
        int scale = 1;
        while (TAR_WIDTH < width && TAR_HEIGHT < height) {
            width >>= 1;
            height >>= 1;
            scale <<= 1;
        }
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;

        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        Log.d(TAG, "compressBitmap: width==" + bitmap.getWidth() + " height==" + bitmap.getHeight() + " scale==" + scale);
        return bitmap;
    }

    // 开始识别,data是照片的数据流
    private void detectFace(final byte[] data) {
        takePictureButton.setEnabled(true);
        if (null == data) {
            showToast2("拍照失败");
            return;
        }

        ProgressDlgHelper.openDialog(this, "正在检测", false);

        // The background work emits one value: the number of faces found, or -1 when exactly one
        // face was found but lies outside the framing box checked by checkFaceLocation.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                capturedBitmap = resolveBitmap(data);
                // FaceDetector takes the bitmap size up front and is sized for at most 30 faces,
                // so faces beyond that are not counted.
                FaceDetector faceDetector = new FaceDetector(capturedBitmap.getWidth(), capturedBitmap.getHeight(), 30);
                FaceDetector.Face[] faces = new FaceDetector.Face[30];
                int faceNum = faceDetector.findFaces(capturedBitmap, faces);
                Log.e(TAG, "找到脸部数量:" + faceNum);
                // Position is checked only for a single face. With zero or several faces, the
                // count alone decides the message.
                if (faceNum == 1 && !checkFaceLocation(faces[0], capturedBitmap, capturedBitmap.getWidth(), capturedBitmap.getHeight())){
                    subscriber.onNext(-1);
                } else {
                    subscriber.onNext(faceNum);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onCompleted() {
                ProgressDlgHelper.closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                ProgressDlgHelper.closeDialog();
                showErrorMessageDialog("检测失败，请重新拍照"); 
            }

            @Override
            public void onNext(Integer integer) {
                // The progress dialog is closed here as well as in onCompleted and onError, so it
                // closes as soon as a result arrives.
                ProgressDlgHelper.closeDialog();
                if (integer == -1){
                    showErrorMessageDialog("请将正脸对准圆框，进行拍照");
                    return;
                }
                // Remaining cases: 1 with a bitmap opens the upload page, and 2 or more gives the
                // multiple-faces message. 0 gives the angle message, and 1 with no bitmap falls
                // through to the generic retry message.
                if (integer == 1 && null != capturedBitmap) {
                    openUploadPage(capturedBitmap);
                } else {
                    if (integer >= 2) {
                        showErrorMessageDialog("存在多张人脸，请重新尝试");
                    } else if (integer == 0) {
                        showErrorMessageDialog("人脸角度有误，请将正脸对准圆框");
                    } else {
                        showErrorMessageDialog("检测失败，请重新拍照");
                    }
                }
            }
        });
    }

    /**
     * Builds an approximate head box from the eye midpoint. Its half-width is eyesDistance/1.2,
     * and it reaches eyesDistance above the midpoint and 1.5 times eyesDistance below. The box
     * must clear margins of 20% on the left and right, 11% at the top and 30% at the bottom. For a
     * 1000x1000 bitmap with eyes 120 apart at (500,400): left 400 > 200, right 600 < 800, top 280
     * > 110 and bottom 580 < 700, so it passes.
     */
    private boolean checkFaceLocation(FaceDetector.Face face, Bitmap bitmap, int bWidth, int bHeight){
        PointF midPoint = new PointF();
        face.getMidPoint(midPoint);
        float eyeDistance = face.eyesDistance();
        float headWidth = eyeDistance / 1.2f;
        float left = midPoint.x - headWidth;
        float right = midPoint.x + headWidth;
        float top = midPoint.y - eyeDistance;
        float bottom = midPoint.y + eyeDistance * 1.5f;
        Log.d(TAG, "checkFaceLocation: left: " + left +
                " right: " + right +
                " top: " + top +
                " bottom: " + bottom);
        if (left > bWidth * 0.2 && right < bWidth - bWidth * 0.2 && top > bHeight * 0.11 && bottom < bHeight - bHeight * 0.3){
            return true;
        }
        return false;
    }

    // 打开下一个页面
    private void openUploadPage(Bitmap bitmap) {
        // The upload image is 480x640 whatever the captured aspect ratio. The source is recycled
        // right after scaling, so neither it nor capturedBitmap may be drawn afterwards.
        Bitmap scaledBitmap = scaleBitmap(bitmap, 480, 640);
        // 手动释放内存
        bitmap.recycle();
        Intent intent = new Intent(this, FaceEntryUploadPictureActivity.class);
        intent.putExtra("id_card", idCard);
        ByteArrayOutputStream outout = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 80 and passed as bytes under picture_data, alongside the
        // id card under id_card.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outout);
        intent.putExtra("picture_data", outout.toByteArray());
        startActivity(intent);
        // Closing a ByteArrayOutputStream has no effect, so doing it after startActivity changes
        // nothing.
        try {
            outout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales each axis separately, so the aspect ratio is not kept. A 960x1280 bitmap gets factors
     * 0.5 and 0.5, while a 1080x1080 one gets about 0.444 and 0.593 and is stretched vertically.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleW = (float) newWidth / w;
        float scaleH = (float) newHeight / h;
        matrix.postScale(scaleW, scaleH);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newBitmap;
    }

    // 错误信息提示
    public void showErrorMessageDialog(String content) {
        Log.d(TAG, "showErrorMessageDialog: " + content);
        errorDialog = new FaceInputDialog.Builder(this)
                .setContent(content)
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
                .build();
        errorDialog.show();
    }

    /**
     * Cancels any earlier timer before starting a new one, so each onStart restarts a full
     * five-minute window. The interval's first tick at 300000 ms finishes the activity on the main
     * thread.
     */
    private void startTimeout() {
        cancelTimeout();
        Subscription subscription = Observable.interval(300 * 1000, 300 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(subscription);
    }

    private void cancelTimeout() {
        // clear unsubscribes the timer but leaves the CompositeSubscription usable, so
        // startTimeout can add to it again.
        if (subscriptions != null) subscriptions.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTimeout();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are null if never shown, and cameraHelper is null when the page closed
        // before permission was granted, hence each null check.
        if (null != errorDialog) {
            errorDialog.dismiss();
        }
        if (null != protocolDialog && protocolDialog.isVisible()) {
            protocolDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
        if (cameraHelper != null){
            cameraHelper.closeCamera();
        }
        cancelTimeout();
    }
}
