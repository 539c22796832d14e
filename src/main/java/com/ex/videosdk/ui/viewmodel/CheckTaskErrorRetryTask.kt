/*
 * Runs motivationCheckTask again with the handler's task id, ecpm and callbacks, and one fewer
 * retry left.
 */
package com.ex.videosdk.ui.viewmodel

class CheckTaskErrorRetryTask(val handler: CheckTaskErrorRetryHandler) : () -> Unit {
    override fun invoke() {
        handler.viewModel.motivationCheckTask(
            handler.taskId,
            handler.ecpm,
            handler.maxRepeat - 1,
            handler.success,
            handler.error
        )
    }
}
