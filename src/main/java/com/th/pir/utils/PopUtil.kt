/*
 * Pop-ups of the PIR screens. showSettingsPop drops the settings menu (device info, timing) under
 * the anchor at its end edge: showState gets true when it opens and false when it closes, onItem
 * gets 0 for device info and 1 for timing after the menu has closed.
 */
package com.th.pir.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.th.pir.databinding.LayoutPopSettingsBinding

object PopUtil {

    fun showSettingsPop(
        activity: Activity?,
        anchor: View,
        showState: (Boolean) -> Unit,
        onItem: (Int) -> Unit
    ) {
        if (activity == null || activity.isFinishing) return
        val binding = LayoutPopSettingsBinding.inflate(activity.layoutInflater)
        val pop = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.isOutsideTouchable = true
        pop.setOnDismissListener { showState(false) }
        binding.llSetting.setOnClickListener {
            pop.dismiss()
            onItem(0)
        }
        binding.llTiming.setOnClickListener {
            pop.dismiss()
            onItem(1)
        }
        pop.showAsDropDown(anchor, 0, 0, Gravity.END)
        showState(true)
    }
}
