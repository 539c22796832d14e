/*
 * A bottom popup whose content is either a view passed in or, through the secondary constructor, a
 * layout resource inflated into bottomPopupContainer when content is built. The view that is added
 * is then passed to the optional listener.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ex.videosdk.veiw.xpop.core.BottomPopupView

class BottomPopupViewEx(
    context: Context,
    var contentView: View?
) : BottomPopupView(context) {

    private var listener:OnContentAddedListener?=null

    fun setListener(listener: OnContentAddedListener) {
        this.listener = listener
    }

    interface OnContentAddedListener {
        fun onContentAdded(contentView:View)
    }

    private var mImplLayoutId =0

    constructor(context: Context, implLayoutId: Int):this(context, null){
        this.mImplLayoutId = implLayoutId
    }

    override fun addInnerContent() {
        if (this.mImplLayoutId>0){
            // implLayoutId resolves to getImplLayoutId, which is overridden below to return
            // mImplLayoutId. The inflated view replaces any view already held in contentView.
            contentView = LayoutInflater.from(context).inflate(implLayoutId,bottomPopupContainer,false)
        }
        bottomPopupContainer.addView(contentView)
        // Only a listener set before the base class builds content is notified.
        contentView?.let {
            listener?.onContentAdded(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return mImplLayoutId
    }
}
