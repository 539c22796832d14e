package app.sdk.ui.device.router.presenter;

import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;

import com.lib.funsdk.support.utils.MyUtils;
import com.utils.XMWifiManager;

import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.device.router.contract.ISetDevToRouterByQrCodeView;
import com.zaltaro.cache.DeviceInfo;
import com.zaltaro.config.DeviceConfigManager;

/**
 * Shows a device in pairing mode the phone's Wi-Fi as a QR code; the view hears whether the device
 * then joined the router.
 */
public class QrCodePresenter extends XMBasePresenter<DeviceConfigManager> {
    private final ISetDevToRouterByQrCodeView view;

    public QrCodePresenter(ISetDevToRouterByQrCodeView view) {
        this.view = view;
    }

    @Override
    protected DeviceConfigManager getManager() {
        return DeviceConfigManager.getInstance();
    }

    /**
     * The QR code for the Wi-Fi the phone is on (its name, no password, and the phone's address);
     * null when it can't be made.
     */
    public Bitmap startSetDevToRouterByQrCode() {
        WifiInfo wifiInfo = new XMWifiManager(view.getContext()).getWifiInfo();
        if (wifiInfo == null) {
            return null;
        }
        String ssid = wifiInfo.getSSID().replace("\"", "");
        String ip = MyUtils.formatIpAddress(wifiInfo.getIpAddress());
        return manager.createQRCode(ssid, "", 0, "", ip, new DeviceConfigManager.ConfigListener() {
            @Override
            public void onResultCode(int resultCode) {
                view.onSetDevTouRouterResult(resultCode >= 0, null);
            }

            @Override
            public void onDeviceInfo(DeviceInfo deviceInfo) {
                view.onSetDevTouRouterResult(true, deviceInfo);
            }
        });
    }
}
