/*
 * Binds a park-lock device from a scanned QR code or from a code typed into a field. Both paths
 * store the code in lastScanResult and record the source in scanMode. Codes that isBluetoothDevice
 * accepts are only sent once a MAC has arrived through the scan-result broadcast; other codes are
 * sent at once. When a MAC arrives and a code is stored, the receiver submits that code
 * automatically. submitCode calls bindMainUser on the IO scheduler, handles the reply on the main
 * thread and delays handleBindResult by two seconds. The keyboard listener sets the static
 * isBleConnected flag, and ScanOverlayView reads it to skip its mask, laser and corners.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.LinearLayoutView;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.core.DisplayUtils;
import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备扫一扫页面
 *
 */
public class CarDeviceZcodeActivity extends CommunityActivity implements View.OnClickListener, LinearLayoutView.KeyBordStateListener, ZXingScannerView.ResultHandler {

    @Inject
    AppPreferences userSession;

    @Inject
    ParkLockApi apiService;

    @BindView(R.id.fl_car_lock)
    FrameLayout mFlCarLock;

    /**
     * These are set in initTopLayout and initScanner. mFlCarLock must already be bound when
     * onCreate calls the init methods, because each one adds a child to it.
     */
    TextView submitButton;
    EditText inputCodeEdit;
    ZXingScannerView scannerView;
    /**
     * Taken from the "type" extra, or -1 when it is absent. The value 1002 makes a successful bind
     * return a result to the caller instead of opening the control screen.
     */
    int lockType = -1;

    /**
     * The MAC from the broadcast with colons removed. It is null until one arrives and keeps its
     * value through later broadcasts that carry no MAC extra.
     */
    String macCode;
    /**
     * 广播
     */
    ReceiveScanResultBroadCast scanResultReceiver;

    //最后一次扫码或手动输入的结果
    String lastScanResult = "";
    /**
     * 0表示扫一扫,1表示手动
     */
    int scanMode = 0;

    /**
     * 记录软键盘状态，弹出后屏蔽扫码框绘制
     */
    public static boolean isBleConnected;

    @Override
    protected int resetFontScale() {
        // Returns the layout resource id for the scanner screen.
        return R.layout.activity_car_lock_scaner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything reads userSession or apiService, which submitCode
        // does.
        App.getAppComponent().inject(this);
        // Any result that contains a denial shows the toast in onRequestPermissionsResult,
        // whatever the request code.
        if (!CommonUtil.hasPermissions(this, OEHelper.getCameraPermission())) {
            CommonUtil.requestPermissions(this, 101, OEHelper.getCameraPermission());
        }

        // The order in which children are added to mFlCarLock sets their stacking: mask at the
        // bottom, camera scanner above it, and the top controls last, so the controls draw over
        // the preview and receive touches.
        dimWindow();
        initBackground();
        initScanner();
        initTopLayout();
        // Only shows a warning when the adapter is off; scanning and manual entry still work.
        if (BluetoothHelper.getInstance(this).isSupported()) {
            if (!BluetoothHelper.getInstance(this).getAdapter().isEnabled()) {
                showToastRes(R.string.carlock_state_bluetooth_unconnect);
            }
        }
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            lockType = intent.getExtras().getInt("type", -1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is created on each start, and onStop unregisters the instance created
        // here.
        scanResultReceiver = new ReceiveScanResultBroadCast();
        // only the app's own scanner (DetectTask) sends this, so other apps may not
        ContextCompat.registerReceiver(this, scanResultReceiver, new IntentFilter("com.talleno.scanblue"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!CommonUtil.allGranted(grantResults)) {
            showToastRes(R.string.msg_no_camera_permission);
        }
    }

    /**
     * 设置背景昏暗度
     */
    private void dimWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.7 makes the whole window partly transparent.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
    }

    private void initTopLayout() {
        // Inflating with a null parent drops the root's layout_ attributes, so addView below gives
        // it the FrameLayout defaults.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_car_lock_scaner_top, null);
        ImageView flashBtn = (ImageView) relativeLayout.findViewById(R.id.iv_car_lock_flash);
        ImageView returnBtn = (ImageView) relativeLayout.findViewById(R.id.iv_car_lock_scaner_return);
        submitButton = (TextView) relativeLayout.findViewById(R.id.tv_car_lock_sure);
        inputCodeEdit = (EditText) relativeLayout.findViewById(R.id.ed_car_lock_inputcode);

        submitButton.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
        flashBtn.setOnClickListener(this);

        mFlCarLock.addView(relativeLayout);

        if (CommonUtil.isAboveLollipop()) {
            // Top padding equal to the status bar height keeps the controls below the status bar.
            relativeLayout.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        LinearLayoutView linearLayoutView = (LinearLayoutView) relativeLayout.findViewById(R.id.ll_scan_bottom);
        // Keyboard state changes from this bottom bar reach stateChange, which sets
        // isBleConnected.
        linearLayoutView.setKeyBordStateListener(this);
        linearLayoutView.setContext(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initScanner() {
        // The anonymous subclass supplies ScanOverlayView as the viewfinder. Limiting formats to
        // QR_CODE means handleResult only receives QR codes.
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new ScanOverlayView(context);
            }
        };
        List<BarcodeFormat> barcodeFormats = new ArrayList<>();
        barcodeFormats.add(BarcodeFormat.QR_CODE);
        scannerView.setFormats(barcodeFormats);
        mFlCarLock.addView(scannerView);
    }

    private void initBackground() {
        SurfaceView surfaceView = new SurfaceView(this);
        // A plain SurfaceView filled with the mask colour sits behind the scanner view.
        surfaceView.setBackgroundColor(getResources().getColor(R.color.viewfinder_mask));
        mFlCarLock.addView(surfaceView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (scanResultReceiver != null)
            unregisterReceiver(scanResultReceiver);
        // Clearing the flag here lets the overlay draw normally when the screen is shown again.
        isBleConnected = false;
        scannerView.stopCamera();
    }


    /**
     * 扫码成功后延时继续扫下一个
     * @param result 扫码结果
     */
    @Override
    public void handleResult(Result result) {
        String expreeNo = result.getText();
        // Empty text still overwrites lastScanResult and sets scanMode to 0, but nothing is
        // submitted.
        lastScanResult = result.getText();
        scanMode = 0;
        if (!TextUtils.isEmpty(expreeNo)) {
            Log.i("jun","barcode scanner handleResult expreeNo = "+expreeNo);
            // A device code with no MAC yet is not sent now. It stays in lastScanResult, and the
            // receiver submits it when a MAC arrives.
            if (isBluetoothDevice(expreeNo)) {
                if (macCode != null && !macCode.equals("")){
                    submitCode(expreeNo); //绑定supermax码
                }else{
                    //没有搜索到mac码或者mac码无效
                    showToastRes(R.string.carlock_disconnect);
                    AccessServiceLauncher.sendCallNotice(this,"",1,"","","");
                }
            }else{
                //绑定墨子码
                submitCode(expreeNo);
            }
        }
        // The scanner stops decoding after it delivers a result. Resuming 2 seconds later means
        // the same code can be delivered again every two seconds while it stays in view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(CarDeviceZcodeActivity.this);
            }
        }, 2000);
    }

