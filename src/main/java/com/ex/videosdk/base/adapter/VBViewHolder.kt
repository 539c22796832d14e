/*
 * Keeps an item's ViewBinding so adapters reach its views through typed fields.
 */
package com.ex.videosdk.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class VBViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
