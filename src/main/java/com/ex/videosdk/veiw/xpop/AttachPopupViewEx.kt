/*
 * An attach-style popup that shows a view supplied by the caller, adding it to the base container
 * when content is built and calling the given onDismiss after the base dismissal.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.AttachPopupView

class AttachPopupViewEx @JvmOverloads constructor (
    context: Context,
    contentView: View,
    private val onDismiss: () -> Unit
) : AttachPopupView(context) {

    var contentView: View? = contentView

    override fun addInnerContent() {
        attachPopupContainer.addView(contentView)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }

}
