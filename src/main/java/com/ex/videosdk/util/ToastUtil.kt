/*
 * Shows short toasts in a custom layout from any thread by posting to a main-looper Handler, and
 * inflates a new view with the application context each time.
 */
package com.ex.videosdk.util

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.databinding.LayoutCommonToastBinding

object ToastUtil {

    /**
     * Created lazily on the first show call.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // 自定义样式的短提示，空文本不显示
    fun show(message: String?) {
        // Null or empty messages return before anything is posted.
        if (message.isNullOrEmpty()) return
        // The toast is inflated and shown on the main looper, so callers on background threads
        // work too.
        handler.post {
            val context = BCApplication.instance
            val binding = LayoutCommonToastBinding.inflate(LayoutInflater.from(context))
            binding.tvCommonToast.text = message
            val toast = Toast(context)
            toast.view = binding.root
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }
}
