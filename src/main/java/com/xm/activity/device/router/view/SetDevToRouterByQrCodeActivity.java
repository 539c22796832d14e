/*
 * Shows a QR code for putting a device onto a router and reports the outcome by toast. onCreate
 * finds the views, wires the back button, then asks the presenter for the code bitmap. A null
 * bitmap gives an immediate failure toast. Later, the presenter's result callback gives a success
 * or failure toast.
 */
package com.xm.activity.device.router.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.zaltaro.cache.DeviceInfo;
import app.sdk.ui.device.router.presenter.QrCodePresenter;
import com.xm.activity.base.XMBaseActivity;
import com.xm.activity.device.router.contract.ISetDevToRouterByQrCodeView;
import com.xm.ui.widget.XTitleBar;

import demo.xm.com.libxmfunsdk.R;

public class SetDevToRouterByQrCodeActivity extends XMBaseActivity<QrCodePresenter> implements
        ISetDevToRouterByQrCodeView{
    private XTitleBar titleBar;

    private ImageView qrCodeView;

    @Override
    public QrCodePresenter getPresenter() {
        return new QrCodePresenter(this);
    }

    private void initListeners(){
        // The back handler receives this activity.
        titleBar.setLeftClick(new RouterBackListener(this));
    }

    private void initViews(){
        titleBar = findViewById(R.id.xb_set_dev_to_router);
        qrCodeView = findViewById(R.id.iv_qr_code);
    }

    private void showQrCode(){
        // Null means the presenter produced no code, so the failure message is shown instead of an
        // image.
        Bitmap bitmap = presenter.startSetDevToRouterByQrCode();
        if(bitmap != null){
            qrCodeView.setImageBitmap(bitmap);
        } else {
            showToast(getString(R.string.set_dev_to_router_f), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funsdk_xm_activity_dev_to_router_by_qr_code);
        initViews();
        initListeners();
        // Must follow initViews, because showQrCode writes into qrCodeView.
        showQrCode();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSetDevTouRouterResult(boolean result, DeviceInfo deviceInfo) {
        // Only the flag picks the message; deviceInfo is not used here.
        if(result){
            showToast(getString(R.string.set_dev_to_router_s), Toast.LENGTH_LONG);
        } else {
            showToast(getString(R.string.set_dev_to_router_f), Toast.LENGTH_LONG);
        }
    }

}
