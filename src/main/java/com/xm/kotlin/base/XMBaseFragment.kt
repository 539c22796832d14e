/*
 * Supplies a base fragment that owns one presenter, copies fragment lifecycle callbacks into the
 * presenter's lifeCycle field, and offers loading-dialog, toast, translation and navigation
 * helpers. When the host is an XMBaseActivity, the dialog, toast and keyed-navigation helpers hand
 * off to it; otherwise the fragment does the work itself. The presenter is resolved during
 * construction and again in onAttach, and every lifecycle override dereferences it with !!, so it
 * must be non-null by onCreate. Subclasses supply the view by setting rootLayout before
 * onCreateView runs, since this class never inflates one.
 */
package com.xm.kotlin.base

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zaltaro.SdkInitializer
import com.zaltaro.config.DeviceConfigManager
import com.lib.FunSDK
import com.utils.StatusBarUtils
import com.utils.XUtils
import com.xm.ui.widget.dialog.LoadingDialog
import com.xm.ui.widget.icseelogoview.animcontroller.ICSeeLogoAnimController

import demo.xm.com.libxmfunsdk.R

import pl.droidsonroids.gif.GifImageView

abstract class XMBaseFragment<T : XMBasePresenter<*>> : Fragment() {

    /**
     * Filled by initPresenter; the navigation helpers that build their own intent add its devId
     * whenever it is non-null.
     */
    protected var presenter: T? = null

    /**
     * Used only when the host activity is not an XMBaseActivity; created by showLoadingDlg and
     * dismissed by hideLoadingDlg.
     */
    private var loadingDialog: LoadingDialog? = null

    protected var rootLayout: View? = null

    /**
     * Cached in onCreate from XUtils; 0 until then.
     */
    protected var screenWidth = 0
    protected var screenHeight = 0

    abstract fun createPresenter(): T?

    init {
        initPresenter()
    }

