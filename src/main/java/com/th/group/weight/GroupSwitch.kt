/*
 * A two-option view that inflates its layout into itself. Taps on the left and right labels report
 * index 0 and 1 to one registered callback, through the repeat-click-filtered listener.
 */
package com.th.group.weight

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.ext.clickNoRepeat
import com.th.group.R
import com.th.group.databinding.ViewGroupSwitchBinding

class GroupSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val mBinding =
        ViewGroupSwitchBinding.bind(inflate(context, R.layout.view_group_switch, this))

    /**
     * Stays null until setCallback runs, so taps before then are dropped; each later call replaces
     * the previous callback.
     */
    private var callback: ((index: Int) -> Unit)? = null

    init {
        mBinding.tvLeft.clickNoRepeat {
            callback?.invoke(0)
        }
        mBinding.tvRight.clickNoRepeat {
            callback?.invoke(1)
        }
    }

    fun setCallback(call: (index: Int) -> Unit) {
        this.callback = call
    }

}
