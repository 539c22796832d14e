/*
 * Receives device state refresh events for DevListPresenter, and on completion tells the
 * presenter's view that the refresh has ended.
 */
package com.xm.activity.main.devlist.presenter;

import com.zaltaro.manager.DeviceManager;

class DevStateCallback implements DeviceManager.UpdateListener {
    final DevListPresenter presenter;

    DevStateCallback(DevListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpdateDevState(String devId) {

    }

    @Override
    public void onUpdateCompleted() {
        presenter.view.onUpdateDevStateResult();
    }
}
