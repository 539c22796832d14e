/*
 * Exposes the video SDK's user, order, goods, config and video-list requests as one process-wide
 * singleton with callback results. Every public method first runs checkToken, which requires a
 * non-empty user id and then goes through LoginCallbackQueue.login. Only after that login reports
 * success does the method call the matching request on BCApplication.gApiViewModelInstance. The
 * outer caller's listener gets the request's result, or the error from either the login step or
 * the request step. So each caller hears back only through its own listener, except for the empty
 * user id case, which throws.
 */
package com.ex.videosdk

import android.text.TextUtils
import com.renbezo.core.LoginCallbackQueue
import com.renbezo.core.SdkException
import com.renbezo.core.ViewModels
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.AppException

/**
 * <p>视频 SDK 对外接口</p>
 */
class BCVideoSDKApi private constructor() {
    companion object {
        /**
         * The SYNCHRONIZED lazy delegate builds the instance once, under a lock, so threads that
         * touch instance at the same moment still share one object; the private constructor keeps
         * other code from making another.
         */
        val instance: BCVideoSDKApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BCVideoSDKApi() }
    }

    /**
     * This is the gate that every public request passes through; the listener it takes receives
     * the login outcome, not the final result.
     */
    private fun checkToken(onApiCallbackListener: OnApiCallbackListener<String>) {
        // The check runs synchronously on the caller's thread before any callback exists, so an
        // empty or null user id surfaces as a thrown SdkException from the public method itself
        // rather than through onError; callers must catch it.
        if (TextUtils.isEmpty(BCVideoSDK.instance.getUserId()))
            throw SdkException("userId 不能为空")

        // The login result is handed back unchanged: an AppException goes to onError and the
        // success string goes to onSuccess.
        LoginCallbackQueue.login(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                onApiCallbackListener.onSuccess(data)
            }

        })
    }

    /**
     * 检查订单
     */
    fun checkOrder(orderSn: String, onApiCallbackListener: OnApiCallbackListener<CheckBean>) {
        // Its shape is two-staged like every request method here: a login error skips the order
        // check entirely, while a login success starts checkOrder with the same orderSn.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.checkOrder(orderSn, object : OnApiCallbackListener<CheckBean> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: CheckBean) {
                        // The user type is only promoted when all three conditions hold;
                        // isInitialized is evaluated last, so the view-model lookup below is
                        // reached only when it returns true. For example, goods_type 1 with
                        // pay_state 0 skips the post and just forwards the bean.
                        if (data.goods_type == 1 && data.pay_state == 1 && BCApplication.isInitialized()) {
                            // postValue is called before the caller's onSuccess runs, so the new
                            // user type is already queued by the time the caller reacts to the
                            // paid order.
                            ViewModels.getAppViewModel().userType.postValue(1)
                        }
                        // The bean is forwarded whether or not the user type was changed.
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 创建订单
     */
    fun createOrder(goodsId: Int, onApiCallbackListener: OnApiCallbackListener<CreateBean>) {
        // goodsId is passed through as is, with no range check here, and the created order bean is
        // forwarded without changes.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.createOrder(goodsId, object : OnApiCallbackListener<CreateBean> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: CreateBean) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取商品列表
     */
    fun getAppGoodsList(onApiCallbackListener: OnApiCallbackListener<List<GoodsListBean>>) {
        // It takes no paging argument and returns the whole goods list from the view model as a
        // plain List.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getAppGoodsList(object : OnApiCallbackListener<List<GoodsListBean>> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: List<GoodsListBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取收藏的视频列表
     */
    fun getFavoriteList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>) {
        // The page number goes unchanged to the view model, so paging rules such as the first page
        // index and out-of-range pages are settled there, not here.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getFavoriteList(page, object : OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<BaseListBean.BaseVideoBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<OrderListItemBean>>) {
        // This is a paged pass-through like getFavoriteList; only the item type of the
        // PageListBean differs.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getOrderList(page, object : OnApiCallbackListener<PageListBean<OrderListItemBean>> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<OrderListItemBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取SDK配置
     */
    fun getSDKConfig(onApiCallbackListener: OnApiCallbackListener<SDKConfig>) {
        // The configuration is fetched only after login succeeds, so the config is never read
        // before a user id is set.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getSDKConfig(object : OnApiCallbackListener<SDKConfig> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: SDKConfig) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo(onApiCallbackListener: OnApiCallbackListener<UserInfoBean>) {
        // Profile data is returned exactly as the view model delivers it, with no caching in this
        // class.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getUserInfo(object : OnApiCallbackListener<UserInfoBean> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: UserInfoBean) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取历史播放列表
     */
    fun getVideoHistoryList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>) {
        // Playback history is paged by page and forwarded unchanged.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getVideoHistoryList(page, object : OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<VideoHistoryListItemBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }

    /**
     * 获取解锁视频列表
     */
    fun getVideoUnlockList(page: Int, onApiCallbackListener: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>) {
        // Unlocked videos are paged the same way; unlike checkOrder, this class changes no shared
        // state after the result arrives.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }

            override fun onSuccess(data: String) {
                BCApplication.gApiViewModelInstance.getVideoUnlockList(page, object : OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>> {
                    override fun onError(exception: AppException) {
                        onApiCallbackListener.onError(exception)
                    }

                    override fun onSuccess(data: PageListBean<VideoUnlockListItemBean>) {
                        onApiCallbackListener.onSuccess(data)
                    }
                })
            }
        })
    }
}
