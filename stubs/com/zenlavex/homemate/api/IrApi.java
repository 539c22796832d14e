// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): every request is answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import com.zenlavex.homemate.api.listener.BaseResultListener;

public class IrApi {

    public static void irDeviceToLearn(String userName, String keyName, String uid, String deviceId,
                                       BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    /**
     * 没有网关,不会有学习结果上报
     */
    public static void irLearnedResult(BaseResultListener listener) {
    }

    public static void irDeviceToOut(String userName, String deviceId, String uid, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void createIrKey(String userName, String keyName, String uid, String deviceId,
                                   BaseResultListener.DataListener listener) {
        Unreachable.answer(listener);
    }

    public static void modifyIrKey(String userName, String keyName, String uid, String deviceIrId,
                                   BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void deleteIrKey(String userName, String uid, String deviceIrId, BaseResultListener listener) {
        Unreachable.answer(listener);
    }
}
