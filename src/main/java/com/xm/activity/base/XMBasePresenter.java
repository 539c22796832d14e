package com.xm.activity.base;

import com.zaltaro.base.BaseDeviceManager;

/**
 * Base of the SDK screens' presenters: holds the device manager that getManager gives and the id
 * of the device the screen is about.
 */
public abstract class XMBasePresenter<T extends BaseDeviceManager> {
    protected T manager;
    private String devId;

    public XMBasePresenter() {
        manager = getManager();
    }

    protected abstract T getManager();

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
