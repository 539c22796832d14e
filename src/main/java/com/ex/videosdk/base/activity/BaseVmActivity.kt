/*
 * Base screen that builds its binding and view model from its own type arguments, then runs
 * subclass setup in a fixed order: initView, initClick, createObserver, the loading-dialog
 * observers, and the network-state observer. The view model's loadingChange events drive
 * showLoading and dismissLoading.
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renbezo.core.NetworkState
import com.renbezo.core.NetworkStateHolder
import com.renbezo.core.resolveViewModelClass
import com.ex.videosdk.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity 基类：经泛型 VB 的 inflate 创建 ViewBinding，VM 取自第二个泛型参数
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var viewBinding: VB
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the direct superclass's type arguments, so a subclass must extend this class
        // directly with concrete types; an intermediate class in between makes one of the casts
        // fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        val aClass = type.actualTypeArguments[0] as Class<out ViewBinding>
        // The binding's static inflate(LayoutInflater); it is invoked with a null receiver because
        // it is static.
        val inflate = aClass.getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        viewBinding = inflate.invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)
        mViewModel = ViewModelProvider(this)[resolveViewModelClass<VM>(this)]
        // Runs after setContentView and after mViewModel is set, so initView may use both.
        initView(savedInstanceState)
        initClick()
        createObserver()
        registerDefUIChange()
        // 网络状态变化，注册时已有的值不回调
        NetworkStateHolder.companion.instance.networkState.observe(this) {
            onNetworkStateChanged(it)
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initClick() {
    }

    abstract fun createObserver()

    open fun onNetworkStateChanged(netState: NetworkState) {
    }

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    private fun registerDefUIChange() {
        mViewModel.loadingChange.showDialog.observe(this) { message ->
            showLoading(message)
        }
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }
}
