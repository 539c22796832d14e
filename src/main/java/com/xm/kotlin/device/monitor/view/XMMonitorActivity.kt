/*
 * Shows a device's live monitor picture inside a container sized from the screen width, and hands
 * all playback work to the presenter. onCreate binds the views before setupMonitor, which reads
 * them and passes the container to the presenter. After that, the lifecycle drives the presenter:
 * onResume shows a wait dialog and starts the monitor, onPlayState closes the dialog, onPause
 * stops the monitor and onDestroy destroys it.
 */
package com.xm.kotlin.device.monitor.view

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import com.xm.kotlin.base.XMBaseActivity
import com.xm.kotlin.device.monitor.contract.XMMonitorContract
import com.xm.kotlin.device.monitor.presenter.XMMonitorPresenter
import com.xm.ui.widget.XTitleBar

import demo.xm.com.libxmfunsdk.R

class XMMonitorActivity : XMBaseActivity<XMMonitorPresenter>(), XMMonitorContract.IXMMonitorView{

    private lateinit var titleBar : XTitleBar<*>
    private lateinit var surfaceContainer: ViewGroup

    private fun initViews(){
        titleBar = findViewById(R.id.xb_monitor_title)
        surfaceContainer = findViewById(R.id.fl_monitor_surface)
        titleBar.setLeftClick(this)
    }

    private fun setupMonitor(){
        // Surface height follows a 16:9 ratio of the screen width
        var lp = surfaceContainer.layoutParams
        // Integer division truncates the height: a 1080 px wide screen gives 1080*9/16 = 607.
        lp?.height = screenWidth*9/16
        presenter!!.initMonitorPlayer(surfaceContainer)
        titleBar.setTitleText(presenter!!.devId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.funsdk_xm_activity_monitor)
        initViews()
        setupMonitor()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.destroyMonitor()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.stopMonitor()
    }

    override fun onPlayState(playState: Int) {
        // Any play state closes the dialog, because the value itself is not checked.
        hideWaitDialog()
    }

    override fun onResume() {
        super.onResume()
        // The dialog opens on every resume and stays open until the presenter reports a play
        // state.
        showWaitDialog()
        presenter!!.startMonitor()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun createPresenter(): XMMonitorPresenter {
        return XMMonitorPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

}
