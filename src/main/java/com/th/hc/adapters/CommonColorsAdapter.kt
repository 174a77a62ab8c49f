/*
 * Shows color ints as circles and highlights one selected entry with an outer ring and a 3dp
 * shadow in its own color. selectItem records the previous selection and refreshes both rows.
 * convert then restyles each row by comparing its position with those two indexes.
 */
package com.th.hc.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.common.utils.DensityUtil
import com.th.common.widget.CircleView
import com.th.hc.R

class CommonColorsAdapter
    : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_common_colors) {

    // Both start at -1, so no circle is highlighted until selectItem is first called.
    private var selectPos = -1
    private var lastPos = -1

    fun selectItem(position: Int) {
        lastPos = selectPos
        selectPos = position
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val circleView = holder.getView<CircleView>(R.id.circleView)
        circleView.setColor(item)
        val position = getItemPosition(item)
        if (lastPos == position) {
            circleView.setOutCircle(false)
            circleView.setShadowColor(0)
            circleView.setShadowRadius(0f)
        }
        if (selectPos == position) {
            circleView.setOutCircle(true)
            circleView.setShadowColor(item)
            circleView.setShadowRadius(DensityUtil.dp2px(3f).toFloat())
        } else {
            circleView.setOutCircle(false)
            circleView.setShadowColor(0)
            circleView.setShadowRadius(0f)
        }
    }
}
