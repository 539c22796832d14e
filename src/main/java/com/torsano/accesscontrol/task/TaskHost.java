/*
 * Services a task offers the steps it attaches: config, posting action codes, notifications,
 * logging, elapsed time, timestamps, and access to the reader and scan manager.
 */
package com.torsano.accesscontrol.task;

import android.content.Context;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.reader.BaseReader;

public interface TaskHost {

    AccessConfig getConfig();

    void notifyResult(int result);

    void postAction(int action);

    void postDelayed(int action, int delay);

    void notifyEvent(AccessControlHelper.NotificationType notificationType);

    void post(ScanTask scanTask);

    void log(String log);

    long elapsedTime();

    Context getContext();

    void recordTimestamp();

    BaseReader getCallback();

    ScanManager getScanManager();

    int getScanMode();

}
