/*
 * An icon-and-label tab item. At construction it inflates view_tab_item, reads the TabItem XML
 * attributes and shows the normal icon. setSelectState then swaps both the icon and the label
 * colour between the normal pair and the selected pair.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.th.common.R
import com.th.common.databinding.ViewTabItemBinding

class TabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val text: String
    private val normalSrc: Int
    private val selectedSrc: Int
    private val normalColor: Int
    private val selectedColor: Int

    var mBinding: ViewTabItemBinding

    init {
        mBinding = ViewTabItemBinding.bind(inflate(context, R.layout.view_tab_item, this))

        // Any attribute missing from XML falls back to the drawable or colour given as the default
        // below. A missing text becomes an empty label.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TabItem, defStyle, 0)
        text = ta.getString(R.styleable.TabItem_text) ?: ""
        normalSrc = ta.getResourceId(R.styleable.TabItem_normal_src, R.drawable.timing)
        selectedSrc = ta.getResourceId(R.styleable.TabItem_selected_src, R.drawable.litiming)
        normalColor = ta.getColor(
            R.styleable.TabItem_normal_color, ContextCompat.getColor(context, R.color.color_ABC4D1)
        )
        selectedColor = ta.getColor(
            R.styleable.TabItem_selected_color,
            ContextCompat.getColor(context, R.color.color_1FAEF8)
        )
        // The typed array is recycled only after every attribute has been read from it.
        ta.recycle()

        mBinding.tv.text = text
        mBinding.iv.setImageResource(normalSrc)
    }

    /**
     * Only setSelectState changes this flag, so it stays in step with the icon and colour on
     * screen.
     */
    var isSelect: Boolean = false
        private set

    fun setSelectState(isSelect: Boolean) {
        this.isSelect = isSelect
        if (isSelect) {
            mBinding.iv.setImageResource(selectedSrc)
            mBinding.tv.setTextColor(selectedColor)
        } else {
            mBinding.iv.setImageResource(normalSrc)
            mBinding.tv.setTextColor(normalColor)
        }
    }
}
