/*
 * onViewCreated fills both lateinit fields, so subclasses may use viewBinding and mViewModel only
 * after calling super there; earlier access throws UninitializedPropertyAccessException.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 盖在视频上的 Fragment：根布局吞掉触摸，不让下层播放器收到；VB 经泛型的 bind 方法取得，
 * VM 取宿主 Activity 的实例，与页面共用同一份数据
 */
abstract class BaseTouchFragment<VB : ViewBinding, VM : ViewModel>(
    layoutId: Int,
    private val vmClass: Class<VM>,
) : Fragment(layoutId) {

    lateinit var viewBinding: VB
    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // VB comes from the direct superclass's first type argument, so a concrete subclass must
        // extend this class with concrete types, otherwise this cast fails.
        val type = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        @Suppress("UNCHECKED_CAST")
        viewBinding = vbClass.getMethod("bind", View::class.java).invoke(null, view) as VB
        mViewModel = ViewModelProvider(requireActivity())[vmClass]
        view.isClickable = true
        view.setOnTouchListener { _, _ -> true }
    }
}
