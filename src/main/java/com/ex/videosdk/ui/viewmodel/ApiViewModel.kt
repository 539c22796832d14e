/*
 * Wraps a set of backend requests in callback-style methods for SDK screens. Each method builds a
 * parameter set with createParams, or with createListParams for paged lists, serializes it with
 * toJson and hands launch a request lambda on ServiceHolder.getService(). Success and error
 * handlers forward the outcome to the caller's OnApiCallbackListener. Every call passes
 * isShowDialog = false. Results pass through unchanged, except favorites, which are rebuilt as a
 * PageListBean.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.viewmodel.BaseViewModel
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
import com.renbezo.core.ServiceHolder
import com.renbezo.core.launch

/**
 * Every public method returns Unit, so callers get data or errors only through the listener they
 * pass in.
 */
class ApiViewModel : BaseViewModel() {

    fun getFavoriteList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>
    ) {
        // No check is made on page here, so a zero or negative value is handed to createListParams
        // as given.
        val params = createListParams(page)
        launch(
            {
                // toJson runs inside the lambda, so serialization happens when launch invokes the
                // request, not when getFavoriteList is called.
                ServiceHolder.getService().getFavoriteList(toJson(params))
            },
            onSuccess = {
                // The favorites endpoint answers with its own list type; repack it as a page.
                callback.onSuccess(
                    PageListBean(
                        it.page,
                        it.page_size,
                        it.pages,
                        it.total,
                        it.list,
                    )
                )
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * Unlike getFavoriteList, the history endpoint already yields a PageListBean, so onSuccess
     * passes it on without repacking.
     */
    fun getVideoHistoryList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>
    ) {
        val params = createListParams(page)
        launch(
            {
                ServiceHolder.getService().getHistoryList(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * Follows the same paged pattern as getVideoHistoryList; only the service method and item type
     * differ.
     */
    fun getVideoUnlockList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>
    ) {
        val params = createListParams(page)
        launch(
            {
                ServiceHolder.getService().getUnlockList(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * Uses createParams with no page, since the answer is a single UserInfoBean rather than a
     * list.
     */
    fun getUserInfo(
        callback: OnApiCallbackListener<UserInfoBean>
    ) {
        val params = createParams()
        launch(
            {
                ServiceHolder.getService().getUserInfo(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * Returns a plain List of goods with no paging, so there are no page arguments and no
     * PageListBean wrapper.
     */
    fun getAppGoodsList(
        callback: OnApiCallbackListener<List<GoodsListBean>>
    ) {
        val params = createParams()
        launch(
            {
                ServiceHolder.getService().getAppGoodsList(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * Only goods_id comes from the caller; video_id, episode_no and pay_strategy_id are always
     * sent as 0.
     */
    fun createOrder(goodsId: Int, callback: OnApiCallbackListener<CreateBean>) {
        // apply adds the order fields to the object createParams returns, alongside any entries it
        // already holds.
        val params = createParams().apply {
            put("video_id", 0)
            put("goods_id", goodsId)
            put("episode_no", 0)
            put("pay_strategy_id", 0)
        }
        launch(
            {
                ServiceHolder.getService().createOrder(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    fun checkOrder(orderSn: String, callback: OnApiCallbackListener<CheckBean>) {
        val params = createParams().apply {
            // The caller's orderSn is sent under the key order_no; an empty string is not rejected
            // here.
            put("order_no", orderSn)
        }
        launch(
            {
                ServiceHolder.getService().checkOrder(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * Paged like the history and unlock lists; the service result is forwarded as-is.
     */
    fun getOrderList(page: Int, callback: OnApiCallbackListener<PageListBean<OrderListItemBean>>) {
        val params = createListParams(page)
        launch(
            {
                ServiceHolder.getService().getOrderList(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }

    /**
     * The getSDKConfig method requests getSystemConfig on the service and delivers its result
     * typed as SDKConfig.
     */
    fun getSDKConfig(callback: OnApiCallbackListener<SDKConfig>) {
        val params = createParams()
        launch(
            {
                ServiceHolder.getService().getSystemConfig(toJson(params))
            },
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                callback.onError(it)
            },
            isShowDialog = false
        )
    }
}
