/*
 * A frame layout with a rounded background shape that can be recoloured from a colour value or a
 * colour resource.
 */
package com.th.automatic.weight

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.th.automatic.R

class ColorPiece @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.bg_round5_9c9c9c)
    }

    fun setColor(color: Int) {
        // Requires the background set in init to still be a GradientDrawable, or this cast throws.
        val gd = (background as GradientDrawable).mutate() as GradientDrawable
        gd.setColor(color)
        background = gd
    }

    fun setResColor(colorRes: Int) {
        setColor(ContextCompat.getColor(context, colorRes))
    }
}
