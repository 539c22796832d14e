/*
 * Scans a code with a ZXingScannerView added to content_frame and returns its text as the comm_key
 * extra with RESULT_OK. The camera runs only between onResume and onPause, and this activity is
 * set as the result handler each time it resumes. If the camera permission is denied, the page
 * shows a toast and closes instead.
 */
package com.torsano.oeshop.component.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.OEHelper;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫条码/二维码，把扫到的文字以 "comm_key" 返回给调用页面（RESULT_OK）。
 */
public class BarCodeScannerActivity extends CommunityActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_simple_scanner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitleRes(R.string.main_title_scan_code);
        scannerView = new ZXingScannerView(this);
        ((FrameLayout) findViewById(R.id.content_frame)).addView(scannerView);
        // Request code 101 is the only one issued here; the view is added with or without the
        // permission, and the result callback decides whether the page stays.
        if (!CommonUtil.hasPermissions(this, new String[][]{OEHelper.getCameraPermission()})) {
            CommonUtil.requestPermissions(this, 101, new String[][]{OEHelper.getCameraPermission()});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code is treated alike: any result where not all permissions were granted
        // finishes the page.
        if (!CommonUtil.allGranted(grantResults)) {
            showToastRes(R.string.msg_no_camera_permission);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        String code = result.getText();
        if (TextUtils.isEmpty(code)) {
            // The scanner view stops its preview after delivering a result, so empty text restarts
            // it and scanning goes on.
            scannerView.resumeCameraPreview(this);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("comm_key", code));
        finish();
    }
}
