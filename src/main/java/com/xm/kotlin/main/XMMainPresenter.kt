/*
 * Main-screen presenter whose manager is the instance returned by
 * DeviceConfigManager.getInstance().
 */
package com.xm.kotlin.main

import com.zaltaro.config.DeviceConfigManager
import com.xm.kotlin.base.XMBasePresenter

class XMMainPresenter : XMBasePresenter<DeviceConfigManager>() {

    override fun createManager(): DeviceConfigManager {
        return DeviceConfigManager.getInstance()
    }

}
