/*
 * Reaches the RecyclerView held inside a ViewPager2 through reflection on its declared field d,
 * either to turn off its over-scroll effect or to return it.
 */
package com.renbezo.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerHelper {
    /**
     * 禁用ViewPager的过度滚动效果
     * 通过反射访问ViewPager2的内部RecyclerView，并将其设置为从不显示过度滚动
     */
    @JvmStatic
    fun disableOverScroll(viewPager2: ViewPager2){
        try {
            val clazzViewPager2: Class<ViewPager2> = ViewPager2::class.java
            // Any failure, such as no field d or a value that is not a RecyclerView, is caught and
            // ignored.
            val field=clazzViewPager2.getDeclaredField("d")
            field.isAccessible=true
            val recyclerView= field[viewPager2] as RecyclerView
            recyclerView.overScrollMode= View.OVER_SCROLL_NEVER
        }catch (_:Exception){

        }
    }

    /**
     * 获取ViewPager的RecyclerView
     */
    @JvmStatic
    fun getRecyclerView(viewPager2: ViewPager2) :RecyclerView? {
        try {
            val clazzViewPager2: Class<ViewPager2> = ViewPager2::class.java
            val field=clazzViewPager2.getDeclaredField("d")
            field.isAccessible=true
            val recyclerView= field[viewPager2] as RecyclerView
             return recyclerView
        }catch (_:Exception){

        }
        // Reached only when the lookup throws, so callers must handle null.
        return null
    }

}
