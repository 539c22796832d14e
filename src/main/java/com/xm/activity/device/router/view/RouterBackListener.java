package com.xm.activity.device.router.view;

import com.xm.ui.widget.XTitleBar;

/**
 * The title bar's back button: leaves the QR-code screen.
 */
class RouterBackListener implements XTitleBar.OnLeftClickListener {
    final SetDevToRouterByQrCodeActivity activity;

    RouterBackListener(SetDevToRouterByQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftclick() {
        activity.finish();
    }
}
