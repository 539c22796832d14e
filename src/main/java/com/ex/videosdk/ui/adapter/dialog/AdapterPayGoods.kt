/*
 * Binds each purchasable goods entry: the price is converted from hundredths, and the two
 * description texts, an optional special label and a state-based background are set. The disabled
 * flag is checked before the default flag, so an entry with both set to 1 is drawn as disabled and
 * its selected marker is not shown. A null item leaves the row unchanged.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.databinding.ItemDialogSelectPaymentGoodsBinding
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible

/**
 * AdapterPayGoods 是用于显示支付商品列表的适配器
 * 该适配器用于展示商品的价格、描述以及商品的选中状态和禁用状态
 *
 * @param data 存储商品数据的列表
 */
class AdapterPayGoods(val data: List<GoodsListBean>) :
    BaseBindingAdapter<ItemDialogSelectPaymentGoodsBinding, GoodsListBean>(data) {

    /**
     * 绑定每个商品项的视图
     * @param holder ViewHolder 实例，持有视图绑定对象
     * @param position 当前项的位置
     * @param item 当前项的数据
     */
    override fun onBindViewHolder(
        holder: VBViewHolder<ItemDialogSelectPaymentGoodsBinding>,
        position: Int,
        item: GoodsListBean?
    ) {
        val binding = holder.binding
        item?.let {
            // 设置商品价格
            val goodsPrice = it.goods_price

            // goods_price is in hundredths of the displayed unit, so 990 becomes 9.9 and 1000
            // becomes 10.0.
            binding.tvPrice.text = String.format("%s", goodsPrice.toFloat() / 100)

            // 设置商品描述
            binding.tvPreDescribe.text = it.describe_text
            binding.tvDescribe.text = it.goods_title

            // 如果没有特殊标签，则隐藏 btnLabel，否则设置标签文本
            if (TextUtils.isEmpty(it.special_text)) {
                // An empty or null special_text hides the label.
                binding.btnLabel.invisible()  // 隐藏标签
            } else {
                binding.btnLabel.text = it.special_text  // 设置标签
            }

            // 根据商品的禁用状态和选中状态设置背景
            if (it.disabled == 1) {
                binding.root.background =
                    getResourcesDra(R.drawable.bg_payment_goods_disable_color) // 禁用时背景
            } else if (it.default == 1) {
                // The default flag marks the preselected goods, the only case that reveals the
                // selected marker.
                binding.tvPaymentGoodsSelected.visible()  // 显示选中标签
                binding.root.background =
                    getResourcesDra(R.drawable.bg_payment_goods_selected_color)  // 选中时背景
            } else {
                binding.root.background =
                    getResourcesDra(R.drawable.bg_payment_goods_color)  // 默认背景
            }
        }
    }
}
