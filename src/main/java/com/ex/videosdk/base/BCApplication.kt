/*
 * Makes the application the single ViewModelStoreOwner, so every view model obtained through it is
 * shared across the whole app. onCreate stores the application in the companion and creates the
 * store. It then registers a ViewModelProviderListener with BCVideoSDK and passes the resulting
 * provider to initViewModels. That call fills the companion view model fields and sets up the
 * default refresh header and footer and the LoadSirManager pages. The lateinit fields `instance`
 * and `mAppViewModelStore` must be set before getViewModelStore or getAppFactory runs; reading
 * them earlier throws UninitializedPropertyAccessException.
 */
package com.ex.videosdk.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.renbezo.core.EmptyPage
import com.renbezo.core.ErrorPage
import com.renbezo.core.LoadSirManager
import com.renbezo.core.LoadingPopup
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.refresh.SmartRefreshLayoutEx
import com.ex.videosdk.ui.viewmodel.ApiViewModel
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

abstract class BCApplication : Application(), ViewModelStoreOwner {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: Context

        lateinit var mAppViewModelStore: ViewModelStore

        @SuppressLint("StaticFieldLeak")
        @get:JvmName("getEventViewModel")
        lateinit var eventViewModelInstance: EventViewModel

        @SuppressLint("StaticFieldLeak")
        @get:JvmName("getAppViewModel")
        lateinit var appViewModelInstance: AppViewModel

        lateinit var gApiViewModelInstance: ApiViewModel

        /**
         * Only appViewModelInstance is checked. initViewModels assigns it right after
         * eventViewModelInstance, so true means both are set, but it says nothing about
         * gApiViewModelInstance.
         */
        fun isInitialized() = ::appViewModelInstance.isInitialized

        /**
         * Fetches the shared view models from the given provider, then configures the refresh and
         * LoadSir defaults.
         */
        fun initViewModels(appViewModelProviderInstance: ViewModelProvider, aFlags: Int) {
            eventViewModelInstance = appViewModelProviderInstance.get(EventViewModel::class.java)

            appViewModelInstance = appViewModelProviderInstance.get(AppViewModel::class.java)

            // Bit 1 of the flags enables the ApiViewModel
            if ((aFlags and 1) == 1) {
                gApiViewModelInstance = appViewModelProviderInstance.get(ApiViewModel::class.java)
            }

            SmartRefreshLayoutEx.setDefaultRefreshHeaderCreator(HeaderCreator)
            SmartRefreshLayoutEx.setDefaultRefreshFooterCreator(FooterCreator)

            // Registers the loading, error and empty pages, and sets LoadingPopup's class as the
            // success page.
            LoadSirManager.newBuilder()
                .addCallback(LoadingPopup())
                .addCallback(ErrorPage())
                .addCallback(EmptyPage())
                .setSuccessPage(LoadingPopup::class.java)
                .commit()
        }
    }

    /**
     * Read once in onCreate and passed as aFlags to initViewModels, so it must hold its value
     * before onCreate runs. The default 0 leaves ApiViewModel uncreated.
     */
    var mFlags = 0

    @SuppressLint("StaticFieldLeak")
    private var mFactory: Factory? = null

    /**
     * 注意这里获取的是 Application,那么也代表着在这个工程中ViewModel是同一个
     * [androidx.lifecycle.ViewModelStoreOwner] 进行了实现唯一References.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    /**
     * Creates the AndroidViewModelFactory lazily and caches it in mFactory, so later calls reuse
     * it. The cast needs `instance` to be set, which onCreate does first.
     */
    internal fun getAppFactory(): Factory {
        var factory: Factory? = mFactory
        if (factory == null) {
            factory = AndroidViewModelFactory.getInstance(instance as Application)
            mFactory = factory
        }
        return factory
    }

    /**
     * Uses the provider from BCVideoSDK's listener when one is set, and otherwise builds one over
     * this application. Both paths use this application's store and factory, so they return the
     * same view model instances.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        val viewModelProviderListener = BCVideoSDK.instance.applicationListener
        return viewModelProviderListener?.appViewModelProvider ?: ViewModelProvider(this, getAppFactory())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded when onCreate starts.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super<Application>.onCreate()

        instance = this

        mAppViewModelStore = ViewModelStore()

        // The listener must be registered before getAppViewModelProvider, which reads it back from
        // BCVideoSDK.
        BCVideoSDK.instance.setApplicationListener(ViewModelProviderListener())
        val viewModelProviderInstance = getAppViewModelProvider()
        initViewModels(viewModelProviderInstance, mFlags)
    }

}
