/*
 * Holds one row's view binding and uses its root as the item view.
 */
package com.th.logger.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<V : ViewBinding>(val v: V) : RecyclerView.ViewHolder(v.root)
