/*
 * The edit switch of the common colours: editState tells whether tapping a preset and moving a
 * picker edits that preset; the icon shows the state (pressed while editing).
 */
package com.th.qc.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.th.qc.R

class LightEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    var editState = false
        set(value) {
            field = value
            isSelected = value
            setCompoundDrawablesWithIntrinsicBounds(
                if (value) R.drawable.edit_press else R.drawable.edit_normal, 0, 0, 0
            )
        }

    init {
        editState = false
    }
}
