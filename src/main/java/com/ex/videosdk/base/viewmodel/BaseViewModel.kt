/*
 * Builds request parameter maps that carry the app token, and turns such maps into JSON request
 * bodies. The token is read from the app view model only after BCApplication reports it is
 * initialized. Otherwise an empty token is sent. LoadingChange carries the events for showing and
 * dismissing a loading dialog.
 */
package com.ex.videosdk.base.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.renbezo.core.ViewModels
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ext.util.toRequestBody
import com.google.gson.Gson
import com.talledor.common.livedata.EventLiveData
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseViewModel : ViewModel() {

    // 当前页码
    var page = 1

    /**
     * Created on first access, so a screen that never shows loading allocates no event streams.
     */
    val loadingChange: LoadingChange by lazy { LoadingChange() }

    // 请求参数
    fun createListParams(page: Int): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = mutableMapOf()
        if (BCApplication.isInitialized()) {
            // A null token value becomes an empty string, so the token key is always present.
            params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        } else {
            params["token"] = ""
        }
        params["page"] = page.toString()
        // Page size is fixed at 15 and sent as a string, like the page number.
        params["page_size"] = 15.toString()
        return params
    }

    // 请求参数
    fun createParams(): MutableMap<String, Any> {
        return if (BCApplication.isInitialized()) {
            createParams(ViewModels.getAppViewModel().token.value ?: "")
        } else {
            createParams("")
        }
    }

    // 请求参数
    fun createParams(token: String?): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = mutableMapOf()
        // Null and empty tokens both end here, so the map never stores a null token.
        if (TextUtils.isEmpty(token)) {
            params["token"] = ""
            return params
        }
        params["token"] = token!!
        return params
    }

    fun toJson(params: Map<String, *>): RequestBody {
        val json = Gson().toJson(params)
        return json.toRequestBody(MediaType.parse("application/json;charset=UTF-8"))
    }

    inner class LoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
