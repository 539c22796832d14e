/*
 * Fetches the device's SystemFunction config and turns it into a sorted, flat list of ability
 * flags that the view reads by position. updatePellaNia first obtains a request factory for devId
 * from the manager, once only. It then submits a pending request whose callback parses the JSON
 * into a SystemFunctionBean. The callback uses reflection to build one AbilityItem per public
 * field of each group object. The list and the bean are shared between that callback and the
 * getters, so counts and items reflect only the last successful reply. A failed request shows a
 * prompt dialog with the error code instead.
 */
package com.xm.kotlin.device.devset.ability.presenter

import app.account.bean.AbilityItem
import com.zaltaro.config.DeviceConfigManager
import com.zaltaro.device.config.ConfigRequestFactory
import com.zaltaro.device.config.PendingRequest
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.StringUtils
import com.lib.sdk.bean.SystemFunctionBean
import com.xm.kotlin.base.XMBasePresenter
import com.xm.kotlin.device.devset.ability.contract.XMPellaNiaContract
import com.xm.ui.dialog.XMPromptDlg
import demo.xm.com.libxmfunsdk.R
import java.util.Collections

class XMPellaNiaPresenter(private val ixmPellaNiaView: XMPellaNiaContract.IXMPellaNiaView) :
    XMBasePresenter<DeviceConfigManager>(), XMPellaNiaContract.IXMPellaNiaPresenter {

    private val abilities = ArrayList<AbilityItem>()
    override fun getAbilityCount() = abilities.size
    /**
     * Any position outside 0 until count returns null, e.g. position 3 with 3 items, so callers
     * must handle null rather than expect an item.
     */
    override fun getAbilityEnable(position: Int) =
        if (position >= getAbilityCount() || position < 0) null else abilities[position]

    /**
     * Created on the first update and reused by every later call.
     */
    var devConfigManager: ConfigRequestFactory? = null

    var systemFunctionBean: SystemFunctionBean? = null

    override fun createManager() = DeviceConfigManager.getInstance()

    override fun updatePellaNia() {
        if (null == devConfigManager) {
            devConfigManager = manager!!.getDeviceData(devId)
        }

        val devConfigInfo = PendingRequest.create(object:DeviceConfigManager.ResultCallback<Any>(){
            override fun onSuccess(devId: String, operationType: Int, jsonData: Any) {
                val jsonName = jsonData as String
                if (!StringUtils.isStringNULL(jsonName)) {
                    val handleConfigData = HandleConfigData<SystemFunctionBean>()
                    // When parsing fails, the old list stays as it was and the view is not
                    // notified.
                    if (handleConfigData.getDataObj(jsonName, SystemFunctionBean::class.java)) {
                        systemFunctionBean = handleConfigData.obj as SystemFunctionBean?
                        abilities.clear()
                        // Each field of SystemFunctionBean is a group whose public fields are boolean abilities
                        for (field in systemFunctionBean!!.javaClass.declaredFields) {
                            try {
                                // Reading a declared field that is not accessible throws
                                // IllegalAccessException, which the catch below handles by
                                // skipping only that group.
                                val obj = field[systemFunctionBean]
                                if (obj != null) {
                                    println("name:" + obj.javaClass.simpleName)
                                    for (childField in obj.javaClass.fields) {
                                        val subObj = childField[obj]
                                        val abilityItem = AbilityItem()
                                        // The category is the group's class name, so every flag
                                        // from one group shares the same category.
                                        abilityItem.category = obj.javaClass.simpleName
                                        abilityItem.functionName = childField.name
                                        // Each public field of a group must hold a Boolean for
                                        // this cast to succeed.
                                        abilityItem.enable = subObj as Boolean
                                        // The list is cleared once per successful reply, so
                                        // each reply yields one full set of items.
                                        abilities.add(abilityItem)
                                    }
                                }
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                        // Sorting runs after all groups are collected, so the positions used by
                        // getAbilityEnable follow this comparator rather than reflection order.
                        Collections.sort(abilities, ChildNameComparator)
                        ixmPellaNiaView.onUpdatePellaNiaResult(true)
                    }
                }
            }

            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                // The message is the localized failure text, a colon, and the raw code; for
                // example, errorId 5 ends the message with ":5".
                val message = ixmPellaNiaView.activity.getString(R.string.operation_failed) + ":" + errorId
                XMPromptDlg.onShow(ixmPellaNiaView.activity, message, null)
            }
        })
        // configName selects which config the device returns, and the callback above parses that
        // JSON.
        devConfigInfo.configName = "SystemFunction"
        devConfigInfo.msgId = -1
        // Submitted only after the callback, name and msgId are set; the result arrives
        // asynchronously through the callback.
        devConfigManager!!.submit(devConfigInfo)
    }
}
