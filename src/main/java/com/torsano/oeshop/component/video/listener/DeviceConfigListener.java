/*
 * Gives empty bodies to the option, get-config, login, file-list and change-info callbacks of
 * OnFunDeviceOptListener. The set-config success and failure callbacks stay for a subclass, so an
 * instance reports only the outcome of a config write.
 */
package com.torsano.oeshop.component.video.listener;

import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

/**
 * Description : 设置设备配置回调，只需实现设置成功和失败
 */
public abstract class DeviceConfigListener implements OnFunDeviceOptListener {

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String s) {

    }

    /**
     * Config read results arrive here and are discarded. Reusing this listener for a read request
     * would give the caller no data unless the subclass overrides this method.
     */
    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String s, int i) {

    }

    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {

    }

    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer integer) {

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

    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String s, Integer integer) {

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
