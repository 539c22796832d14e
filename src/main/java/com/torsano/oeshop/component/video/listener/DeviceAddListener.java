/*
 * Gives empty bodies for the device-list, status and removal callbacks of OnFunDeviceListener. The
 * add success and add failure callbacks are not stubbed here, so a subclass has to implement them.
 */
package com.torsano.oeshop.component.video.listener;

import com.lib.funsdk.support.OnFunDeviceListener;
import com.lib.funsdk.support.models.FunDevice;

/**
 * 添加设备回调抽象类，只需实现添加成功和失败
 */

public abstract class DeviceAddListener implements OnFunDeviceListener {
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
    public void onDeviceStatusChanged(FunDevice funDevice) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer integer) {

    }
}
