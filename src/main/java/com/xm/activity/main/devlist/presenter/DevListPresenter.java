/*
 * Backs the device list screen with the DeviceMessenger singleton. It returns that manager's
 * serial list and asks the manager to refresh the state of those devices. Completion is reported
 * to the view through DevStateCallback.
 */
package com.xm.activity.main.devlist.presenter;

import com.device.sdk.DeviceMessenger;
import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.main.devlist.contract.XMDeviceListContract;

import java.util.List;

public class DevListPresenter extends XMBasePresenter<DeviceMessenger> implements XMDeviceListContract.IXMDeviceListPresenter {
    XMDeviceListContract.IXMDeviceListView view;

    public DevListPresenter(XMDeviceListContract.IXMDeviceListView view) {
        this.view = view;
    }

    @Override
    protected DeviceMessenger getManager() {
        return DeviceMessenger.getInstance();
    }

    @Override
    public List<String> getDevList() {
        return manager.getDevList();
    }

    @Override
    public void updateDevState() {
        // The serial list is fetched again here, so the refresh covers the manager's current
        // devices.
        manager.updateDevState(manager.getDevList(), new DevStateCallback(this));
    }
}
