/*
 * A refresh control that shows one of three children at a time: a percentage text, a rotating
 * refresh icon or a default text. refreshEnable uses isEnable to choose the progress text when
 * enabled and the default text when disabled. startAnimator switches to the icon and spins it
 * once, and the next setProgress or setEnableState call returns to the text that isEnable selects.
 * The companion's showTips maps numeric state codes to a toast or a dialog.
 */
package com.th.pir.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.toast.ToastUtils
import com.th.common.utils.DialogUtils
import com.th.pir.R

class PirRefresh @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    
    private lateinit var tvProgress: TextView
    private lateinit var tvDefault: TextView
    private lateinit var ivRefresh: ImageView
    
    private lateinit var rotationYAnimator: ObjectAnimator
    
    private var isEnable: Boolean = true
    
    init {
        LayoutInflater.from(context).inflate(R.layout.view_pir_refresh, this, true)
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        
        tvProgress = findViewById(R.id.tv_progress)
        ivRefresh = findViewById(R.id.iv_refresh)
        tvDefault = findViewById(R.id.tv_default)
        
        // The icon makes one full turn over 1000 ms with no repeat, so each startAnimator call
        // gives a single spin.
        rotationYAnimator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = 0
        }
        
        // Setting a listener makes the layout clickable, so taps on it are consumed here instead
        // of reaching the views behind it.
        findViewById<ConstraintLayout>(R.id.layout).setOnClickListener { }
        refreshEnable()
    }
    
    fun setEnableState(state: Boolean) {
        isEnable = state
        refreshEnable()
    }
    
    /**
     * The icon is shown whatever isEnable is, until refreshEnable runs again.
     */
    fun startAnimator() {
        rotationYAnimator.start()
        ivRefresh.visibility = VISIBLE
        tvProgress.visibility = INVISIBLE
        tvDefault.visibility = INVISIBLE
    }
    
    fun setProgress(progress: Int) {
        // For example, 45 shows "45%". The refreshEnable call then hides the refresh icon, which
        // ends the display that startAnimator began.
        tvProgress.text = "$progress%"
        refreshEnable()
    }
    
    private fun refreshEnable() {
        if (isEnable) {
            tvProgress.visibility = VISIBLE
            ivRefresh.visibility = INVISIBLE
            tvDefault.visibility = INVISIBLE
        } else {
            tvProgress.visibility = INVISIBLE
            ivRefresh.visibility = INVISIBLE
            tvDefault.visibility = VISIBLE
        }
    }
    
    
    companion object {
        /**
         * Each code maps to one message: for example, 6 falls in 4..7 and shows tips_4. Codes that
         * match no branch show nothing.
         */
        fun showTips(context: Activity, state: Int) {
            if (state == 1) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_1)
            } else if (state == 2) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_2)
            } else if (state == 3) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_3)
            } else if (state in 4..7) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_4)
            } else if (state in 8..11) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_5)
            } else if (state == 12) {
                // Codes 12 and 19 use a dialog instead of a toast, which is why this method takes
                // an Activity.
                DialogUtils.showKnowDialog(
                    context,
                    context.getString(R.string.pir_photodiode_value_tips_6)
                )
            } else if (state == 14) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_7)
            } else if (state in 15..16) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_8)
            } else if (state in 17..18) {
                ToastUtils.showShort(R.string.pir_photodiode_value_tips_9)
            } else if (state == 19) {
                DialogUtils.showKnowDialog(
                    context,
                    context.getString(R.string.pir_photodiode_value_tips_10)
                )
            }
        }
        
    }
}
