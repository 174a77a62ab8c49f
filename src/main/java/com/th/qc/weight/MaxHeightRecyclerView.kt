/*
 * A RecyclerView that grows with its items up to android:maxHeight (no cap when unset).
 */
package com.th.qc.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.th.qc.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Setting it asks for a new layout so the cap applies at once. A value of 0 or less turns the
     * cap off, since onMeasure only checks maxHeight > 0.
     */
    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // android:maxHeight is read in pixels and is 0 when the attribute is missing, which leaves
        // the list uncapped.
        maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, 0)
        ta.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            // Never taller than the parent allows, nor than maxHeight.
            val height = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) maxHeight
            else minOf(maxHeight, MeasureSpec.getSize(heightSpec))
            // An EXACTLY spec also becomes AT_MOST, so a short list still wraps its items. With
            // the parent offering 800 px and maxHeight 500, the list gets at most 500 px, and with
            // UNSPECIFIED it also gets at most 500.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
