/*
 * Holds the state behind the SDK's video screens and sends their requests through
 * ServiceHolder.getService(), turning each reply into LiveData values or caller callbacks. All six
 * list loaders share one page counter: a refresh sets it to 1, a load-more adds 1 before the
 * request, and the reply is wrapped in a ListDataUiState and posted to that list's LiveData. The
 * episode helpers read videoNoAdvList and unlockedVideoMap to build the episode picker and its
 * 30-episode page tabs. Login must come first: it stores the token in the app-wide view model and
 * then fetches the SDK config there, and the goods, order and task requests read that token,
 * sending an empty string when it is null.
 */
package com.ex.videosdk.ui.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbezo.core.ListDataUiState
import com.renbezo.core.ServiceHolder
import com.renbezo.core.ViewModels
import com.renbezo.core.launch
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.AppException
import com.talledor.common.livedata.EventLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance serves the list, detail and episode screens, so the page counter and episode fields
 * are shared by every screen that uses the same instance.
 */
class HomeVideoViewModel : BaseViewModel() {

    /**
     * Set by setVideoSetFavorites before its request is sent, so it holds the last attempted video
     * even when that request fails.
     */
    var likeVideoId: Int = 0
    var likeEpisodeNo: String = ""
    /**
     * Has no initializer here and is assigned only in the init block below, which runs in
     * declaration order after the list LiveData above.
     */
    var detailVideoRate: Float
    var isLike = false
    /**
     * Holds a counter rather than a flag, so each changeVideoStatus call posts a new value that
     * observers can tell apart from the last one.
     */
    var videoStatusChangeEvent: EventLiveData<Int> = EventLiveData()
    /**
     * Maps a video id to the episode numbers unlocked on this device; the inner "-1" key counts as
     * unlocking every episode of that video (see checkEpisodeLocalIsUnLock).
     */
    val unlockedVideoMap: MutableMap<Int, MutableMap<String, Int>> = LinkedHashMap()
    /**
     * Holds a counter like videoStatusChangeEvent; it rises after each successful like-type
     * favorites call ("1" or "4").
     */
    val liveDataSetLikeChangeEvent: MutableLiveData<Int> = MutableLiveData()
    val liveDataSetCollectChangeEvent: EventLiveData<Int> = EventLiveData()
    val videoDetailRateClick: EventLiveData<String> = EventLiveData()
    val videoDetailViewAllClick: EventLiveData<String> = EventLiveData()

    var isClickDialogToNo: Boolean = false

    val liveDataTvList = MutableLiveData<ListDataUiState<TvListBean.Video>>()

    val liveDataRecommendList = MutableLiveData<ListDataUiState<VideoDetailBean>>()

    val liveSearchVideoList = MutableLiveData<ListDataUiState<VideoListBean>>()

    val liveDataChasingList = MutableLiveData<ListDataUiState<BaseListBean.BaseVideoBean>>()

    val liveDataTvDetailList = MutableLiveData<ListDataUiState<TvDetaiListlBean.DetailList>>()

    val liveDataVideoDetailList = MutableLiveData<ListDataUiState<VideoDetailBean>>()

    //sdk登录成功后，调用SDK配置接口返回的数据
    init {
        // Reads the config stored by getSDKConfig; if this view model is built before that reply
        // arrives, the value is null and the SDK-wide default rate is used.
        val sdkConfig = ViewModels.getAppViewModel().config.value
        detailVideoRate = sdkConfig?.default_play_rate
            ?: BCVideoSDK.instance.mDetailVideoDefaultRate
    }

    val liveDataVideoDetail = MutableLiveData<VideoDetailBean>()

    //广告播放次数
    var advCounter: Int = 0

    //选集未解锁数目
    var unLockNum: Int = 0

    //电视剧详情下拉列表默认数据
    var tvDetailListTitle: String = ""

    /**
     * Any value other than 0 makes checkEpisodeLocalIsUnLock report every episode as unlocked.
     */
    var userType: Int = 0

    //全部可供选择的集数列表,没有广告的数据
    val videoNoAdvList: MutableList<VideoDetailBean> = mutableListOf()

    //选集弹窗全部可供选择的集数列表
    var episodeNoList: MutableList<EpisodeTypeBean> = mutableListOf()

