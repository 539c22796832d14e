/*
 * Runs a UDP search and an mDNS discovery side by side and merges the gateways they find by uid.
 * Each uid reported during a search is passed once to the single-gateway onSearch hook. When both
 * searches have reported their final lists, the merged list goes to the abstract onSearch and the
 * search is stopped, which clears all gathered state. Two finish flags, guarded by this object's
 * lock, decide which final result triggers delivery, and search() resets them before a background
 * thread restarts both searches.
 */
package com.zenlavex.gateway;

import android.content.Context;

import com.zenlavex.discovery.MdnsDiscovery;
import com.zenlavex.gateway.model.GatewayInfo;
import com.zenlavex.gateway.udp.UdpSearcher;
import com.zenlavex.gateway.util.Logger;
import com.zenlavex.gateway.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GatewaySearcher implements UdpSearcher.UdpSearchListener, MdnsDiscovery.OnMdnsListener {

    private static final String TAG = "a";

    private UdpSearcher mUdpSearchGateway;
    private MdnsDiscovery mMDNS;

    private Context mContext;

    /**
     * Both flags start true, so isSearchFinish reports done before any search has run; search()
     * sets them false.
     */
    private volatile boolean isUdpSearchFinish = true;
    private volatile boolean isMDNSFinish = true;

    /*
        <UID, GatewayInfo>
     */
    private ConcurrentHashMap<String, GatewayInfo> mGatewayInfos = new ConcurrentHashMap<>();

    /*
        <UID>
     */
    private HashSet<String> mCallbackedUids = new HashSet<>();

    public GatewaySearcher(Context context) {
        this.mContext = context;
        this.mMDNS = new MdnsDiscovery();
        mUdpSearchGateway = new UdpSearcher(context);
    }

    /**
     * Entries without a uid are dropped. An entry without a model does not replace one already
     * stored for that uid: if UDP stored uid A with a model and mDNS then reports A with an empty
     * model, the first entry is kept.
     */
    private void addGateway(GatewayInfo gatewayInfo) {
        if (gatewayInfo != null && !StringUtils.isEmpty(gatewayInfo.uid)) {
            String uid = gatewayInfo.uid;
            if (StringUtils.isEmpty(gatewayInfo.model) && mGatewayInfos.containsKey(uid)) {
            } else {
                mGatewayInfos.put(uid, gatewayInfo);
            }
        }
    }

    private void addGateways(List<GatewayInfo> gatewayInfos) {
        if (gatewayInfos != null && !gatewayInfos.isEmpty()) {
            for (GatewayInfo gatewayInfo : gatewayInfos) {
                addGateway(gatewayInfo);
            }
        }
    }

    private void callback(GatewayInfo gatewayInfo) {
        onSearch(gatewayInfo);
    }

    /**
     * Copies the map before stopSearch clears it, so the subclass receives the full merged list.
     */
    private void callbacks(int eventResult) {
        onSearch(new ArrayList<>(mGatewayInfos.values()));
        stopSearch();
    }

    /**
     * The uid set is checked and updated under the lock, so a gateway found by both UDP and mDNS
     * reaches the single-gateway hook only once per search.
     */
    private void processGatewayInfo(GatewayInfo gatewayInfo) {
        synchronized (this) {
            if (gatewayInfo != null && !StringUtils.isEmpty(gatewayInfo.uid)) {
                String uid = gatewayInfo.uid;
                if (!mCallbackedUids.contains(uid)) {
                    mCallbackedUids.add(uid);
                    addGateway(gatewayInfo);
                    callback(gatewayInfo);
                }
            }
        }
    }

    private synchronized void setMDNSFinish(boolean isMDNSFinish) {
        this.isMDNSFinish = isMDNSFinish;
    }


    public synchronized boolean isMDNSFinish() {
        return isMDNSFinish;
    }

    /**
     * Each flag is read under its own lock acquisition, so the two are not read as one atomic
     * pair.
     */
    public boolean isSearchFinish() {
        return isMDNSFinish() && isUdpSearchFinish();
    }

    public synchronized boolean isUdpSearchFinish() {
        return isUdpSearchFinish;
    }

    @Override
    public final void onMDNSFinish(List<GatewayInfo> gatewayInfos) {
        Logger.i(TAG, "onMDNSFinish()-gatewayInfos:" + gatewayInfos);
        addGateways(gatewayInfos);
        boolean udpFinished;
        // Setting this flag and reading the other under the same lock means that, when each search
        // finishes once, only the second of the two handlers sees both done and delivers the list.
        synchronized (this) {
            setMDNSFinish(true);
            udpFinished = isUdpSearchFinish();
        }
        if (udpFinished) {
            callbacks(0);
        }
    }

    @Override
    public final void onMDNSFound(GatewayInfo gatewayInfo) {
        Logger.d(TAG, "onMDNSFound()-gatewayInfo:" + gatewayInfo);
        processGatewayInfo(gatewayInfo);
    }

    /**
     * Empty by default; override it to receive each newly seen gateway as it arrives.
     */
    protected void onSearch(GatewayInfo gatewayInfo) {
    }

    public abstract void onSearch(List<GatewayInfo> gatewayInfos);

    @Override
    public final void onUdpSearch(GatewayInfo gatewayInfo) {
        Logger.d(TAG, "onUdpSearch()-gatewayInfo:" + gatewayInfo);
        processGatewayInfo(gatewayInfo);
    }

    @Override
    public final void onUdpSearchGatewayResult(List<GatewayInfo> gatewayInfos) {
        Logger.i(TAG, "onUdpSearchGatewayResult()-gatewayInfos:" + gatewayInfos);
        addGateways(gatewayInfos);
        boolean mdnsFinished;
        synchronized (this) {
            setUdpSearchFinish(true);
            mdnsFinished = isMDNSFinish();
        }
        if (mdnsFinished) {
            callbacks(0);
        } else {
            Logger.w(TAG, "onUdpSearchGatewayResult()-Waitting for mdns finish.");
        }
    }

    /**
     * The flags are cleared on the caller's thread before the worker starts, so isSearchFinish is
     * false at once. The worker first stops any running search and clears its results, then starts
     * UDP and, after a 50 ms pause, mDNS. An interrupt during the pause skips the mDNS start.
     */
    public void search() {
        Logger.d(TAG, "search()-Start to search gateways.");
        setUdpSearchFinish(false);
        setMDNSFinish(false);
        new Thread() {
            @Override
            public void run() {
                stopSearch();
                try {
                    mUdpSearchGateway.start(GatewaySearcher.this);
                    sleep(50);
                    mMDNS.start(mContext, GatewaySearcher.this);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public synchronized void setUdpSearchFinish(boolean isUdpSearchFinish) {
        this.isUdpSearchFinish = isUdpSearchFinish;
    }

    /**
     * Clears the results and the reported uids but leaves the finish flags unchanged.
     */
    public void stopSearch() {
        Logger.d(TAG, "stopSearch()-Stop search gateways.");
        mMDNS.stop();
        mUdpSearchGateway.stop();
        mGatewayInfos.clear();
        synchronized (this) {
            mCallbackedUids.clear();
        }
    }
}
