/*
 * A two-option switch made of two text views: isChecked true means the left option is selected and
 * false means the right one. A click on the unselected side flips the state, restyles both
 * backgrounds through refreshState and reports the new value to checkChangeListener. A click on
 * the side that is already selected does nothing.
 */
package com.th.pir.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.pir.R

// 感应灯-自定义view
class PirRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    
    private lateinit var tvLeft: TextView
    
    private lateinit var tvRight: TextView
    
    /**
     * This starts true, but refreshState is not run in onFinishInflate, so the backgrounds come
     * from the layout until the first click or setChecked.
     */
    private var isChecked: Boolean = true
    
    var checkChangeListener: ((Boolean) -> Unit)? = null
    
    init {
        LayoutInflater.from(context).inflate(R.layout.view_pir_radio_group, this, true)
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        
        tvLeft = findViewById(R.id.tv_start)
        tvRight = findViewById(R.id.tv_end)
        
        tvLeft.setOnClickListener {
            if (!isChecked) {
                isChecked = true
                refreshState()
                checkChangeListener?.invoke(isChecked)
            }
        }
        tvRight.setOnClickListener {
            if (isChecked) {
                isChecked = false
                refreshState()
                checkChangeListener?.invoke(isChecked)
            }
        }
    }
    
    private fun refreshState() {
        if (isChecked) {
            tvLeft.setBackgroundResource(R.drawable.bg_round18_ffffff_alpha10)
            tvRight.setBackgroundResource(R.color.transparent)
        } else {
            tvLeft.setBackgroundResource(R.color.transparent)
            tvRight.setBackgroundResource(R.drawable.bg_round18_ffffff_alpha10)
        }
    }
    
    fun isChecked(): Boolean = isChecked
    
    /**
     * This does not call checkChangeListener, so changes made from code are silent, and it must
     * run after onFinishInflate because the views are lateinit.
     */
    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        refreshState()
    }
    
}
