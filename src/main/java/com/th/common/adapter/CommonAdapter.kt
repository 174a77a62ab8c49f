/*
 * Base RecyclerView adapter that shows a mutable list through ViewBinding rows. Subclasses build a
 * row's binding in getViewBinding, which onCreateViewHolder wraps in a ViewHolder, and fill it in
 * convert, which onBindViewHolder calls with the item at that position.
 */
package com.th.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonAdapter<T,V:ViewBinding>(
    protected val mContext: Context?,
    val data: MutableList<T>
) : RecyclerView.Adapter<ViewHolder<V>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        return ViewHolder(getViewBinding(parent,viewType))
    }

    protected var mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        // The item is looked up again on every bind, so the list must not be changed without a
        // notify call before the next bind.
        convert(holder.v, data[position],position)
    }

    /**
     * Replaces all content in place and redraws every row, so items have no single-item
     * animations.
     */
    fun updateData(newData: List<T>) {
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    abstract fun convert(v:V, t: T,position:Int): Unit

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int):V

    public fun getItem(position: Int): T{
        return data[position]
    }
}
