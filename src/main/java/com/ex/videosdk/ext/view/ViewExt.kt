/*
 * Extension helpers that set state directly on the receiver; the RecyclerView and image helpers
 * configure the layout manager or the Glide request before handing it to the view.
 */
package com.ex.videosdk.ext.view

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ex.videosdk.ext.getStatusBarHeight

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// 防重复点击：interval 毫秒内只响应一次
fun View.clickNoRepeat(interval: Long = 500, listener: (View) -> Unit) {
    // lastClick lives in this closure, so each call gets its own window, and calling it again
    // replaces any earlier click listener.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Ignored clicks leave lastClick unchanged. Example with interval 500: clicks at 1000,
        // 1300 and 1500 ms fire, are skipped and fire.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            listener(it)
        }
    }
}

fun EditText.afterTextChange(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    })
}

/**
 * Uses the system density and rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
 * truncated to 28 px.
 */
val Int.dp2px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun TextView.setTextEx(text: CharSequence?): TextView {
    this.text = text
    return this
}

// isVertical 为 false 时把线性/网格布局改为横向
// isPagerSnapHelper 为 true 时按页吸附，isStackFromEnd 为 true 时从底部排起
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isVertical: Boolean = true,
    isPagerSnapHelper: Boolean = false,
    isStackFromEnd: Boolean = false,
): RecyclerView {
    // Orientation and stackFromEnd apply only to LinearLayoutManager and its subclasses such as
    // GridLayoutManager; other managers are left as given. Both are set before assignment so the
    // first layout already uses them.
    if (!isVertical) {
        (layoutManager as? LinearLayoutManager)?.orientation = RecyclerView.HORIZONTAL
    }
    if (isStackFromEnd) {
        (layoutManager as? LinearLayoutManager)?.stackFromEnd = true
    }
    // A RecyclerView accepts one fling listener, so attaching a second snap helper throws
    // IllegalStateException; ask for paging only once per view.
    if (isPagerSnapHelper) {
        PagerSnapHelper().attachToRecyclerView(this)
    }
    this.layoutManager = layoutManager
    this.adapter = adapter
    return this
}

// 加载网络图片，width 大于 0 时按该宽度取图
fun ImageView.load(url: String?, width: Int = 0) {
    val request = Glide.with(context).load(url ?: "")
    if (width > 0) {
        // override fixes the decode width and leaves the height at the source size.
        request.override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(this)
    } else {
        request.into(this)
    }
}

// 加载图片资源
fun ImageView.load(resId: Int) {
    Glide.with(context).load(resId).into(this)
}

// 加载图片并铺满控件
fun ImageView.loads(url: String?) {
    Glide.with(context).load(url ?: "").centerCrop().into(this)
}

fun Context.statusBarHeights(): Int = getStatusBarHeight(this)