    /**
     * Pagination pattern shared by the list loaders below: refresh resets the shared page to 1,
     * otherwise it is advanced before the request, so a failed load-more still leaves it advanced.
     */
    fun getTvList(isRefresh: Boolean) {
        if (!isRefresh) {
            page += 1
        } else {
            page = 1
        }
        launch({
            val params =
                createListParams(page)
            ServiceHolder.getService().getMenuList(toJson(params))

        }, {
            // Example: a refresh returning 5 items posts true, "", true, false, false, false and
            // the list; a load-more returning 5 items posts true, "", false, false, true, false
            // and the list.
            liveDataTvList.value =
                ListDataUiState(
                    true,
                    "",
                    isRefresh,
                    it.list.isNullOrEmpty(),
                    it.list.isNotEmpty() && !isRefresh,
                    it.list.isNullOrEmpty() && isRefresh,
                    it.list
                )
        }, {
            // On failure every flag is false and the list is empty, whether the call was a refresh
            // or a load-more.
            liveDataTvList.value =
                ListDataUiState(
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    mutableListOf()
                )
        }, showError = true)

    }

    /**
     * Fire-and-forget report; both callbacks are empty, so the caller never learns whether it
     * arrived.
     */
    fun postAdExposure(mediumId: String, placementId: String, videoId: String, eCpm: String, pages: String, position: String) {
        val params = createListParams(page)
        params["medium_id"] = mediumId
        params["placement_id"] = placementId
        // Written after createListParams, so the caller's pages string replaces any "page" value
        // that call put in the map.
        params["page"] = pages
        params["position"] = position
        if (videoId.length > 0) {
            params["video_id"] = videoId
        }
        params["ecpm"] = eCpm
        launch(
            block = {
                ServiceHolder.getService().reportAdExposure(toJson(params))
            },
            onSuccess = { },
            onError = { }
        )
    }

    /**
     * Sends the material id and play time; the result is ignored, and showError = true is passed
     * to launch.
     */
    fun setMaterialClick(
        videoMaterialId: Int,
        playTime: Int
    ) {
        val params = createParams()
        params["video_material_id"] = videoMaterialId
        params["play_time"] = playTime
        launch(
            block = {
                ServiceHolder.getService().reportMaterialClick(toJson(params))
            },
            onSuccess = { },
            onError = { },
            showError = true
        )
    }

    /**
     * Posts a like or favorite action; videoId must be a decimal integer string, because toInt
     * below throws before any request is sent otherwise.
     */
    fun setVideoSetFavorites(videoId: String, episodeNo: String, actionType: String) {
        val params = createListParams(page)
        params["action_type"] = actionType
        params["video_id"] = videoId
        if (episodeNo.length > 0) {
            params["episode_no"] = episodeNo
        }
        // Saved before launching, so observers of the change events can read which video and
        // episode the last action targeted.
        likeVideoId = videoId.toInt()
        likeEpisodeNo = episodeNo
        launch(
            block = {
                ServiceHolder.getService().setFavorites(toJson(params))
            },
            onSuccess = {
                when (actionType) {
                    "1" -> {
                        // Action types "1" and "4" read is_like and bump the like counter; "2"
                        // reads is_favorites and bumps the collect counter; any other type changes
                        // nothing.
                        isLike = it.is_like == 1
                        liveDataSetLikeChangeEvent.value = (if (liveDataSetLikeChangeEvent.value != null) {
                            liveDataSetLikeChangeEvent.value!! + 1
                        } else {
                            1
                        })
                    }
                    "2" -> {
                        // isLike is shared by both branches, so after a favorite action it holds
                        // the favorite state, not the like state.
                        isLike = it.is_favorites == 1
                        liveDataSetCollectChangeEvent.value =
                            (if (liveDataSetCollectChangeEvent.value != null) {
                                liveDataSetCollectChangeEvent.value!! + 1
                            } else {
                                1
                            })
                    }
                    "4" -> {
                        isLike = it.is_like == 1
                        liveDataSetLikeChangeEvent.value = (if (liveDataSetLikeChangeEvent.value != null) {
                            liveDataSetLikeChangeEvent.value!! + 1
                        } else {
                            1
                        })
                    }
                }
            },
            onError = { },
            showError = true
        )
    }

