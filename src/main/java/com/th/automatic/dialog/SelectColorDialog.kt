/*
 * Shows a colour picker dialog whose chosen colour is passed to callback when the user confirms. A
 * six-entry preset grid, a wheel picker and a ring picker edit one shared colour, and each change
 * from one of them is pushed into the other two and into rgbGroup, whose colour is what confirm
 * returns. The caller must use show(manager, color): it stores tempColor, and onResume loads it
 * into the pickers once the views exist. pickerType chooses which picker is visible, and
 * commonColorIndex marks the highlighted preset, with -1 meaning none.
 */
package com.th.automatic.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.th.automatic.R
import com.th.automatic.databinding.DialogSelectColorBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.ClickUtils
import com.th.common.widget.HSVRingColorView

class SelectColorDialog : DialogFragment() {

    /**
     * Receives rgbGroup's colour when confirm is tapped, and is skipped when null.
     */
    var callback: ((Int) -> Unit)? = null

    /**
     * Position of the highlighted preset in initColorList. It is -1 when the colour came from a
     * picker or from refreshColor, so no cell is marked.
     */
    var commonColorIndex: Int = -1

    companion object {
        /**
         * The six presets fill exactly one row of the six-column grid built in initView.
         */
        val initColorList = intArrayOf(
            Color.parseColor("#FF0000"),
            Color.parseColor("#00FF00"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF00FF")
        )
    }

    /**
     * 0 is the wheel and 1 is the ring (see refreshPicker). The wheel is shown first.
     */
    private var pickerType: Int = 0

    /**
     * Colour loaded into the pickers on every onResume, set by show(manager, color) and red by
     * default.
     */
    private var tempColor = Color.RED

    lateinit var mBinding: DialogSelectColorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the layout is inflated, so the dialog window is created without a title bar.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = DialogSelectColorBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }


