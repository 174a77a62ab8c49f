/*
 * Shows a centered dialog where the user picks a rising sound and a burst sound for one ModelItem.
 * Each pick is previewed when chosen, and both indices go back through a callback on confirm.
 * Callers register setSelectedListener and open the dialog with show(manager, modelItem). initView
 * reads mModelItem when the dialog is built, and this works because DialogFragment.show commits
 * its transaction later, after the assignment that follows super.show.
 */
package com.th.hc.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.th.common.CaiApplication
import com.th.common.bean.ModelItem
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.SoundPoolUtil
import com.th.hc.R
import com.th.hc.databinding.DialogFireAudioBinding

class FireAudioDialog : DialogFragment() {
    private lateinit var mBinding: DialogFireAudioBinding
    private lateinit var mModelItem: ModelItem

    /**
     * Listener that receives the item and the two chosen spinner indices; when it is null,
     * confirming only closes the dialog.
     */
    private var selectedCallback: ((modelItem: ModelItem, fireRise: Int, fireBoom: Int) -> Unit)? =
        null

    fun setSelectedListener(listener: (modelItem: ModelItem, fireRise: Int, fireBoom: Int) -> Unit) {
        selectedCallback = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The binding is inflated here and set as the Dialog's content, so the views exist before
        // initView wires them.
        mBinding = DialogFireAudioBinding.inflate(layoutInflater)
        dialog.setContentView(mBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        initView()
        return dialog
    }

    fun show(manager: FragmentManager, modelItem: ModelItem) {
        super.show(manager, tag)
        mModelItem = modelItem
    }

    private fun initView() {
        // 音效列表
        val effectList: MutableList<String> = mutableListOf()
        // The "none" entry sits at index 0 and effects 1 to 5 at indices 1 to 5, so a spinner
        // position equals the stored audio index.
        effectList.add(getString(R.string.hc_yh_audio_none)) // Add the "None" item
        for (i in 1..5) {
            effectList.add(getString(R.string.hc_yh_audio_sound_effect) + "$i")
        }
        // 上升的音效列表
        mBinding.spinnerRise.attachDataSource(effectList)
        // 爆炸的音效列表
        mBinding.spinnerBoom.attachDataSource(effectList)

        // 获取对应的 选中的音效
        val riseFireAudioIndex =
            SharedPreferencesUtility.getRiseFireAudio(mModelItem.modelId, 1)
        // With nothing saved for this modelId, rise defaults to index 1 and boom to index 5.
        mBinding.spinnerRise.selectedIndex = riseFireAudioIndex
        // 获取对应的 选中的音效
        val boomFireAudioIndex =
            SharedPreferencesUtility.getBoomFireAudio(mModelItem.modelId, 5)
        mBinding.spinnerBoom.selectedIndex = boomFireAudioIndex
        // 设置上升时的点火音效
        mBinding.spinnerRise.setOnSpinnerItemSelectedListener { _, _, position, _ ->
            val id = CaiApplication.getInstance().fireAudioRiseMap[position]
            // Positions that have no entry in the map play no preview.
            id?.let { SoundPoolUtil.instance.playRes(it) }
        }
        // 设置爆炸时的音效
        mBinding.spinnerBoom.setOnSpinnerItemSelectedListener { _, _, position, _ ->
            val id = CaiApplication.getInstance().fireAudioBoomMap[position]
            id?.let { SoundPoolUtil.instance.playRes(it) }
        }
        mBinding.ivClose.clickNoRepeat { dismiss() }
        // The callback is handed spinner indices, not sound ids; this dialog does not save them
        // itself.
        mBinding.tvSure.clickNoRepeat {
            dismiss()
            selectedCallback?.invoke(
                mModelItem,
                mBinding.spinnerRise.selectedIndex,
                mBinding.spinnerBoom.selectedIndex
            )
        }
    }

    /**
     * False before the dialog has been created and after it is dismissed.
     */
    val isShowing: Boolean
        get() = (dialog != null && dialog!!.isShowing)
}
