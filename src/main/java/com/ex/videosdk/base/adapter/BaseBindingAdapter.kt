/*
 * Creates each item's binding by reflection on every onCreateViewHolder call and wraps it in a
 * VBViewHolder; filling rows with data is left to subclasses.
 */
package com.ex.videosdk.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 以 ViewBinding 为条目的适配器：VB 取自子类的第一个泛型参数，经其 inflate 方法创建
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: List<T> = emptyList()) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        var type = javaClass.genericSuperclass
        var clazz: Class<*> = javaClass
        // Walks up from the concrete class until it meets the superclass written as
        // BaseBindingAdapter<...>, so subclasses may sit several levels deep: if A extends B and B
        // extends BaseBindingAdapter<ItemBinding, String>, the loop stops at B's generic
        // superclass.
        while (type !is ParameterizedType || (type.rawType as Class<*>) != BaseBindingAdapter::class.java) {
            clazz = clazz.superclass
            type = clazz.genericSuperclass
        }
        @Suppress("UNCHECKED_CAST")
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, LayoutInflater.from(context), parent, false) as VB
        return VBViewHolder(binding)
    }
}
