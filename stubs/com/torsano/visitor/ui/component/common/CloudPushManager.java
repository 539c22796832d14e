// Stand-in for the intercom vendor's cloud push client (a socket to the vendor's push server, not available here):
// it never connects, so no push arrives; events handed to it are kept in memory.
package com.torsano.visitor.ui.component.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CloudPushManager {
    private final PushConfig config;
    private final List<AccessEvent> events = new ArrayList<>();
    private NoopCallback callback;

    private CloudPushManager(PushConfig config) {
        this.config = config;
    }

    public static CloudPushManager create(Context context, PushConfig config) {
        return new CloudPushManager(config);
    }

    public boolean isConnected() {
        return false;
    }

    public void reconnect() {
    }

    public void disconnect() {
    }

    public void setCallback(NoopCallback callback) {
        this.callback = callback;
    }

    public synchronized void saveEvent(AccessEvent event) {
        events.add(event);
    }

    public synchronized void updateEvent(AccessEvent event) {
        int i = events.indexOf(event);
        if (i >= 0) {
            events.set(i, event);
        } else {
            events.add(event);
        }
    }
}
