/*
 * Provides the shared part of AccessGateway readers: it holds the AccessConfig settings, the
 * current TaskHost session and an attempt counter. setSession resets the counter to 0. onScan does
 * nothing by default. calcThreshold picks the signal threshold from the scan type, the result mode
 * and the device type.
 */
package com.torsano.accesscontrol.reader;

import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.reader.base.AccessGateway;
import com.torsano.accesscontrol.task.BaseTask;
import com.torsano.accesscontrol.task.TaskHost;

public abstract class BaseReader implements AccessGateway {
    AccessConfig settings;
    private int attempts = 0;
    private TaskHost session;


    public BaseReader(AccessConfig settings) {
        this.settings = settings;
    }


    public void setSession(TaskHost session) {
        this.session = session;
        // A new session starts counting attempts from zero.
        this.attempts = 0;
    }

    @Override
    public void onScan(BaseTask callback, int type) {

    }

    @Override
    public int calcThreshold(int warningLevel) {
        // Scan type 2 uses the BLE threshold. Result mode 1 with type 1 or 6 uses a fixed -80.
        // Everything else uses the general threshold for the warning level.
        if (settings.getScanType() == 2) {
            return settings.getBleThreshold(warningLevel);
        } else if (settings.getResultMode() == 1 && (settings.getType() == 1 ||
                settings.getType() == 6)) {
            return -80;
        }
        return settings.getThreshold(warningLevel);
    }

    public AccessConfig getSettings() {
        return settings;
    }

    public TaskHost getSession() {
        return session;
    }

    @Override
    public int getAttempts() {
        return attempts;
    }

    @Override
    public void setAttempts(int t) {
        attempts = t;
    }

}
