/*
 * Gives BCVideoSDK the app-wide ViewModelProvider. Each read builds a new provider over the
 * BCApplication instance and its cached factory. The cast throws ClassCastException if the
 * application is not a BCApplication.
 */
package com.ex.videosdk.base

import androidx.lifecycle.ViewModelProvider
import com.ex.videosdk.BCVideoSDK

class ViewModelProviderListener : BCVideoSDK.ApplicationListener {
    override val appViewModelProvider: ViewModelProvider
        get() {
            val application = BCApplication.instance as
                    BCApplication
            val factory = (BCApplication.instance as BCApplication).getAppFactory()
            return ViewModelProvider(application, factory)
        }
}