    /**
     * 初始化 presenter，createPresenter 返回空时使用默认的 presenter
     */
    private fun initPresenter() {
        // createPresenter runs only while presenter is still null, so the second call from
        // onAttach does nothing once the first succeeded. A null result falls back to a local
        // presenter whose manager is DeviceConfigManager.getInstance().
        if (presenter == null) {
            presenter = createPresenter()
         if (presenter == null) {
             class SimplePresenter : XMBasePresenter<DeviceConfigManager>() {
                 override fun createManager(): DeviceConfigManager {
                     return DeviceConfigManager.getInstance()
                 }
             }
             presenter = SimplePresenter() as T
         }
      }
    }

    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        // Any failure, including a null rootLayout failing the ViewGroup cast, is printed and
        // swallowed so view creation continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0及以上使用浅色透明状态栏
                StatusBarUtils.setLightStatusBar(activity, true)
                StatusBarUtils.transparentStatusBar(activity)
            } else {
                //这种是最通用的蒙版
                StatusBarUtils.setStatusBarColor(activity, R.color.black)
            }
            StatusBarUtils.setRootView(rootLayout as ViewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoadingDlg() {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            activity.hideWaitDialog()
        } else {
            // If showLoadingDlg never ran here, loadingDialog is null and nothing is dismissed.
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initPresenter()
    }

    /**
     * Fragment第一次创建的方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = XUtils.getScreenWidth(activity)
        screenHeight = XUtils.getScreenHeight(activity)
        //设置生命周期开始
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.CREATE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The status bar is styled only once the SDK reports itself initialized; layout
        // translation runs in either case.
        if (SdkInitializer.instance.isInitialized()) {
            setupStatusBar()
        }
        XUtils.translateLayoutLanguage(rootLayout as ViewGroup)
        // rootLayout is returned as is; a null value already fails the ViewGroup cast above, so it
        // must be assigned earlier.
        return rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.DESTROY
    }

    override fun onPause() {
        super.onPause()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
    }

    override fun onResume() {
        super.onResume()
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.START
    }

    override fun onStop() {
        super.onStop()
        // onPause already set STOP; onStop repeats it and also closes any loading dialog so it
        // does not outlive the visible fragment.
        presenter!!.lifeCycle = XMBasePresenter.LIFE_CYCLE.STOP
        hideLoadingDlg()
    }

    /**
     * 显示加载框
     */
    fun showLoadingDlg() {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            activity.showWaitDialog()
        } else {
            // Only NoClassDefFoundError is caught; the dialog is cancelable and shows the
            // localized waiting string.
            try {
                val progressBar = GifImageView(context)
                ICSeeLogoAnimController().createAnim(progressBar)
                loadingDialog = LoadingDialog.getInstance(context)
                loadingDialog!!.setPromptTextColor(resources.getColor(R.color.default_normal_text_color))
                loadingDialog!!.setCancelable(true)
                loadingDialog!!.show(activity!!.getString(R.string.waiting))

            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
            }
        }
    }

    protected fun showToast(content: String, duration: Int) {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            activity.showToast(content, duration)
        } else {
            val context = context
            // A detached fragment has no context, so the toast is skipped.
            if (context != null)
                Toast.makeText(context, content, duration).show()
        }
    }

    /**
     * 翻译
     * @param content
     * @return
     */
    protected fun translation(content: String): String {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            activity.translation(content)
        }
        // The returned text always comes from FunSDK.TS(content), whatever the host activity is.
        return FunSDK.TS(content)
    }

    /**
     * 跳转
     * @param _class ：目标class
     * @param view ： 共享元素
     */
    fun turnToActivity(_class: Class<*>, view: View?) {
        val intent = Intent(context, _class)
        if (presenter != null) {
            // devId is added even when its value is null, as long as a presenter exists.
            intent.putExtra("devId", presenter!!.devId)
        }
        if (view != null) {
            // The target's simple class name serves as both the view's transition name and the
            // shared-element name, so the receiving screen pairs the animation by that name.
            view.transitionName = _class.simpleName
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, view, _class.simpleName)
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    /**
     * 跳转
     * @param _class
     */
    fun turnToActivity(_class: Class<*>) {
        val intent = Intent(context, _class)
        if (presenter != null) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    fun turnToActivity(_class: Class<*>, data: Bundle) {
        val intent = Intent(context, _class)
        // data is copied first and devId afterwards, so a devId key inside data is replaced: data
        // devId "A" with presenter devId "B" arrives as "B".
        intent.putExtras(data)
        if (presenter != null) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    /**
     * 跳转
     * @param _class
     * @param key
     * @param data
     */
    fun turnToActivity(_class: Class<*>, key: String, data: Bundle) {
        val activity = activity
        if (activity is XMBaseActivity<*>) {
            // The host activity builds the intent in this case, so devId is not added here.
            activity.turnToActivity(_class, key, data)
        } else {
            val intent = Intent(context, _class)
            // The whole bundle is nested under key rather than merged into the extras.
            intent.putExtra(key, data)
            if (presenter != null) {
                intent.putExtra("devId", presenter!!.devId)
            }
            startActivity(intent)
        }
    }

    /**
     * 跳转
     * @param _class ：目标class
     * @param objects ： new Object[][]{{k,v},{k,v},{k,v}}
     */
    fun turnToActivity(_class: Class<*>, objects: Array<Array<Any?>>?) {
        val intent = Intent(activity, _class)
        if (objects != null) {
            // Each row is {key, value}; only Int, String, Boolean, Double and Float values are
            // copied and other types are skipped silently, e.g. {{"channel", 2}, {"x", 1L}} yields
            // only the extra channel=2. Keys are cast to String.
            for (i in objects.indices) {
                if (objects[i][1] is Int) {
                    intent.putExtra(objects[i][0] as String, objects[i][1] as Int)
                } else if (objects[i][1] is String) {
                    intent.putExtra(objects[i][0] as String, objects[i][1] as String)
                } else if (objects[i][1] is Boolean) {
                    intent.putExtra(objects[i][0] as String, objects[i][1] as Boolean)
                } else if (objects[i][1] is Double) {
                    intent.putExtra(objects[i][0] as String, objects[i][1] as Double)
                } else if (objects[i][1] is Float) {
                    intent.putExtra(objects[i][0] as String, objects[i][1] as Float)
                }
            }
        }
        // Added after the rows, so it overrides any devId row.
        if (presenter != null) {
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
