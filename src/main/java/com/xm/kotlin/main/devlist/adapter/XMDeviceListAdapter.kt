/*
 * Shows a list of device id strings, one row each, and reads each row's details from DeviceCache
 * when it is bound. setData replaces the whole list and redraws every row. getItemCount forces the
 * list non-null, so setData must be called before the RecyclerView asks for a count. Each view
 * holder attaches its click listener once, when it is created, and passes itself to that listener.
 */
package com.xm.kotlin.main.devlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltaro.cache.DeviceCache
import com.xm.kotlin.main.devlist.contract.XMDeviceListContract
import com.xm.ui.widget.ListSelectItem

import demo.xm.com.libxmfunsdk.R

class XMDeviceListAdapter(private val ixmDeviceListView : XMDeviceListContract.IXMDeviceListView) : RecyclerView.Adapter<XMDeviceListAdapter.ViewHolder>() {

    /**
     * Stays null until setData is first called.
     */
    private var devList: List<String>? = null

    override fun getItemCount(): Int = devList!!.size

    fun setData(devList: List<String>){
        this.devList = devList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cache is looked up on every bind, so a row shows whatever the cache holds when it
        // scrolls into view.
        var devId = devList!![position]
        var devInfo = DeviceCache.getInstance().getDeviceInfo(devId)
        // When the cache has no entry for devId, the row's views are cleared.
        if (devInfo == null) {
            holder.lsiDevInfo.setTitle("")
            holder.lsiDevInfo.setTip("")
            holder.lsiDevInfo.setRightText("")
        }
        devInfo?.let {
            holder.lsiDevInfo.setTitle(it.getTitle())
            holder.lsiDevInfo.setTip(it.getTip())
            // The right text is a fixed label followed by the device's online state.
            holder.lsiDevInfo.setRightText("在线状态:${devInfo.getOnlineState()}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.funsdk_xm_adapter_dev_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        lateinit var lsiDevInfo : ListSelectItem<*, *>

        init {
            lsiDevInfo = itemView.findViewById(R.id.lsi_dev_info)
            // A listener is created once per holder rather than per bind, and it receives the
            // holder itself.
            lsiDevInfo.setOnClickListener(DevItemClickAdapterListener(this))
        }

    }

}
