/*
 * A generic paging result whose counts default to zero and whose item list defaults to empty.
 */
package com.ex.videosdk.bean

open class PageListBean<T>(
    val page: Int = 0,
    val page_size: Int = 0,
    val pages: Int = 0,
    val total: Int = 0,
    val list: MutableList<T> = mutableListOf()
) {
}
