/*
 * Handler that starts a RippleButton's second or third ripple animation when it gets a message
 * whose what is 2 or 3. Any other message is ignored.
 */
package com.xm.ui.widget;

import android.os.Handler;
import android.os.Message;

class RippleButtonHandler extends Handler {
    final RippleButton rippleButton;

    RippleButtonHandler(RippleButton rippleButton) {
        this.rippleButton = rippleButton;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                rippleButton.rippleView2.startAnimation(rippleButton.waveAnimation2);
                break;

            case 3:
                rippleButton.rippleView3.startAnimation(rippleButton.waveAnimation3);
                break;
        }
    }
}
