/*
 * Shared base for the app's screens: each subclass supplies a presenter through createPresenter,
 * and the Activity lifecycle callbacks keep that presenter's lifeCycle field in step (CREATE,
 * START, STOP, DESTROY). On first resume the screen's texts go through FunSDK.TS for translation.
 * Helpers show or hide a loading dialog, show toasts and start other activities with the current
 * devId forwarded, so a device id received in onCreate travels from screen to screen.
 */
package com.xm.kotlin.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zaltaro.XMFunSDKManager
import com.lib.FunSDK
import com.utils.StatusBarUtils
import com.utils.XUtils
import com.xm.ui.widget.XTitleBar
import com.xm.ui.widget.dialog.LoadingDialog
import com.xm.ui.widget.icseelogoview.animcontroller.ICSeeLogoAnimController
import demo.xm.com.libxmfunsdk.R
import pl.droidsonroids.gif.GifImageView

abstract class XMBaseActivity<T : XMBasePresenter<*>> : AppCompatActivity(), XTitleBar.OnLeftClickListener {
    /**
     * Assigned in onCreate and read by every lifecycle override afterwards; only subclasses can
     * replace it.
     */
    var presenter: T? = null
        protected set

    private var waitDialog: LoadingDialog? = null

    var screenHeight = 0
    var screenWidth = 0


    /**
     * Guards the one-time styling and translation in onResume; setting isInit to false makes the
     * next onResume run them again.
     */
    private var initialized = false
    var isInit: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * On API 23 and above the status bar is made light and transparent, below that it is colored
     * black; any exception is printed and the screen stays unstyled.
     */
    private fun setStatusBarStyle() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setLightStatusBar(this, true)
                StatusBarUtils.transparentStatusBar(this)
            } else {
                StatusBarUtils.setStatusBarColor(this, R.color.black)
            }
            StatusBarUtils.setRootView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun createPresenter(): T
    fun hideWaitDialog() {
        if (waitDialog != null) {
            // Skips the dismiss once onDestroy has put the presenter in DESTROY, so a late
            // callback leaves the dialog alone.
            if (presenter!!.lifeCycle != XMBasePresenter.LIFE_CYCLE.DESTROY) {
                waitDialog!!.dismiss()
            }
        }
    }

    /**
     * Walks the view tree depth first, recursing into each ViewGroup and passing each TextView's
     * text and hint through FunSDK.TS; EditText and Button extend TextView, so they are covered
     * too.
     */
    fun initItemLanguage(layout: ViewGroup?) {
        if (layout == null) return
        val count = layout.childCount
        for (i in 0 until count) {
            val view = layout.getChildAt(i)
            if (view is ViewGroup) {
                initItemLanguage(view)
            } else if (view is TextView) {
                if (view.text != null) {
                    view.text = FunSDK.TS(view.text.toString())
                }
                if (view.hint != null) {
                    view.hint = FunSDK.TS(view.hint.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before any subclass calls setContentView, because a window feature cannot be
        // requested after content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        screenWidth = XUtils.getScreenWidth(this)
        screenHeight = XUtils.getScreenHeight(this)
        // Null when the starting intent has no devId; stored on the presenter so turnToActivity
        // can forward it.
        val devId = intent.getStringExtra("devId")
        presenter = createPresenter()
        presenter!!.devId = devId
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.CREATE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.DESTROY
    }

    override fun onLeftclick() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
    }

    override fun onResume() {
        super.onResume()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.START
        if (!initialized) {
            if (XMFunSDKManager.instance.isInitialized()) {
                setStatusBarStyle()
            }
            XUtils.translateLayoutLanguage(this)
            val layout = findViewById<ViewGroup>(R.id.xm_root_layout)
            if (layout != null) {
                initItemLanguage(layout)
            }
            initialized = true
        }
    }

    override fun onStop() {
        super.onStop()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
    }


    fun showToast(content: String, duration: Int) {
        Toast.makeText(this, content, duration).show()
    }

    /**
     * Defaults to the waiting string and a cancelable dialog.
     */
    fun showWaitDialog() {
        showWaitDialog(getString(R.string.waiting))
    }

    fun translation(content: String): String {
        return FunSDK.TS(content)
    }

    fun turnToActivity(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        if (null != presenter) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    /**
     * Each params row is a pair: index 0 a String key, index 1 an Int, String, Boolean, Double or
     * Float value; other value types are skipped, e.g. arrayOf(arrayOf<Any?>("channel", 2)) adds
     * the Int extra channel=2.
     */
    fun turnToActivity(activityClass: Class<*>, params: Array<Array<Any?>>?) {
        val intent = Intent(this, activityClass)
        if (params != null) {
            val size = params.size
            for (i in 0 until size) {
                if (params[i][1] is Int) {
                    intent.putExtra((params[i][0] as String), (params[i][1] as Int))
                } else if (params[i][1] is String) {
                    intent.putExtra((params[i][0] as String), (params[i][1] as String))
                } else if (params[i][1] is Boolean) {
                    intent.putExtra((params[i][0] as String), (params[i][1] as Boolean))
                } else if (params[i][1] is Double) {
                    intent.putExtra((params[i][0] as String), (params[i][1] as Double))
                } else if (params[i][1] is Float) {
                    intent.putExtra((params[i][0] as String), (params[i][1] as Float))
                }
            }
        }
        // Added after params, so a devId row in params is overwritten by the presenter's devId.
        if (null != presenter) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    fun showWaitDialog(content: String) {
        showWaitDialog(content, true)
    }

    /**
     * Embeds a GIF logo animation in the LoadingDialog before showing the text; a
     * NoClassDefFoundError is printed and swallowed, so a missing class means no dialog rather
     * than a crash.
     */
    fun showWaitDialog(content: String, isCancelable: Boolean) {
        try {
            val logo = GifImageView(this)
            val anim = ICSeeLogoAnimController()
            anim.createAnim(logo)
            waitDialog = LoadingDialog.getInstance(this)
            waitDialog!!.setPromptTextColor(resources.getColor(R.color.default_normal_text_color))
            waitDialog!!.embedAnimation(anim)
            waitDialog!!.setCancelable(isCancelable)
            waitDialog!!.show(content)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }
    }

    fun turnToActivity(activityClass: Class<*>, key: String, data: Bundle) {
        val intent = Intent(this, activityClass)
        intent.putExtra(key, data)
        if (null != presenter) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }
}
