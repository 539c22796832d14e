/*
 * Base presenter holding a device id, a lifecycle state set by the fragment, and a manager built
 * once at construction by createManager.
 */
package com.xm.kotlin.base

import com.zaltaro.base.BaseDeviceManager

/**
 *
 * 用途：presenter 控制层的基类
 */
abstract class XMBasePresenter<T : BaseDeviceManager> {

    var devId : String ? = null
    lateinit var lifeCycle: LIFE_CYCLE
    protected var manager: T? = null

    abstract fun createManager(): T

    init {
        manager = createManager()
    }

    enum class LIFE_CYCLE {
        CREATE, START, STOP, DESTROY
    }

}
