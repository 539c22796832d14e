/*
 * Holds shared events used across screens: recommend and detail playback end, the ad SDK start
 * result posted by AppViewModel, and favorite changes. currentVideoDetailInfo is a plain
 * MutableLiveData.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.talledor.common.livedata.EventLiveData

class EventViewModel : BaseViewModel() {
    val currentVideoDetailInfo = MutableLiveData<VideoDetailBean>()
    val recommendVideoIsPlayEnd = EventLiveData<Boolean>()
    val detailVideoIsPlayEnd = EventLiveData<Boolean>()
    var advInitFlag: Int = 0
    val advInitSuccess = EventLiveData<Boolean>()
    var chasingEmptyClick = EventLiveData<Boolean>()
    val videoDetailCollect = EventLiveData<Boolean>()

}
