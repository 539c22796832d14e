// Stand-in for the XM device SDK's device manager (com.zaltaro.manager, not served): its update listener.
package com.zaltaro.manager;

public class DeviceManager {
    public interface UpdateListener {
        void onUpdateDevState(String devId);

        void onUpdateCompleted();
    }
}
