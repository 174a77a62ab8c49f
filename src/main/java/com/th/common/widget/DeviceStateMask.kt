/*
 * An overlay for a device control screen that shows either a disconnected panel or a light-off
 * panel, chosen from two flags. setDeviceConnected and setDeviceSwitch each update one flag and
 * recompute visibility, and disconnection takes priority. Buttons in each panel forward to the
 * clickOpenLight and clickReconnected lambdas, which may be null.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.R
import com.th.common.databinding.ViewDeviceStateMaskBinding
import com.th.common.ext.clickNoRepeat

@SuppressLint("ViewConstructor")
class DeviceStateMask @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(
    context, attrs, defStyle
) {
    lateinit var mBinding: ViewDeviceStateMaskBinding

    /**
     * Both flags default to true, but the panels keep their layout-defined visibility until a
     * setter runs refreshLight.
     */
    private var deviceConnected = true
    private var deviceSwitch = true

    var clickOpenLight: (() -> Unit)? = null
    var clickReconnected: (() -> Unit)? = null

    init {
        ViewDeviceStateMaskBinding.bind(inflate(context, R.layout.view_device_state_mask, this)).apply {
            mBinding = this
            // The lambdas are read at click time, so they can be assigned after construction.
            llOpenlight.clickNoRepeat {
                clickOpenLight?.invoke()
            }
            llReconnection.clickNoRepeat {
                clickReconnected?.invoke()
            }
            // These empty listeners make the visible panel consume taps, so the taps don't reach
            // views behind the mask.
            this.layoutLightSwitch.setOnClickListener {
                //ignore
            }
            this.layoutDisconnect.setOnClickListener {
                //ignore
            }
        }
    }

    fun setDisconnectTip(@StringRes resId: Int) {
        mBinding.tvDisconnectTip.setText(resId)
    }

    fun setDeviceConnected(state: Boolean) {
        deviceConnected = state
        refreshLight()
    }

    fun setDeviceSwitch(state: Boolean) {
        deviceSwitch = state
        refreshLight()
    }

    /**
     * Disconnection outranks switched-off: with both flags false only the disconnect panel shows,
     * and with both true neither panel shows.
     */
    private fun refreshLight(){
        if(!deviceConnected) {
            mBinding.layoutDisconnect.visibility = View.VISIBLE
            mBinding.layoutLightSwitch.visibility = View.GONE
        }else if(!deviceSwitch){
            mBinding.layoutDisconnect.visibility = View.GONE
            mBinding.layoutLightSwitch.visibility = View.VISIBLE
        }else {
            mBinding.layoutDisconnect.visibility = View.GONE
            mBinding.layoutLightSwitch.visibility = View.GONE
        }
    }
}
