/*
 * A two-image toggle that inflates its own layout into itself, binds the left and right images
 * once inflation finishes, and turns taps on them into a checked state. Each tap sets the state,
 * redraws both images through refreshState and then notifies checkChangeListener, while setChecked
 * redraws without notifying. The state starts false, but the images keep the layout's drawables
 * until the first tap or setChecked call.
 */
package com.th.pir.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.utils.ClickUtils
import com.th.pir.R

class PirSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    init {
        LayoutInflater.from(context).inflate(R.layout.view_pir_switch, this, true)
    }

    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView
    private lateinit var layout: ConstraintLayout

    private var checked = false

    var checkChangeListener: ((checked: Boolean) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        ivLeft = findViewById(R.id.iv_left)
        ivRight = findViewById(R.id.iv_right)
        layout = findViewById(R.id.layout)

        // Both images go to one handler, which is debounced with a 700 ms window.
        ClickUtils.applySingleDebouncing(arrayOf<View>(ivLeft, ivRight), 700L) {

            // any click other than on the left image turns the switch on
            checked = it.id != ivLeft.id
            refreshState()
            // The listener runs only here, after the images are redrawn, so a change made through
            // setChecked is never echoed back to it.
            checkChangeListener?.invoke(checked)

        }
    }

    private fun refreshState() {
        if (checked) {
            ivLeft.setImageResource(R.drawable.pir_value_default)
            ivRight.setImageResource(R.drawable.pir_value_current_checked)
        } else {
            ivLeft.setImageResource(R.drawable.pir_value_default_checked)
            ivRight.setImageResource(R.drawable.pir_value_current)
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * The images are lateinit, so calling this before onFinishInflate has bound them throws.
     */
    fun setChecked(isChecked: Boolean) {
        checked = isChecked
        refreshState()
    }
}
