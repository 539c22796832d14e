/*
 * A drawer popup that holds a caller-supplied view and adds it to drawerContentContainer when the
 * base class builds content.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.DrawerPopupView

class DrawerPopupViewEx (
    context: Context,
    contentView: View
) : DrawerPopupView(context) {

    var contentView: View? = contentView

    override fun addInnerContent() {
        drawerContentContainer.addView(contentView)
    }

}
