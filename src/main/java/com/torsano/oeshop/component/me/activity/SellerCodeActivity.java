/*
 * Lets a seller scan a code with the camera, send its text to validateCoupon, and open the record
 * web page when the request succeeds. onCreate stacks three children in content_frame: a plain
 * SurfaceView, a ZXing scanner whose viewfinder draws hint text, and an inflated bottom bar of
 * buttons. The camera starts in onResume and stops in onStop, and after each result the preview
 * resumes two seconds later. A second path handles an image: a gallery pick returns with request
 * code 273, a system crop with request 274 writes a file at cropImagePath, and ZXing decodes that
 * file. Both paths end in the same submitCode.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.Result;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.WebviewEntity;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 商家二维码扫描
 */

public class SellerCodeActivity extends CommunityActivity implements ZXingScannerView.ResultHandler {

    /**
     * Injected in onCreate; getXid() supplies the id sent with each validation and appended to the
     * record page URL.
     */
    @Inject AppPreferences userInfo;
    @Inject RedPackApi apiService;

    /**
     * Created in setupScanner; onResume and onStop start and stop its camera, and the bottom bar
     * toggles its flash.
     */
    private ZXingScannerView scannerView;
    private FrameLayout contentFrame;
    /**
     * Output file of the latest crop request, set by createCropOutputPath just before the crop
     * activity starts and read back when request 274 returns.
     */
    private String cropImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads userInfo or apiService, which the later setup
        // and every submit do.
        App.getAppComponent().inject(this);
        dimWindow();
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // The children are added in this order because FrameLayout draws later children on top:
        // the scanner covers the plain surface, and the bottom bar sits above the scanner.
        addPreviewSurface();
        setupScanner();
        setupBottomBar();
    }

    /**
     * Returns a layout resource id rather than a scale value; content_frame, looked up in
     * onCreate, is expected in this layout.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_simple_scanner;
    }

    private void dimWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Alpha applies to the whole window, so everything, the preview included, is drawn at 70
        // percent opacity.
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
    }

    private void openRecordPage() {
        WebviewEntity entity = new WebviewEntity();
        entity.setTitle(getString(R.string.seller_record_title));
        // The AppConfig base is joined straight to the page name, so it must end with a path
        // separator; xid comes from the stored preferences.
        String requestUrl = AppConfig.getAdActivityUrl() + "scanCodeList.html?xid=" +userInfo.getXid();
        entity.setUrl(requestUrl);
        Intent intent = new Intent(this, CommWebviewActivity.class);
        intent.putExtra("comm_key",entity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 底部设置栏
    private void setupBottomBar() {
        // Inflated with a null parent, so the root's XML layout attributes are not applied;
        // addView below gives it FrameLayout's default parameters.
        RelativeLayout bottomBar = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottom_three_items,null);

        int btnIds[] = {R.id.rl_return,R.id.rl_record,
                        R.id.rl_open_light,R.id.rl_user_input,
                        R.id.rl_pick_gallary};
        // 屏蔽从相册选取功能
        bottomBar.findViewById(R.id.rl_pick_gallary).setVisibility(View.GONE);

        // Each button gets its own listener that switches on the clicked view's id; every id in
        // btnIds must exist in bottom_three_items, or findViewById returns null and
        // setOnClickListener throws.
        for (int res : btnIds){
            bottomBar.findViewById(res).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.rl_return:
                            finish();
                            break;
                        case R.id.rl_record:
                            openRecordPage();
                            break;
                        case R.id.rl_open_light:
                            // Reads the current flash state and sets the opposite, so each tap
                            // toggles the torch.
                            boolean flashIsOn = scannerView.getFlash();
                            scannerView.setFlash(!flashIsOn);
                            break;
                        case R.id.rl_user_input:
                            Intent intent = new Intent(SellerCodeActivity.this,SellerInputActivity.class);
                            startActivity(intent);
                            // Finishing here swaps the scanner for the manual-entry screen instead
                            // of stacking it; SellerInputActivity does the reverse with its own
                            // finish.
                            finish();
                            break;
                        case R.id.rl_pick_gallary:
                            pickFromGallery();
                            break;
                    }
                }
            });
        }
        contentFrame.addView(bottomBar);
        // From Lollipop on, top padding equal to the status bar height keeps the buttons from
        // being drawn under it.
        if (CommonUtil.isAboveLollipop()){
            bottomBar.setPadding(0,CommonUtil.getStatusBarHeight(getResources()),0,0);
        }
    }

    private void pickFromGallery() {
        Intent intent = new Intent(SellerCodeActivity.this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);
        // 设置模式
        intent.putExtra("select_count_mode", 1);
        // onActivityResult matches request code 273 to send the chosen path into cropImage.
        startActivityForResult(intent,273);
    }


    /**
     * 配置二维码扫描器
     */
    private void setupScanner() {
        // Anonymous subclass whose only purpose is to swap in ScanHintView as the viewfinder
        // overlay, which draws text below the framing rectangle.
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new ScanHintView(context);
            }
        };
        contentFrame.addView(scannerView);
    }

    private void addPreviewSurface() {
        SurfaceView surfaceView = new SurfaceView(this);
        contentFrame.addView(surfaceView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 委托给 handleResult 方法处理
        scannerView.setResultHandler(this);
        // The result handler is registered before startCamera so the first decoded frame reaches
        // handleResult; stopCamera in onStop releases the camera each time.
        scannerView.startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        String expressNo = result.getText();
        // Empty text is dropped without a request, but the preview is still resumed below.
        if (!TextUtils.isEmpty(expressNo)) {
            Log.i("TEST", "barcode scanner handleResult expreeNo = " + expressNo);
            submitCode(expressNo);
        }
        // 如果你想处理连续的扫码
        Handler handler = new Handler();
        // After a result the scanner stops delivering frames; resumeCameraPreview registers this
        // activity again after 2000 ms, which spaces out repeat submits of a code still in view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(SellerCodeActivity.this);
            }
        }, 2000);
    }


    private void submitCode(String expressNo) {
        // Sends xid, the scanned text and 1, where SellerInputActivity sends 2 for typed codes;
        // the request runs on the io scheduler and callbacks arrive on the main thread.
        apiService.validateCoupon(userInfo.getXid(),expressNo,1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(SellerCodeActivity.this) {

                    @Override
                    public void onFailedCall(Object t) {
                        // The callbacks receive Object and cast it to BaseResponse<String>, so the
                        // API must emit that type or the cast throws ClassCastException.
                        handleFailure((BaseResponse<String>) t);
                    }
                    @Override
                    public void onSuccessedCall(Object t) {
                        handleSuccess((BaseResponse<String>) t);
                    }
                    public void handleSuccess(BaseResponse<String> response){
                        showToast2(response.getDesc());
                        // On success the server's desc is toasted and the record list opens, once
                        // for each successful response.
                        openRecordPage();
                    }
                    public void handleFailure(BaseResponse<String> response){
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(SellerCodeActivity.this){
                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs first, then the stack trace is printed;
                        // scanning goes on because handleResult already scheduled the resume.
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and crops are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 273){
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    Log.i("TEST", "file path = " +result);
                    // Only a result with exactly one path goes on, which matches the single-select
                    // extras set in pickFromGallery.
                    if (result != null && result.size() == 1) {
                        cropImage(result.get(0));
                    }
            } else if (requestCode == 274) { // 裁剪后的再识别
                // cropImagePath was set when the crop started; the decoded text goes through the
                // same submitCode as a camera scan.
                if (!TextUtils.isEmpty(cropImagePath)) {
                    String expressNo = decodeImage(cropImagePath);
                    Log.i("TEST", "mCropImgFile expressNo = " + expressNo);
                    if (!TextUtils.isEmpty(expressNo)) {
                        submitCode(expressNo);
                    }
                }
            }
        }
    }


    /**
     * 识别裁剪后图片中的条码, 识别不出返回 null.
     */
    private String decodeImage(String path) {
        // Returns null when the file cannot be decoded, for example when the crop wrote nothing at
        // the path.
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 160 by 160 crop gives 25,600 ARGB values, read row by row with a
        // stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // RGBLuminanceSource turns the pixels into luminance, HybridBinarizer thresholds it,
            // and MultiFormatReader tries its formats in turn; NotFoundException means no code was
            // found and maps to null.
            com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
            return new com.google.zxing.MultiFormatReader().decode(binaryBitmap).getText();
        } catch (com.google.zxing.NotFoundException e) {
            return null;
        }
    }

    private void cropImage(String srcImagePath) {
        Uri imageUri;
        // Before Lollipop a file URI is passed; from Lollipop a MediaStore content URI is looked
        // up or inserted, and it is null when the file does not exist.
        int sdkversion = Build.VERSION.SDK_INT;
        if(sdkversion < Build.VERSION_CODES.LOLLIPOP){
            imageUri = Uri.fromFile(new File(srcImagePath));
        }else{
            imageUri = getMediaUri(new File(srcImagePath));
        }
        final Intent intent = new Intent("com.android.camera.action.CROP");
        try{
            intent.setDataAndType(imageUri, "image/*");
            intent.putExtra("crop", "true");
            // Asks for a 1:1 aspect and a 160 by 160 output; return-data asks for the bitmap in
            // the result, while EXTRA_OUTPUT names the file that decodeImage later reads.
            intent.putExtra("aspectX", 1); // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 160);
            intent.putExtra("outputY", 160);
            intent.putExtra("return-data", true);
            // The source extension is kept only when the last dot comes after the last separator:
            // /sdcard/pic.png gives .png, while /sdcard/a.b/photo has its dot at 9, before the
            // slash at 11, and falls back to .jpg, as does a name with no dot.
            int start = srcImagePath.lastIndexOf(".");
            String suffix = ".jpg";
            if(start > srcImagePath.lastIndexOf(File.separator)){
                suffix = srcImagePath.substring(start,srcImagePath.length());
            }
            // This also records the path in cropImagePath before the crop activity is started.
            String fileName = createCropOutputPath(suffix);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
            startActivityForResult(intent, 274);
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, getString(R.string.me_hint_crop_image_failed), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Finds the image's _ID by matching the MediaStore DATA column against the file's absolute
     * path.
     */
    public Uri getMediaUri(File file) {
        String path = file.getAbsolutePath();
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 查询出符合条件的MediaStore数据库的id
        Cursor cursor = getContentResolver().query(baseUri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);

        try {
            // If a row is found, the URI is the base URI plus its id; if the file is on disk but
            // not indexed, a new row is inserted and its URI returned; otherwise null.
            if (cursor != null && cursor.moveToFirst()) {
                // 根据id查询对应的Uri
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(baseUri, "" + id);
            } else if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return this.getContentResolver().insert(baseUri, values);
            } else {
                return null;
            }
        } finally {
            // The finally block closes the cursor on every branch, including the returns above.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // 剪取后的图片路径
    private String createCropOutputPath(String suffix){
        // Millisecond timestamps keep file names apart: ts 12345 with .png gives the crop
        // directory directly followed by 12345.png, with no separator added between them.
        long ts = System.currentTimeMillis();
        String fileName = Const.getCropedImageDir() + ts  + suffix;
        cropImagePath = fileName ;
        return fileName;
    }

    /**
     * Static nested class, so it holds no reference to the activity that creates it.
     */
    private static class ScanHintView extends ViewFinderView {
        public String hint;
        public final Paint paint;
        /**
         * In sp; initPaint converts it to pixels with the current display metrics, so it follows
         * the user's font scale.
         */
        public final int hintTextSize = 18;

        public ScanHintView(Context context) {
            super(context);
            hint = context.getString(R.string.scanner_scan_hint);
            hint = "";
            paint = new Paint();
            initPaint();
        }

        private void initPaint() {
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setAntiAlias(true);
            // Center alignment makes the x passed to drawText the middle of the text, so drawHint
            // can pass half the canvas width.
            paint.setTextAlign(Paint.Align.CENTER);
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, hintTextSize,
                    getResources().getDisplayMetrics());
            paint.setTextSize(textPixelSize);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The base viewfinder is drawn first so the hint text sits on top of it.
            super.onDraw(canvas);
            drawHint(canvas);
        }

        private void drawHint(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float flexibleSpaceHeight = 20;
            float flexibleSpaceHeightInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, flexibleSpaceHeight,
                    getResources().getDisplayMetrics());

            float textTop;
            if (framingRect != null) {
                // The baseline sits one text height plus 20dp below the framing rectangle: at
                // density 2, with bottom 800 and a 36px text size, that is 800 + 36 + 40 = 876.
                // With no rectangle it sits 20dp from the top.
                textTop = framingRect.bottom + paint.getTextSize() + flexibleSpaceHeightInPx;
            } else {
                textTop = flexibleSpaceHeightInPx;
            }
            canvas.drawText(hint, canvas.getWidth() / 2, textTop, paint);
        }
    }
}
