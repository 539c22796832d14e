package com.lib.funsdk.support;

/**
 * Error codes the device SDK reports, and the text shown for them.
 */
public class FunError {
    public static final int EE_OK = 0;
    /** The device could not be reached. */
    public static final int EE_DEV_NOT_CONNECTED = -10005;
    /** The account is not logged in. */
    public static final int EE_NOT_LOGIN = -10006;

    public static String getErrorStr(Integer errCode) {
        if (errCode == null) {
            return "未知错误";
        }
        switch (errCode) {
            case EE_OK:
                return "成功";
            case EE_DEV_NOT_CONNECTED:
                return "设备连接失败";
            case EE_NOT_LOGIN:
                return "账号未登录";
            default:
                return "错误码:" + errCode;
        }
    }
}