    /**
     * Same pagination as getTvList, with one extra step on a non-empty refresh.
     */
    fun getRecommendList(isRefresh: Boolean) {
        if (!isRefresh) {
            page += 1
        } else {
            page = 1
        }
        launch({
            val params =
                createListParams(page)

            ServiceHolder.getService().getRecommend(toJson(params))

        }, {
            // Only a refresh with at least one item sets the app-wide selected recommendation to
            // the first item; load-more pages leave it as it is.
            if (it.list.isNotEmpty() && isRefresh) {
                ViewModels.getAppViewModel().selectRecommendVideoDetail.value = it.list[0]
            }
            liveDataRecommendList.value =
                ListDataUiState(
                    true,
                    "",
                    isRefresh,
                    it.list.isNullOrEmpty(),
                    it.list.isNotEmpty() && !isRefresh,
                    it.list.isNullOrEmpty() && isRefresh,
                    it.list
                )
        }, {
            liveDataRecommendList.value =
                ListDataUiState(
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    mutableListOf()
                )
        }, showError = true)

    }

    /**
     * Searches by title; videoTitle is sent on every page, so paging through results needs the
     * same title on each call.
     */
    fun getVideoList(
        isRefresh: Boolean, videoTitle: String
    ) {
        if (!isRefresh) {
            page += 1
        } else {
            page = 1
        }
        // Params are built outside the request block here, so the page value is captured at call
        // time.
        val params = createListParams(page)
        params["video_title"] = videoTitle

        launch({
            ServiceHolder.getService().getVideoList(toJson(params))

        }, {
            // The fifth flag is always false for search, unlike the other loaders, which set it on
            // a non-empty load-more.
            liveSearchVideoList.value =
                ListDataUiState(
                    true,
                    "",
                    isRefresh,
                    it.list.isNullOrEmpty(),
                    false,
                    it.list.isNullOrEmpty() && isRefresh,
                    it.list
                )
        }, {
            liveSearchVideoList.value =
                ListDataUiState(
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    mutableListOf()
                )
        }, showError = true)

    }

    //追剧列表
    fun getChasingList(isRefresh: Boolean) {
        // Uses the same shared page counter, so switching from another list to this one without a
        // refresh continues that list's page number.
        if (!isRefresh) {
            page += 1
        } else {
            page = 1
        }
        launch(
            {
                val params = createListParams(page)
                ServiceHolder.getService().getFavoriteList(toJson(params))
            }, {
                liveDataChasingList.value = ListDataUiState(
                    true,
                    "",
                    isRefresh,
                    it.list.isNullOrEmpty(),
                    it.list.isNotEmpty() && !isRefresh,
                    it.list.isNullOrEmpty() && isRefresh,
                    it.list
                )
            }, {
                liveDataChasingList.value =
                    ListDataUiState(
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    mutableListOf()
                )
            }, showError = true
        )
    }

    /**
     * menu_id is sent as a string, and the reply's menu name is kept for the detail drop-down
     * title.
     */
    fun getTvDetailList(isRefresh: Boolean, menuId: Int) {
        if (!isRefresh) {
            page += 1
        } else {
            page = 1
        }
        val params = createListParams(page)
        params["menu_id"] = menuId.toString()
        launch(
            {
                ServiceHolder.getService().getMenuDetail(toJson(params))
            }, {
                // Updated before the list is posted, so observers of liveDataTvDetailList can
                // already read the new title.
                tvDetailListTitle=it.nemu_name
                liveDataTvDetailList.value =
                    ListDataUiState(
                    true,
                    "",
                    isRefresh,
                    it.list.isNullOrEmpty(),
                    it.list.isNotEmpty() && !isRefresh,
                    it.list.isNullOrEmpty() && isRefresh,
                    it.list
                )
            }, {
                liveDataTvDetailList.value =
                    ListDataUiState(
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    mutableListOf()
                )
            }, showError = true
        )
    }

    /**
     * The episode endpoint returns the list itself rather than an object wrapping a list, so the
     * flags test it directly.
     */
    fun getVideoDetailList(isRefresh: Boolean, videoId: Int) {
        if (!isRefresh) {
            page += 1
        } else {
            page = 1
        }
        val params =
            createListParams(page)
        params["video_id"] = videoId.toString()
        launch(
            {
                ServiceHolder.getService().getEpisodeList(toJson(params))
            }, {
                liveDataVideoDetailList.value =
                    ListDataUiState(
                    true,
                    "",
                    isRefresh,
                    it.isNullOrEmpty(),
                    it.isNotEmpty() && !isRefresh,
                    it.isNullOrEmpty() && isRefresh,
                    it
                )
            }, {
                liveDataVideoDetailList.value =
                    ListDataUiState(
                    false,
                    "",
                    false,
                    false,
                    false,
                    false,
                    mutableListOf()
                )
            }, showError = true
        )
    }

