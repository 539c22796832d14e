/*
 * Coordinates one LAN gateway search at a time for any number of listeners. start registers the
 * listener; if no search is running, it sets searching and launches a fresh MdnsSearchTask. A
 * caller arriving mid-search is only added to the listener set and shares the running search.
 * Found gateways go to every registered listener as they arrive. On finish, each listener gets the
 * full list once and the set is emptied, so a listener must call start again for a new search.
 */
package com.zenlavex.discovery;

import android.content.Context;

import com.zenlavex.discovery.mdns.MdnsSearchTask;
import com.zenlavex.gateway.model.GatewayInfo;
import com.zenlavex.gateway.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:处理MDNS
 */

public class MdnsDiscovery {
    private static final String logTag = "a";
    private Context context;
    private MdnsSearchTask task;
    /**
     * Each listener is both key and value, so the map acts as a concurrent set: adding the same
     * listener twice keeps one entry.
     */
    private volatile ConcurrentHashMap<OnMdnsListener, OnMdnsListener> listeners
            = new ConcurrentHashMap<>();
    private volatile boolean searching = false;
    private volatile int restartCount = 0;

    private void notifyFound(GatewayInfo gatewayInfo) {
        // The literal "mDNSLock" is interned, so this lock is shared by every MdnsDiscovery
        // instance, not just this one.
        synchronized ("mDNSLock") {
            Set<Map.Entry<OnMdnsListener, OnMdnsListener>> entries = listeners.entrySet();
            for (Map.Entry<OnMdnsListener, OnMdnsListener> entry : entries) {
                OnMdnsListener callBack = entry.getValue();
                if (callBack != null) {
                    callBack.onMDNSFound(gatewayInfo);
                }
            }
        }
    }

    private void addListener(OnMdnsListener onMDNSListener) {
        synchronized ("mDNSLock") {
            listeners.put(onMDNSListener, onMDNSListener);
        }
    }

    private void notifyFinish(List<GatewayInfo> gatewayInfos) {
        synchronized ("mDNSLock") {
            Logger.i(logTag, "callBacks()-MDNS finish." + "onMDNSListeners:" + listeners);
            searching = false;
            // Listeners are copied and the set cleared before calling back. A listener that calls
            // start from onMDNSFinish is therefore kept for the next search instead of being
            // wiped.
            List<OnMdnsListener> callBacks = new ArrayList<>(listeners.values());
            listeners.clear();
            for (OnMdnsListener callBack : callBacks) {
                if (callBack != null) {
                    callBack.onMDNSFinish(gatewayInfos);
                }
            }
        }
    }

    /**
     * 重新启动MDNS
     */
    private void restartSearch() {
        restartCount++;
        createTask();
        task.start();
    }

    private void createTask() {
        task = new MdnsSearchTask(context);
        task.setCallback(new MdnsSearchTask.SearchCallback() {
            @Override
            public void onGatewayFound(GatewayInfo gatewayInfo) {
                notifyFound(gatewayInfo);
            }

            @Override
            public void onSearchFinish(List<GatewayInfo> gatewayInfos) {
                Logger.i(logTag, "onMDNSFinish(phone)-gatewayInfos:" + gatewayInfos + ",isMDNSSearching:" + searching);
                // A finish that arrives after stop() or after an earlier finish has reset
                // searching is only logged, so listeners are never told twice.
                if (searching) {
                    notifyFinish(gatewayInfos);
                } else {
                    Logger.w(logTag, "onMDNSFinish(phone)-MDNS has been finish.");
                }
            }

        });
    }

    public void stop() {
        if (task != null) {
            task.stop();
        }
        synchronized ("mDNSLock") {
            searching = false;
            if (listeners != null) {
                listeners.clear();
            }
        }
    }

    public void start(Context context, OnMdnsListener listener) {
        Logger.d(logTag, "start()-Start MDNS." + "onMDNSListener:" + listener);
        // A null listener throws here before anything is registered or started.
        Objects.requireNonNull(listener, "onMDNSListener is null");
        addListener(listener);
        // Checking and setting searching under the same lock means two concurrent start calls
        // launch only one task.
        synchronized ("mDNSLock") {
            if (this.searching) {
                Logger.w(logTag, "start()-已经有mDNS在运行");
                return;
            }
            this.searching = true;
        }
        restartCount = 0;
        this.context = context;
        restartSearch();
    }

    public interface OnMdnsListener {
        void onMDNSFound(GatewayInfo gatewayInfo);

        void onMDNSFinish(List<GatewayInfo> gatewayInfos);
    }
}
