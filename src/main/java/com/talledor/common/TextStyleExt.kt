/*
 * Colors part of a TextView's text by copying it into a SpannableString with a color span.
 */
package com.talledor.common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 把 TextView 当前文本里第一次出现的 target 设为 color
 */
fun TextView.applyTextStyle(color: Int, target: String): TextView {
    val start = text.indexOf(target)
    // An empty target would match at 0, so it is rejected along with no match.
    if (target.isEmpty() || start < 0) return this
    // E.g. text "Pay 20 now" and target "20" give start 4 and end 6.
    return applyTextStyleInRange(color, start, start + target.length)
}

/**
 * 把 TextView 当前文本 [start, end) 一段设为 color，已有的样式保留
 */
fun TextView.applyTextStyleInRange(color: Int, start: Int, end: Int): TextView {
    val current = text ?: return this
    // Out-of-range or empty ranges leave the text unchanged instead of making setSpan throw.
    if (start < 0 || end > current.length || start >= end) return this
    val spannable = SpannableString(current)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    return this
}
