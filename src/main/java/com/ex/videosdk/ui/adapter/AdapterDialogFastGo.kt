/*
 * Renders a list of rate choices for a dialog; each row shows the item's rate followed by X and is
 * styled from its isSelect flag. The adapter stores no selection of its own, so the highlight
 * lives only in the SelectFastGoBean list, and a caller moves it by changing the flags and
 * rebinding.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.databinding.LayoutItemFastGoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.setTextEx

class AdapterDialogFastGo(data: List<SelectFastGoBean>) :
    BaseBindingAdapter<LayoutItemFastGoBinding, SelectFastGoBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemFastGoBinding>,
        position: Int,
        item: SelectFastGoBean?,
    ) {
        holder.binding.run {
            tvFastGo.setTextEx("${item?.rate}X")

            // A null item or a null isSelect falls to the unselected style. Both branches set the
            // text colour and the background, so a recycled view never keeps the previous row's
            // look.
            if (item?.isSelect == true) {
                tvFastGo.setTextColor(getResourcesColor(R.color.white))
                tvFastGo.background = getResourcesDra(R.drawable.bg_change_color_10dp)
            } else {
                tvFastGo.setTextColor(getResourcesColor(R.color.black))
                tvFastGo.background = getResourcesDra(R.drawable.bg_corners_10dp_textgary)
            }
        }
    }
}
