/*
 * Generic RecyclerView adapter over a mutable list: subclasses supply getViewBinding to build each
 * row's binding, which is wrapped in a ViewHolder, and convert to fill it with the item at a
 * position. The adapter keeps the list passed in rather than a copy, so updateData also changes
 * the caller's list.
 */
package com.th.logger.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * adapter
 */
abstract class CommonAdapter<T, V : ViewBinding>(protected val mContext: Context?, val data: MutableList<T>) :
    RecyclerView.Adapter<ViewHolder<V>>() {

    protected var mInflater: LayoutInflater =
        LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        return ViewHolder(getViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        convert(holder.v, data[position], position)
    }

    fun updateData(newData: List<T>) {
        data.clear()
        data.addAll(newData)
        // Redraws every row, since no diff is computed between the old and new contents.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): T {
        return data[position]
    }

    abstract fun convert(v: V, t: T, position: Int)

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): V


}
