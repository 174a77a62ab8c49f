/*
 * A two-option text switch. Each label has an indicator below it; the selected label is drawn in
 * the highlight colour with its indicator visible. A tap does not change the selection: it stores
 * the tapped index in tempIndex and reports it through the callback. The display moves only when
 * setSelected is called.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.th.common.R
import com.th.common.databinding.ViewTextTabBinding
import com.th.common.utils.ClickUtils

class TextTab @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defAttr) {

    /**
     * Both lists are filled in the same order, so index i of each list refers to the same tab.
     * setSelected relies on this pairing.
     */
    private var list = mutableListOf<TextView>()
    private var indicatorList = mutableListOf<View>()
    private lateinit var mBinding: ViewTextTabBinding
    var selectedIndex = 0
        private set
    var tempIndex = 0
    private var callback: ((pos: Int) -> Unit)? = null
    var enableClick = true

    init {
        mBinding = ViewTextTabBinding.bind(inflate(context, R.layout.view_text_tab, this))
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.TextTab, defAttr, 0)
        mBinding.tabLeft.text = ta.getString(R.styleable.TextTab_left_text) ?: ""
        mBinding.tabRight.text = ta.getString(R.styleable.TextTab_right_text) ?: ""
        ta.recycle()

        list.add(mBinding.tabLeft)
        list.add(mBinding.tabRight)
        indicatorList.add(mBinding.leftIndicator)
        indicatorList.add(mBinding.rightIndicator)

        // Draws the initial state, index 0, so the left tab starts highlighted.
        setSelected(selectedIndex)
        // Taps are ignored when enableClick is false or when the tapped tab is already selected.
        // In those cases tempIndex is not set and the callback is not called.
        ClickUtils.applyGlobalDebouncing(list.toTypedArray(), 200L) { view ->
            if (!enableClick) return@applyGlobalDebouncing
            when (view.id) {
                mBinding.tabLeft.id -> {
                    if (selectedIndex != 0) {
                        tempIndex = 0
                        callback?.invoke(0)
                    }
                }

                mBinding.tabRight.id -> {
                    if (selectedIndex != 1) {
                        tempIndex = 1
                        callback?.invoke(1)
                    }
                }
            }
        }
    }

    fun setCallback(call: (Int) -> Unit) {
        callback = call
    }

    /**
     * An index other than 0 or 1 matches no tab. For example, setSelected(2) mutes both labels and
     * hides both indicators.
     */
    fun setSelected(index: Int) {
        selectedIndex = index
        list.forEachIndexed { i, textView ->
            if (i == selectedIndex) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_1FAEF8))
                indicatorList[i].visibility = View.VISIBLE
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_ABC4D1))
                indicatorList[i].visibility = View.GONE
            }
        }
    }
}
