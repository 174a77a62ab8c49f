/*
 * Shows a centered, full-width dialog that lists four mic modes, lets the user pick one and
 * applies it on confirm. The choice starts from GlobalLight's subMusicMode and is kept in
 * mSelectPosition. The list adapter reads that field to highlight a row, and each row's click
 * rewrites it. Confirming copies the index into GlobalLight, sends it with the current light mode
 * through CommandUtil, posts an EventBus message and dismisses. Closing throws the choice away.
 */
package com.th.qc.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.EventBusMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.qc.model.GlobalLight
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.ItemMicModelBinding
import org.greenrobot.eventbus.EventBus
import android.widget.TextView

class MicModelDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built here rather than through onCreateView, so initView looks up the
        // layout's views on the dialog itself.
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        //去除dialog头部
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_mic_model)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val lp =
            window?.attributes?.apply {
                gravity = Gravity.CENTER
                // The width fills the screen, and the gravity keeps the dialog vertically
                // centered.
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        window?.attributes = lp

        initView(dialog)
        return dialog
    }

    /**
     * Holds the index in modeList of the highlighted row, shared by convert and the click
     * handlers. A value outside 0..3, such as an unexpected subMusicMode, leaves no row
     * highlighted.
     */
    var mSelectPosition = 0
    private fun initView(dialog: Dialog) {
        // A mode's position in this list is the index sent as the sub-mode, so classic is 0 and
        // disco is 3.
        val modeList = mutableListOf<Int>(
            R.string.qc_mic_classic,
            R.string.qc_mic_soft,
            R.string.qc_mic_dynamic,
            R.string.qc_mic_disco,
        )
        mSelectPosition = GlobalLight.instance.subMusicMode
        val tvClose: TextView = dialog.findViewById(R.id.tv_close)
        val tvSure: TextView = dialog.findViewById(R.id.tv_sure)
        val rvModel = dialog.findViewById<RecyclerView>(R.id.recycle_model)
        tvClose.clickNoRepeat {
            dismiss()
        }
        tvSure.clickNoRepeat {
            // Both fields are written, so the next opening of the dialog starts from this choice.
            GlobalLight.instance.light.subMode = mSelectPosition
            GlobalLight.instance.subMusicMode = mSelectPosition
            CommandUtil.sendLightSubMode(GlobalLight.instance.light.mode, mSelectPosition)
            // Listeners get only the message key, not the index, so they must read the new mode
            // from GlobalLight.
            EventBus.getDefault().post(
                EventBusMessage(
                    "MSG_EVENT_SET_MIC_MODE",
                )
            )
            dismiss()
        }
        rvModel.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvModel.adapter = object : CommonAdapter<Int, ItemMicModelBinding>(
            requireContext(),
            modeList
        ) {
            override fun getViewBinding(
                parent: ViewGroup,
                viewType: Int
            ): ItemMicModelBinding {
                return ItemMicModelBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(
                v: ItemMicModelBinding,
                t: Int,
                position: Int
            ) {
                v.tvModel.setText(t)
                // The selected row gets a filled background and blue text. The other rows get a
                // transparent background and grey text.
                v.rlBg.setBackgroundResource(if (mSelectPosition == position) R.drawable.shape_f6f6 else R.color.transparent)
                v.tvModel.setTextColor(
                    if (mSelectPosition == position)
                        rvModel.resources.getColor(R.color.color_1FAEF8)
                    else rvModel.resources.getColor(R.color.color_999999)
                )

                v.rlBg.clickNoRepeat {
                    // The old index is saved before it is overwritten, so both rows are rebound.
                    // For example, a move from 1 to 3 redraws rows 1 and 3 only.
                    val temp = mSelectPosition
                    mSelectPosition = position
                    notifyItemChanged(temp)
                    notifyItemChanged(position)
                }
            }
        }
    }
}
