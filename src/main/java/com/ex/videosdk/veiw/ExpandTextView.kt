/*
 * A text view whose clicks toggle between a two-line limit and no line limit, with an ellipsis at
 * the end of truncated text. The maxLiness field is set to the default but is not read anywhere
 * here. Line limits are only applied by the click listener.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandTextView : AppCompatTextView {
    var originText: String = ""
    var isExpanded: Boolean = false
    var maxLiness: Int = 2

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun init() {
        maxLiness = DEFAULT_MAX_LINES
        ellipsize = TextUtils.TruncateAt.END
        // Each click applies the limit for the opposite of the current state, then flips
        // isExpanded: false leads to Integer.MAX_VALUE, true leads to 2.
        setOnClickListener {
            if (isExpanded) {
                maxLines = DEFAULT_MAX_LINES
            } else {
                maxLines = Integer.MAX_VALUE
            }
            isExpanded = !isExpanded
        }
    }

    companion object {
        const val DEFAULT_MAX_LINES = 2
        const val ELLIPSIZE_TEXT = "...查看更多"
        const val COLLAPSE_TEXT = "...收起"
    }

    /**
     * This init block comes after the property initializers, so they have already run when init()
     * overwrites maxLiness, whichever constructor is used.
     */
    init {
        init()
    }
}
