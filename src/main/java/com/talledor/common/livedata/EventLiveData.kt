package com.talledor.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件型 LiveData：观察者只收到注册之后发出的值，不会收到注册前留下的旧值
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observer is EventObserver<*>) {
            super.removeObserver(observer)
            return
        }
        // 按原观察者找回包装过的观察者
        val wrappers = wrappers.filter { it.origin === observer }
        wrappers.forEach { super.removeObserver(it) }
        this.wrappers.removeAll(wrappers)
    }

    private val wrappers = mutableListOf<EventObserver<in T>>()

    private fun wrap(observer: Observer<in T>): Observer<in T> {
        val wrapper = EventObserver(observer, version)
        wrappers.add(wrapper)
        return wrapper
    }

    private inner class EventObserver<V>(val origin: Observer<V>, private var seenVersion: Int) : Observer<V> {
        override fun onChanged(t: V) {
            if (seenVersion < version) {
                seenVersion = version
                origin.onChanged(t)
            }
        }
    }
}
