/*
 * Presenter for the device list: it reads the id list from the XMAccountManager singleton once, at
 * construction, and asks the manager to refresh the states of those ids. It tells the view only
 * when the whole refresh has completed.
 */
package com.xm.kotlin.main.devlist.presenter

import com.manager.account.DeviceCallbacks
import com.manager.account.XMAccountManager
import com.xm.kotlin.base.XMBasePresenter
import com.xm.kotlin.main.devlist.contract.XMDeviceListContract

/**
 * 设备列表界面
 */
class XMDeviceListPresenter(ixmDeviceListView: XMDeviceListContract.IXMDeviceListView) : XMBasePresenter<XMAccountManager>() , XMDeviceListContract.IXMDeviceListPresenter {

    private val deviceList: List<String> = getManager()!!.devList

    val ixmDeviceListView: XMDeviceListContract.IXMDeviceListView? = ixmDeviceListView

    override fun getDevList(): List<String> {
        return deviceList;
    }

    override fun updateDevState() {
        getManager()!!.updateStates(getDevList(), object : DeviceCallbacks.UpdateListener {
            override fun onUpdateDevState(devId: String) {
            }

            // Runs once, after the whole batch, and the view then redraws every row.
            override fun onUpdateCompleted() {
                ixmDeviceListView!!.onUpdateDevStateResult()
            }

        });
    }

    /**
     * Supplies the shared XMAccountManager instance as this presenter's manager.
     */
    override fun createManager(): XMAccountManager {
        return XMAccountManager.getInstance()
    }

}
