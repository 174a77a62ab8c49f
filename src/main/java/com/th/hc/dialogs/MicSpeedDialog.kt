/*
 * Offers three mic speeds in a list, highlights the current one, and on confirm saves the choice,
 * sends it to the device and broadcasts it. The chosen index lives in mSelectPosition, which the
 * adapter's rows write and the confirm handler reads. Its starting value comes from preferences
 * keyed by the current device's MAC, and defaults to the middle speed.
 */
package com.th.hc.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ItemMicSpeedBinding
import org.greenrobot.eventbus.EventBus

/**
 * 咪头速度
 * 慢 中 快
 */
class MicSpeedDialog : DialogFragment() {
    /**
     * Index into items, using the INDEX_* values below; row clicks and the confirm handler both
     * share it.
     */
    internal var mSelectPosition = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_mic_speed)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        initView(dialog)
        return dialog
    }


    private fun initView(dialog: Dialog) {
        // The order must match the INDEX_* constants: position 0 is high, 1 is middle, 2 is slow.
        val items: MutableList<Int> = mutableListOf(
            R.string.rhythm_velocity_high,
            R.string.rhythm_velocity_middle,
            R.string.rhythm_velocity_slow
        )
        // The device MAC is preferred when reading, then the group id; with neither current, the
        // dialog starts at middle.
        BlueConnectionUtil.getInstance().currentDbBle?.let {
            mSelectPosition = SharedPreferencesUtility.getInt(
                "micSpeedIndex_" + it.mac,
                INDEX_MIDDLE
            )
        } ?: run {
            mSelectPosition = BlueConnectionUtil.getInstance().currentGroup?.let {
                SharedPreferencesUtility.getInt("micSpeedIndex_" + it.id, INDEX_MIDDLE)
            } ?: INDEX_MIDDLE
        }
        val tvClose = dialog.findViewById<TextView>(R.id.tv_close)
        val tvSure = dialog.findViewById<TextView>(R.id.tv_sure)
        val rvModel = dialog.findViewById<RecyclerView>(R.id.recycle_speed)
        tvClose.clickNoRepeat { dismiss() }
        tvSure.clickNoRepeat {
            // The key used for saving prefers the device MAC, then the group id, then an empty
            // string.
            val key = if (BlueConnectionUtil.getInstance().currentDbBle != null) {
                BlueConnectionUtil.getInstance().currentDbBle.mac
            } else if (BlueConnectionUtil.getInstance().currentGroup != null) {
                BlueConnectionUtil.getInstance().currentGroup.id
            } else {
                ""
            }
            SharedPreferencesUtility.saveInt(
                "micSpeedIndex_" + key,
                mSelectPosition
            )
            // INDEX_HIGH sends 0x01, INDEX_MIDDLE sends 0x02, and any other index, such as
            // INDEX_SLOW (2), sends 0x03.
            HCCommandUtil.setMicSpeed(
                if (mSelectPosition == INDEX_HIGH)
                    0x01.toByte()
                else if (mSelectPosition == INDEX_MIDDLE)
                    0x02.toByte()
                else
                    0x03.toByte()
            )
            // The event carries the list index, not the byte sent to the device.
            EventBus.getDefault().post(BlueMessage("SET_MIC_SPEED", mSelectPosition))
            dismiss()
        }
        rvModel.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        rvModel.setAdapter(
            object : CommonAdapter<Int, ItemMicSpeedBinding>(requireContext(), items) {
                override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicSpeedBinding =
                    ItemMicSpeedBinding.inflate(layoutInflater, parent, false)

                override fun convert(
                    v: ItemMicSpeedBinding,
                    t: Int,
                    position: Int
                ) {
                    v.tvModel.setText(t)
                    // Only the row whose position equals mSelectPosition is highlighted in
                    // background and text color.
                    v.rlBg.setBackgroundResource(if (mSelectPosition == position) R.drawable.shape_f6f6 else R.color.transparent)
                    v.tvModel.setTextColor(
                        rvModel.getResources()
                            .getColor(if (mSelectPosition == position) R.color.color_1FAEF8 else R.color.color_999999)
                    )
                    // A click only moves the selection and redraws the old and new rows; nothing
                    // is saved or sent until confirm.
                    v.rlBg.clickNoRepeat {
                        val oldSelect: Int = mSelectPosition
                        mSelectPosition = position
                        notifyItemChanged(oldSelect)
                        notifyItemChanged(position)
                    }
                }

            }
        )
    }

    /**
     * Row positions in items; each maps to a device byte in the confirm handler.
     */
    companion object {
        const val INDEX_HIGH = 0
        const val INDEX_MIDDLE = 1
        const val INDEX_SLOW = 2
    }

}
