/*
 * Holds app-wide LiveData state and runs SDK start-up. loginSDK sends app and device fields to the
 * login service and stores the returned token. initAppObserver reacts to each config emission in
 * two steps. First, it starts the ad SDK for configured ad types that have a matching medium.
 * Second, it loads the player licence and calls success once the licence is ready. The ad step
 * runs only if the token is already set when config arrives, so login should finish before config
 * is emitted.
 */
package com.ex.videosdk.ui.viewmodel

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.renbezo.core.ServiceHolder
import com.renbezo.core.ViewModels
import com.renbezo.core.launch
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.util.ToastUtil
import com.qq.e.comm.managers.GDTAdSdk
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.talledor.common.livedata.EventLiveData

class AppViewModel : BaseViewModel() {

    var token: EventLiveData<String> = EventLiveData()
    var config: EventLiveData<SDKConfig> = EventLiveData()

    var userType: EventLiveData<Int> = EventLiveData()
    var homeHeadHeight: EventLiveData<Int> = EventLiveData()

    val selectVideoDetail: EventLiveData<VideoDetailBean> = EventLiveData()
    var episodeNoNum: EventLiveData<Int> = EventLiveData()
    val selectRecommendVideoDetail: EventLiveData<VideoDetailBean> = EventLiveData()
    var homeCurrentFragment: PageParamCons.HomeTab2 = PageParamCons.HomeTab2.Recommend
    /**
     * Set only by a successful licence load; after that, later config emissions call success at
     * once without setting the licence again.
     */
    var isTxVideoInit: Boolean = false
    val videoIsStop: EventLiveData<Int> = EventLiveData()

    /**
     * The body runs again on every config emission, so success can be called more than once.
     */
    fun initAppObserver(viewLifecycleOwner: LifecycleOwner, context: Context, success: () -> Unit) {
        config.observe(viewLifecycleOwner) {
            // Ad set-up is skipped unless there is a token and at least one motivation_ad_type
            // entry.
            if (!token.value.isNullOrEmpty() && !config.value?.motivation_ad_type.isNullOrEmpty() && config.value?.motivation_ad_type!!.isNotEmpty()) {
                // Media are keyed by ad_platform, and if two entries share a platform the later
                // one wins.
                val mediums = mutableMapOf<Int, SDKConfigMedium>().apply {
                    if (!config.value?.mediums.isNullOrEmpty()) {
                        config.value?.mediums?.forEach {
                            put(it.ad_platform, it)
                        }
                    }
                }
                // Only types found among the media keys are considered, and only type 1 has a
                // branch: with types [1, 2] and media for platform 1, just the type 1 SDK is
                // started.
                config.value?.motivation_ad_type?.forEach { type ->
                    if (mediums.containsKey(type)) {
                        when (type) {
                            1 -> {
                                // Start-up is skipped once advInitSuccess already holds true, and
                                // the start result is posted there either way.
                                if (ViewModels.getEventViewModel().advInitSuccess.value != true) GDTAdSdk.initWithoutStart(context, mediums[type]?.medium_id).also {
                                    GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                                        override fun onStartFailed(e: Exception?) {
                                            Log.e(BCVideoSDK.instance.TAG, "onStartFailed: ${e?.message}")
                                            ViewModels.getEventViewModel().advInitSuccess.postValue(false)
                                        }

                                        override fun onStartSuccess() {
                                            Log.e(BCVideoSDK.instance.TAG, "onStartSuccess: ")
                                            ViewModels.getEventViewModel().advInitSuccess.postValue(true)
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
            // The listener and the time sync below are still set up on the already-initialised
            // path.
            if (isTxVideoInit) success.invoke()
            else TXLiveBase.getInstance().setLicence(BCVideoSDK.instance.application, it.license_url, it.license_key)
            Log.i("VideoPlayer", "license_url: ${it.license_url}")
            TXLiveBase.setListener(object : TXLiveBaseListener() {
                override fun onLicenceLoaded(result: Int, reason: String?) {
                    Log.i("VideoPlayer", "onLicenceLoaded: $result:$reason")
                    // A result of 0 marks the player as ready; any other result shows a toast with
                    // the result and reason and leaves isTxVideoInit false.
                    if (result == 0) {
                        isTxVideoInit = true
                        success.invoke()
                    } else {
                        ToastUtil.show("播放器初始化失败： $result:$reason")
                    }
                }

                override fun onUpdateNetworkTime(errCode: Int, errMsg: String?) {
                    // A failed time update asks again, and this repeats with no limit until
                    // errCode is 0.
                    if (errCode != 0) TXLiveBase.updateNetworkTime()
                }

                override fun onLog(level: Int, module: String?, log: String?) {

                }
            })
            // The outcome of this request arrives in onUpdateNetworkTime above.
            TXLiveBase.updateNetworkTime()
        }
    }


    fun loginSDK(callback: OnApiCallbackListener<TokenBean>) {
        // The map is sent as JSON; values come from the BCVideoSDK instance and the
        // android.os.Build device fields.
        val params = mutableMapOf<String, String?>()
        params["app_id"] = BCVideoSDK.instance.appId
        params["package_name"] = BCVideoSDK.instance.packageName
        params["timestamp"] = BCVideoSDK.instance.timesTamp.toString()
        params["sign"] = BCVideoSDK.instance.sign
        params["user_id"] = BCVideoSDK.instance.userId
        params["os"] = "1"
        params["model"] = Build.MODEL
        params["manufacturer"] = Build.MANUFACTURER
        params["product"] = Build.PRODUCT
        launch({
            ServiceHolder.getService().login(toJson(params))
        }, {

            // The token is stored before the callback runs, so the token check in initAppObserver
            // can see it.
            token.value = it.token

            callback.onSuccess(it)

        }, {
            callback.onError(it)
        }, showError = false)

    }
}
