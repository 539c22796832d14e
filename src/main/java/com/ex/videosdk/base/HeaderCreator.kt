/*
 * Supplies the default refresh header, registered in initViewModels: a ClassicsHeader built from
 * the context with its last-refresh-time display turned off.
 */
package com.ex.videosdk.base

import android.content.Context
import com.renbezo.core.Refresher
import com.ex.videosdk.refresh.RefreshHeaderCreator
import com.ex.videosdk.refresh.classicshead.ClassicsHeader

object HeaderCreator : RefreshHeaderCreator {

    override fun createHeader(context: Context, refresher: Refresher): ClassicsHeader {

        val header = ClassicsHeader(context)
        header.setEnableLastTime(false)

        return header
    }
}
