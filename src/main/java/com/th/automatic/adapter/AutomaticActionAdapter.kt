/*
 * Binds each OneKeyExecutionBean to a row showing the device name, the action content and
 * single-action text built by ActionConvert, and an optional colour swatch. getItemCount and
 * getItem apply the same filter on change, so every position the list asks about refers to the
 * filtered list, not to the raw data.
 */
package com.th.automatic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.utils.ActionConvert

class AutomaticActionAdapter :
    BaseQuickAdapter<OneKeyExecutionBean, BaseViewHolder>(R.layout.item_one_key_action) {

    override fun convert(holder: BaseViewHolder, item: OneKeyExecutionBean) {
        holder.setText(R.id.tv_action_name, item.blueEqui?.name)
        holder.setText(
            R.id.tv_action_content,
            ActionConvert.action2Content(context, item.deviceActionBean!!)
        )

        // The swatch is visible only when the action both has a colour and is switched on, and it
        // is then painted with colorValue.
        item.deviceActionBean?.let {
            if (it.isHasColor) {
                if (it.switch) {
                    holder.setVisible(R.id.view_field, true)
                    holder.setBackgroundColor(R.id.view_field, it.colorValue)
                }else{
                    holder.setVisible(R.id.view_field, false)
                }
            }else{
                holder.setVisible(R.id.view_field, false)
            }
        }

        holder.setText(
            R.id.tv_action_single,
            ActionConvert.action2Single(context, item.deviceActionBean!!)
        )
    }

    // Items with change == 3 are not shown
    override fun getItemCount(): Int {
        val tempData = data.filter { it.change != 3 }
        return tempData.size
    }

    /**
     * This filters the same way as getItemCount, so any position below the filtered count resolves
     * to a shown item.
     */
    override fun getItem(position: Int): OneKeyExecutionBean {
        val tempData = data.filter { it.change != 3 }
        return tempData[position]
    }
}
