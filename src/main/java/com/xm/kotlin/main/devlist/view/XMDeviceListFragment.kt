/*
 * Shows the account's devices in a RecyclerView and opens a device screen when a row is tapped.
 * onCreateView inflates the layout, fills the adapter from the presenter's devList, shows a
 * loading dialog and asks the presenter to refresh states. The presenter calls
 * onUpdateDevStateResult when the refresh is done, which hides the dialog and redraws the list. A
 * tap stores the chosen id in the presenter's devId before XMPellaNiaActivity is launched.
 */
package com.xm.kotlin.main.devlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xm.kotlin.base.XMBaseFragment
import com.xm.kotlin.device.devset.ability.view.XMPellaNiaActivity
import com.xm.kotlin.main.devlist.adapter.XMDeviceListAdapter
import com.xm.kotlin.main.devlist.contract.XMDeviceListContract
import com.xm.kotlin.main.devlist.presenter.XMDeviceListPresenter
import demo.xm.com.libxmfunsdk.R

/**
 * Device list
 */
class XMDeviceListFragment :XMBaseFragment<XMDeviceListPresenter>(), XMDeviceListContract.IXMDeviceListView {

    private var recyclerView: RecyclerView? = null
    private var adapter: XMDeviceListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is inflated without a parent, and findViews and initList both read rootLayout, so
        // it must be set before they run.
        rootLayout = inflater.inflate(R.layout.funsdk_xm_fragment_dev_list, null)
        findViews()
        initList()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun findViews() {
        recyclerView = rootLayout!!.findViewById<RecyclerView>(R.id.rv_dev_list)
    }

    private fun initList() {
        adapter = XMDeviceListAdapter(this)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.adapter = adapter
        // data
        adapter!!.setData(presenter!!.devList);
        // fetch device state
        showLoadingDlg()
        // Rows are drawn before the states are known, and onUpdateDevStateResult redraws them
        // after the refresh completes.
        presenter!!.updateDevState()
    }

    override fun onDevItemClick(view: View, devId: String, position: Int) {
        presenter!!.devId = devId
        turnToActivity(XMPellaNiaActivity::class.java)
    }

    override fun onUpdateDevStateResult() {
        hideLoadingDlg()
        adapter!!.notifyDataSetChanged()
    }

    override fun createPresenter(): XMDeviceListPresenter? {
        return XMDeviceListPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
