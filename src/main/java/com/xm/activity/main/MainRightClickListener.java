package com.xm.activity.main;

import android.content.Intent;
import android.view.View;

import com.xm.activity.device.router.view.SetDevToRouterByQrCodeActivity;

/**
 * The title bar's right text: adds a device by showing it the router QR code.
 */
class MainRightClickListener implements View.OnClickListener {
    final XMMainActivity activity;

    MainRightClickListener(XMMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SetDevToRouterByQrCodeActivity.class));
    }
}
