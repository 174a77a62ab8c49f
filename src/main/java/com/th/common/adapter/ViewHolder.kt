/*
 * Holds a row's ViewBinding so adapters can reach its views, and uses the binding root as the item
 * view.
 */
package com.th.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<V : ViewBinding>(val v: V): RecyclerView.ViewHolder(v.root)
