/*
 * Starts monitoring on the owning XMMonitorPresenter each time a sent message is reported,
 * whatever its id.
 */
package com.xm.kotlin.device.monitor.presenter;

import com.zaltaro.device.config.MessageSender;

final class MonitorMsgListener implements MessageSender.OnSendMsgListener {
    final XMMonitorPresenter presenter;

    MonitorMsgListener(XMMonitorPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onSendMsg(int msgId) {
        presenter.startMonitor();
    }
}
