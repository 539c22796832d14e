/*
 * Signs a user in through the shared DeviceMessenger and reports the outcome to the login view as
 * a success flag plus an error code. loginByAccount casts the inherited manager field to
 * DeviceMessenger, so that field must hold one or the cast throws ClassCastException.
 */
package app.login.presenter;

import android.os.Message;

import com.device.sdk.SdkCallbacks;
import com.device.sdk.DeviceMessenger;
import com.zaltaro.base.BaseDeviceManager;
import com.lib.MsgContent;
import com.xm.activity.account.login.contract.XMLoginContract;
import com.xm.activity.base.XMBasePresenter;

public class LoginPresenter extends XMBasePresenter implements XMLoginContract.ILoginPresenter {
    private XMLoginContract.ILoginView view;

    public LoginPresenter(XMLoginContract.ILoginView view) {
        this.view = view;
    }

    @Override
    protected BaseDeviceManager getManager() {
        return getAccountManager();
    }

    @Override
    public void loginByAccount(String acc, String pass) {
        ((DeviceMessenger) manager).login(acc, pass,
                6,
                new SdkCallbacks.MessageCallback() {
                    @Override
                    public void onSuccess(int msgId) {
                        view.onLoginResult(true, 0);
                    }

                    // The SDK error code reaches the view unchanged, while success always reports
                    // 0, and raw results in onFunSDKResult are ignored.
                    @Override
                    public void onFailed(int msgId, int errCode) {
                        view.onLoginResult(false, errCode);
                    }

                    @Override
                    public void onFunSDKResult(Message msg, MsgContent ex) {

                    }
                });
    }

    protected DeviceMessenger getAccountManager() {
        return DeviceMessenger.getInstance();
    }
}
