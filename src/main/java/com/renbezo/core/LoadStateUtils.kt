/*
 * Wraps a LoadSirHolder for list screens. registerLoadService binds a view to a throttled reload
 * callback and starts in the loading state. The set* extensions only register a ViewReadyCallback
 * that fills in the empty or error page. showEmpty and showError call them before switching, so
 * the page shows the given texts. handlePagedResult maps one paged list result onto the adapter,
 * the refresh layout and the holder.
 */
@file:JvmName("LoadStateUtils")

package com.renbezo.core

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.refresh.SmartRefreshLayoutEx

// Time of the last accepted reload click, used to throttle the callback
var lastClickTime: Long = 0


/**
 * A reload click runs the callback only on the first click or when at least interval ms have
 * passed since the last accepted click. For example, with interval 1000 and a click accepted at
 * 5000, a click at 5600 is ignored and a click at 6000 runs. lastClickTime is top-level, so every
 * registered service shares one throttle.
 */
fun registerLoadService(
    interval: Long,
    view: View,
    callback: () -> Unit
): LoadSirHolder<Any> {
    var loadsir = LoadSirManager.getInstance()
        .register(view,  object : BasePopup.PopupClickListener{
            override fun onClick2(view: View) {
                val currentTime = System.currentTimeMillis()
                if(lastClickTime==0L || currentTime - lastClickTime >=interval ){
                    lastClickTime = currentTime
                    callback.invoke()
                }
            }
        })
    loadsir.showLoading()
    return loadsir
}

fun LoadSirHolder<*>.showEmpty(
    title:String="",
    titleTry:String="",
    img:String="",
    visible:Boolean=true
){
    setEmpty(title,titleTry,img,visible)
    showCallback(EmptyPage::class.java)
}

fun LoadSirHolder<*>.showError(message:String){
    setErrorText(message)
    showCallback(ErrorPage::class.java)
}


fun LoadSirHolder<*>.setErrorText(message:String){
    // An empty message registers nothing, so the error page keeps whatever text or callback it had
    // before.
    if (message.isNotEmpty()) {
        setCallback(
            ErrorPage::class.java,
            ViewReadyCallback() { context: Context?, rootView: View ->
                val error_text =
                    rootView.findViewById<TextView>(R.id.error_text)
                error_text?.text = message
            })
    }
}

fun LoadSirHolder<*>.setEmpty(
    title:String="",
    titleTry:String="",
    img:String="",
    visible:Boolean=true
){
    // An empty string leaves that view's default content unchanged. visible sets the title view to
    // visible or gone even when no title text is given.
    setCallback(
        EmptyPage::class.java,
        ViewReadyCallback { context: Context?, rootView: View ->
            if (title.isNotEmpty()) {
                val textView =
                    rootView.findViewById<TextView>(R.id.tvCallBackEmptyTitle)
                textView?.text = title
            }
            if (titleTry.isNotEmpty()) {
                val textView02 =
                    rootView.findViewById<TextView>(R.id.tvCallBackEmptyTry)
                textView02?.text = titleTry
            }
            if (img.isNotEmpty()) {
                rootView.findViewById<ImageView>(R.id.ivCallBackEmptyImg)
                    ?.load(img)
            }
            rootView.findViewById<View>(R.id.tvCallBackEmptyTitle)
                ?.visibleOrGone(visible)
        })
}

fun <T> handlePagedResult(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadSirHolder<*>,
    recyclerView: RecyclerView,
    refreshLayout: SmartRefreshLayoutEx
) {
    if (data.isSuccess) {
        // A successful first page with no items still submits the list, so the adapter is cleared,
        // and then shows the empty page.
        if (data.isFirstEmpty) {
            refreshLayout.finishRefresh()
            baseQuickAdapter.submitList(data.listData)
            loadService.showEmpty()
        } else {
            // A refresh replaces the list and scrolls to the top 300 ms later, giving the new list
            // time to be laid out.
            if (data.isRefresh) {
                refreshLayout.finishRefresh()
                baseQuickAdapter.submitList(data.listData)
                recyclerView.postDelayed({ recyclerView.smoothScrollToPosition(0) }, 300)
                loadService.showLoading()
            } else {
                // A load-more result appends the page and then copies the adapter's items into
                // data.listData, so listData must be mutable. The footer ends with or without "no
                // more data" depending on hasMore.
                if (!data.hasMore) {
                    baseQuickAdapter.addAll(data.listData)
                    data.listData.addAll(baseQuickAdapter.items)
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    loadService.showLoading()
                } else {
                    baseQuickAdapter.addAll(data.listData)
                    data.listData.addAll(baseQuickAdapter.items)
                    refreshLayout.finishLoadMore()
                    loadService.showLoading()
                }
            }
        }
    } else {
        // A failed refresh shows the error page with errMessage. A failed load-more only ends
        // loading with the no-more-data state and keeps the current list.
        if (data.isRefresh) {
           loadService.showError(data.errMessage)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()

        }
    }
}
