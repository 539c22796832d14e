/*
 * Gives empty bodies to the option, config, file-list and change-info callbacks of
 * OnFunDeviceOptListener. The login success and failure callbacks stay for a subclass, so an
 * instance tracks only whether a device login succeeded.
 */
package com.torsano.oeshop.component.video.listener;

import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

/**
 * 设备登录回调，只需实现登录成功和失败
 */

public abstract class DeviceLoginListener implements OnFunDeviceOptListener {

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String s) {

    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String s) {

    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String s, int i) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] h264_dvr_file_datas) {

    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {

    }

    /**
     * Option failures that happen after login are silently dropped. A subclass that goes on to
     * issue other requests with the same listener needs to override this method to learn about
     * them.
     */
    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String s, Integer integer) {

    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String s, Integer integer) {

    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer integer) {

    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice funDevice) {

    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer integer) {

    }
}
