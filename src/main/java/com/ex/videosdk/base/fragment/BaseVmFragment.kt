/*
 * Drives the shared fragment lifecycle. onCreateView inflates the binding named by the subclass's
 * first type argument, and onViewCreated obtains the view model and then calls the setup hooks in
 * a fixed order. onResume triggers a lazy load once per created view. Loading events from view
 * models are routed to the abstract showLoading and dismissLoading, and after the lazy load,
 * network-state changes are forwarded to onNetworkStateChanged.
 */
package com.ex.videosdk.base.fragment

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renbezo.core.NetworkState
import com.renbezo.core.NetworkStateHolder
import com.renbezo.core.resolveViewModelClass
import com.ex.videosdk.base.viewmodel.BaseViewModel
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), Serializable {

    lateinit var viewBinding: VB
    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM

    var isFirst: Boolean = true
    private val handler: Handler = Handler()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity; createNavViewModel
        // and subclasses rely on mActivity being set here.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        //通过反射调用泛型 VB 的 inflate 方法创建 ViewBinding
        val type = javaClass.genericSuperclass
        // Reads the direct generic superclass of the runtime class, so the subclass must pass a
        // concrete binding class there. For example, a subclass declared as
        // BaseFragment<FooBinding, FooViewModel> resolves FooBinding and invokes its static
        // inflate(inflater, container, false).
        val aClass: Class<out ViewBinding> =
            (type as ParameterizedType).actualTypeArguments[0] as Class<out ViewBinding>
        val inflate: Method =
            aClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,Boolean::class.java)
        Log.e("DevTest", "onCreateView ${aClass.name}")
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        viewBinding = inflate.invoke(null, inflater, container, false) as VB
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // The view model is set before initView so every later hook can use mViewModel. When
        // isNavigation is true it is scoped to the activity, so fragments of the same activity
        // that ask for the same class share one instance.
        mViewModel = if (isNavigation()) createNavViewModel() else createViewModel()
        initView(savedInstanceState)
        initClick()
        createObserver()
        registorDefUIChange()
        initData()
    }

    /**
     * 首次处于 STARTED 状态时执行懒加载，并开始监听网络状态变化
     * */
    private fun onVisible() {
        // isFirst is reset in onViewCreated, so this block runs once per created view; a later
        // resume finds isFirst false and skips it.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            NetworkStateHolder.companion.instance.networkState.observe(viewLifecycleOwner) { netState ->
                if (!isFirst) {
                    // isFirst is still true while observe runs, so a value delivered during
                    // registration is not forwarded; only later changes reach
                    // onNetworkStateChanged.
                    onNetworkStateChanged(netState)
                }
            }
            isFirst = false
        }
    }


    /**
     * 懒加载 延迟加载 第一次可见时执行 以后不再执行
     */
    abstract fun lazyLoadData()

    /**
     * 提供延迟时间 在各自Fragment页面根据情况自行实现
     */
    open fun lazyLoadTime(): Long {
        return 0
    }

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化view 相关事件
     */
    open fun initClick() {
        //不需要可不重写
    }

    /**
     * 是否需要 Activity级别Viewmodel
     */
    abstract fun isNavigation(): Boolean

    /**
     * 初始化数据
     */
    open fun initData() {
        //不需要可不重写
    }

    /**
     * 网络状态改变时触发
     */
    open fun onNetworkStateChanged(netState: NetworkState) {
        //需要个性化实现覆写即可
    }

    /**
     * 创建LiveData观察者
     */
    abstract fun createObserver()

    /**
     * 为其他ViewModel创建加载框 liveData观察者
     * @param viewModels
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Observes with the fragment itself as owner, so these observers follow the fragment's
        // lifecycle rather than the view's, unlike those in registorDefUIChange.
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observe(this
            ) { message ->  //显示弹窗
                showLoading(message)
            }

            viewModel.loadingChange.dismissDialog.observe(this
            ) {//关闭弹窗
                dismissLoading()
            }
        }
    }

    /**
     * 创建liveData观察者 默认实现ui 加载框
     */
    private fun registorDefUIChange() {
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner
        ) { message ->  //显示弹窗
            showLoading(message)
        }

        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner
        ) {//关闭弹窗
            dismissLoading()
        }
    }

    /**
     * 示例： isLocServiceEnable(mContext)
     * 检查是否开了定位服务
     *
     * @return true 表示开启
     */
    fun isLocServiceEnable(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnable: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnable: Boolean =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Returns true when either the GPS provider or the network provider is enabled.
        return isGpsEnable || isNetworkEnable
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this)[resolveViewModelClass<VM>(this)]
    }

    private fun createNavViewModel(): VM {
        return ViewModelProvider(mActivity)[resolveViewModelClass<VM>(this)]
    }
    /**
     * 使用此方法创建ViewModel  使用： val viewModel = createViewModel(TestViewModel::class.java)
     */
    fun <T : BaseViewModel> createViewModel(vm: Class<T>): T {
        // Scoped to this fragment, so repeated calls with the same class return the same instance
        // while the fragment's view model store lives.
        return ViewModelProvider(this)[vm]
    }

    /**
     * 显示对话框
     */
    abstract fun showLoading(message: String = "请求网络中...")

    /**
     * 隐藏对话框
     */
    abstract fun dismissLoading()


}
