/*
 * Rows of the devices chosen for the morning/night routine: the device name and a delete button
 * that takes the device out of the list the screen sends on confirm.
 */
package com.th.automatic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.th.automatic.databinding.ItemSelectedDeviceBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.BlueEqui
import com.th.common.ext.clickNoRepeat

class DeviceAdapter(context: Context, list: MutableList<BlueEqui>) :
    CommonAdapter<BlueEqui, ItemSelectedDeviceBinding>(context, list) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemSelectedDeviceBinding =
        ItemSelectedDeviceBinding.inflate(mInflater, parent, false)

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(v: ItemSelectedDeviceBinding, t: BlueEqui, position: Int) {
        v.tvName.text = t.name
        v.tvDelete.clickNoRepeat {
            data.remove(t)
            notifyDataSetChanged()
        }
    }
}
