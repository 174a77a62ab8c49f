/*
 * A selectable mode tile for the sensor-light screen: the constructor inflates its layout and
 * reads the name, two icon resources, edit-button visibility and initial checked state from XML
 * attributes, then onFinishInflate binds the child views and wires the clicks. The checked state
 * lives in isChecked, and refreshState draws it by changing the text color, mode icon and edit
 * icon together. Clicks only go out through two optional listeners. The tile never toggles itself,
 * so the owner must call setChecked after it handles modeClickListener.
 */
package com.th.pir.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.th.common.utils.ClickUtils
import com.th.pir.R

// 感应灯-自定义view
class PirMode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    
    /**
     * These views are bound in onFinishInflate, and touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvName: TextView
    
    private lateinit var ivMode: ImageView
    
    private lateinit var ivEdit: ImageView
    
    /**
     * This is read once from the attribute; a null or empty value leaves the layout's own text in
     * place.
     */
    private val priModeName: String?
    
    private val pirModeImg: Int
    
    /**
     * Both icon attributes fall back to R.drawable.mode, so a tile that sets neither looks the
     * same checked or unchecked.
     */
    private val pirModeCheckedImg: Int
    
    private val showEdit: Boolean
    
    private var isChecked: Boolean = false
    
    var modeClickListener: (() -> Unit)? = null
    
    var editClickListener: (() -> Unit)? = null
    
    init {
        // The layout is attached to this view so its children can be found with findViewById in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.view_pir_mode, this, true)
        
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PirMode)
        priModeName = ta.getString(R.styleable.PirMode_mode_name)
        pirModeImg = ta.getResourceId(R.styleable.PirMode_mode_img, R.drawable.mode)
        pirModeCheckedImg = ta.getResourceId(R.styleable.PirMode_mode_checked_img, R.drawable.mode)
        showEdit = ta.getBoolean(R.styleable.PirMode_mode_show_edit, false)
        isChecked = ta.getBoolean(R.styleable.PirMode_mode_checked, false)
        // Every attribute value is copied into a field before recycle, so nothing reads the array
        // afterwards.
        ta.recycle()
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        
        tvName = findViewById(R.id.mode_name)
        ivMode = findViewById(R.id.mode_img)
        ivEdit = findViewById(R.id.mode_edit)
        
        if (!TextUtils.isEmpty(priModeName)) {
            tvName.text = priModeName
        }
        
        // This draws the state taken from the mode_checked attribute now that the views exist.
        refreshState()
        
        // Edit only reacts while this mode is checked
        ClickUtils.applySingleDebouncing(ivEdit) {
            if (isChecked) {
                editClickListener?.invoke()
            }
        }
        // Tapping the tile only notifies the listener; the checked state stays the same until
        // setChecked is called.
        ClickUtils.applySingleDebouncing(findViewById<View>(R.id.mode_layout)) {
            modeClickListener?.invoke()
        }
        
        // Visibility is fixed here from the attribute, and setChecked never changes it.
        if (showEdit) {
            ivEdit.visibility = VISIBLE
        } else {
            ivEdit.visibility = GONE
        }
    }
    
    private fun refreshState() {
        if (isChecked) {
            tvName.setTextColor(Color.parseColor("#2DDFFF"))
            ivMode.setImageResource(pirModeCheckedImg)
            ivEdit.setImageResource(R.drawable.edit_press)
        } else {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
            ivMode.setImageResource(pirModeImg)
            ivEdit.setImageResource(R.drawable.edit_normal)
        }
    }
    
    fun isChecked(): Boolean = isChecked
    
    /**
     * Call this only after inflation, because refreshState uses the lateinit views.
     */
    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        refreshState()
    }
    
}
