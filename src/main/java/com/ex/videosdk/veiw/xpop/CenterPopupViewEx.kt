/*
 * A center popup that stores the given view in the base class's contentView during construction,
 * so addInnerContent can add it to centerPopupContainer.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.CenterPopupView

class CenterPopupViewEx @JvmOverloads constructor (
    context: Context,
    contentView: View
    ) : CenterPopupView(context) {

    init {
        this.contentView = contentView
    }
    override fun addInnerContent() {
        centerPopupContainer.addView(contentView)
    }
}
