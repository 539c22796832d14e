/*
 * Applies a verified payment result on the UI thread. Unpaid results only toast; paid ones toast
 * success, then after loadingDelay(1000) hide the mask, notify mListener and update the view
 * model's unlock state by goods_type before changeVideoStatus refreshes the video.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.util.ToastUtil

class PayResultTask(val payCheckCallback: PayCheckCallback, private val checkBean: CheckBean) : Runnable {

    override fun run() {
        if (checkBean.pay_state != 1) {
            ToastUtil.show("订单未支付")
            return
        }
        ToastUtil.show("支付成功")

        loadingDelay(1000, object : () -> Unit {
            override fun invoke() {
                payCheckCallback.paymentListener.fragment.hide()
                payCheckCallback.paymentListener.fragment.mListener?.onAdvFinish()

                if (checkBean.goods_type == 1) {
                    // goods_type 1 sets userType 1 and clears the remaining unlock count.
                    payCheckCallback.paymentListener.fragment.mViewModel.userType = 1
                    payCheckCallback.paymentListener.fragment.mViewModel.unLockNum = 0

                } else if (checkBean.goods_type == 2) {
                    val list = checkBean.episode_no_list
                    if (!list.isNullOrEmpty()) {
                        val viewModel = payCheckCallback.paymentListener.fragment.mViewModel
                        // Example: unLockNum 5 with list [3, 4] becomes 3, and keys "3" and "4"
                        // are set to 1 in the video's map.
                        viewModel.unLockNum -= list.size
                        for (episode in list) {
                            // Without a loaded video detail no episode is recorded.
                            val detail = payCheckCallback.paymentListener.fragment.mVideoDetail ?: continue
                            val dataMap = viewModel.unlockedVideoMap
                            // Reuses the video's inner map, or creates an empty one and registers
                            // it.
                            val map = if (dataMap.containsKey(detail.video_id)) {
                                dataMap[detail.video_id]!!
                            } else {
                                mutableMapOf<String, Int>().also {
                                    dataMap[detail.video_id] = it
                                }
                            }
                            map["$episode"] = 1
                        }
                    }

                } else if (checkBean.goods_type == 3) {
                    payCheckCallback.paymentListener.fragment.mViewModel.unLockNum = 0

                    val detail = payCheckCallback.paymentListener.fragment.mVideoDetail
                    if (detail != null) {
                        val viewModel = payCheckCallback.paymentListener.fragment.mViewModel
                        // Replaces any per-episode map with a single "-1" entry.
                        viewModel.unlockedVideoMap[detail.video_id] = mutableMapOf<String, Int>().also {
                            it["-1"] = 1
                        }
                    }
                }

                // Runs for every goods_type, including unknown ones.
                payCheckCallback.paymentListener.fragment.mViewModel.changeVideoStatus()
            }
        })
    }
}
