/*
 * Adds a one-time custom row to a Toolbar: a back image on the left and a bold, single-line,
 * centred title that takes the remaining width. initToolBar creates these views and stores them in
 * the public fields. Later calls return without doing anything, so their title, sizes and click
 * handler are ignored. After that, the title can only be changed with setTitle.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.ex.videosdk.R
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx

/**
 * @Desc:ToolBarEx
 */
class ToolBarEx : Toolbar {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * All three fields are null until the first initToolBar call, and each is set only once.
     */
    var parentLayout: LinearLayout? = null
    var imageBack: ImageView? = null
    var tvTitle: TextView? = null

    fun initToolBar(
        title: String = "",
        backWidth: Int,
        backHeight: Int,
        backSrc: Int,
        barHeight: Int,
        onBackClick: () -> Unit
    ) {
        // imageBack works as the "already built" marker. Because of this, a second call cannot
        // stack a second row.
        if (imageBack == null) {
            parentLayout = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // The top margin is 15dp converted to pixels, plus barHeight added as given, without
            // dp2px.
            layoutParams.setMargins(0, 15.dp2px+barHeight, 0, 0)
            parentLayout?.layoutParams = layoutParams
            parentLayout?.orientation = LinearLayout.HORIZONTAL

            imageBack = ImageView(context)
            val backParams = LinearLayout.LayoutParams(backWidth.dp2px, backHeight.dp2px)
            imageBack?.layoutParams = backParams
            imageBack?.load(backSrc)
            // The back handler is bound only on the first call. clickNoRepeat wraps the click, so
            // onBackClick runs through that helper instead of a plain click listener.
            imageBack?.clickNoRepeat {
                onBackClick.invoke()
            }

            tvTitle = TextView(context)
            tvTitle?.setTextEx(title)?.setTextSize(16f)
            tvTitle?.maxLines = 1
            tvTitle?.ellipsize = TextUtils.TruncateAt.END
            tvTitle?.gravity = Gravity.CENTER
            tvTitle?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            tvTitle?.setTextColor(getResourcesColor(R.color.black))
            val tvParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The right margin is 1.5 times the back width in pixels, using integer division. For
            // example, if backWidth.dp2px is 63, the margin is 63 + 31 = 94.
            tvParams.setMargins(0, 0, backWidth.dp2px+(backWidth.dp2px/2), 0)
            // Weight 1 lets the title fill whatever space the back image and the margin leave.
            tvParams.weight = 1.0f
            tvTitle?.layoutParams = tvParams

            parentLayout?.addView(imageBack)
            parentLayout?.addView(tvTitle)
            addView(parentLayout!!)
        }
    }

    /**
     * 修改标题
     */
    fun setTitle(title: String){
        // Before initToolBar has run, tvTitle is null, so this call does nothing.
        tvTitle?.text = title
    }
}
