/*
 * Process-wide holder of the observable network state. One instance is created lazily and
 * thread-safely on first access through the companion's getInstance, and callers share its
 * EventLiveData to post and observe NetworkState changes.
 */
package com.renbezo.core;

import com.talledor.common.livedata.EventLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStateHolder {

    /**
     * Starts with no value until a network callback posts one, which is why readers check for
     * null.
     */
    public final EventLiveData<NetworkState> networkState = new EventLiveData<>();

    public NetworkStateHolder() {
    }

    public final EventLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final NetworkStateHolder getInstance() {
            // The first call runs InstanceFactory. Every later call returns the same cached
            // holder.
            Lazy lazy = NetworkStateHolder.getLazyInstance();
            Companion companion = NetworkStateHolder.companion;
            return (NetworkStateHolder) lazy.getValue();
        }
    }

    /**
     * SYNCHRONIZED mode locks the first initialisation, so concurrent first calls still create
     * only one holder.
     */
    @NotNull
    public static final Lazy lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE
    );

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }
}
