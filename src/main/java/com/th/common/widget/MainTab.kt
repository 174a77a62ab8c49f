/*
 * The four-tab bar of the QC screen (light, mode, music, time) on view_mian_tab. A tap does not
 * move the selection: it stores the tapped index in tempIndex and reports it through callback. The
 * display moves when the owner sets selected. Taps are ignored while enableClick is false and on
 * the tab already selected.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.R
import com.th.common.databinding.ViewMianTabBinding
import com.th.common.utils.ClickUtils

class MainTab @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defAttr) {

    private val mBinding = ViewMianTabBinding.bind(inflate(context, R.layout.view_mian_tab, this))
    private val tabs = listOf(mBinding.tabLight, mBinding.tabMode, mBinding.tabMusic, mBinding.tabTime)

    var selectedIndex = 0
        private set

    /**
     * The last tapped index, -1 until the first tap.
     */
    var tempIndex = -1
    var callback: ((index: Int) -> Unit)? = null
    var enableClick = true

    var selected: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
            tabs.forEachIndexed { i, tab -> tab.setSelectState(i == value) }
        }

    init {
        selected = selectedIndex
        ClickUtils.applyGlobalDebouncing(tabs.toTypedArray(), 200L) { view ->
            val index = tabs.indexOf(view)
            if (!enableClick || index == selectedIndex) return@applyGlobalDebouncing
            tempIndex = index
            callback?.invoke(index)
        }
    }
}
