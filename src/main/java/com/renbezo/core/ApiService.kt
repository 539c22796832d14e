/*
 * Declares the SDK's server endpoints for Retrofit. Every method is a suspend POST that takes a
 * RequestBody the caller has already built and returns an ApiResponse wrapping a typed payload, so
 * encoding the request is left to callers. Endpoints typed ApiResponse<Any> return no typed data.
 * User info, the unlock list and the history list declare a nullable payload.
 */
package com.renbezo.core

import com.ex.videosdk.bean.ChasingListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.RecommendListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SetLikeOrCollectBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.bean.video.VideoListPageBean
import com.talledor.common.network.base.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

// SDK 服务端接口
interface ApiService {
    // 登录换取 token
    @POST("api/sdk/app/login") suspend fun login(@Body body: RequestBody): ApiResponse<TokenBean>
    // 获取sdk系统配置
    @POST("api/sdk/app/system/config") suspend fun getSystemConfig(@Body body: RequestBody): ApiResponse<SDKConfig>
    // 获取剧集列表
    @POST("api/sdk/app/video/menu_list") suspend fun getMenuList(@Body body: RequestBody): ApiResponse<TvListBean>
    // 获取剧集详情
    @POST("api/sdk/app/video/menu_detail") suspend fun getMenuDetail(@Body body: RequestBody): ApiResponse<TvDetaiListlBean>
    // 获取收藏列表
    @POST("api/sdk/app/user/favorite_list") suspend fun getFavoriteList(@Body body: RequestBody): ApiResponse<ChasingListBean>
    // 获取推荐剧集列表
    @POST("api/sdk/app/video/v1/recommend") suspend fun getRecommend(@Body body: RequestBody): ApiResponse<RecommendListBean>
    // 获取短剧列表
    @POST("api/sdk/app/video/list") suspend fun getVideoList(@Body body: RequestBody): ApiResponse<VideoListPageBean>
    // 获取某个短剧的剧集列表
    @POST("api/sdk/app/video/episode/list") suspend fun getEpisodeList(@Body body: RequestBody): ApiResponse<List<VideoDetailBean>>
    // 获取短剧详情
    @POST("api/sdk/app/video/detail") suspend fun getVideoDetail(@Body body: RequestBody): ApiResponse<VideoDetailBean>
    // 上报播放记录
    @POST("api/sdk/app/video/play_record") suspend fun reportPlayRecord(@Body body: RequestBody): ApiResponse<Any>
    // 上报素材点击
    @POST("api/sdk/app/material/click") suspend fun reportMaterialClick(@Body body: RequestBody): ApiResponse<Any>

    // 点赞、收藏短剧
    @POST("api/sdk/app/user/set_favorites")
    suspend fun setFavorites(@Body body: RequestBody): ApiResponse<SetLikeOrCollectBean>

    // 上报广告曝光
    @POST("api/sdk/app/video/ad_exposure")
    suspend fun reportAdExposure(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Posts to the motivation create_task path. The payload is a CreateTaskBean.
     */
    @POST("api/sdk/app/motivation/create_task")
    suspend fun createTask(@Body body: RequestBody): ApiResponse<CreateTaskBean>

    /**
     * Posts to the motivation check_task path. The payload is a CheckTaskBean.
     */
    @POST("api/sdk/app/motivation/check_task")
    suspend fun checkTask(@Body body: RequestBody): ApiResponse<CheckTaskBean>

    /**
     * Posts to the motivation update_ecpm path. The payload is typed Any, so no typed data comes
     * back.
     */
    @POST("api/sdk/app/motivation/update_ecpm")
    suspend fun updateEcpm(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Returns the same List<GoodsListBean> shape as the app_list endpoint below. Only the path
     * differs.
     */
    @POST("api/sdk/app/pay/goods/list")
    suspend fun getGoodsList(@Body body: RequestBody): ApiResponse<List<GoodsListBean>>

    /**
     * Same payload type as goods/list, but read from the app_list path.
     */
    @POST("api/sdk/app/pay/goods/app_list")
    suspend fun getAppGoodsList(@Body body: RequestBody): ApiResponse<List<GoodsListBean>>

    /**
     * Posts to the pay order check path. The payload is a CheckBean.
     */
    @POST("api/sdk/app/pay/order/check")
    suspend fun checkOrder(@Body body: RequestBody): ApiResponse<CheckBean>

    /**
     * Posts to the pay order create path. The payload is a CreateBean.
     */
    @POST("api/sdk/app/pay/order/create")
    suspend fun createOrder(@Body body: RequestBody): ApiResponse<CreateBean>

    /**
     * Returns the same PageListBean wrapper used for the unlock and history lists, holding
     * OrderListItemBean items, but here the payload is declared non-nullable.
     */
    @POST("api/sdk/app/pay/order/list")
    suspend fun getOrderList(@Body body: RequestBody): ApiResponse<PageListBean<OrderListItemBean>>

    // 获取用户信息
    @POST("api/sdk/app/user/info")
    suspend fun getUserInfo(@Body body: RequestBody): ApiResponse<UserInfoBean?>

    // 获取解锁记录列表
    @POST("api/sdk/app/video/unlock_list")
    suspend fun getUnlockList(@Body body: RequestBody): ApiResponse<PageListBean<VideoUnlockListItemBean>?>

    // 获取播放历史列表
    @POST("api/sdk/app/video/history_list")
    suspend fun getHistoryList(@Body body: RequestBody): ApiResponse<PageListBean<VideoHistoryListItemBean>?>

}
