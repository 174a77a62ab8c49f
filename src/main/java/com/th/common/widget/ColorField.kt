/*
 * A frame layout that inflates its own layout and shows a tinted icon together with a background
 * that is visible only while the field is selected.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.th.common.R
import com.th.common.databinding.ViewColorFieldBinding

@SuppressLint("ViewConstructor")
class ColorField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(
    context, attrs, defStyle
) {
    lateinit var mBinding: ViewColorFieldBinding
    private var isSelect = false
    private var mColor: Int = Color.RED

    init {
        // Inflating with this view as root attaches the layout's children, so bind() can find iv
        // and bg; mBinding must be assigned before setColor or setSelectState is called.
        ViewColorFieldBinding.bind(inflate(context, R.layout.view_color_field, this)).apply {
            mBinding = this
        }
    }

    fun setColor(@ColorInt color: Int) {
        mColor = color
        // SRC_ATOP keeps the icon's alpha shape and paints it solid in the chosen color.
        mBinding.iv.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP)
    }

    fun setSelectState(isSelect: Boolean) {
        this.isSelect = isSelect

        if (isSelect) {
            mBinding.bg.visibility = View.VISIBLE
        } else {
            mBinding.bg.visibility = View.GONE
        }
    }
}
