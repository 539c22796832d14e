/*
 * System network callback that keeps the shared NetworkStateHolder's connected flag current.
 * Availability posts true, while losing or losing the network posts false. Each handler reads the
 * current value first and posts only when the state actually changes, so observers do not get
 * repeated identical events. onCapabilitiesChanged only logs the transport type, and the other
 * overrides just call super.
 */
package com.renbezo.core;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

/**
 * 使用 NetworkCallback 监听网络变化
 * 通过 onCapabilitiesChanged() 方法可以知道当前网络状态是 Wifi 还是移动网络
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Log tag for every debug line this callback writes.
     */
    public final String tag = "NetworkStateCallBack";

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // Every handler reads and writes the same lazily created singleton, so all observers see
        // one shared state.
        final NetworkStateHolder instance = NetworkStateHolder.companion.getInstance();
        NetworkState value = instance.getNetworkState().getValue();
        if (null != value) {
            // A value that already says connected is left alone, avoiding a duplicate "connected"
            // event when several networks become available.
            if (!value.isConnected()) {
                instance.getNetworkState().postValue(new NetworkState(true));
            }
        } else {
            // With no state posted yet, the first availability sets connected. The debug log fires
            // only on this first-value path.
            instance.getNetworkState().postValue(new NetworkState(true));
            VideoLogger.debug(tag, "网络已链接");
        }
    }

    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);

        // Only networks with the internet capability are logged. The transport then decides the
        // message: Wi-Fi first, then cellular, then anything else.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                VideoLogger.debug(tag, "wifi已经连接");
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                VideoLogger.debug(tag, "数据流量已经连接");
            } else {
                VideoLogger.debug(tag, "其他网络");
            }
        }
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        // onLosing signals that a network is about to go within maxMsToLive. Here it already posts
        // disconnected, earlier than onLost would.
        super.onLosing(network, maxMsToLive);
        final NetworkStateHolder instance = NetworkStateHolder.companion.getInstance();
        NetworkState value = instance.getNetworkState().getValue();
        if (null != value) {
            // The post happens only on a change from connected, so a later onLost after onLosing
            // posts nothing more.
            if (value.isConnected()) {
                instance.getNetworkState().postValue(new NetworkState(false));
            }
        } else {
            instance.getNetworkState().postValue(new NetworkState(false));
            VideoLogger.debug(tag, "网络已断开");
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        final NetworkStateHolder instance = NetworkStateHolder.companion.getInstance();
        NetworkState value = instance.getNetworkState().getValue();
        // A null value or a connected one both lead to posting disconnected. This is onLosing's
        // two branches folded into one condition, except the log now fires on both paths.
        if (null == value || value.isConnected()) {
            instance.getNetworkState().postValue(new NetworkState(false));
            VideoLogger.debug(tag, "网络已断开");
        }
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
    }
}
