/*
 * Supplies the default load-more footer for refresh layouts. initViewModels registers it, and
 * createController delegates to createFooter, which returns a ClassicsFooter built from the
 * context.
 */
package com.ex.videosdk.base

import android.content.Context
import com.renbezo.core.ControllerFactory
import com.renbezo.core.LoadMoreCallback
import com.renbezo.core.Refresher
import com.ex.videosdk.refresh.classicsfooter.ClassicsFooter

object FooterCreator : ControllerFactory {

    override fun createController(context: Context, refresher: Refresher): LoadMoreCallback {
        return createFooter(context, refresher)
    }

    fun createFooter(context: Context, refresher: Refresher): ClassicsFooter {
        return ClassicsFooter(context)
    }
}