    /**
     * Rebuilds episodeNoList in place and returns that same instance, so a list returned earlier
     * changes on every call.
     */
    fun getVideoNoList(): MutableList<EpisodeTypeBean> {
        episodeNoList.clear()
        if (!videoNoAdvList.isNullOrEmpty()) {
            // unLockNum is reset only when there are episodes; with an empty videoNoAdvList it
            // keeps its previous value.
            unLockNum = 0
            // 当前分页，每 30 集开始新的一页
            var pageNo = 1
            // An episode the server marks locked (is_lock == 1) is shown unlocked if it was
            // unlocked on this device; otherwise it adds 1 to unLockNum.
            for (i in videoNoAdvList.indices) {
                var isLock = videoNoAdvList[i].is_lock
                if (isLock == 1) {//未解锁
                    if (checkEpisodeLocalIsUnLock(
                            videoNoAdvList[i].video_id,
                            videoNoAdvList[i].episode_no
                        )
                    ) {//但本地做了解锁标识
                        isLock = 0
                    } else unLockNum += 1
                }
                // Only the first item of each 30-episode page gets a type, the page number; the
                // other items keep the bean's default type.
                if (i == 0) {
                    episodeNoList.add(
                        EpisodeTypeBean(
                            title = videoNoAdvList[i].episode_no,
                            type = pageNo,
                            vpPosition = videoNoAdvList[i].viewPagerPosition,
                            isLock = isLock
                        )
                    )
                } else if (i == 30 * pageNo) {
                    // Example with 65 episodes: index 0 gets type 1, index 30 gets type 2, index
                    // 60 gets type 3; pageNo advances only at these marks, so 30 * pageNo always
                    // points at the next one.
                    pageNo += 1
                    episodeNoList.add(
                        EpisodeTypeBean(
                            title = videoNoAdvList[i].episode_no,
                            type = pageNo,
                            vpPosition = videoNoAdvList[i].viewPagerPosition,
                            isLock = isLock
                        )
                    )
                } else {
                    episodeNoList.add(
                        EpisodeTypeBean(
                            title = videoNoAdvList[i].episode_no,
                            vpPosition = videoNoAdvList[i].viewPagerPosition,
                            isLock = isLock
                        )
                    )
                }
            }
        }
        return episodeNoList
    }

    /**
     * Builds the page tabs for the episode picker; with fewer than 30 episodes pageCount is 0 and
     * the list is empty.
     */
    fun getVideoPageList(): MutableList<EpisodeTypeBean> {
        val lists = mutableListOf<EpisodeTypeBean>()
        // The remainder is not given its own tab; it is added to the last full page's range.
        val pageCount = videoNoAdvList.size / 30
        val tempPageCount = videoNoAdvList.size % 30
        if (pageCount > 0) {
            var startIndex = 0
            // Example with 65 episodes: pageCount 2 and remainder 5 give "1-30" (selected, type 1)
            // and "31-65" (type 2); with 90 episodes: "1-30", "31-60", "61-90".
            for (i in 1..pageCount) {
                if (i == 1) {
                    lists.add(EpisodeTypeBean(title = "${i}-30", isSelect = true, type = i))
                } else if (i == pageCount) {
                    startIndex += 1
                    lists.add(
                        EpisodeTypeBean(
                            title = "${startIndex}-${(i * 30) + tempPageCount}",
                            type = i
                        )
                    )
                } else {
                    startIndex += 1
                    lists.add(
                        EpisodeTypeBean(
                            title = "${startIndex}-${i * 30}",
                            type = i
                        )
                    )
                }
                // Set to the last episode number of this page; the next page adds 1 to get its
                // first number.
                startIndex = i * 30
            }
        }
        return lists
    }

    /**
     * Increments rather than toggles, so every call posts a different value.
     */
    fun changeVideoStatus() {
        if (videoStatusChangeEvent.value == null) {
            videoStatusChangeEvent.value = 1
        } else {
            videoStatusChangeEvent.value = videoStatusChangeEvent.value!! + 1
        }
    }


