/*
 * An image view that shows one of two drawables, taken from the connected_src and disconnected_src
 * attributes, according to connectedState; setting that property swaps the image immediately.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.th.common.R

@SuppressLint("AppCompatCustomView")
class ConnectStateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * 0 when the attribute is absent from the layout.
     */
    private var connectedSrc: Int = 0
    private var disconnectedSrc: Int = 0

    private var isConnected = false

    var connectedState: Boolean
        get() = isConnected
        set(state) {
            isConnected = state
            refreshState()
        }


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ConnectStateImageView).apply {
            connectedSrc = getResourceId(R.styleable.ConnectStateImageView_connected_src, 0)
            disconnectedSrc = getResourceId(R.styleable.ConnectStateImageView_disconnected_src, 0)
            recycle()
        }
        // Starts on the disconnected image, because isConnected begins false.
        refreshState()
    }

    private fun refreshState() {
        if (isConnected) {
            setImageResource(connectedSrc)
        } else {
            setImageResource(disconnectedSrc)
        }
    }
}
