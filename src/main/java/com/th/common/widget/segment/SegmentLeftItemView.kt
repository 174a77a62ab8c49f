/*
 * A selectable segment cell inflated from segment_left_item. It holds a tick image that mirrors
 * isSelect, a colour swatch and a number label. setState stores the flag and redraws the tick
 * through refreshState; init calls refreshState too, so a new cell shows the untick image.
 */
package com.th.common.widget.segment

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.th.common.R

class SegmentLeftItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    private val ivChoose: ImageView
    private val ivColor: ImageView
    private val tvNum: TextView

    private var isSelect: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.segment_left_item, this)
        ivChoose = findViewById(R.id.iv_choose)
        ivColor = findViewById(R.id.iv_color)
        tvNum = findViewById(R.id.tv_num)
        refreshState()
    }

    /**
     * SRC_ATOP paints the colour only over the non-transparent pixels of iv_color, so the swatch
     * keeps its shape.
     */
    fun setColorFilter(color: Int) {
        ivColor.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    fun setNumText(numTxt: String) {
        tvNum.text = numTxt
    }

    fun getState(): Boolean {
        return isSelect
    }

    fun setState(state: Boolean) {
        this.isSelect = state
        refreshState()
    }

    private fun refreshState() {
        if (isSelect) {
            ivChoose.setImageResource(R.drawable.tick)
        } else {
            ivChoose.setImageResource(R.drawable.untick)
        }
    }
}
