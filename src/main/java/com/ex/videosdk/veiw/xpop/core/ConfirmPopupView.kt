/*
 * Builds a centered confirm dialog in code instead of from a layout id. It holds an optional
 * title, the content text, and a cancel and confirm pair aligned to the end. Each button runs its
 * listener, if one is set, and then dismisses the popup.
 */
package com.ex.videosdk.veiw.xpop.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ex.videosdk.refresh.util.SmartUtil
import com.ex.videosdk.veiw.xpop.interfaces.OnCancelListener
import com.ex.videosdk.veiw.xpop.interfaces.OnConfirmListener

/**
 * 确认弹窗：标题、内容、取消和确定按钮
 */
class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
) : CenterPopupView(context) {

    override fun addInnerContent() {
        // One padding value sets the spacing. It is used in full on three sides of the card, and
        // halved at the card's bottom and around the texts and buttons.
        val padding = SmartUtil.dp2px(20f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = SmartUtil.dp2px(10f).toFloat()
            }
            // Sets the card to at least 80% of the screen width. Example: 864 px on a 1080 px
            // screen.
            minimumWidth = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        }
        // A null or empty title adds no title view. The content view is always added, even for
        // null content.
        if (!title.isNullOrEmpty()) {
            layout.addView(TextView(context).apply {
                text = title
                textSize = 18f
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            })
        }
        layout.addView(TextView(context).apply {
            text = content
            textSize = 15f
            setTextColor(Color.DKGRAY)
            setPadding(0, padding / 2, 0, padding / 2)
        })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(TextView(context).apply {
            text = "取消"
            setPadding(padding, padding / 2, padding, padding / 2)
            setOnClickListener {
                cancelListener?.onCancel()
                dismiss()
            }
        })
        buttons.addView(TextView(context).apply {
            text = "确定"
            setTextColor(Color.parseColor("#FF5731"))
            // Has no end padding, so the confirm text lines up with the card's inner edge.
            setPadding(padding, padding / 2, 0, padding / 2)
            setOnClickListener {
                confirmListener?.onConfirm()
                dismiss()
            }
        })
        layout.addView(buttons)
        // contentView refers to the built card, just as CenterPopupView sets it for inflated
        // content.
        contentView = layout
        centerPopupContainer.addView(layout)
    }
}
