/*
 * Extension that places one compound drawable, sized in dp, on a chosen side of a TextView.
 */
package com.renbezo.core

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ex.videosdk.ext.view.dp2px

/**
 * 给 TextView 设置一个复合图标，宽高单位 dp；direction 0 左 1 右 2 上 3 下；resId 为 0 或宽高为 0 时清除图标
 */
fun TextView.setDrawable(width: Int, height: Int, direction: Int, resId: Int): TextView {
    val drawable = if (resId != 0 && width > 0 && height > 0) ContextCompat.getDrawable(context, resId) else null
    // setCompoundDrawables draws nothing without bounds, so the size is set here before use.
    drawable?.setBounds(0, 0, width.dp2px, height.dp2px)
    // The other three sides are always set to null, so an icon on another side is dropped; any
    // direction other than 0 to 2 goes to the bottom.
    when (direction) {
        0 -> setCompoundDrawables(drawable, null, null, null)
        1 -> setCompoundDrawables(null, null, drawable, null)
        2 -> setCompoundDrawables(null, drawable, null, null)
        else -> setCompoundDrawables(null, null, null, drawable)
    }
    // Returns the same view so calls can be chained.
    return this
}
