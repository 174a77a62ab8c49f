/*
 * Binds ActionTimes entries, where each entry is one trigger time with the actions that run at it.
 * The time label is built from time[0] and time[1], using the AM_PM labels in 12-hour mode.
 * Beneath it, a child view is inflated into the row's container for every shown execution bean.
 * These child views mirror the look of AutomaticActionAdapter's rows, without the arrow and delete
 * controls.
 */
package com.th.automatic.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ItemOneKeyActionBinding
import com.th.automatic.utils.ActionConvert
import com.th.common.ext.toTime
import com.th.common.utils.TimeUtil

class EditAutomaticAdapter(private val is24TimeFormat: Boolean, private val AM_PM: Array<String>) :
    BaseQuickAdapter<ActionTimes, BaseViewHolder>(R.layout.item_edit_automatic) {

    override fun convert(holder: BaseViewHolder, item: ActionTimes) {
        // time[0] is read as the hour and time[1] as the minute, so time must hold at least two
        // values.
        val h = item.time[0]
        // index picks the AM_PM label, and index == 0 is passed as the flag to time1224Change. In
        // 24-hour mode the hour is used unchanged and no label is added.
        val index = TimeUtil.hour2FormatIndex(h, is24TimeFormat)
        val xh =
            if (is24TimeFormat) h else TimeUtil.time1224Change(true, h, index == 0)
        val xhStr = xh.toTime()
        val textTime = "$xhStr:${item.time[1].toTime()} ${if (is24TimeFormat) "" else AM_PM[index]}"
        holder.setText(R.id.tv_action_time, textTime)
        val llActionTimes = holder.getView<LinearLayout>(R.id.ll_action_times)
        // Holders are reused, so the views from a previously bound item must be cleared first, or
        // their actions would pile up under this time.
        llActionTimes.removeAllViews()
        // Items with change == 3 are not shown
        item.executionBeans.filter { it.change != 3 }.forEach {
            llActionTimes.addView(sceneView(it))
        }
    }

    /**
     * Each call inflates a fresh binding with no parent. That gives every shown execution its own
     * independent view, which the caller adds to the container.
     */
    private fun sceneView(item: OneKeyExecutionBean): View {
        val binding = ItemOneKeyActionBinding.inflate(LayoutInflater.from(context))

        binding.ivArrow.visibility = View.GONE

        binding.tvActionName.text = item.blueEqui?.name

        binding.tvActionContent.text =
            ActionConvert.action2Content(context, item.deviceActionBean!!)

        // Same rule as the list rows: the swatch appears only for a coloured action that is
        // switched on.
        if (item.deviceActionBean != null) {
            if (item.deviceActionBean!!.isHasColor) {
                if (item.deviceActionBean!!.switch) {
                    binding.viewField.visibility = View.VISIBLE
                    binding.viewField.setBackgroundColor(item.deviceActionBean!!.colorValue)
                } else {
                    binding.viewField.visibility = View.GONE
                }
            } else {
                binding.viewField.visibility = View.GONE
            }
        }

        binding.tvDelete.visibility = View.GONE

        binding.tvActionSingle.text =
            ActionConvert.action2Single(context, item.deviceActionBean!!)

        return binding.root
    }

}