    /**
     * For userType 0, an episode counts as unlocked only if its video has an entry and that entry
     * holds either the episode number or the "-1" key.
     */
    fun checkEpisodeLocalIsUnLock(videoId: Int, episodeNo: String): Boolean {
        if (userType == 0) {
            return if (unlockedVideoMap.containsKey(videoId)) {
                if (unlockedVideoMap[videoId]!!.containsKey(episodeNo)) {
                    true
                } else {
                    unlockedVideoMap[videoId]!!.containsKey("-1")
                }
            } else {
                false
            }
        } else {
            // Every non-zero userType skips the map, and every episode counts as unlocked.
            return true
        }
    }

    /**
     * Reports playback; when a positive material id is given, episode_no is sent as the number 1
     * with the material id, otherwise the episodeNo string is sent.
     */
    fun getVideoPlayRecord(videoId: String, episodeNo: String, videoMaterialId: Int?) {
        val params = createListParams(page)
        params["video_id"] = videoId
        if (videoMaterialId != null && videoMaterialId > 0) {
            params["video_material_id"] = videoMaterialId
            params["episode_no"] = 1
        } else {
            params["episode_no"] = episodeNo.toString()
        }
        launch(
            {
                ServiceHolder.getService().reportPlayRecord(toJson(params))
            }, {}, {},
            showError = true
        )
    }

    /**
     * Posts the full reply to liveDataVideoDetail; a failure leaves the previous value in place.
     */
    fun getVideoDetail(videoId: String) {
        val params =
            createListParams(page)
        params["video_id"] = videoId
        launch(
            {
                ServiceHolder.getService().getVideoDetail(toJson(params))
            }, {
                liveDataVideoDetail.value = it
            }, {}, showError = true
        )

    }

    /**
     * Unlike the list loaders, this call builds its own params with only the token, episode and
     * video, and hands the reply to the caller's callbacks.
     */
    fun getGoodsList(
        videoId: Int,
        episodeNo: String,
        success: (t: List<GoodsListBean>) -> Unit,
        error: () -> Unit
    ) {
        val params = linkedMapOf<String, Any>()
        // A null token is sent as an empty string rather than stopping the request.
        params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        params["episode_no"] = episodeNo
        params["video_id"] = videoId
        launch(
            {
                ServiceHolder.getService().getGoodsList(toJson(params))
            }, {
                success(it)
            }, { error() },
            showError = true
        )

    }

    /**
     * Creates an order for one episode and goods item; the result goes only to the callbacks and
     * nothing is stored here.
     */
    fun payOrderCreate(
        videoId: Int,
        goodsId: Int,
        episodeNo: String,
        payStrategyId: Int,
        success: (t: CreateBean) -> Unit,
        error: () -> Unit
    ) {
        val params = linkedMapOf<String, Any>()
        params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        params["video_id"] = videoId
        params["goods_id"] = goodsId
        params["episode_no"] = episodeNo
        params["pay_strategy_id"] = payStrategyId
        launch(
            {
                ServiceHolder.getService().createOrder(toJson(params))
            }, {
                success(it)
            }, { error() },
            showError = true
        )
    }

    /**
     * Polls the order status every 3 seconds; with the default of 5, a pending order is checked up
     * to 6 times before error is called.
     */
    fun payOrderCheck(orderSn: String, retryTimes:Int=5, success: (t: CheckBean) -> Unit,error: () -> Unit) {
        val params = linkedMapOf<String, Any>()
        params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        params["order_no"] = orderSn
        launch({
            ServiceHolder.getService().checkOrder(toJson(params))
        }, { result ->
            when (result.order_status) {
                // Status 2 calls success, status 1 schedules another check while retries remain,
                // and any other status calls error at once.
                2 -> {
                    success(result)
                }
                // Each retry is a new launch in viewModelScope, so pending retries are cancelled
                // when the view model is cleared.
                1 -> {
                    if (retryTimes > 0) {
                        viewModelScope.launch {
                            delay(3000)
                            payOrderCheck(orderSn, retryTimes = retryTimes - 1, success, error)
                        }
                    } else {
                        error.invoke()
                    }
                }
                else -> {
                    error.invoke()
                }
            }
        }, {
            // A failed request also waits 3 seconds and checks again with one fewer retry.
            viewModelScope.launch {
                delay(3000)
                payOrderCheck(orderSn,retryTimes = retryTimes - 1,success,error)
            }
        }, showError = true)
    }

