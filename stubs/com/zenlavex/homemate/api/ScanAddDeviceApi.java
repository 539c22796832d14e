// Stand-in for the HomeMate SDK's QR-code device lookup (answered by the vendor cloud, not reachable here): no code is recognised.
package com.zenlavex.homemate.api;

public class ScanAddDeviceApi {

    /**
     * @return 设备类型,无法识别时返回null
     */
    public static String getTypeByQrcode(String qrcode) {
        return null;
    }
}
