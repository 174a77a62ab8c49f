/*
 * Binds scheduled scenes to rows with an enable checkbox, title, repeat-day text and trigger time.
 * The time text depends on the current 12/24-hour flag. Checkbox taps are forwarded to a callback
 * the host sets through setEnableClick.
 */
package com.th.automatic.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.AutomaticConvert
import com.th.common.ext.clickNoRepeat

/**
 * AM_PM supplies the labels that AutomaticConvert uses when the time is shown in 12-hour form.
 */
class AutomaticListAdapter(private var is24TimeFormat: Boolean, private val AM_PM: Array<String>) :
    BaseQuickAdapter<AutomaticDataBean, BaseViewHolder>(R.layout.item_automatic_scene) {

    fun is24TimeFormat() = is24TimeFormat

    fun set24TimeFormat(is24TimeFormat: Boolean) {
        this.is24TimeFormat = is24TimeFormat
    }

    override fun convert(holder: BaseViewHolder, item: AutomaticDataBean) {
        // The box is checked only when smartScenesEnable is exactly 1.
        holder.getView<CheckBox>(R.id.cb_scene).isChecked = item.smartScenesEnable == 1
        holder.setText(R.id.tv_scene_title, item.smartScenesName)
        holder.setText(
            R.id.tv_time_repeat,
            AutomaticRequest.instance.getServerRepeatText(item.smartScenesDay)
        )
        holder.setText(
            R.id.tv_time_point,
            AutomaticConvert.automaticTimePoints2Text(is24TimeFormat, AM_PM, item)
        )



        // The listener reads the callback at tap time, so a callback set after binding is still
        // used, and a null callback makes the tap do nothing here.
        holder.getView<View>(R.id.cb_scene).clickNoRepeat {
            getEnableClick()?.invoke(it as CheckBox, item)
        }
    }

    private var enableClick: ((checkBox: CheckBox, item: AutomaticDataBean) -> Unit)? = null

    fun getEnableClick() = enableClick

    fun setEnableClick(block: ((checkBox: CheckBox, item: AutomaticDataBean) -> Unit)?) {
        enableClick = block
    }

    /**
     * Unlike set24TimeFormat, this redraws every row, and it does so only when the flag actually
     * changes.
     */
    fun setIs24TimeFormat(is24: Boolean) {
        if (is24 != is24TimeFormat) {
            is24TimeFormat = is24
            notifyDataSetChanged()
        }
    }

}