    /**
     * supermax码规则：
     * 长度不少于12位，且第4-7位为0000、0001、0002、0028、0029、0032、0511、0519其中一种，即为supermax直接连接码
     */
    public boolean isBluetoothDevice(String code) {
        // The fourth to seventh characters (indices 3 to 6) are taken only when the code has 12 or
        // more characters. A null or shorter code leaves an empty string, which matches no entry.
        // Example: "ABC0028XXXXX" gives "0028", so true; "ABC0028" has 7 characters, so false.
        List<String> blelist = new ArrayList<>();
        String digits4To7 = "";
        if (code != null && code.length() >= 12) {
            digits4To7 = code.substring(3, 7);
        }
        blelist.add("0000");
        blelist.add("0001");
        blelist.add("0002");
        blelist.add("0028");
        blelist.add("0029");
        blelist.add("0032");
        blelist.add("0511");
        blelist.add("0519");
        if (blelist.contains(digits4To7)) {
            return true;
        }
        return false;
    }

    private void submitCode(final String code) {
        String xid = userSession.getXid();
        String unitId = userSession.getUnit().getUnitId();
        // This check runs again here so every caller (scan, manual entry, broadcast) refuses a
        // device code while macCode is empty. Other codes are sent even when macCode is null.
        if (isBluetoothDevice(code)) {
            if (macCode == null || macCode.equals("")) {
                showToastRes(R.string.carlock_disconnect);
                return;
            }
        }
        // The button is disabled before the request. It is enabled again by handleCompleted after
        // 2 seconds, by handleBindResult, or at once on error.
        submitButton.setEnabled(false);
        ProgressDlgHelper.openDialog(this);
        apiService.bindMainUser(xid, macCode, code, unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onCompletedCall(BaseResponse baseResponse) {
                        handleCompleted(baseResponse);
                    }

                    @Override
                    public void onFailedCall(BaseResponse baseResponse) {
                        handleFailure(baseResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(final BaseResponse response) {
                        // postDelayed on the button queues the result handling on the main thread
                        // 2 seconds later.
                        submitButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handleBindResult(response.getCode());
                            }
                        }, 2000);
                    }

                    public void handleFailure(final BaseResponse response) //处理接口请求失败
                    {
                        super.onFailedCall(response);
                        submitButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handleBindResult(response.getCode());
                            }
                        }, 2000);
                    }

                    public void handleCompleted(BaseResponse response) {
                        // The dialog closes and the button is enabled again 2 seconds after
                        // completion, in step with the delayed handleBindResult.
                        submitButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDlgHelper.closeDialog();
                                submitButton.setEnabled(true);
                            }
                        }, 2000);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On error the dialog closes at once; runOnUiThread makes sure the button
                        // is enabled on the main thread.
                        ProgressDlgHelper.closeDialog();
                        CarDeviceZcodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitButton.setEnabled(true);
                            }
                        });
                    }
                });
    }

    public void handleBindResult(String code) {
        // "200" stops the Bluetooth search and finishes this screen, after returning a result or
        // opening the control screen. "468" shows the input error for manual entry (scanMode 1)
        // and opens the scan result screen for a scan. Any other code only enables the button
        // again.
        submitButton.setEnabled(true);
        if (code.equals("200")) {
            AccessControlHelper.getInstance(CarDeviceZcodeActivity.this).sendEndScan(false); //停止搜索蓝牙设备
            showToastRes(R.string.carlock_bind_son_sunccess);
            if (lockType == 1002) {
                Intent intent = new Intent();
                // lockType itself, 1002, is used as the result code, with an empty intent.
                setResult(lockType, intent);
                CarDeviceZcodeActivity.this.finish();
            } else {
                startActivity(NewCarLockControlActivity.class);
                CarDeviceZcodeActivity.this.finish();
            }
        } else if (code.equals("468")) {
            if (scanMode == 1) {
                showToastRes(R.string.carlock_bind_input_error);
            } else {
                startActivity(CarLockDeviceScanerResultActivity.class);
            }
        }
    }

    /**
     * 处理闪光灯、返回和手动提交的点击
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_car_lock_scaner_return:
                this.onBackPressed();
                break;
            case R.id.tv_car_lock_sure:
                String zcodeResult = inputCodeEdit.getText().toString();
                // Setting scanMode to 1 makes a 468 reply show the input error toast. The text is
                // not trimmed, so " 123" is sent exactly as typed.
                lastScanResult = zcodeResult;
                scanMode = 1;
                if (zcodeResult == null || zcodeResult.equals("")) {
                    showToastRes(R.string.carlock_zcode_empty);
                    return;
                }
                if (isBluetoothDevice(zcodeResult)) {
                    if (macCode != null && !macCode.equals("")){
                        submitCode(zcodeResult); //绑定supermax码
                    }else{
                        //没有搜索到mac码或者mac码无效
                        showToastRes(R.string.carlock_disconnect);
                        AccessServiceLauncher.sendCallNotice(this,"",1,"","","");
                    }
                }else{
                    //绑定墨子码
                    submitCode(zcodeResult);
                }
                break;
            case R.id.iv_car_lock_flash:
                boolean isEnable = scannerView.getFlash();
                // Turns the torch to the opposite of its current state.
                scannerView.setFlash(!isEnable);
                break;

        }
    }

    /**
     * 软键盘状态变化，弹出时屏蔽扫码框绘制
     *
     * @param state
     */
    @Override
    public void stateChange(int state) {
        Log.i("chen","stateChange"+state);
        // State 0 clears the flag and any other value sets it. ScanOverlayView reads it the next
        // time it draws.
        if (state == 0) {
            isBleConnected = false;
        } else
            isBleConnected = true;
    }

    @Override
    public void onBackPressed() {
        // Stops the Bluetooth search before leaving, as a successful bind does.
        AccessControlHelper.getInstance(CarDeviceZcodeActivity.this).sendEndScan(false);
        super.onBackPressed();
    }

    /**
     * 扫一扫的背景绘制
     */
    private static class ScanOverlayView extends ViewFinderView {
        /**
         * Size in sp, converted to pixels in initTextPaint.
         */
        public final int labelSize = 18;
        // The served ViewFinderView keeps its own framing rect private, so this view holds the
        // rect it computes and hands it out through getFramingRect.
        private Rect mFramingRect;
        public final Paint textPaint = new Paint();
        public String text = "";

        public ScanOverlayView(Context context) {
            super(context);
            initTextPaint();

        }

        @Override
        public void drawViewFinderMask(Canvas canvas) {
            // Skipped while the flag is set, as are the laser and the corner lines.
            if (isBleConnected)
                return;
            super.drawViewFinderMask(canvas);
        }

        @Override
        public void drawLaser(Canvas canvas) {
            if (isBleConnected)
                return;
            super.drawLaser(canvas);
        }

        /**
         * 更改扫码区域位置
         */
        @Override
        public synchronized void updateFramingRect() {
            // Example: portrait 1080x1920 gives 0.75 * 1080 = 810, within 240..810, so the box is
            // 810 square. leftOffset is (1080 - 810) / 2 = 135 and topOffset is (1920 - 810) / 3 =
            // 370, which places the box above centre. Landscape sizes the box from 0.625 of the
            // height, capped at 675.
            Point viewResolution = new Point(getWidth(), getHeight());
            int width;
            int height;
            if (DisplayUtils.getScreenOrientation(getContext()) != Configuration.ORIENTATION_PORTRAIT) {
                height = findDesiredDimensionInRange(0.625f, viewResolution.y, 240, 675);// 横屏码的框的宽高
                width = height;
            } else {
                width = findDesiredDimensionInRange(0.75f, viewResolution.x, 240, 810);
                height = width;
            }

            int leftOffset = (viewResolution.x - width) / 2;
            int topOffset = (viewResolution.y - height) / 3;
            mFramingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
        }

        @Override
        public Rect getFramingRect() {
            return mFramingRect;
        }

        /**
         * The given ratio of the resolution, kept between hardMin and hardMax.
         */
        private static int findDesiredDimensionInRange(float ratio, int resolution, int hardMin, int hardMax) {
            // The cast truncates toward zero. Example: 0.75 * 200 = 150, which is below 240, so
            // 240 is returned.
            int dim = (int) (ratio * resolution);
            if (dim < hardMin) {
                return hardMin;
            }
            return Math.min(dim, hardMax);
        }


        /**
         * 扫描框四个角的边线绘制
         *
         * @param canvas
         */
        @Override
        public void drawViewFinderBorder(Canvas canvas) {
            // Each corner is two lines of length mBorderLineLength that start 2px outside
            // mFramingRect, drawn with the inherited mBorderPaint. mFramingRect comes from
            // updateFramingRect.
            if (isBleConnected)
                return;
            //左上角
            canvas.drawLine(mFramingRect.left - 2, mFramingRect.top - 2, mFramingRect.left - 2, mFramingRect.top - 2 + mBorderLineLength, mBorderPaint);
            canvas.drawLine(mFramingRect.left - 2, mFramingRect.top - 2, mFramingRect.left - 2 + mBorderLineLength, mFramingRect.top - 2, mBorderPaint);

            //左下角
            canvas.drawLine(mFramingRect.left - 2, mFramingRect.bottom + 2, mFramingRect.left - 2, mFramingRect.bottom + 2 - mBorderLineLength, mBorderPaint);
            canvas.drawLine(mFramingRect.left - 2, mFramingRect.bottom + 2, mFramingRect.left - 2 + mBorderLineLength, mFramingRect.bottom + 2, mBorderPaint);

            //右上角
            canvas.drawLine(mFramingRect.right + 2, mFramingRect.top - 2, mFramingRect.right + 2, mFramingRect.top - 2 + mBorderLineLength, mBorderPaint);
            canvas.drawLine(mFramingRect.right + 2, mFramingRect.top - 2, mFramingRect.right + 2 - mBorderLineLength, mFramingRect.top - 2, mBorderPaint);

            //右下角
            canvas.drawLine(mFramingRect.right + 2, mFramingRect.bottom + 2, mFramingRect.right + 2, mFramingRect.bottom + 2 - mBorderLineLength, mBorderPaint);
            canvas.drawLine(mFramingRect.right + 2, mFramingRect.bottom + 2, mFramingRect.right + 2 - mBorderLineLength, mFramingRect.bottom + 2, mBorderPaint);
        }


        /**
         * 初始化提示文字画笔
         */
        private void initTextPaint() {
            textPaint.setColor(Color.parseColor("#FFFFFF"));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Converts 18sp to pixels using the current display metrics, so the text scales with
            // density and the font scale setting.
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, labelSize, getResources().getDisplayMetrics());
            textPaint.setTextSize(textPixelSize);

        }


        @Override
        public void onDraw(Canvas canvas) {
            // Only delegates to ViewFinderView.
            super.onDraw(canvas);
        }

    }

    /**
     * 接收蓝牙搜索到设备并且通知
     */
    public class ReceiveScanResultBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, although the filter only lets this action through.
            if (intent.getAction().equals("com.talleno.scanblue")) {
                String mac = intent.getStringExtra("macCode");
                if (mac != null) {
                    // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                    macCode = mac.replace(":", "");//将MAC码中的":"去掉
                }
                // Each broadcast that carries a MAC while a code is stored submits that code
                // again, whether it was scanned or typed, and whatever its kind.
                if (macCode != null && !macCode.equals("") && !TextUtils.isEmpty(lastScanResult)){
                    AccessControlHelper.getInstance(CarDeviceZcodeActivity.this).sendEndScan(false); //停止搜索蓝牙设备
                    submitCode(lastScanResult); //使用最后一次扫码的结果去自动绑定
                }
            }
            Log.i("jun", "搜索到蓝牙设备可以开始绑定" + macCode);
        }
    }
}