    /**
     * Signs in with the app credentials and device model fields; on success it chains into
     * getSDKConfig before calling back.
     */
    fun loginSDK(callback: OnApiCallbackListener<TokenBean>? = null) {
        val params =
            linkedMapOf<String, Any>()
        params["app_id"] = BCVideoSDK.instance.appId
        params["package_name"] = BCVideoSDK.instance.packageName
        // The timestamp is sent as a string, matching the other values the sign is passed with.
        params["timestamp"] = BCVideoSDK.instance.timesTamp.toString()
        params["sign"] = BCVideoSDK.instance.sign
        params["user_id"] = BCVideoSDK.instance.getUserId()
        params["os"] = "1"
        params["model"] = Build.MODEL
        params["manufacturer"] = Build.MANUFACTURER
        params["product"] = Build.PRODUCT
        launch({
            ServiceHolder.getService().login(toJson(params))
        }, {
            // The token must be stored first, because getSDKConfig is passed the token read back
            // from the app view model.
            ViewModels.getAppViewModel().token.value = it.token
            getSDKConfig(ViewModels.getAppViewModel().token.value ?: "")
            callback?.onSuccess(it)
        }, {
            run {
                // A failed login clears the token to an empty string, so later requests send an
                // empty token.
                ViewModels.getAppViewModel().token.value = ""
                callback?.onError(AppException(it.errCode, "[** 注意:请检查appId、appPackName、userId、timestamp、app_id、sign参数是否有问题, 之前SDK刚登录成功, 再次访问接口就被拒绝 **]：${it.errorMsg}"))
            }
        }, showError = true)
    }

    /**
     * Fetches the config with the given token and stores it app-wide, where the init block of
     * later instances reads the default play rate.
     */
    fun getSDKConfig(token: String, callback: OnApiCallbackListener<SDKConfig>? = null) {
        val params = createParams(token)
        launch({
            ServiceHolder.getService().getSystemConfig(toJson(params))
        }, {
            // Stored before the callback runs, so the callback can already read the new config
            // from the app view model.
            ViewModels.getAppViewModel().config.value = it
            callback?.onSuccess(it)
        }, {
            callback?.onError(AppException(it.errCode, "[获取SDK配置错误，请联系技术人员]：${it.errorMsg}"))
        }, showError = true)
    }

    /**
     * Checks a reward task; only task_status 2 calls success, and status 1, any other status and a
     * failed request all call error.
     */
    fun motivationCheckTask(taskId:String,ecpm:Int,adPlatform:Int,success: (t:CheckTaskBean) -> Unit, error: () -> Unit) {
        val params = linkedMapOf<String, Any>()
        params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        params["task_id"] = taskId
        params["ecpm"] = ecpm
        launch({
            ServiceHolder.getService().checkTask(toJson(params))
        }, {
            // adPlatform is not sent with this request; only token, task_id and ecpm are.
            when (it.task_status) {
                2 -> {
                    success(it)
                }
                1 -> {
                    error.invoke()
                }
                else -> {
                    error.invoke()
                }
            }
        }, { error.invoke() }, showError = false)
    }

    /**
     * Sends the ecpm for a task and passes the untyped reply to success; failures go to error and
     * showError is false.
     */
    fun updateMotivationEcpm(
        taskId: String,
        ecpm: Int,
        adPlatform: Int,
        success: (t: Any) -> Unit,
        error: () -> Unit
    ) {
        val params = linkedMapOf<String, Any>()
        params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        params["task_id"] = taskId
        params["ecpm"] = ecpm
        launch({
            ServiceHolder.getService().updateEcpm(toJson(params))
        }, {
            success(it)
        }, { error.invoke() }, showError = false)
    }

    /**
     * Creates a reward task for one episode; unlike the check and ecpm calls, it sends ad_platform
     * and passes showError = true.
     */
    fun motivationCreateTask(videoId: Int, episodeNo: String, adPlatform: Int, success: (t: CreateTaskBean) -> Unit, error: () -> Unit) {
        val params = linkedMapOf<String, Any>()
        params["token"] = ViewModels.getAppViewModel().token.value ?: ""
        params["video_id"] = videoId
        params["episode_no"] = episodeNo
        params["ad_platform"] = adPlatform
        launch({
            ServiceHolder.getService().createTask(toJson(params))
        }, {
            success(it)
        }, { error.invoke() }, showError = true)
    }
}
