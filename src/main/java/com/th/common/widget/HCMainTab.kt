/*
 * The tab bar of the HC screen on view_hc_mian_tab: one icon-and-label tab per TAB_TYPE given to
 * setTypes, side by side in the list. A tap reports the tab's index through the callback; the
 * owner then marks it with setSelected. Taps are ignored while enableClick is false and on the tab
 * already selected.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.R
import com.th.common.databinding.ViewHcMianTabBinding
import com.th.common.databinding.ViewTabItemBinding
import com.th.common.utils.ClickUtils

class HCMainTab @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = 0
) : RelativeLayout(context, attributeSet, defAttr) {

    enum class TAB_TYPE(val textRes: Int, val iconRes: Int) {
        LIGHT(R.string.cw_tab_light, R.drawable.liget),
        MODE(R.string.cw_tab_mode, R.drawable.mode),
        MUSIC(R.string.cw_tab_music, R.drawable.speaker),
        DIY(R.string.cw_tab_diy, R.drawable.editor),
        TIMER(R.string.cw_tab_timer, R.drawable.timing)
    }

    private val mBinding = ViewHcMianTabBinding.inflate(LayoutInflater.from(context), this, true)
    private val types = mutableListOf<TAB_TYPE>()
    private var selectedIndex = 0
    private var callback: ((index: Int) -> Unit)? = null
    var enableClick = true

    init {
        mBinding.listTab.adapter = TabAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTypes(vararg types: TAB_TYPE) {
        this.types.clear()
        this.types.addAll(types)
        mBinding.listTab.layoutManager = GridLayoutManager(context, maxOf(1, types.size))
        mBinding.listTab.adapter?.notifyDataSetChanged()
    }

    fun setCallback(call: (index: Int) -> Unit) {
        callback = call
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(index: Int) {
        selectedIndex = index
        mBinding.listTab.adapter?.notifyDataSetChanged()
    }

    private class TabHolder(val binding: ViewTabItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class TabAdapter : RecyclerView.Adapter<TabHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
            val holder = TabHolder(ViewTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ClickUtils.applyGlobalDebouncing(holder.itemView) {
                val index = holder.bindingAdapterPosition
                if (!enableClick || index == RecyclerView.NO_POSITION || index == selectedIndex) return@applyGlobalDebouncing
                callback?.invoke(index)
            }
            return holder
        }

        override fun onBindViewHolder(holder: TabHolder, position: Int) {
            val type = types[position]
            val color = ContextCompat.getColor(
                context, if (position == selectedIndex) R.color.color_1FAEF8 else R.color.color_ABC4D1
            )
            holder.binding.tv.setText(type.textRes)
            holder.binding.tv.setTextColor(color)
            holder.binding.iv.setImageResource(type.iconRes)
            holder.binding.iv.setColorFilter(color)
        }

        override fun getItemCount(): Int = types.size
    }
}
