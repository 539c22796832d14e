/*
 * Runs a full-screen barcode scanner that hands each decoded text to a shared result handler, then
 * either closes or re-arms the camera depending on the int it reports back. onCreate builds the
 * top bar and flash button first. If the camera permission is held, it starts scanning at once.
 * Otherwise it shows an explanation dialog that can lead to a permission request, and the answer
 * arrives in onRequestPermissionsResult. startScanning sets scannerStarted and creates the views,
 * and onResume and onStop read that flag before touching scannerView, which stays null until then.
 */
package com.torsano.oeshop.component.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.widgets.CustomViewFinderView;
import com.torsano.oeshop.data.ScanResultHandler;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class MainCodeScannerActivity extends CommunityActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;
    private boolean scannerStarted = false;
    private FrameLayout contentFrame;
    /**
     * Shared singleton that interprets a scanned text and reports an int outcome through
     * ScanCallback2.
     */
    ScanResultHandler scanResultHandler = ScanResultHandler.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        initTopBar();
        if (!CommonUtil.hasPermissions(this, new String[][]{OEHelper.getCameraPermission()})) {
            final ConfirmDialog dialog = new ConfirmDialog(this, "开启摄像头权限", getString(R.string.permission_camera)
                    , "不再提醒", "马上开启", new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onDialogButtonClick(boolean positive) {
                    // Only a non-positive click requests the camera permission, with request code
                    // 101; a positive click does nothing here, so scanning does not start.
                    if (!positive) {
                        CommonUtil.requestPermissions(MainCodeScannerActivity.this, 101, new String[][]{OEHelper.getCameraPermission()});
                    }
                }
            });
            dialog.setTitleColor(getResources().getColor(R.color.color_333333));
            dialog.setContentColor(getResources().getColor(R.color.color_333333));
            dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
            dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
            // Posting defers show() to the main looper until after onCreate has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });
        } else {
            startScanning();
        }
    }

    private void initTopBar() {
        RelativeLayout topBar = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_scan_code_bar, contentFrame, false);
        ImageView iv_flash = (ImageView) topBar.findViewById(R.id.iv_car_lock_flash);
        ImageView iv_return = (ImageView) topBar.findViewById(R.id.iv_car_lock_scaner_return);
        TextView tv_title = (TextView) topBar.findViewById(R.id.car_lock_scaner_title);
        tv_title.setText(R.string.main_title_scan_code);
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        contentFrame.addView(topBar);
        // On Lollipop and above the bar gets a top margin equal to the status bar height.
        if (CommonUtil.isAboveLollipop()) {
            int statusBarHeight = CommonUtil.getStatusBarHeight(getResources());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topBar.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            topBar.setLayoutParams(layoutParams);
        }
        // Added after the top bar, so both end up above the mask and scanner that startScanning
        // later inserts at indexes 0 and 1.
        addFlashButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CommonUtil.allGranted(grantResults)) {
            startScanning();
        } else {
            showToastRes(R.string.msg_no_camera_permission);
            finish();
        }
    }

    private void startScanning() {
        // Set before the views exist; onResume and onStop rely on it to know scannerView is
        // non-null.
        scannerStarted = true;
        // Mask must come first: it takes index 0, and the scanner then goes to index 1 above it.
        addMaskView();
        addScannerView();
    }

    private void addScannerView() {
        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        // Index 1 draws the scanner over the mask but under the top bar and flash button, which
        // shift to higher indexes.
        contentFrame.addView(scannerView, 1);
    }

    private void addMaskView() {
        SurfaceView mask = new SurfaceView(this);
        mask.setBackgroundColor(getResources().getColor(R.color.viewfinder_mask));
        contentFrame.addView(mask, 0);
    }

    private void addFlashButton() {
        LinearLayout flashView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.flash_bottom, contentFrame, false);
        final ImageView iv_falsh_state = (ImageView) flashView.findViewById(R.id.iv_falsh_state);
        final int flashWidth = 100;
        // Converts 100 dp to pixels with rounding; at density 3.0 that is 100*3.0+0.5 = 300.5,
        // truncated to a 300 px square.
        int size = (int) (flashWidth * getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Margins are raw pixels: on a 1080 x 1920 screen with size 300 the button sits at top
        // 1620 and left (1080-300)/2 = 390, centered horizontally.
        layoutParams.topMargin = screenHeight - 300;
        layoutParams.leftMargin = (screenWidth - size) / 2;
        flashView.setLayoutParams(layoutParams);
        contentFrame.addView(flashView);
        iv_falsh_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until scanning starts, taps do nothing.
                if (scannerView == null) return;
                boolean flashState = scannerView.getFlash();
                scannerView.setFlash(!flashState);
                // The icon follows the state before the toggle: flash that was on is now off, so
                // the closed icon is shown.
                if (flashState) {
                    iv_falsh_state.setImageResource(R.mipmap.flash_close);
                } else {
                    iv_falsh_state.setImageResource(R.mipmap.flash_open);
                }
            }
        });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_simple_scanner;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers this activity as result handler each time before starting the camera.
        if (scannerStarted) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (scannerStarted) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void handleResult(Result result) {
        String resultCode = result.getText();
        // An empty decoded text is dropped without calling the handler or scheduling a restart.
        if (!TextUtils.isEmpty(resultCode)) {
            scanResultHandler.handleScanResult(this, resultCode, new ScanResultHandler.ScanCallback2() {
                @Override
                public void onResult(int code) {
                    //根据处理结果关闭页面或稍后继续扫描
                    switch (code) {
                        // -1 shows the home_hint_no_parse toast then re-arms, 1 closes the screen,
                        // 2 and 3 only re-arm; any other code leaves the preview stopped, since
                        // the scanner library stops it after each result.
                        case -1:
                            showToastRes(R.string.home_hint_no_parse);
                            restartScanDelayed();
                            break;
                        case 1:
                            finish();
                            break;
                        case 2:
                            restartScanDelayed();
                            break;
                        case 3:
                            restartScanDelayed();
                            break;
                    }
                }
            });
        }
    }

    private void restartScanDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 1000 ms the preview resumes only while isResumedFlag() is true, so a delay
                // that ends after the screen stopped does not restart it.
                if (isResumedFlag()) {
                    // Restarts the preview and re-registers this activity, which the library
                    // clears after delivering each result.
                    scannerView.resumeCameraPreview(MainCodeScannerActivity.this);
                }
            }
        }, 1000);
    }

}
