/*
 * Shows devices in a multi-select list, where each row shows the device name and a selected or
 * unselected icon taken from the item's select flag.
 */
package com.th.automatic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.SelectDeviceBean

class MultiSelectDeviceAdapter :
    BaseQuickAdapter<SelectDeviceBean, BaseViewHolder>(R.layout.item_multi_select_device) {

    override fun convert(holder: BaseViewHolder, item: SelectDeviceBean) {
        // The icon always reflects select at bind time, so the adapter must be notified after the
        // flag changes.
        if (item.select)
            holder.setImageResource(R.id.iv_state, R.drawable.group_item_select)
        else
            holder.setImageResource(R.id.iv_state, R.drawable.group_item_unselect)
        holder.setText(R.id.tv_name, item.device.name)
    }
}