    override fun onStart() {
        super.onStart()
        val matrix = resources.displayMetrics
        //宽度设置全屏宽度
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Window size and background are applied here rather than at creation, so the dialog spans
        // the full width with only its own layout drawn.
        dialog!!.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.bg_transparent
            )
        )
    }

    private fun initView() {
        mBinding.listCommonColor.layoutManager = GridLayoutManager(activity, 6)
        mBinding.listCommonColor.adapter =
            object : CommonAdapter<Int, ItemCommonColorBinding>(
                activity,
                initColorList.toMutableList()
            ) {
                override fun getViewBinding(
                    parent: ViewGroup, viewType: Int
                ): ItemCommonColorBinding {
                    return ItemCommonColorBinding.inflate(
                        layoutInflater, parent, false
                    )
                }

                override fun convert(
                    v: ItemCommonColorBinding, t: Int, position: Int
                ) {
                    // The row is redrawn only through notifyItemChanged, so this highlight must be
                    // recomputed on each bind from commonColorIndex.
                    v.colorField.setSelectState(commonColorIndex == position)
                    v.colorField.setColor(t)
                    v.layout_2.clickNoRepeat {
                        mBinding.rgbGroup.setColor(t)
                        // Both the old and the new position are refreshed. For example, moving
                        // from preset 0 to preset 2 rebinds row 0 to clear its mark and row 2 to
                        // draw it.
                        val temp = commonColorIndex
                        commonColorIndex = position

                        //切换颜色记得刷新，要不然选中状态显示不对
                        notifyItemChanged(temp)//刷新之前选中项
                        notifyItemChanged(position)//刷新当前选中项

                        mBinding.pickerWheel.setColor(t, false)
                        // The ring takes separate channels, so a tap on #00FFFF gives it 0, 255,
                        // 255.
                        mBinding.pickerRing.setColor(Color.red(t), Color.green(t), Color.blue(t))
                    }
                }
            }
        refreshPicker()
    }


    private fun initListener() {
        // Switching pickers copies the newly visible picker's current colour into rgbGroup, so
        // confirm returns what is on screen.
        ClickUtils.applyGlobalDebouncing(mBinding.ivPickerWheel) {
            pickerType = 0
            refreshPicker()
            mBinding.rgbGroup.setColor(mBinding.pickerWheel.getColor())
        }
        ClickUtils.applyGlobalDebouncing(mBinding.ivPickerRing) {
            pickerType = 1
            refreshPicker()
            mBinding.rgbGroup.setColor(mBinding.pickerRing.getColor())
        }

        mBinding.pickerWheel.setOnlyUpdateOnTouchEventUp(true)
        // Only user-driven changes clear the preset highlight and sync the ring. rgbGroup is
        // updated on every notification, including ones caused by setColor calls elsewhere.
        mBinding.pickerWheel.subscribe { color, _, fromUser ->
            if (fromUser) {
                commonColorIndex = -1
                mBinding.listCommonColor.adapter?.notifyDataSetChanged()
                mBinding.pickerRing.setColor(Color.red(color), Color.green(color), Color.blue(color))
            }
            mBinding.rgbGroup.setColor(color)
        }

        mBinding.pickerRing.setOnColorChangeListener(object : HSVRingColorView.OnColorChangedListener {
            override fun onColorChanged(hexColor: Int) {
            }

            // While the ring is being dragged, only the preview is updated. The preset highlight
            // and the wheel change only once onColorSelected reports the final colour.
            override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                mBinding.rgbGroup.setColor(r, g, b)
            }

            override fun onColorSelected(r: Int, g: Int, b: Int) {
                mBinding.rgbGroup.setColor(r, g, b)

                commonColorIndex = -1
                mBinding.listCommonColor.adapter?.notifyDataSetChanged()
                mBinding.pickerWheel.setColor(Color.rgb(r, g, b), false)
            }
        })

        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvConfirm.clickNoRepeat {
            // Confirm returns rgbGroup's colour, not either picker's, which is why every path
            // above keeps rgbGroup in step.
            callback?.invoke(mBinding.rgbGroup.getColor())
            dismiss()
        }
    }

    private fun refreshPicker() {
        // Inactive pickers use isInvisible so they keep their layout space and the dialog does not
        // resize when switching. The active tab icon is drawn at alpha 1 and the others at 0.2.
        when (pickerType) {
            0 -> {
                mBinding.rgbGroup.isVisible = true
                mBinding.pickerWheel.isVisible = true
                mBinding.pickerRing.isInvisible = true
                mBinding.pickerRingWhite.isInvisible = true
                mBinding.ivPickerWheel.alpha = 1F
                mBinding.ivPickerRing.alpha = 0.2F
                mBinding.ivPickerRingWhite.alpha = 0.2F
            }

            1 -> {
                mBinding.rgbGroup.isVisible = true
                mBinding.pickerWheel.isInvisible = true
                mBinding.pickerRing.isVisible = true
                mBinding.pickerRingWhite.isInvisible = true
                mBinding.ivPickerWheel.alpha = 0.2F
                mBinding.ivPickerRing.alpha = 1F
                mBinding.ivPickerRingWhite.alpha = 0.2F
            }

            // This mode shows pickerRingWhite alone and removes rgbGroup from the layout entirely.
            2 -> {
                mBinding.rgbGroup.isGone = true
                mBinding.pickerWheel.isInvisible = true
                mBinding.pickerRing.isInvisible = true
                mBinding.pickerRingWhite.isVisible = true
                mBinding.ivPickerWheel.alpha = 0.2F
                mBinding.ivPickerRing.alpha = 0.2F
                mBinding.ivPickerRingWhite.alpha = 1F
            }

            else -> {
                mBinding.rgbGroup.isGone = true
            }
        }
    }

    /**
     * Loads an external colour: it clears the preset highlight and sets the wheel and the ring,
     * but not rgbGroup directly.
     */
    private fun refreshColor(color: Int) {
        commonColorIndex = -1
        mBinding.listCommonColor.adapter?.notifyDataSetChanged()
        mBinding.pickerWheel.setColor(color, false)
        mBinding.pickerRing.setColor(Color.red(color), Color.green(color), Color.blue(color))
    }

    override fun onResume() {
        super.onResume()
        refreshColor(tempColor)
    }

    /**
     * tempColor must be set before showing, because onResume reads it.
     */
    fun show(manager: FragmentManager, color: Int) {
        tempColor = color
        this.show(manager, "")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when not already added or resumed and when the manager has not saved its
        // state, since committing after state is saved throws.
        if (!this.isAdded && !this.isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        // The call is ignored unless the dialog is added and resumed.
        if (this.isAdded && this.isResumed) {
            super.dismiss()
        }
    }
}
