/*
 * Turns a range of a TextView's text into a colored, tappable span with no underline.
 */
package com.talledor.common.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 让 textView 文本 [start, end) 一段显示为 color 并可点击，点击时调用 listener；已有的样式保留
 */
fun setClickableSpan(textView: TextView, color: Int, start: Int, end: Int, listener: () -> Unit) {
    val current = textView.text ?: return
    // Bad or empty ranges return with no change instead of letting setSpan throw.
    if (start < 0 || end > current.length || start >= end) return
    val spannable = SpannableString(current)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Without this override the theme's link color and underline would be drawn.
            ds.color = color
            ds.isUnderlineText = false
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
    // LinkMovementMethod routes taps to the span's onClick; without it clicks do nothing.
    textView.movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the tint shown while the span is pressed.
    textView.highlightColor = Color.TRANSPARENT
}
