/*
 * Generic RecyclerView adapter over a mutable items list. The framework's onCreateViewHolder calls
 * the subclass's context overload, then wires the row and each registered child view to the click
 * listeners; onBindViewHolder hands the subclass the item at that position, or null. Each editing
 * method changes items and sends the matching notify call, and recyclerView is only readable while
 * attached.
 */
package com.ex.videosdk.base.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器基类：持有数据 items，子类创建和绑定 ViewHolder，提供条目及子控件的点击回调
 */
abstract class BaseQuickAdapter<T, VH : RecyclerView.ViewHolder>(items: List<T> = emptyList()) :
    RecyclerView.Adapter<VH>() {

    /**
     * Copied from the constructor list, so later changes to the caller's list are not seen;
     * assigning items directly sends no notify call.
     */
    var items: MutableList<T> = items.toMutableList()

    private var _recyclerView: RecyclerView? = null

    /**
     * Throws outside the attach and detach window, and context goes through it, so context throws
     * then too.
     */
    val recyclerView: RecyclerView
        get() = _recyclerView ?: throw IllegalStateException("adapter is not attached to a RecyclerView")

    val context: Context
        get() = recyclerView.context

    private var onItemClickListener: OnItemClickListener<T>? = null
    /**
     * Keyed by view id, one listener per id; registering the same id again replaces the earlier
     * listener.
     */
    private val childClickListeners = SparseArray<OnItemChildClickListener<T>>()

    fun interface OnItemClickListener<T> {
        fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener<T> {
        fun onItemChildClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int)
    }

    protected abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    protected abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateViewHolder(parent.context, parent, viewType)
        // Position is read at click time from adapterPosition rather than captured here, because
        // the holder is reused for other rows; NO_POSITION, e.g. during a removal, drops the
        // click.
        holder.itemView.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, v, position)
            }
        }
        // Only listeners registered before a holder is created reach it; holders made earlier keep
        // their old set, and ids missing from the row are skipped.
        for (i in 0 until childClickListeners.size()) {
            val id = childClickListeners.keyAt(i)
            val listener = childClickListeners.valueAt(i)
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemChildClick(this, v, position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, getItem(position))
    }

    override fun getItemCount(): Int = items.size

    /**
     * An out-of-range position gives null rather than throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _recyclerView = null
    }

    // 替换全部数据
    open fun submitList(list: List<T>?) {
        // A null list clears the adapter; any other list is copied.
        items = list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun add(data: T) {
        items.add(data)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(collection: Collection<T>) {
        if (collection.isEmpty()) return
        val start = items.size
        items.addAll(collection)
        // The range starts at the old size: 3 items plus 2 added notifies an insert at position 3
        // of 2 items.
        notifyItemRangeInserted(start, collection.size)
    }

    operator fun set(position: Int, data: T) {
        items[position] = data
        notifyItemChanged(position)
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?): BaseQuickAdapter<T, VH> {
        onItemClickListener = listener
        return this
    }

    fun addOnItemChildClickListener(id: Int, listener: OnItemChildClickListener<T>): BaseQuickAdapter<T, VH> {
        childClickListeners.put(id, listener)
        return this
    }
}
