/*
 * Runs updateMotivationEcpm again with the same task id, ecpm and callbacks, and one fewer retry
 * left.
 */
package com.ex.videosdk.ui.viewmodel

class RetryEcpmUpdateTask(val handler: RetryEcpmUpdateErrorHandler) : () -> Unit {

    override fun invoke() {
        handler.viewModel.updateMotivationEcpm(
            handler.taskId,
            handler.ecpm,
            handler.maxRepeat - 1,
            handler.success,
            handler.error
        )
    }

}
