/*
 * LiveData that counts dispatched values and hands each wrapped observer the count at its
 * registration, so a value already stored when an observer joins is not delivered to it. observe
 * and observeForever wrap the caller's observer, and removeObserver maps a caller back to its
 * wrappers.
 */
package com.talledor.common.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件型 LiveData：观察者只收到注册之后发出的值，不会收到注册前留下的旧值
 */
class EventLiveData<T> : MutableLiveData<T>() {

    // 已发出的值的个数，由一直处于活跃状态的内部观察者在每次分发时先行加一
    private var version = 0

    /**
     * Kept so removeObserver can find wrappers from the caller's original observer.
     */
    private val wrappers = mutableListOf<EventObserver<T>>()

    init {
        // observeForever must run on the main thread; a LiveData built elsewhere registers there
        val counter = Runnable { super.observeForever { version++ } }
        if (Looper.myLooper() == Looper.getMainLooper()) counter.run() else Handler(Looper.getMainLooper()).post(counter)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    /**
     * LiveData.removeObservers(owner) passes the wrappers themselves, hence the identity match on
     * it; an observer registered twice loses both wrappers.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val found = wrappers.filter { it === observer || it.origin === observer }
        if (found.isEmpty()) {
            super.removeObserver(observer)
            return
        }
        found.forEach { super.removeObserver(it) }
        wrappers.removeAll(found)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val wrapper = EventObserver(this, observer, version)
        wrappers.add(wrapper)
        return wrapper
    }

    private class EventObserver<T>(
        private val liveData: EventLiveData<T>,
        val origin: Observer<in T>,
        private var seenVersion: Int,
    ) : Observer<T> {
        override fun onChanged(t: T) {
            // E.g. value set at version 3, observer registers with 3: the replay fails 3 < 3 and
            // is dropped; the next setValue makes version 4 before this check, so it passes.
            if (seenVersion < liveData.version) {
                seenVersion = liveData.version
                origin.onChanged(t)
            }
        }
    }
}
