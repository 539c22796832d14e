/*
 * A headless fragment that launches one Intent for a result as soon as it is attached and passes
 * the returned data to a stored callback. init must be called before the fragment is attached, or
 * onAttach finds no Intent and launches nothing. onDetach clears the Intent and the callback, so a
 * result that arrives after detach reaches no one.
 */
package com.ex.videosdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

// 用于监听系统Activity的返回值回调
class GhostFragment : Fragment() {
    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null
    /**
     * The launcher is registered as a property initializer, during construction, before the
     * fragment is created, as the Activity Result API requires. The callback gets null unless the
     * result is RESULT_OK and carries data.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val data =
                if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) activityResult.data else null
            callback?.invoke(data)
        }

    fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        intent?.let {
            resultLauncher.launch(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        callback = null
    }
}
