/*
 * Receives tab taps from SlidingTabLayoutEx: onTabSelect for a newly chosen index and
 * onTabReselect for the current one.
 */
package com.ex.videosdk.veiw.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
