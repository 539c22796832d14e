// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): every request is answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import com.zenlavex.homemate.api.listener.BaseResultListener;

public class DeviceControlApi {

    public static void deviceOpen(String uid, String deviceId, int delayTime, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void deviceClose(String uid, String deviceId, int delayTime, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void irControl(String uid, String deviceId, String order, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void unlock(String uid, String deviceId, int delayTime, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void curtainOpen(String uid, String deviceId, int operator, int position,
                                   BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void curtainStop(String uid, String deviceId, int operator, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void curtainClose(String uid, String deviceId, int operator, int position,
                                    BaseResultListener listener) {
        Unreachable.answer(listener);
    }
}
