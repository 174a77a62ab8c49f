/*
 * The colour grid of CustomSceneDialog: every entry but the last two is a scene colour, the last
 * two are the add and remove buttons. Tapping a colour selects it for the dialog's pickers; add
 * puts a random colour before the buttons and selects it; remove drops the selected colour while
 * more than one is left.
 */
package com.th.qc.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.QCSceneColorBean
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.utils.ClickUtils
import com.th.qc.databinding.ItemCommonAddBinding
import com.th.qc.databinding.ItemCommonReductionBinding

/**
 * Treats the list as colour entries followed by two entries for the add and remove cells, so
 * colorCount and the view-type checks count from the end. The selection lives in
 * dialog.commonColorIndex, not in the adapter. Each click updates that index, redraws the affected
 * rows and passes the selected bean to dialog.refreshColorSb. Adding hands the insertion to
 * dialog.addColor and then reads data[index]. Removing edits data directly.
 */
class ColorListAdapter(
    private val dialog: CustomSceneDialog,
    context: Context?,
    list: MutableList<QCSceneColorBean>
) : CommonAdapter<QCSceneColorBean, ViewBinding>(context, list) {

    companion object {
        const val TYPE_COLOR = 0
        const val TYPE_ADD = 1
        const val TYPE_REDUCTION = 2
    }

    /**
     * For a list of red, green, add and remove, colorCount is 2.
     */
    private val colorCount get() = data.size - 2

    /**
     * Positions are compared against the tail, so the two buttons stay last whatever number of
     * colours comes before them.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        data.size - 2 -> TYPE_ADD
        data.size - 1 -> TYPE_REDUCTION
        else -> TYPE_COLOR
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding = when (viewType) {
        TYPE_ADD -> ItemCommonAddBinding.inflate(mInflater, parent, false)
        TYPE_REDUCTION -> ItemCommonReductionBinding.inflate(mInflater, parent, false)
        else -> ItemCommonColorBinding.inflate(mInflater, parent, false)
    }

    override fun convert(v: ViewBinding, t: QCSceneColorBean, position: Int) {
        when (v) {
            is ItemCommonColorBinding -> {
                v.colorField.setColor(t.color)
                v.colorField.setSelectState(position == dialog.commonColorIndex)
                ClickUtils.applySingleDebouncing(v.root) {
                    // Both the old and the new row are redrawn, so only the tapped colour shows as
                    // selected.
                    val old = dialog.commonColorIndex
                    dialog.commonColorIndex = position
                    notifyItemChanged(old)
                    notifyItemChanged(position)
                    dialog.refreshColorSb(t)
                }
            }
            is ItemCommonAddBinding -> ClickUtils.applySingleDebouncing(v.root) {
                // Reading colorCount before addColor gives the slot just before the add button.
                // With two colours the index is 2, and after the insert data[2] is read as the new
                // colour.
                val index = colorCount
                dialog.addColor(index)
                dialog.commonColorIndex = index
                notifyDataSetChanged()
                dialog.refreshColorSb(data[index])
            }
            is ItemCommonReductionBinding -> ClickUtils.applySingleDebouncing(v.root) {
                if (colorCount > 1) {
                    // A selection outside the colour range falls back to the last colour. For
                    // example, with three colours and an index of -1, the colour at 2 is removed.
                    val index = dialog.commonColorIndex.takeIf { it in 0 until colorCount } ?: (colorCount - 1)
                    data.removeAt(index)
                    // After removing index 2 of three colours, two remain and minOf(2, 1) selects
                    // index 1, the new last colour.
                    dialog.commonColorIndex = minOf(index, colorCount - 1)
                    // A full refresh is used because the removal shifts every later position,
                    // including both buttons.
                    notifyDataSetChanged()
                    dialog.refreshColorSb(data[dialog.commonColorIndex])
                }
            }
        }
    }
}
