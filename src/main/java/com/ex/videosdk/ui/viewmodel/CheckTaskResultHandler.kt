/*
 * Result handler for the task check: a bean with state 0 is checked again after 500 ms while
 * retries remain, and any other state goes straight to success.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay

class CheckTaskResultHandler(
    val viewModel: HomeVideoViewModel,
    val maxRepeat: Int,
    val taskId: String,
    val ecpm: Int,
    val success: (Any?) -> Unit,
    val error: () -> Unit,
) : (CheckTaskBean) -> Unit {
    override fun invoke(it: CheckTaskBean) {
        if (it.state == 0) {
            if (maxRepeat > 0) {
                loadingDelay(500, CheckTaskRetryTask(this))
            } else {
                // Once retries are used up, success still receives the bean with state 0.
                success(it)
            }
        } else {
            success(it)
        }
    }

}
