/*
 * isExpanded isn't reset by setText, so new text keeps whichever line limit the last click left,
 * and only clicks switch it.
 */
package com.ex.videosdk.ext.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 剧集简介：首行是集数信息，其后是简介；默认显示两行，点击展开或收起
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isExpanded = false

    init {
        maxLines = DEFAULT_MAX_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            isExpanded = !isExpanded
            maxLines = if (isExpanded) Int.MAX_VALUE else DEFAULT_MAX_LINES
        }
    }

    /**
     * episodeNo 为空时不显示集数，只显示共几集
     */
    fun setText(introduce: String?, episodeNo: String?, total: String?) {
        // Example: episodeNo "3", total "12" and introduce "abc" give 第3集 | 共12集 followed by two
        // spaces and abc; with no introduce only the head is shown.
        val head = if (episodeNo.isNullOrEmpty()) "共${total}集" else "第${episodeNo}集 | 共${total}集"
        text = if (introduce.isNullOrEmpty()) head else "$head  $introduce"
    }

    companion object {
        const val DEFAULT_MAX_LINES = 2
    }
}
