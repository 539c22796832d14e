// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): every request is answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.Device;

public class SensorApi {

    public static void getSensorHourAverage(String familyId, Device device, int dataType,
                                            BaseResultListener.DataListListener listener) {
        Unreachable.answer(listener);
    }
}
