/*
 * Gives empty bodies to the list, add and remove callbacks of OnFunDeviceListener. Only the
 * per-device status-change callback is left for a subclass, so an instance reacts just to a
 * device's status changing.
 */
package com.torsano.oeshop.component.video.listener;

import com.lib.funsdk.support.OnFunDeviceListener;

/**
 * Description  : 设备状态回调抽象类，只需实现状态变化
 */
public abstract class DeviceStatusListener implements OnFunDeviceListener {

    @Override
    public void onAPDeviceListChanged() {

    }

    @Override
    public void onLanDeviceListChanged() {

    }

    @Override
    public void onDeviceListChanged() {

    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceAddedFailed(Integer integer) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer integer) {

    }
}
