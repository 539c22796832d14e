/*
 * Shared base for door openers. It holds the access config given at construction and a scan host
 * set later, and answers signal checks by handing both configs to SignalHelper. The context and a
 * cached NotificationHelper come from the session, so setSession must run before getContext or
 * getNotifier.
 */
package com.torsano.accesscontrol.door.action;

import android.content.Context;

import com.torsano.accesscontrol.blescan.core.ScanHost;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.cnew.helper.NotificationHelper;
import com.torsano.accesscontrol.cnew.helper.SignalHelper;

public abstract class BaseOpener implements ActionParams {
    private ScanHost session;
    /**
     * Package-private so subclasses read it directly; the ScanDevice parameters in the overrides
     * shadow it, hence the explicit this.device.
     */
    AccessConfig device;

    private NotificationHelper notifier = null;

    public BaseOpener (AccessConfig device) {
        this.device = device;
    }

    public void setSession(ScanHost session) {
        this.session = session;
    }

    @Override
    public int computeCode(ScanDevice device) {
        return SignalHelper.getSignalValue(this.device, device);
    }

    public AccessConfig getDevice() {
        return device;
    }

    public ScanHost getSession() {
        return session;
    }

    public Context getContext() {
        return session.getContext();
    }

    @Override
    public boolean checkAccess(ScanDevice device) {
        return SignalHelper.isSignalAllowed(this.device, device);
    }

    public NotificationHelper getNotifier() {
        // Cached on first use; a later setSession does not replace it.
        if (notifier == null) {
            notifier = NotificationHelper.getInstance(getContext());
        }
        return notifier;
    }
}
