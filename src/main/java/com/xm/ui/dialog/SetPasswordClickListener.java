/*
 * Button handler that closes a PasswordErrorDlg and stores the text typed into it as the device's
 * local password through FunSDK. It then notifies the optional send-message callback with the
 * stored id and reports the dismissal to XMPromptDlg.
 */
package com.xm.ui.dialog;

import android.view.View;

import com.zaltaro.device.config.MessageSender.OnSendMsgListener;
import com.basic.G;
import com.lib.FunSDK;
import com.lib.sdk.struct.SDBDeviceInfo;

final class SetPasswordClickListener implements View.OnClickListener {
    final PasswordErrorDlg dialog;
    final SDBDeviceInfo deviceInfo;
    final OnSendMsgListener callback;
    final int messageId;

    SetPasswordClickListener(PasswordErrorDlg passwordErrorDlg, SDBDeviceInfo sDBDeviceInfo, OnSendMsgListener onSendMsgListener, int i) {
        this.dialog = passwordErrorDlg;
        this.deviceInfo = sDBDeviceInfo;
        this.callback = onSendMsgListener;
        this.messageId = i;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss(true);
        // The text is read after dismiss(true) and passed on unchanged, even when it is empty.
        String toupdateString = this.dialog.getInputText();
        if (this.deviceInfo != null) {
            FunSDK.DevSetLocalPwd(G.ToString(this.deviceInfo.st_0_Devmac), "admin", toupdateString);
        } else {
            // Without device info, a fixed address is used in place of the device MAC.
            FunSDK.DevSetLocalPwd("192.168.10.1", "admin", toupdateString);
        }
        if (this.callback != null) {
            this.callback.onSendMsg(this.messageId);
        }
        XMPromptDlg.onPasswordDialogDismissed(this.deviceInfo);
    }
}
