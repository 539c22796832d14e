/*
 * Requests runtime permissions through a fluent chain. request either reports at once or adds a
 * headless PermissionFragment to a FragmentActivity. The fragment asks the system, then passes the
 * request code to the companion. The companion re-checks the pending instance and calls onGranted
 * only when all permissions are granted, and onDenied otherwise. The static pending field ties
 * each request to its result.
 */
package com.ex.videosdk.veiw.xpop.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renbezo.core.PermissionGroups

/**
 * 权限申请：create 给出权限（可用组名 STORAGE、CALL_PHONE），callback 接收结果，request 发起申请
 */
class XPermission private constructor(private val context: Context, permissions: Array<out String>) {

    /**
     * Each entry goes through PermissionGroups.expandPermission, and the results are flattened
     * with duplicates dropped, so a permission named twice is checked once.
     */
    private val permissions: List<String> = permissions.flatMap { PermissionGroups.expandPermission(it).toList() }.distinct()
    private var callback: SimpleCallback? = null
    private var rationale: OnRationaleListener? = null

    interface SimpleCallback {
        fun onGranted()
        fun onDenied()
    }

    fun interface ShouldRequest {
        fun again(again: Boolean)
    }

    fun interface OnRationaleListener {
        fun rationale(shouldRequest: ShouldRequest)
    }

    fun callback(callback: SimpleCallback): XPermission {
        this.callback = callback
        return this
    }

    fun rationale(listener: OnRationaleListener): XPermission {
        this.rationale = listener
        return this
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * 已全部授予时直接回调 onGranted；否则向 Activity 申请，结果在 onRequestPermissionsResult 里交回
     */
    fun request() {
        // Only permissions not yet granted are requested. If none remain, onGranted runs at once
        // without involving the Activity.
        val denied = permissions.filter { !isGranted(it) }
        if (denied.isEmpty()) {
            callback?.onGranted()
            return
        }
        // A FragmentActivity is needed to host the fragment. Any other context reports onDenied.
        val activity = context as? FragmentActivity
        if (activity == null) {
            callback?.onDenied()
            return
        }
        // Stores this instance as pending, then adds the fragment with commitAllowingStateLoss so
        // the commit does not throw after the Activity's state is saved.
        val doRequest = {
            pending = this
            val fragment = PermissionFragment()
            fragment.arguments = Bundle().apply { putStringArray(KEY_PERMISSIONS, denied.toTypedArray()) }
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
        val listener = rationale
        // The rationale listener is asked only when one is set and the system reports a rationale
        // is due for at least one denied permission. Its answer either makes the request or
        // reports onDenied.
        if (listener != null && denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            listener.rationale { again -> if (again) doRequest() else callback?.onDenied() }
        } else {
            doRequest()
        }
    }

    /**
     * Re-checks the full list, not only the permissions requested, so onGranted requires every
     * permission.
     */
    private fun onResult() {
        if (permissions.all { isGranted(it) }) callback?.onGranted() else callback?.onDenied()
    }

    // 打开本应用的系统设置页
    fun launchAppDetailsSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 无界面的 Fragment，替 Activity 发起申请并接收结果
     */
    class PermissionFragment : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray(KEY_PERMISSIONS) ?: emptyArray()
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Passes only the request code on, because the outcome is read from the current
            // grants. The fragment then removes itself.
            onRequestPermissionsResult(requestCode)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val REQUEST_CODE = 0x5a
        private const val KEY_PERMISSIONS = "permissions"
        private const val TAG = "XPermission"
        /**
         * The request waiting for a result. It is cleared once that result is handled.
         */
        private var pending: XPermission? = null

        @JvmStatic
        fun create(context: Context, vararg permissions: String): XPermission = XPermission(context, permissions)

        /**
         * A result with any other code is ignored and leaves pending set.
         */
        private fun onRequestPermissionsResult(requestCode: Int) {
            if (requestCode == REQUEST_CODE) {
                pending?.onResult()
                pending = null
            }
        }
    }
}
